/*
 * Holds a title, an image button icon and the button's click listener, all fixed at construction.
 */
package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A title beside an image button showing draw.
 */
public class TextImageBtnCell extends Cell {
	private View.OnClickListener onClickListener;

	/**
	 * draw and title go to the three-argument Cell constructor.
	 */
	public TextImageBtnCell(View.OnClickListener onClickListener, String title, int draw) {
		super(23, draw, title);
		this.onClickListener = onClickListener;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
}
