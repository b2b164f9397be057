package com.obmemex.myhkt.cell.model;

import android.text.style.ClickableSpan;

/**
 * A small text row whose title holds clickable link texts.
 */
public class SmallSpannedTextCell extends Cell {
	private String[] links;
	private ClickableSpan[] clickableSpans;
	private boolean expandText = false;

	public SmallSpannedTextCell(String title, String content) {
		super(28);
		setTitle(title);
		setContent(content);
	}

	public boolean isExpandText() {
		return expandText;
	}

	public String[] getLinks() {
		return links;
	}

	public ClickableSpan[] getClickableSpans() {
		return clickableSpans;
	}

	/** links[i] is the text in the title that gets clickableSpans[i]. */
	public void setClickableSpans(String[] links, ClickableSpan[] clickableSpans) {
		this.links = links;
		this.clickableSpans = clickableSpans;
	}
}
