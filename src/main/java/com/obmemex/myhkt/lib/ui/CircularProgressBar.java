/*
 * Draws a progress ring on a canvas: the constructor sets up two stroke paints, setProgress and
 * setProgressColor store state and call invalidate, and onDraw draws the full track and then an
 * arc of 3.6 degrees per percent. The ring sits centred in the largest square that fits inside the
 * padding.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmemex.myhkt.R;

/**
 * A ring that fills clockwise from the top by the progress (0 to 100), over a grey track.
 */
public class CircularProgressBar extends View {

    private int progress = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The stroke is 8 dp; at density 2 that is 16 pixels, shared by track and bar.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.cell_bg_grey));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(getResources().getColor(R.color.hkt_buttonblue));
    }

    /** Progress in percent; values outside 0 to 100 are held at the nearer end. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** The ring's colour, as a colour resource id. */
    public void setProgressColor(int colorResId) {
        barPaint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // stroke inside the square.
        float half = barPaint.getStrokeWidth() / 2;
        // For example, a 200 by 100 view without padding gives size 100 and left 50, so the square
        // is centred horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle 0 points right, so -90 starts the bar at the top; 25 percent sweeps 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, barPaint);
    }
}
