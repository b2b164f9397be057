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

	/** clickArray[0] names the callback run on a click when no listener is set. */
	public SpinnerTextCell(String title, String[] clickArray) {
		this(title, (View.OnClickListener) null);
		this.clickArray = clickArray;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
