package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A spinner-like text that opens a picker when clicked.
 */
public class SpinnerTextCell extends Cell {
	private View.OnClickListener onClickListener;

	public SpinnerTextCell(String title, View.OnClickListener onClickListener) {
		super(16);
		setTitle(title);
		this.onClickListener = onClickListener;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
