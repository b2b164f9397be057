/*
 * Keeps the full destination list and a filtered copy, shownList, which the RecyclerView shows.
 * The constructor finds the initial selection, wires the buttons and listeners, fills shownList
 * with every destination, then refilters on each text change. A tap on a row only updates
 * selectedDestination and redraws, without closing the dialog, so the button listeners decide when
 * it closes. Names and descriptions come from the Chinese or English fields according to isZh,
 * with null read as empty.
 */
package com.obmemex.myhkt.dialogs.idd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.DialogSearchListBinding;
import com.obmemex.myhkt.databinding.ListItemBinding;
import com.obmemex.myhkt.model.Destination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks one IDD destination from a list that the search field filters by name. The destination
 * whose name and description match the ones given starts selected. The two buttons run the
 * caller's listeners, which read getSelectedDestination().
 */
public class SearchListDialog extends Dialog {
	private final List<Destination> destList;
	private final List<Destination> shownList = new ArrayList<Destination>();
	private final boolean isZh;
	/**
	 * Compared by reference, so only an object taken from destList shows as checked.
	 */
	private Destination selectedDestination;
	private final DialogSearchListBinding binding;

	public SearchListDialog(Context context, String name, String desc, List<Destination> destList,
			DialogInterface.OnCancelListener onCancelListener, DialogInterface.OnDismissListener onDismissListener,
			View.OnClickListener onNegativeClick, View.OnClickListener onPositiveClick, boolean isZh) {
		super(context);
		// A null list becomes empty so the loops and the filter need no null checks.
		this.destList = destList == null ? new ArrayList<Destination>() : destList;
		this.isZh = isZh;
		// There is no break: if several destinations match both name and description, the last
		// match is selected, and no match leaves the selection null.
		for (Destination d : this.destList) {
			if (getName(d).equals(name) && getDesc(d).equals(desc)) {
				selectedDestination = d;
			}
		}
		binding = DialogSearchListBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		setOnCancelListener(onCancelListener);
		setOnDismissListener(onDismissListener);
		binding.tvNegative.setText(R.string.MYHKT_BTN_CANCEL);
		binding.tvPositive.setText(R.string.btn_ok);
		binding.tvNegative.setOnClickListener(onNegativeClick);
		binding.tvPositive.setOnClickListener(onPositiveClick);

		final ItemAdapter adapter = new ItemAdapter();
		binding.rvItems.setLayoutManager(new LinearLayoutManager(context));
		binding.rvItems.setAdapter(adapter);
		// Filtering with an empty key first lists everything, since every string contains the
		// empty string.
		doFilter("");
		binding.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				doFilter(s.toString());
				// doFilter only changes shownList, so the adapter must be told afterwards to
				// redraw.
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** The destination picked, or null when none is. */
	public Destination getSelectedDestination() {
		return selectedDestination;
	}

	/** Keeps the destinations whose name contains the text, ignoring case. */
	private void doFilter(String text) {
		// Trimming and lowercasing the key turns " Hong " into "hong", which then matches a name
		// such as "Hong Kong".
		String key = text.trim().toLowerCase(Locale.ROOT);
		// The selection is not reset, so a selected destination stays selected even while the
		// filter hides it.
		shownList.clear();
		for (Destination d : destList) {
			if (getName(d).toLowerCase(Locale.ROOT).contains(key)) {
				shownList.add(d);
			}
		}
	}

	private String getName(Destination d) {
		String s = isZh ? d.chiDestName : d.engDestName;
		return s == null ? "" : s;
	}

	private String getDesc(Destination d) {
		String s = isZh ? d.chiDestNameExt : d.engDestNameExt;
		return s == null ? "" : s;
	}

	private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

		class Holder extends RecyclerView.ViewHolder {
			final ListItemBinding item;

			Holder(ListItemBinding item) {
				super(item.getRoot());
				this.item = item;
			}
		}

		@NonNull
		@Override
		public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new Holder(ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull Holder holder, int position) {
			final Destination d = shownList.get(position);
			String desc = getDesc(d);
			// A row shows the name, plus a space and the description when one exists.
			holder.item.itemRadio.setText(desc.isEmpty() ? getName(d) : getName(d) + " " + desc);
			holder.item.itemRadio.setChecked(d == selectedDestination);
			// Redrawing all rows clears the check on the previously selected row.
			holder.item.itemRadio.setOnClickListener(v -> {
				selectedDestination = d;
				notifyDataSetChanged();
			});
		}

		@Override
		public int getItemCount() {
			return shownList.size();
		}
	}
}
