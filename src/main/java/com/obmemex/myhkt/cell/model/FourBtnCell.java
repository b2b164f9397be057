/*
 * Carries the title, four icon resource ids and four callback names for a row of four buttons. The
 * constructor copies the icon ids out of the array into separate fields and keeps clickArray as
 * given.
 */
package com.obmemex.myhkt.cell.model;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Four buttons in a row sharing one title. clickArray holds one callback name per button.
 */
public class FourBtnCell extends Cell {
	private int firstDraw, secondDraw, thirdDraw, fourthDraw;
	private Drawable firstDrawable, secondDrawable, thirdDrawable, fourthDrawable;
	private View.OnClickListener firstClickListener, secondClickListener, thirdClickListener, fourthClickListener;

	/**
	 * draws must hold at least four entries or this throws ArrayIndexOutOfBoundsException, and a
	 * null draws throws NullPointerException; entries past the fourth are ignored, so {a, b, c, d,
	 * e} sets firstDraw to a and fourthDraw to d and drops e.
	 */
	public FourBtnCell(String title, int[] draws, String[] clickArray) {
		super(29);
		setTitle(title);
		this.firstDraw = draws[0];
		this.secondDraw = draws[1];
		this.thirdDraw = draws[2];
		this.fourthDraw = draws[3];
		this.clickArray = clickArray;
	}

	public int getFirstDraw() {
		return firstDraw;
	}

	public int getSecondDraw() {
		return secondDraw;
	}

	public int getThirdDraw() {
		return thirdDraw;
	}

	public int getFourthDraw() {
		return fourthDraw;
	}

	public Drawable getFirstDrawable() {
		return firstDrawable;
	}

	public Drawable getSecondDrawable() {
		return secondDrawable;
	}

	public Drawable getThirdDrawable() {
		return thirdDrawable;
	}

	public Drawable getFourthDrawable() {
		return fourthDrawable;
	}

	public View.OnClickListener getFirstClickListener() {
		return firstClickListener;
	}

	public View.OnClickListener getSecondClickListener() {
		return secondClickListener;
	}

	public View.OnClickListener getThirdClickListener() {
		return thirdClickListener;
	}

	public View.OnClickListener getFourthClickListener() {
		return fourthClickListener;
	}
}
