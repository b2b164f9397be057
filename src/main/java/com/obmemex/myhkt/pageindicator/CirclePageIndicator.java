/*
 * Draws one dot per ViewPager page, spaced three radii apart and centred in the view, with the
 * current page's dot filled and the others outlined. setViewPager hooks it to a pager and reads
 * the current page, and onPageSelected keeps it in step as pages change. With no pager or adapter
 * the count is 0, so nothing is drawn.
 */
package com.obmemex.myhkt.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int currentPage = 0;
    private final float radius;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 4dp in pixels. For example, at density 2 the radius is 8px.
        radius = 4 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(getResources().getColor(R.color.hkt_buttonblue));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline is a third of the radius wide, so at an 8px radius it is about 2.7px.
        strokePaint.setStrokeWidth(radius / 3);
        strokePaint.setColor(getResources().getColor(R.color.hkt_buttonblue));
    }

    public void setViewPager(ViewPager view) {
        // Drops the listener from a previous pager, so an old pager can no longer move the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The page count decides the width, so the layout is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    private int getCount() {
        // 0 when there is no pager or no adapter, which makes onMeasure reserve only padding and
        // onDraw draw nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each dot takes three radii. For example, 3 pages at an 8px radius with no padding ask
        // for 72px wide and 17px tall, one pixel above the dot's diameter.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 3);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        float step = radius * 3;
        // Centre of the first dot, chosen so the row is centred. For example, width 72, 3 dots and
        // a 24px step give x = (72 - 48) / 2 = 12, and the centres fall at 12, 36 and 60.
        float x = (getWidth() - (count - 1) * step) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The fill colour marks only the dot equal to currentPage. If currentPage is beyond the
        // count, every dot is drawn as an outline.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the filled dot only when a page is selected, not while the pager is still
        // scrolling.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
