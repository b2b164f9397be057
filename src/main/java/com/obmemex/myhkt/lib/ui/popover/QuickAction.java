/*
 * Shows a popover window anchored to a view that holds either a column of tappable action items or
 * a one- or two-wheel picker. The constructor inflates the layout through setRootViewId, then
 * callers add items with addActionItem or build a picker with initPickerWheel or
 * initPickerWheelSingle, and finally call show or showPicker. Those two measure the content,
 * choose above or below the anchor, set the content margins, popover size and arrow position, pick
 * an animation and open the window. showPicker needs a picker already inserted at child 0 of
 * mTrack, so a picker init call must come first. mDidAction links item clicks to onDismiss, so the
 * dismiss listener hears only dismissals that did not come from a tapped item.
 */
package com.obmemex.myhkt.lib.ui.popover;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.PopOverView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class QuickAction extends PopupWindows implements PopupWindow.OnDismissListener {
	private int lineCount = 0;
	private int popOverHeight = 0;
	/**
	 * True while the left wheel is being dragged; its change listener skips rebuilding the right
	 * wheel during that time, and the rebuild happens once when scrolling finishes.
	 */
	private boolean scrolling = false;
	/**
	 * True when the constructor got width 0; the scroll view then spans the screen width, and show
	 * uses the anchor's centre x for both the window and the arrow.
	 */
	private boolean isFullWidth = false;
	private ViewGroup mTrack;
	private ScrollView mScroll;
	private LinearLayout mScrollLayout;
	private ImageView mUpperLine, mBottomLine;
	private PopOverView mPopOverView;

	private Animation mTrackAnim;

	private LayoutInflater inflater;

	/**
	 * Count of action items added so far; each new item captures it as its position for click
	 * callbacks and getActionItem lookups.
	 */
	private int mChildPos;
	private int mAnimStyle;
	private boolean mAnimateTrack;
	/**
	 * Set when a non-sticky item is tapped and cleared by show and showPicker; while set,
	 * onDismiss does not notify mDismissListener.
	 */
	private boolean mDidAction;
	private OnDismissListener mDismissListener;
	private OnActionItemClickListener mItemClickListener;
	private OnPickerScrollListener mPickerScrollListener;
	private OnPickerScrollSingleListener mPickerScrollSingleListener;
	private OnWheelChangedListener mWheelChangedListener;
	private FrameLayout mHeaderBar;
	/**
	 * Indexed in the same order as mChildPos, so a click's pos maps back to its ActionItem.
	 */
	private List<ActionItem> mActionItemList = new ArrayList<>();

	public static final int ANIM_GROW_FROM_LEFT = 1;
	public static final int ANIM_GROW_FROM_RIGHT = 2;
	public static final int ANIM_GROW_FROM_CENTER = 3;
	public static final int ANIM_AUTO = 4;
	private Context context;

	/**
	 * A width or height of 0 means full screen width or wrap-content height (see setRootViewId).
	 */
	public QuickAction(Context context, int width, int height) {
		super(context);

		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setRootViewId(R.layout.quickaction, width, height);

		mAnimStyle = ANIM_AUTO;
		mAnimateTrack = true;
		mChildPos = 0;
	}

	public ActionItem getActionItem(int index) {
		return mActionItemList.get(index);
	}

	public int getrootWidth() {
		return mRootView.getWidth();
	}

	/**
	 * Set root view.
	 *
	 * @param id Layout resource id
	 */
	public void setRootViewId(int id, int width, int height) {
		// Example: new QuickAction(ctx, 0, 400) gives full width and a 400-pixel-high scroll area;
		// any non-zero width turns full-width mode off.
		isFullWidth = width == 0;
		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();

		mRootView = (ViewGroup) inflater.inflate(id, null);
		mTrack = (ViewGroup) mRootView.findViewById(R.id.tracks);
		mScrollLayout = (LinearLayout) mRootView.findViewById(R.id.scroll_layout);
		mScroll = (ScrollView) mRootView.findViewById(R.id.scroll);
		mPopOverView = (PopOverView) mRootView.findViewById(R.id.popOverView);
		mUpperLine = (ImageView) mRootView.findViewById(R.id.upper_line);
		mBottomLine = (ImageView) mRootView.findViewById(R.id.bottom_line);

		mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ViewGroup.LayoutParams lp = mScroll.getLayoutParams();
		// Width 0 is replaced by the display width read above, for example 1080, rather than
		// MATCH_PARENT.
		lp.height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
		lp.width = width == 0 ? screenWidth : width;
		mScroll.setLayoutParams(lp);


		setContentView(mRootView);
	}

	public void mAnimateTrack(boolean animateTrack) {
		this.mAnimateTrack = animateTrack;
	}

	public void setAnimStyle(int mAnimStyle) {
		this.mAnimStyle = mAnimStyle;
	}

	/**
	 * Add action item
	 *
	 * @param action {@link ActionItem}
	 */
	public void addActionItem(ActionItem action) {
		mActionItemList.add(action);

		String title = action.getTitle();
		action.getIcon();

		View container = inflater.inflate(R.layout.action_item, null);

		TextView tv = (TextView) container.findViewById(R.id.tv_title);

		if (title != null) {
			tv.setText(title);
		} else {
			tv.setVisibility(View.GONE);
		}

		// Copied into finals so each item's listener reports its own index; the third item added
		// gets pos 2 regardless of later additions.
		final int pos = mChildPos;
		final int actionId = action.getActionId();

		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(QuickAction.this, pos,
							actionId);
				}

				// Sticky items leave the popup open; others mark the action as done so onDismiss
				// skips the dismiss listener.
				if (!getActionItem(pos).isSticky()) {
					mDidAction = true;

					// Posting delays the dismiss until after the current click handling has
					// returned.
					v.post(new Runnable() {
						@Override
						public void run() {
							dismiss();
						}
					});
				}
			}
		});

		container.setFocusable(true);
		container.setClickable(true);

		// addView rejects an index beyond the current child count, so mTrack must already hold
		// mChildPos + 1 children (for example a picker at index 0); items are appended in order
		// after that slot.
		mTrack.addView(container, mChildPos + 1);

		mChildPos++;
	}

	/**
	 * Linear search that returns the first item with a matching id, or null when none matches.
	 */
	public ActionItem getActionItemById(int id) {
		for (ActionItem item : mActionItemList) {
			if (item.getActionId() == id) {
				return item;
			}
		}

		return null;
	}

	/**
	 * rightList[i] holds the right-wheel entries for left entry i; leftPos and rightPos are the
	 * initial selections.
	 */
	public void initPickerWheel(final String[] leftList, final String[][] rightList, int leftPos, int rightPos) {
		View container = inflater.inflate(R.layout.wheel_view, null);

		final WheelView wheelLeft = (WheelView) container.findViewById(R.id.wheelLeft);
		wheelLeft.setVisibleItems(3);
		wheelLeft.setViewAdapter(new LeftWheelAdapter(context, leftList));

		final WheelView wheelRight = (WheelView) container.findViewById(R.id.wheelRight);
		wheelRight.setVisibleItems(5);
		// Placeholder adapter; updateRightWheel below replaces it with the row that matches
		// leftPos before the popup is shown.
		wheelRight.setViewAdapter(new LeftWheelAdapter(context, leftList));

		mWheelChangedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Skipped while dragging so the right wheel is not rebuilt on every intermediate
				// step; changes made outside a drag rebuild it at once.
				if (!scrolling) {
					updateRightWheel(wheelRight, rightList, newValue);
				}
			}
		};
		wheelLeft.addChangingListener(mWheelChangedListener);

		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// Rebuilding resets the right wheel to its first entry, so the reported right
				// value is always index 0 after a left-wheel drag.
				updateRightWheel(wheelRight, rightList, wheelLeft.getCurrentItem());

				if (mPickerScrollListener != null) {
					String robj = leftList[wheelLeft.getCurrentItem()];
					String cobj = rightList[wheelLeft.getCurrentItem()][wheelRight.getCurrentItem()];
					int rpos = wheelLeft.getCurrentItem();
					int cpos = wheelRight.getCurrentItem();
					mPickerScrollListener.onPickerScroll(robj, cobj, rpos, cpos);
				}
			}
		};
		wheelLeft.addScrollingListener(scrolledListener);

		wheelRight.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				if (mPickerScrollListener != null) {
					// Indexes only when the selections fall inside the arrays; for example, left
					// index 2 with only two rows in rightList reports nothing.
					if (leftList.length > wheelLeft.getCurrentItem() &&
							rightList.length > wheelLeft.getCurrentItem() &&
							rightList[wheelLeft.getCurrentItem()].length > wheelRight.getCurrentItem()) {
						String robj = leftList[wheelLeft.getCurrentItem()];
						String cobj = rightList[wheelLeft.getCurrentItem()][wheelRight.getCurrentItem()];
						int rpos = wheelLeft.getCurrentItem();
						int cpos = wheelRight.getCurrentItem();
						mPickerScrollListener.onPickerScroll(robj, cobj, rpos, cpos);
					}
				}
			}
		});

		// Order matters: the left selection is set, the right wheel is rebuilt (which resets it to
		// 0), and only then is rightPos applied, otherwise the reset would overwrite it.
		wheelLeft.setCurrentItem(leftPos);
		updateRightWheel(wheelRight, rightList, leftPos);
		wheelRight.setCurrentItem(rightPos);

		// Index 0 places the picker above any action items; showPicker reads its left wheel from
		// child 0.
		mTrack.addView(container, 0);
	}

	public void initPickerWheelSingle(final String[] leftList, int leftPos) {
		View container = inflater.inflate(R.layout.wheel_view, null);

		final WheelView wheelLeft = (WheelView) container.findViewById(R.id.wheelLeft);
		wheelLeft.setVisibleItems(3);
		wheelLeft.setViewAdapter(new LeftWheelAdapter(context, leftList));
		// The single wheel's margins are cleared; the right wheel in the same layout is hidden
		// below.
		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) wheelLeft.getLayoutParams();
		mp.setMargins(0, 0, 0, 0);
		wheelLeft.setLayoutParams(mp);

		final WheelView wheelRight = (WheelView) container.findViewById(R.id.wheelRight);
		wheelRight.setVisibility(View.GONE);

		// No-op listener, kept only so mWheelChangedListener refers to this picker's listener.
		mWheelChangedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		};
		wheelLeft.addChangingListener(mWheelChangedListener);

		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;

				// Reports the left entry and its index once a drag ends.
				if (mPickerScrollSingleListener != null) {
					String robj = leftList[wheelLeft.getCurrentItem()];
					int rpos = wheelLeft.getCurrentItem();
					mPickerScrollSingleListener.onPickerScroll(robj, rpos);
				}
			}
		};
		wheelLeft.addScrollingListener(scrolledListener);

		wheelRight.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				if (mPickerScrollListener != null) {
					String robj = leftList[wheelLeft.getCurrentItem()];
					int rpos = wheelLeft.getCurrentItem();
					mPickerScrollSingleListener.onPickerScroll(robj, rpos);
				}
			}
		});

		wheelLeft.setCurrentItem(leftPos);

		mTrack.addView(container, 0);
	}

	/**
	 * Text adapter used for both wheels: each index shows the matching array string in the
	 * leftwheel_name view of leftwheel_layout, and the item count is the array length.
	 */
	private class LeftWheelAdapter extends AbstractWheelTextAdapter {
		private String[] leftList;

		protected LeftWheelAdapter(Context context, String[] leftList) {
			super(context, R.layout.leftwheel_layout, 0);
			this.leftList = leftList;
			setItemTextResource(R.id.leftwheel_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		public int getItemsCount() {
			return leftList.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return leftList[index];
		}
	}


	/**
	 * Swaps the wheel's adapter for row newValue of rightList and selects its first entry;
	 * newValue must be a valid row index.
	 */
	private void updateRightWheel(WheelView wheel, final String[][] rightList, int newValue) {

		LeftWheelAdapter rightAdapter = new LeftWheelAdapter(context, rightList[newValue]);
		wheel.setViewAdapter(rightAdapter);
		wheel.setCurrentItem(0);
	}

	public void setOnActionItemClickListener(
			OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void setOnPickerScrollListener(
			OnPickerScrollListener listener) {
		mPickerScrollListener = listener;
	}

	public void setOnPickerScrollSingleListener(
			OnPickerScrollSingleListener listener) {
		mPickerScrollSingleListener = listener;
	}

	/**
	 * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor view.
	 */
	public void showPicker(View anchor, View parent) {
		// Everything after this call works from fresh measurements taken on each call.
		preShow(isFullWidth);

		int[] location = new int[2];

		mDidAction = false;

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		// The scroll view is measured first so its measured height is available for the popover
		// height and the divider lines below.
		mScroll.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootWidth = mRootView.getMeasuredWidth();
		int rootHeight = mRootView.getMeasuredHeight();

		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

		int scrollWidth = mScroll.getMeasuredWidth();
		int scrollHeight = mScroll.getMeasuredHeight();

		int xPos = anchorRect.centerX();

		// Default position puts the whole root view directly above the anchor.
		int yPos = anchorRect.top - rootHeight;

		boolean onTop = true;

		// display on bottom
		if ((screenHeight - anchorRect.bottom) > (anchorRect.top - parent.getTop())) {
			yPos = anchorRect.bottom;
			onTop = false;
		}
		if (!onTop) {
			RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) mScroll.getLayoutParams();
			// When shown below, the top margin also clears the arrow drawn at the popover's top
			// edge.
			marginParams.topMargin = mPopOverView.getArrowHeight() + mPopOverView.getShadowWidth() / 2;
			marginParams.leftMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			marginParams.rightMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			mScroll.setLayoutParams(marginParams);
		} else {
			RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) mScroll.getLayoutParams();
			marginParams.topMargin = mPopOverView.getShadowWidth() / 2;
			marginParams.leftMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			marginParams.rightMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			mScroll.setLayoutParams(marginParams);
		}

		RelativeLayout.LayoutParams popOverParams = (RelativeLayout.LayoutParams) mPopOverView.getLayoutParams();
		popOverParams.height = mPopOverView.getOuterBndHeight(scrollHeight);
		mPopOverView.setLayoutParams(popOverParams);

		// The arrow is drawn on top when the popup sits below the anchor, hence the inverted flag.
		mPopOverView.setIsTop(!onTop);
		mPopOverView.setArrowPos(xPos);

		// Init picker view
		final WheelView wheelLeft = (WheelView) mTrack.getChildAt(0).findViewById(R.id.wheelLeft);

		RelativeLayout.LayoutParams upperParams = (RelativeLayout.LayoutParams) mUpperLine.getLayoutParams();
		// The two lines sit offset above and below the scroll area's vertical centre, framing the
		// middle row of the wheel.
		upperParams.topMargin = (scrollHeight / 2) - wheelLeft.getOffset();
		upperParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

		upperParams.leftMargin = mPopOverView.getShadowWidth() / 2;
		upperParams.rightMargin = mPopOverView.getShadowWidth() / 2;

		mUpperLine.setLayoutParams(upperParams);

		RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) mBottomLine.getLayoutParams();
		bottomParams.topMargin = (scrollHeight / 2) + wheelLeft.getOffset();
		bottomParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

		bottomParams.leftMargin = mPopOverView.getShadowWidth() / 2;
		bottomParams.rightMargin = mPopOverView.getShadowWidth() / 2;
		mBottomLine.setLayoutParams(bottomParams);


		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		// The window is placed at screen x 0; only the arrow follows the anchor's x.
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yPos);
	}

	/**
	 * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor view.
	 */
	public void show(View anchor, View parent) {
		preShow(isFullWidth);

		int[] location = new int[2];

		mDidAction = false;

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootWidth = mRootView.getMeasuredWidth();
		int rootHeight = mRootView.getMeasuredHeight();

		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

		int scrollWidth = mScroll.getMeasuredWidth();
		int scrollHeight = mScroll.getMeasuredHeight();

		// xPos is the window's x position, xPos2 the arrow position inside the popup
		int xPos, xPos2;
		// In normal mode the window's x is shifted so the arrow can point at the anchor centre,
		// and xPos2 is that centre relative to the window.
		if (!isFullWidth) {
			// If the room right of the anchor centre exceeds the content width less the corner,
			// half shadow and arrow width, the window starts just left of the anchor; otherwise it
			// ends to the right of it. Example: screen 1080, centre 900, scrollWidth 540, corner
			// 10, shadow 4, arrow 20: 180 is not above 508, so xPos = 900 − 540 − 10 − 2 + 20 =
			// 368 and xPos2 = 532.
			if (screenWidth - anchorRect.centerX() > scrollWidth - mPopOverView.getRoundAngle() - mPopOverView.getShadowWidth() / 2 - mPopOverView.getArrowWidth()) {
				xPos = anchorRect.centerX() - mPopOverView.getRoundAngle() - mPopOverView.getShadowWidth() / 2 - mPopOverView.getArrowWidth();
				xPos2 = anchorRect.centerX() - xPos;
			} else {
				xPos = anchorRect.centerX() - scrollWidth - mPopOverView.getRoundAngle() - mPopOverView.getShadowWidth() / 2 + mPopOverView.getArrowWidth();
				xPos2 = anchorRect.centerX() - xPos;
			}
		} else {
			xPos = anchorRect.centerX();
			xPos2 = anchorRect.centerX();
		}


		// Above the anchor, the window is raised by the content height plus shadow, arrow and both
		// rounded corners.
		int yPos = anchorRect.top - scrollHeight - mPopOverView.getShadowWidth() - mPopOverView.getArrowHeight() - mPopOverView.getRoundAngle() * 2;

		boolean onTop = true;

		// Black background with a 2-pixel padding around the item list.
		mScrollLayout.setBackgroundColor(0xFF000000);
		mScrollLayout.setPadding(2, 2, 2, 2);

		// display on bottom
		if (screenHeight - anchorRect.bottom > (anchorRect.top - parent.getTop())) {
			yPos = anchorRect.bottom;
			onTop = false;
		}
		if (!onTop) {
			RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) mScroll.getLayoutParams();
			marginParams.topMargin = mPopOverView.getArrowHeight() + mPopOverView.getShadowWidth() / 2 + mPopOverView.getRoundAngle();
			marginParams.leftMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			marginParams.rightMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			mScroll.setLayoutParams(marginParams);
		} else {
			RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) mScroll.getLayoutParams();
			marginParams.topMargin = mPopOverView.getShadowWidth() / 2 + mPopOverView.getRoundAngle();
			marginParams.leftMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			marginParams.rightMargin = mPopOverView.getRoundAngle() + mPopOverView.getShadowWidth() / 2;
			mScroll.setLayoutParams(marginParams);
		}

		// The added 4 equals the two 2-pixel paddings set above, on top and bottom.
		mPopOverView.setInnerHeight(mPopOverView.getRoundAngle() * 2 + scrollHeight + 4);
		RelativeLayout.LayoutParams popOverParams = (RelativeLayout.LayoutParams) mPopOverView.getLayoutParams();
		popOverParams.height = mPopOverView.getOuterBndHeight(scrollHeight) + mPopOverView.getRoundAngle() * 2;
		if (!isFullWidth) {
			// In normal mode the popover is half the screen wide plus both corners and the shadow.
			popOverParams.width = screenWidth / 2 + mPopOverView.getRoundAngle() * 2 + mPopOverView.getShadowWidth();
		}
		mPopOverView.setLayoutParams(popOverParams);

		mPopOverView.setArrowPos(xPos2);
		mPopOverView.setIsTop(!onTop);

		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Set animation style
	 *
	 * @param screenWidth   screen width
	 * @param requestedX    distance from left edge
	 * @param onTop         flag to indicate where the popup should be displayed. Set TRUE if displayed on top of anchor view and vice versa
	 */
	private void setAnimationStyle(int screenWidth, int requestedX,
								   boolean onTop) {
		// Any mAnimStyle value outside the four constants leaves the window's animation unchanged.
		switch (mAnimStyle) {
			case ANIM_GROW_FROM_LEFT:
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
				break;

			case ANIM_GROW_FROM_RIGHT:
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
				break;

			case ANIM_GROW_FROM_CENTER:
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
				break;

			case ANIM_AUTO:
				// Example with screenWidth 1080: x up to 270 grows from the left, 271 to 809 from
				// the centre, and 810 or more from the right.
				if (requestedX <= screenWidth / 4) {
					mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
				} else {
					if (requestedX > screenWidth / 4 && requestedX < screenWidth / 4 * 3) {
						mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
					} else {
						mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
					}
				}

				break;
		}
	}

	/**
	 * Set listener on window dismissed.
	 *
	 * @param listener
	 */
	public void setOnDismissListener(
			QuickAction.OnDismissListener listener) {
		// Passes this object to the inherited overload that takes a PopupWindow.OnDismissListener,
		// so onDismiss below runs when the window closes.
		setOnDismissListener(this);

		mDismissListener = listener;
	}

	@Override
	public void onDismiss() {
		// Dismissals caused by tapping a non-sticky item are not forwarded; back presses or
		// outside touches are.
		if (!mDidAction && mDismissListener != null) {
			mDismissListener.onDismiss();
		}
	}

	/**
	 * Listener for item click
	 */
	public interface OnActionItemClickListener {
		public abstract void onItemClick(QuickAction source, int pos,
										 int actionId);
	}

	/**
	 * Receives both wheels' strings and indices after a drag on either wheel ends.
	 */
	public interface OnPickerScrollListener {
		public abstract void onPickerScroll(String leftObj, String rightObj, int leftPos, int rightPos);
	}

	public interface OnPickerScrollSingleListener {
		public abstract void onPickerScroll(String leftObj, int leftPos);
	}

	/**
	 * Listener for window dismiss
	 */
	public interface OnDismissListener {
		public abstract void onDismiss();
	}
}
