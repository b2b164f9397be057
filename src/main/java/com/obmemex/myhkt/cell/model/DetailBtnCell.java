package com.obmemex.myhkt.cell.model;

import android.view.View;

/**
 * A title and a content, each of which can be clicked; draw is the icon shown after the content
 * (and after the title when hasRightDrawable).
 */
public class DetailBtnCell extends Cell {
	private boolean hasRightDrawable;
	private View.OnClickListener leftOnClickListener;
	private View.OnClickListener rightOnClickListener;

	public DetailBtnCell(String title, String content, int draw, String[] clickArray, boolean hasRightDrawable) {
		super(4);
		setTitle(title);
		setContent(content);
		setDraw(draw);
		this.clickArray = clickArray;
		this.hasRightDrawable = hasRightDrawable;
	}

	public boolean isHasRightDrawable() {
		return hasRightDrawable;
	}

	public View.OnClickListener getLeftOnClickListener() {
		return leftOnClickListener;
	}

	public void setOnLeftClickListener(View.OnClickListener leftOnClickListener) {
		this.leftOnClickListener = leftOnClickListener;
	}

	public View.OnClickListener getRightOnClickListener() {
		return rightOnClickListener;
	}

	public void setOnRightClickListener(View.OnClickListener rightOnClickListener) {
		this.rightOnClickListener = rightOnClickListener;
	}
}
