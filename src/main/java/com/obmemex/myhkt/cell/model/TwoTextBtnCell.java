/*
 * Holds the title, content, button text, icon and click listener of a text-and-button row, all
 * fixed at construction.
 */
package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A title above a content, beside a button with its own text.
 */
public class TwoTextBtnCell extends Cell {
	private View.OnClickListener onClickListener;
	private String btnText;
	private int btnSizeDelta = 0;

	/**
	 * Title and content go through Cell's setters, while btnText is kept in its own field for the
	 * button.
	 */
	public TwoTextBtnCell(View.OnClickListener onClickListener, String title, String content, String btnText, int draw) {
		super(24);
		this.onClickListener = onClickListener;
		setTitle(title);
		setContent(content);
		this.btnText = btnText;
		setDraw(draw);
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public String getBtnText() {
		return btnText;
	}

	public int getBtnSizeDelta() {
		return btnSizeDelta;
	}
}
