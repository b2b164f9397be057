package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmemex.myhkt.R;

/**
 * The bubble behind a QuickAction: a rounded box with an arrow on its top edge (isTop) or its
 * bottom edge, pointing at the anchor. Sizes are in pixels.
 */
public class PopOverView extends View {

    private final int arrowHeight;
    private final int arrowWidth;
    private final int roundAngle;
    private final int shadowWidth;
    private int arrowPos = 0;
    private int innerHeight = 0;
    private boolean isTop = true;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    public PopOverView(Context context) {
        this(context, null);
    }

    public PopOverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        arrowHeight = (int) (10 * density);
        arrowWidth = (int) (10 * density);
        roundAngle = (int) (6 * density);
        shadowWidth = (int) (4 * density);
        fill.setColor(getResources().getColor(R.color.white));
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(shadowWidth / 2f);
        frame.setColor(getResources().getColor(R.color.hkt_txtcolor_grey));
    }

    public int getArrowHeight() {
        return arrowHeight;
    }

    public int getArrowWidth() {
        return arrowWidth;
    }

    public int getRoundAngle() {
        return roundAngle;
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    /** Height of the whole bubble around content of the given height: arrow and shadow added. */
    public int getOuterBndHeight(int contentHeight) {
        return contentHeight + arrowHeight + shadowWidth;
    }

    /** x of the arrow's tip, from the view's left edge. */
    public void setArrowPos(int arrowPos) {
        this.arrowPos = arrowPos;
        invalidate();
    }

    /** Height of the box without the arrow; 0 lets the box fill the view. */
    public void setInnerHeight(int innerHeight) {
        this.innerHeight = innerHeight;
        invalidate();
    }

    /** True puts the arrow on the top edge (bubble below its anchor). */
    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = shadowWidth / 2f;
        float boxHeight = innerHeight > 0 ? innerHeight : getHeight() - arrowHeight - shadowWidth;
        float top = isTop ? arrowHeight + half : half;
        box.set(half, top, getWidth() - half, top + boxHeight);
        float tip = Math.max(box.left + roundAngle + arrowWidth, Math.min(box.right - roundAngle - arrowWidth, arrowPos));
        path.reset();
        path.addRoundRect(box, roundAngle, roundAngle, Path.Direction.CW);
        if (isTop) {
            path.moveTo(tip - arrowWidth, box.top + 1);
            path.lineTo(tip, box.top - arrowHeight);
            path.lineTo(tip + arrowWidth, box.top + 1);
        } else {
            path.moveTo(tip - arrowWidth, box.bottom - 1);
            path.lineTo(tip, box.bottom + arrowHeight);
            path.lineTo(tip + arrowWidth, box.bottom - 1);
        }
        path.close();
        canvas.drawPath(path, fill);
        canvas.drawPath(path, frame);
    }
}
