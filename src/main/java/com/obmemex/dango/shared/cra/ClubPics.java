package com.obmemex.dango.shared.cra;

import java.io.Serializable;

/******************************************************************************
 * The club picture shown after login: its URL and whether to show it.
 *
 */
public class ClubPics
implements Serializable
{
	private static final long serialVersionUID = -2841297730186552139L;

	private String url; // picture URL
	public String getUrl() {
		return this.url;
	}

	private boolean display; // show it?
	public boolean isDisplay() {
		return this.display;
	}
}
