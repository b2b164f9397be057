/*
 * Stand-in for the SlidingMenu library's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (not
 * served by any registry): attached to an activity, it holds the activity's content above a menu
 * panel built from the menu layout. toggle() opens the panel by moving the content to the right
 * until only behindOffset pixels of it show, and closes it again; a tap on the content that still
 * shows closes it too. Content without a background of its own gets the window's, as in the
 * library, so the menu's background does not show through it. It draws no shadow or fade and
 * does not follow swipes (the caller turns those off).
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(View.GONE);
		above = new FrameLayout(context) {
			@Override
			public boolean onInterceptTouchEvent(MotionEvent event) {
				return menuShowing;
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (!menuShowing) return super.onTouchEvent(event);
				if (event.getAction() == MotionEvent.ACTION_UP) toggle();
				return true;
			}
		};
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The caller sets no shadow; this stand-in draws none. */
	public void setShadowWidth(int pixels) {
	}

	/** The caller sets no shadow; this stand-in draws none. */
	public void setShadowDrawable(Drawable drawable) {
	}

	/** How much of the content stays visible, in pixels, while the menu is open. */
	public void setBehindOffset(int pixels) {
		behindOffset = pixels;
		((LayoutParams) behind.getLayoutParams()).rightMargin = pixels;
		behind.requestLayout();
	}

	/** The content never follows swipes here; the menu opens and closes through toggle(). */
	public void setTouchModeAbove(int touchMode) {
	}

	/** The menu panel here never fades. */
	public void setFadeEnabled(boolean enabled) {
	}

	/** The menu panel here stays put while the content moves. */
	public void setBehindScrollScale(float scale) {
	}

	/**
	 * Moves the activity's current content into this view and puts this view in its place. Called
	 * again after each setContentView, which drops the previous attachment.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
		above.removeAllViews();
		TypedArray window = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		int background = window.getResourceId(0, 0);
		window.recycle();
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			if (child.getBackground() == null) child.setBackgroundResource(background);
			above.addView(child);
		}
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		showContent();
	}

	/** Fills the menu panel with the given layout. */
	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	/** Opens the menu when it is closed, closes it when it is open. */
	public void toggle() {
		if (menuShowing) showContent();
		else showMenu();
	}

	private void showMenu() {
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		above.setTranslationX(Math.max(width - behindOffset, 0));
	}

	private void showContent() {
		menuShowing = false;
		above.setTranslationX(0);
		behind.setVisibility(View.GONE);
	}
}
