package com.obmemex.myhkt.lib.swipelistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obmemex.myhkt.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeListViewTest {

    private final List<String> clicks = new ArrayList<>();

    private void drag(SwipeListView list, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row dragged left past half its reveal opens to offsetLeft; a tap on it is a back click; a
     *  short drag springs back; a row whose mode the listener sets to none does not move. */
    @Test
    public void swipeLeftRevealsTheBackView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwipeListView list = new SwipeListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[]{"a", "b"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return convertView != null ? convertView
                        : activity.getLayoutInflater().inflate(R.layout.adapter_mymob_accountlist, parent, false);
            }
        });
        list.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public int onChangeSwipeMode(int position) {
                return position == 1 ? 0 : -1;
            }

            @Override
            public void onClickFrontView(int position, View view) {
                clicks.add("front" + position);
            }

            @Override
            public void onClickBackView(int position) {
                clicks.add("back" + position);
            }
        });
        list.setSwipeMode(3);
        list.setSwipeActionLeft(0);
        list.setSwipeActionRight(3);
        list.setDeviceWidth(600);
        list.setOffsetLeft(500);
        activity.setContentView(list, new ViewGroup.LayoutParams(600, 800));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View row0 = list.getChildAt(0);
        View front0 = row0.findViewWithTag("front");
        float y0 = row0.getTop() + row0.getHeight() / 2f;

        drag(list, 500, 470, y0);
        assertFalse(list.isOpened());
        assertEquals(0f, front0.getTranslationX(), 0f);

        drag(list, 500, 300, y0);
        assertTrue(list.isOpened());
        assertEquals(-100f, front0.getTranslationX(), 0f);

        View row1 = list.getChildAt(1);
        drag(list, 500, 300, row1.getTop() + row1.getHeight() / 2f);
        assertEquals(0f, row1.findViewWithTag("front").getTranslationX(), 0f);

        list.performItemClick(row0, 0, 0);
        assertEquals("back0", clicks.get(0));
        list.closeOpenedItems();
        assertFalse(list.isOpened());
        assertEquals(0f, front0.getTranslationX(), 0f);
        list.performItemClick(row0, 0, 0);
        assertEquals("front0", clicks.get(1));
    }
}
