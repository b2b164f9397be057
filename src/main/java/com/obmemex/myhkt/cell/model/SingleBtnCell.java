package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * One button of btnWidth, with the title as its text.
 */
public class SingleBtnCell extends Cell {
	private View.OnClickListener onClickListener;

	public SingleBtnCell(String title, int btnWidth, View.OnClickListener onClickListener) {
		super(17);
		setTitle(title);
		setBtnWidth(btnWidth);
		this.onClickListener = onClickListener;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
}
