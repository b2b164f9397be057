package com.obmemex.myhkt.cell.model;

/**
 * A circular usage bar: the title is the remaining percentage, the content the remaining amount.
 */
public class CircleViewCell extends Cell {
	private int progress;

	public CircleViewCell(String title, String content, int progress) {
		super(12);
		setTitle(title);
		setContent(content);
		this.progress = progress;
	}

	public int getProgress() {
		return progress;
	}
}
