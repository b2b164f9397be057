package com.obmemex.myhkt.cell.model;

/**
 * A title followed by an icon.
 */
public class TextIconCell extends Cell {

	public TextIconCell(int draw, String title) {
		super(22, draw, title);
	}
}
