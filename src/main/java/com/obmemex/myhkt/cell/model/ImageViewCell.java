package com.obmemex.myhkt.cell.model;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An image, either loaded from a url or given as a drawable.
 */
public class ImageViewCell extends Cell {
	private String url = "";
	private View.OnClickListener onClickListener;

	/** An image loaded from url; clickArray[0] names the callback on a click. */
	public ImageViewCell(int draw, String url, String[] clickArray) {
		super(20);
		setDraw(draw);
		this.url = url;
		this.clickArray = clickArray;
	}

	public ImageViewCell(Drawable drawable) {
		super(27);
		setDrawable(drawable);
	}

	public String getUrl() {
		return url;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
