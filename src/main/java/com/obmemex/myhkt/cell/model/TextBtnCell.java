package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A title beside a button whose text is the content. An empty content hides the button.
 */
public class TextBtnCell extends Cell {
	private View.OnClickListener onClickListener;

	public TextBtnCell(View.OnClickListener onClickListener, String title, String content, int draw) {
		super(15);
		this.onClickListener = onClickListener;
		setTitle(title);
		setContent(content);
		setDraw(draw);
	}

	/** clickArray[0] names the callback run on a click when no listener is set. */
	public TextBtnCell(String title, String content, int draw, String[] clickArray) {
		this(null, title, content, draw);
		this.clickArray = clickArray;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
