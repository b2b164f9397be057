/*
 * A mutable holder. Its fields start at the defaults below, the setters change them, and the
 * adapter reads them through the getters. Subclasses fix the type through the constructor, as
 * ArrowTextCell does with 7, and fill textArray directly. The colour fields hold resource ids, not
 * colour values.
 */
package com.obmemex.myhkt.cell.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.obmemex.myhkt.R;

/**
 * One row of a cell list, rendered by CellViewAdapter according to its type. A margin or padding
 * of -1 means "not set": the adapter then keeps the default of the cell's type.
 */
public class Cell {
	private int type;
	private String title = "";
	private String content = "";
	private int draw = 0;
	private Drawable drawable = null;
	/**
	 * These are protected so subclasses can fill them; ArrowTextCell sets textArray in its
	 * constructor.
	 */
	protected String[] clickArray = null;
	protected String[] textArray = null;
	private int[] imageArray = null;
	private String serviceType = null;

	/**
	 * A margin or padding of 0 is a real value meaning none, which is distinct from -1, meaning
	 * unset.
	 */
	private int topMargin = -1;
	private int botMargin = -1;
	private int leftMargin = -1;
	private int rightMargin = -1;
	private int topPadding = -1;
	private int botPadding = -1;
	private int leftPadding = -1;
	private int rightPadding = -1;

	/**
	 * For example, R.color.white is a resource id that has to be resolved before use as a colour.
	 */
	private int bgcolorId = R.color.white;
	private int titleColorId = R.color.hkt_textcolor;
	private int contentColorId = R.color.hkt_textcolor;
	private int titleSizeDelta = 0;
	private int contentSizeDelta = 0;
	private int noteSizeDelta = 0;
	private int titleTypeface = Typeface.NORMAL;
	/**
	 * The title starts aligned to the start edge and centred vertically.
	 */
	private int titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
	private int titleHeight = 0;
	private int cellHeight = 0;
	private int btnWidth = 0;
	private int barColor = R.color.hkt_brightblue;
	private boolean arrowShown = false;
	private boolean isVisible = true;

	public Cell(int type) {
		this.type = type;
	}

	/**
	 * Only type, draw and title are set; content stays "" and every other field keeps its default.
	 */
	public Cell(int type, int draw, String title) {
		this.type = type;
		this.draw = draw;
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getDraw() {
		return draw;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public String[] getClickArray() {
		return clickArray;
	}

	public String[] getTextArray() {
		return textArray;
	}

	public int[] getImageArray() {
		return imageArray;
	}

	public String getServiceType() {
		return serviceType;
	}

	public int getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	public int getBotMargin() {
		return botMargin;
	}

	public void setBotMargin(int botMargin) {
		this.botMargin = botMargin;
	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	/** Sets the four margins to one value. */
	public void setMargin(int margin) {
		// setMargin(-1) returns all four margins to unset; setMargin(0) sets them all to zero.
		topMargin = botMargin = leftMargin = rightMargin = margin;
	}

	public int getTopPadding() {
		return topPadding;
	}

	public void setTopPadding(int topPadding) {
		this.topPadding = topPadding;
	}

	public int getBotPadding() {
		return botPadding;
	}

	public void setBotPadding(int botPadding) {
		this.botPadding = botPadding;
	}

	/**
	 * This has the same effect as setBotPadding; either spelling writes botPadding.
	 */
	public void setBottompadding(int botPadding) {
		this.botPadding = botPadding;
	}

	public int getLeftPadding() {
		return leftPadding;
	}

	public void setLeftPadding(int leftPadding) {
		this.leftPadding = leftPadding;
	}

	public int getRightPadding() {
		return rightPadding;
	}

	public void setRightPadding(int rightPadding) {
		this.rightPadding = rightPadding;
	}

	/** Sets the four paddings to one value. */
	public void setPadding(int padding) {
		// setPadding(0) removes padding on all sides, unlike -1, which keeps the type's defaults.
		topPadding = botPadding = leftPadding = rightPadding = padding;
	}

	public int getBgcolorId() {
		return bgcolorId;
	}

	public void setBgcolorId(int bgcolorId) {
		this.bgcolorId = bgcolorId;
	}

	/**
	 * This has the same effect as setBgcolorId.
	 */
	public void setBgColorId(int bgcolorId) {
		this.bgcolorId = bgcolorId;
	}

	public int getTitleColorId() {
		return titleColorId;
	}

	public void setTitleColorId(int titleColorId) {
		this.titleColorId = titleColorId;
	}

	public int getContentColorId() {
		return contentColorId;
	}

	public void setContentColorId(int contentColorId) {
		this.contentColorId = contentColorId;
	}

	public int getTitleSizeDelta() {
		return titleSizeDelta;
	}

	public void setTitleSizeDelta(int titleSizeDelta) {
		this.titleSizeDelta = titleSizeDelta;
	}

	public int getContentSizeDelta() {
		return contentSizeDelta;
	}

	public void setContentSizeDelta(int contentSizeDelta) {
		this.contentSizeDelta = contentSizeDelta;
	}

	public int getNoteSizeDelta() {
		return noteSizeDelta;
	}

	public void setNoteSizeDelta(int noteSizeDelta) {
		this.noteSizeDelta = noteSizeDelta;
	}

	/** A Typeface style (Typeface.NORMAL, BOLD, ...). */
	public int getTitleTypeface() {
		return titleTypeface;
	}

	public void setTitleTypeface(int titleTypeface) {
		this.titleTypeface = titleTypeface;
	}

	public int getTitleGravity() {
		return titleGravity;
	}

	public void setTitleGravity(int titleGravity) {
		this.titleGravity = titleGravity;
	}

	/** 0 keeps the layout's title height. */
	public int getTitleHeight() {
		return titleHeight;
	}

	public void setTitleHeight(int titleHeight) {
		this.titleHeight = titleHeight;
	}

	/** 0 keeps the default row height. */
	public int getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(int cellHeight) {
		this.cellHeight = cellHeight;
	}

	public int getBtnWidth() {
		return btnWidth;
	}

	public void setBtnWidth(int btnWidth) {
		this.btnWidth = btnWidth;
	}

	/** A colour resource id. */
	public int getBarColor() {
		return barColor;
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	public boolean isArrowShown() {
		return arrowShown;
	}

	public void setArrowShown(boolean arrowShown) {
		this.arrowShown = arrowShown;
	}

	/**
	 * A cell starts visible.
	 */
	public boolean getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
