/*
 * Stand-in for the android-wheel library's kankan.wheel.widget.WheelView (not served by any
 * registry): a vertical picker showing visibleItems rows of its adapter with the current item in
 * the middle. Dragging moves the current item one row per row height, tapping a row above or
 * below the middle moves to it; the changing listeners hear each change, the scrolling listeners
 * the start and the end of each drag or tap.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {
	private int visibleItems = 5;
	private int currentItem = 0;
	private AbstractWheelTextAdapter viewAdapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private boolean isScrolling;
	private float lastTouchedY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuildItems();
	}

	public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		rebuildItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index when it is one of the adapter's items, and tells the changing listeners. */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) return;
		int old = currentItem;
		currentItem = index;
		rebuildItems();
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, currentItem);
		}
	}

	/** Half the height of a row: the distance from the wheel's centre line to the middle row's edges. */
	public int getOffset() {
		return getItemHeight() / 2;
	}

	private int getItemHeight() {
		if (getChildCount() == 0) return 0;
		View row = getChildAt(0);
		if (row.getHeight() > 0) return row.getHeight();
		row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return row.getMeasuredHeight();
	}

	private void rebuildItems() {
		removeAllViews();
		if (viewAdapter == null) return;
		int first = currentItem - visibleItems / 2;
		for (int i = 0; i < visibleItems; i++) {
			View row = viewAdapter.getItem(first + i, null, this);
			addView(row != null ? row : viewAdapter.getEmptyItem(null, this));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) return super.onTouchEvent(event);
		int itemHeight = Math.max(getItemHeight(), 1);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchedY = event.getY();
				if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				float distance = event.getY() - lastTouchedY;
				if (!isScrolling && Math.abs(distance) >= itemHeight / 2f) startScrolling();
				// Dragging down brings the items above into the middle.
				while (isScrolling && Math.abs(distance) >= itemHeight) {
					int step = distance > 0 ? -1 : 1;
					setCurrentItem(currentItem + step);
					lastTouchedY -= step * itemHeight;
					distance = event.getY() - lastTouchedY;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!isScrolling) {
					int rows = (int) (event.getY() / itemHeight) - visibleItems / 2;
					if (rows == 0) break;
					startScrolling();
					int target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem + rows));
					setCurrentItem(target);
				}
				finishScrolling();
				break;
			case MotionEvent.ACTION_CANCEL:
				finishScrolling();
				break;
		}
		return true;
	}

	private void startScrolling() {
		isScrolling = true;
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingStarted(this);
		}
	}

	private void finishScrolling() {
		if (!isScrolling) return;
		isScrolling = false;
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingFinished(this);
		}
	}
}
