/*
 * Holds one inbox message for the inbox list: its category, date, title, content, remaining text,
 * read and last-item flags, page path and click listener. All are set once in the constructor and
 * only read back through getters, since the class has no setters.
 */
package com.obmemex.myhkt.cell.model;

import android.view.View;

import com.obmemex.myhkt.enums.MessageCategory;

/**
 * One inbox message. path is the message's page; when it is blank the content text shows.
 */
public class EmailChildCell extends Cell {
	private MessageCategory category;
	private String date;
	private String remaining;
	private boolean read;
	private boolean lastItem;
	private String path;
	private View.OnClickListener onClickListener;

	/**
	 * Title and content go through the Cell setters, not fields of this class, so readers get them
	 * from Cell's getters.
	 */
	public EmailChildCell(MessageCategory category, String date, String title, String content, String remaining,
			boolean read, boolean lastItem, String path, View.OnClickListener onClickListener) {
		super(26);
		this.category = category;
		this.date = date;
		setTitle(title);
		setContent(content);
		this.remaining = remaining;
		this.read = read;
		this.lastItem = lastItem;
		this.path = path;
		this.onClickListener = onClickListener;
	}

	public MessageCategory getCategory() {
		return category;
	}

	public String getDate() {
		return date;
	}

	public String getRemaining() {
		return remaining;
	}

	public boolean isRead() {
		return read;
	}

	public boolean isLastItem() {
		return lastItem;
	}

	public String getPath() {
		return path;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
}
