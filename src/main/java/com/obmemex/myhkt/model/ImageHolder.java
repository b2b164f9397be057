package com.obmemex.myhkt.model;

/**
 * A line of business offered in the LOB picker: its icon and its LOB code.
 */
public class ImageHolder {

	private final int drawable;
	private final String lob;

	public ImageHolder(int drawable, String lob) {
		this.drawable = drawable;
		this.lob = lob;
	}

	public int getDrawable() {
		return drawable;
	}

	public String getLob() {
		return lob;
	}
}
