/*
 * Pairs a drawable resource id with a line-of-business code, and maps six known codes to logo
 * resources.
 */
package com.obmemex.myhkt.model;

import com.obmemex.myhkt.R;

public class SubService {
	private int imageRes;
	private String lob;

	public SubService(int imageRes, String lob) {
		this.imageRes = imageRes;
		this.lob = lob;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public String getLob() {
		return lob;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	/**
	 * Returns the drawable resource ID for a line of business, or -1 if unknown.
	 */
	public static int getResId(String lob) {
		// Matches are case-sensitive, and a null lob throws NullPointerException; for example,
		// "TV" gives logo_now but "pcd" gives -1.
		if (lob.equals("PCD"))
			return R.drawable.logo_netvigator;
		else if (lob.equals("LTS"))
			return R.drawable.lob_lts_plain_idd;
		else if (lob.equals("TV"))
			return R.drawable.logo_now;
		else if (lob.equals("X101"))
			return R.drawable.logo_1010;
		else if (lob.equals("CSL"))
			return R.drawable.logo_csl;
		else if (lob.equals("CSP"))
			return R.drawable.lob_csp_plain;
		return -1; // not found
	}

	// Returns the title unchanged.
	public static String getName(String title) {
		return title;
	}
}
