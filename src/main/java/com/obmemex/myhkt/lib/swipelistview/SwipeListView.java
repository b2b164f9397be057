package com.obmemex.myhkt.lib.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows slide aside to reveal a view beneath. In a row, the view tagged "front"
 * (android:tag) slides to the left over the view tagged "back", until offsetLeft pixels of it
 * remain in sight. A row opens when it is dragged past half that way and closes otherwise; a tap
 * on a closed row calls onClickFrontView, on an opened row onClickBackView.
 */
public class SwipeListView extends ListView {

    public static final int SWIPE_MODE_DEFAULT = -1;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_LEFT = 3;
    public static final int SWIPE_ACTION_REVEAL = 0;

    private static final String FRONT = "front";

    private int swipeMode = SWIPE_MODE_BOTH;
    private int swipeActionLeft = SWIPE_ACTION_REVEAL;
    private int swipeActionRight = SWIPE_ACTION_REVEAL;
    private int offsetLeft = 0;
    private long animationTime = 0;
    private int deviceWidth = 0;
    private BaseSwipeListViewListener swipeListViewListener;
    private final SparseBooleanArray opened = new SparseBooleanArray();
    private final int touchSlop;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downFront;
    private boolean swiping = false;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        swipeListViewListener = listener;
    }

    /** SWIPE_MODE_BOTH or _LEFT lets a row open, any other mode keeps it shut, where the listener leaves the default. */
    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /** What a swipe to the left does: SWIPE_ACTION_REVEAL opens the row, others nothing. */
    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    /** What a swipe to the right does. Rows open to the left only; a right swipe closes them. */
    public void setSwipeActionRight(int swipeActionRight) {
        this.swipeActionRight = swipeActionRight;
    }

    /** Pixels of the front view that stay in sight when its row is open. */
    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /** Milliseconds that opening or closing takes; 0 moves at once. */
    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /** Width the rows take; 0 uses the list's own width. */
    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setSwipeOpenOnLongPress(boolean openOnLongPress) {
        setOnItemLongClickListener(!openOnLongPress ? null : new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                openAnimate(position);
                return true;
            }
        });
    }

    public boolean isOpened() {
        return opened.size() > 0;
    }

    public void openAnimate(int position) {
        opened.put(position, true);
        moveFront(position, true);
    }

    public void closeOpenedItems() {
        int[] positions = new int[opened.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = opened.keyAt(i);
        }
        opened.clear();
        for (int position : positions) {
            moveFront(position, true);
        }
    }

    private int revealWidth() {
        return Math.max(0, (deviceWidth > 0 ? deviceWidth : getWidth()) - offsetLeft);
    }

    private boolean canOpen(int position) {
        int mode = swipeListViewListener == null ? SWIPE_MODE_DEFAULT : swipeListViewListener.onChangeSwipeMode(position);
        if (mode == SWIPE_MODE_DEFAULT) {
            mode = swipeMode;
        }
        return (mode == SWIPE_MODE_BOTH || mode == SWIPE_MODE_LEFT) && swipeActionLeft == SWIPE_ACTION_REVEAL;
    }

    private View frontOf(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        return row == null ? null : row.findViewWithTag(FRONT);
    }

    /** Puts the row's front view where its opened state says, if the row is in sight. */
    private void moveFront(int position, boolean animate) {
        View front = frontOf(position);
        if (front == null) {
            return;
        }
        float x = opened.get(position) ? -revealWidth() : 0;
        front.animate().cancel();
        if (animate && animationTime > 0) {
            front.animate().translationX(x).setDuration(animationTime);
        } else {
            front.setTranslationX(x);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Recycled rows take the state of the position they now show.
        for (int i = 0; i < getChildCount(); i++) {
            if (!swiping || getFirstVisiblePosition() + i != downPosition) {
                moveFront(getFirstVisiblePosition() + i, false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A closed row's front covers its back: the list takes the touch, so that no button beneath it acts.
        return trackSwipe(ev) || super.onInterceptTouchEvent(ev)
                || ev.getActionMasked() == MotionEvent.ACTION_DOWN && downFront != null && !opened.get(downPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onTouchEvent(ev);
    }

    /** Follows a sideways drag of a row; true while the drag is the list's. */
    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                downFront = downPosition == INVALID_POSITION ? null : frontOf(downPosition);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downFront == null) {
                    return false;
                }
                float dx = ev.getX() - downX;
                boolean open = opened.get(downPosition);
                if (!swiping) {
                    boolean sideways = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
                    // An opened row may always be dragged back; a closed one only as it may open.
                    if (!sideways || (dx < 0 ? open || !canOpen(downPosition) : !open)) {
                        return false;
                    }
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                float x = (open ? -revealWidth() : 0) + dx;
                downFront.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (-downFront.getTranslationX() > revealWidth() / 2f) {
                    opened.put(downPosition, true);
                } else {
                    opened.delete(downPosition);
                }
                moveFront(downPosition, true);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (swipeListViewListener != null) {
            if (opened.get(position)) {
                swipeListViewListener.onClickBackView(position);
            } else {
                swipeListViewListener.onClickFrontView(position, view);
            }
        }
        return super.performItemClick(view, position, id);
    }
}
