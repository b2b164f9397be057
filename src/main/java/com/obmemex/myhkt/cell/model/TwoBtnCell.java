package com.obmemex.myhkt.cell.model;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two buttons side by side: the left one shows the title, the right one the content. A draw
 * of -1 (or 0) means no icon; a button with no icon and no text is hidden.
 */
public class TwoBtnCell extends Cell {
	private int leftDraw;
	private int rightDraw;
	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private View.OnClickListener leftClickListener;
	private View.OnClickListener rightClickListener;

	/** clickArray[0] and [1] name the callbacks of the left and right button. */
	public TwoBtnCell(String title, String content, int leftDraw, int rightDraw, String[] clickArray) {
		super(10);
		setTitle(title);
		setContent(content);
		this.leftDraw = leftDraw;
		this.rightDraw = rightDraw;
		this.clickArray = clickArray;
	}

	public int getLeftDraw() {
		return leftDraw;
	}

	public int getRightDraw() {
		return rightDraw;
	}

	public Drawable getLeftDrawable() {
		return leftDrawable;
	}

	public Drawable getRightDrawable() {
		return rightDrawable;
	}

	public View.OnClickListener getLeftClickListener() {
		return leftClickListener;
	}

	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
	}

	public View.OnClickListener getRightClickListener() {
		return rightClickListener;
	}

	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}
}
