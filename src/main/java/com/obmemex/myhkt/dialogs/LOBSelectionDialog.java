/*
 * Builds a dialog that lists one logo per line of business in a three-column grid. The constructor
 * inflates the layout, sets the title and Cancel texts, and hands the list to LobAdapter. On a tap
 * the adapter dismisses the dialog, maps the item's LOB code to a live chat module string through
 * getModuleId and asks the host activity to open that chat. LOBSelectionDialogCompat reuses
 * LobAdapter.
 */
package com.obmemex.myhkt.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.DialogLobselectionBinding;
import com.obmemex.myhkt.databinding.ItemLobBinding;
import com.obmemex.myhkt.model.ImageHolder;

import java.util.ArrayList;

/**
 * Asks which line of business a live chat is about: one logo per LOB. Picking one closes the
 * dialog and opens the live chat of that LOB's bills; Cancel cancels.
 */
public class LOBSelectionDialog extends Dialog {

	public LOBSelectionDialog(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
			ArrayList<ImageHolder> dataList) {
		// Cancel calls cancel(), which runs the cancelListener passed here; a logo tap uses
		// dismiss() instead, so cancelListener does not run then.
		super(activity, cancelable, cancelListener);
		DialogLobselectionBinding binding = DialogLobselectionBinding.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());
		binding.titleDialogEnquiry.setText(R.string.TITLE_LIVE_CHAT);
		binding.tvCancel.setText(R.string.MYHKT_BTN_CANCEL);
		binding.tvCancel.setOnClickListener(v -> cancel());
		binding.rvImages.setLayoutManager(new GridLayoutManager(activity, 3));
		binding.rvImages.setAdapter(new LobAdapter(this, activity, dataList));
	}

	/** The live chat module of a LOB's bills. */
	static int getModuleId(String lob) {
		// Codes match exactly and by case; equals is called on the literal, so a null lob matches
		// none. Any code other than the five listed, such as "pcd" or null, falls to the mobile
		// bill module.
		if ("PCD".equals(lob)) return R.string.MODULE_PCD_BILL;
		if ("LTS".equals(lob)) return R.string.MODULE_LTS_BILL;
		if ("TV".equals(lob)) return R.string.MODULE_TV_BILL;
		if ("X101".equals(lob)) return R.string.MODULE_101_BILL;
		if ("CSP".equals(lob)) return R.string.MODULE_CLUBSIM_PLAN;
		return R.string.MODULE_MOB_BILL;
	}

	/** One logo per ImageHolder; a click dismisses the dialog and opens the LOB's live chat. */
	static class LobAdapter extends RecyclerView.Adapter<LobAdapter.Holder> {
		private final Dialog dialog;
		private final Activity activity;
		private final ArrayList<ImageHolder> dataList;

		LobAdapter(Dialog dialog, Activity activity, ArrayList<ImageHolder> dataList) {
			this.dialog = dialog;
			this.activity = activity;
			this.dataList = dataList;
		}

		static class Holder extends RecyclerView.ViewHolder {
			final ItemLobBinding item;

			Holder(ItemLobBinding item) {
				super(item.getRoot());
				this.item = item;
			}
		}

		@NonNull
		@Override
		public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new Holder(ItemLobBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull Holder holder, int position) {
			// The item is read at bind time and captured by the listener, so a click uses the LOB
			// of the row as it was bound.
			final ImageHolder imageHolder = dataList.get(position);
			holder.item.ibDynamic.setImageResource(imageHolder.getDrawable());
			holder.item.getRoot().setOnClickListener(v -> {
				dialog.dismiss();
				// Hosts that are not a BaseActivity only get the dialog closed; no chat opens.
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).openLiveChat(activity.getString(getModuleId(imageHolder.getLob())));
				}
			});
		}

		@Override
		public int getItemCount() {
			return dataList.size();
		}
	}
}
