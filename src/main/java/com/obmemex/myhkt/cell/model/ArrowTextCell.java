package com.obmemex.myhkt.cell.model;

/**
 * A title on the left and up to three right-aligned columns, each with an optional note below.
 * widthArray gives the width of each column.
 */
public class ArrowTextCell extends Cell {
	private String[] noteArray;
	private int[] widthArray;
	private boolean isTaller = false;
	private boolean titleWrapContent = true;

	public ArrowTextCell(String title, String[] textArray, String[] noteArray, int[] widthArray) {
		super(7);
		setTitle(title);
		this.textArray = textArray;
		this.noteArray = noteArray;
		this.widthArray = widthArray;
	}

	public ArrowTextCell(String title, String[] textArray, String[] noteArray, int[] widthArray, int bgcolorId) {
		this(title, textArray, noteArray, widthArray);
		setBgcolorId(bgcolorId);
	}

	public ArrowTextCell(String title, String[] textArray, String[] noteArray, int[] widthArray, int bgcolorId, int contentColorId) {
		this(title, textArray, noteArray, widthArray, bgcolorId);
		setContentColorId(contentColorId);
	}

	/** A taller row shares each column 4:1 between the text and its note. */
	public ArrowTextCell(String title, String[] textArray, String[] noteArray, int[] widthArray, boolean isTaller, int cellHeight) {
		this(title, textArray, noteArray, widthArray);
		this.isTaller = isTaller;
		setCellHeight(cellHeight);
	}

	public String[] getNoteArray() {
		return noteArray;
	}

	public int[] getWidthArray() {
		return widthArray;
	}

	public boolean isTaller() {
		return isTaller;
	}

	public boolean getTitleWrapContent() {
		return titleWrapContent;
	}

	public void setTitleWrapContent(boolean titleWrapContent) {
		this.titleWrapContent = titleWrapContent;
	}
}
