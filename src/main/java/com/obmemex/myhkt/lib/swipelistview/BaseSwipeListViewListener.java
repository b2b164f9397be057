package com.obmemex.myhkt.lib.swipelistview;

import android.view.View;

/**
 * What a SwipeListView tells its screen; override the calls you need.
 */
public class BaseSwipeListViewListener {

    /**
     * The swipe mode for the row at position, or SwipeListView.SWIPE_MODE_DEFAULT to use the
     * list's own.
     */
    public int onChangeSwipeMode(int position) {
        return SwipeListView.SWIPE_MODE_DEFAULT;
    }

    /** A tap on a closed row. */
    public void onClickFrontView(int position, View view) {
    }

    /** A tap on an opened row. */
    public void onClickBackView(int position) {
    }
}
