package com.obmemex.myhkt.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obmemex.myhkt.databinding.ButtonHomeBinding;
import com.obmemex.myhkt.model.HomeButtonItem;

import java.util.List;

/**
 * The home menu grid: one square button of colWidth per item, its icon over its title, on the
 * item's background colour.
 */
public class MainMenuGridViewAdapter extends BaseAdapter {
	private final Context context;
	private final List<HomeButtonItem> items;
	private final int colWidth;

	public MainMenuGridViewAdapter(Context context, List<HomeButtonItem> items, int colWidth) {
		this.context = context;
		this.items = items;
		this.colWidth = colWidth;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ButtonHomeBinding binding = convertView == null
				? ButtonHomeBinding.inflate(LayoutInflater.from(context), parent, false)
				: ButtonHomeBinding.bind(convertView);
		HomeButtonItem item = items.get(position);
		// the grid's own params are kept (it marks the cell it measured first in them), sized to a square
		ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
		params.width = colWidth;
		params.height = colWidth;
		binding.homeBg.setBackgroundColor(item.bgColor);
		binding.homeImageview.setImageResource(item.imageRes);
		binding.homeImageviewImageOnly.setVisibility(View.GONE);
		binding.homeTxt.setText(item.title);
		binding.homeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.titleSize);
		binding.homeTxt.setTextColor(item.textColor);
		return binding.getRoot();
	}
}
