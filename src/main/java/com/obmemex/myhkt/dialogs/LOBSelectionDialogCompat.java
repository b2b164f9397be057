/*
 * Shows the same LOB logo grid as LOBSelectionDialog on the compat layout, which has no title to
 * set. Cancel calls cancel(), which runs the cancelListener given to the Dialog constructor.
 */
package com.obmemex.myhkt.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.DialogLobselectioncompatBinding;
import com.obmemex.myhkt.model.ImageHolder;

import java.util.ArrayList;

/**
 * LOBSelectionDialog for Android before M, on the compat layout (no title).
 */
public class LOBSelectionDialogCompat extends Dialog {

	public LOBSelectionDialogCompat(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
			ArrayList<ImageHolder> dataList) {
		super(activity, cancelable, cancelListener);
		DialogLobselectioncompatBinding binding = DialogLobselectioncompatBinding.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());
		binding.tvCancel.setText(R.string.MYHKT_BTN_CANCEL);
		binding.tvCancel.setOnClickListener(v -> cancel());
		binding.rvImages.setLayoutManager(new GridLayoutManager(activity, 3));
		// LobAdapter is package-visible, so this class must stay in the dialogs package to reuse
		// it; a tap dismisses this dialog and opens the chosen LOB's live chat.
		binding.rvImages.setAdapter(new LOBSelectionDialog.LobAdapter(this, activity, dataList));
	}
}
