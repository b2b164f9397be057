package com.obmemex.myhkt.cell.model;

/**
 * The line test banner; the content is the account number put into the page link.
 */
public class ImageViewIdCell extends Cell {

	public ImageViewIdCell(String content) {
		super(31);
		setContent(content);
	}
}
