package com.obmemex.myhkt.cell.model;

/**
 * A web page; the title holds its url.
 */
public class WebViewCell extends Cell {

	public WebViewCell(String url) {
		super(18);
		setTitle(url);
	}
}
