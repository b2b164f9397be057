package com.obmemex.myhkt.cell.model;

/**
 * A title followed by an icon, the title's height wrapping its text.
 */
public class PlanTextIconCell extends Cell {

	public PlanTextIconCell(int draw, String title) {
		super(30, draw, title);
	}
}
