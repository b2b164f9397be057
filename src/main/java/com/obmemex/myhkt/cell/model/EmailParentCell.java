package com.obmemex.myhkt.cell.model;

/**
 * The heading of a group of inbox messages.
 */
public class EmailParentCell extends Cell {
	private String parentTitle;

	public EmailParentCell(String parentTitle) {
		super(25);
		this.parentTitle = parentTitle;
	}

	public String getParentTitle() {
		return parentTitle;
	}
}
