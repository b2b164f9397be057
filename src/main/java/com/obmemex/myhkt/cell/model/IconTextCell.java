package com.obmemex.myhkt.cell.model;

/**
 * An icon followed by a title.
 */
public class IconTextCell extends Cell {

	public IconTextCell(int draw, String title) {
		super(6, draw, title);
	}
}
