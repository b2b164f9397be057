package com.obmemex.myhkt.cell.model;

import android.text.style.ClickableSpan;

/**
 * A title above a block of text that wraps. Each link text in the content can get a span.
 */
public class BigTextCell extends Cell {
	private String[] links;
	private ClickableSpan[] clickableSpans;

	public BigTextCell(String title, String content) {
		super(13);
		setTitle(title);
		setContent(content);
	}

	public String[] getLinks() {
		return links;
	}

	public ClickableSpan[] getClickableSpans() {
		return clickableSpans;
	}

	/** links[i] is the text in the content that gets clickableSpans[i]. */
	public void setClickableSpans(String[] links, ClickableSpan[] clickableSpans) {
		this.links = links;
		this.clickableSpans = clickableSpans;
	}
}
