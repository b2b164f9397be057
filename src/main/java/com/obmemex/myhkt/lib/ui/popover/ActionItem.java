package com.obmemex.myhkt.lib.ui.popover;

import android.graphics.drawable.Drawable;

/**
 * One choice of a QuickAction: its id and title. A sticky item leaves the popup open when it is
 * clicked.
 */
public class ActionItem {
	private final int actionId;
	private final String title;
	private Drawable icon;
	private boolean sticky;

	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	/** Null: the items show their title alone. */
	public Drawable getIcon() {
		return icon;
	}

	public boolean isSticky() {
		return sticky;
	}
}
