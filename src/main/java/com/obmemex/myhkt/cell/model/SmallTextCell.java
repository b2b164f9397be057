package com.obmemex.myhkt.cell.model;

/**
 * A small grey title with an optional content beside it. A null or empty content hides the
 * content column.
 */
public class SmallTextCell extends Cell {
	private boolean expandText = false;

	public SmallTextCell(String title, String content) {
		super(14);
		setTitle(title);
		setContent(content);
	}

	/** When true, the content is built but starts hidden. */
	public boolean isExpandText() {
		return expandText;
	}
}
