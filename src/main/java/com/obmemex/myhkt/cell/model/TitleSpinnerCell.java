package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A title beside a spinner-like content that runs onClick.
 */
public class TitleSpinnerCell extends Cell {
	private View.OnClickListener onClick;

	public TitleSpinnerCell(String title, String content, View.OnClickListener onClick) {
		super(21);
		setTitle(title);
		setContent(content);
		this.onClick = onClick;
	}

	public View.OnClickListener getOnClick() {
		return onClick;
	}
}
