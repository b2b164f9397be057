package com.obmemex.myhkt.cell.model;

/**
 * One service's line test state: its number, the status text, the service logo and the state
 * icon shown on the right.
 */
public class LineTest extends Cell {
	private int rightResId;

	public LineTest(String title, String content, int draw, int rightResId) {
		super(19, draw, title);
		setContent(content);
		this.rightResId = rightResId;
	}

	public int getRightResId() {
		return rightResId;
	}
}
