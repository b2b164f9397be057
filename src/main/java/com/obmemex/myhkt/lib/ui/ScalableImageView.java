/*
 * Measures itself to the width offered by the parent and derives a height that keeps the
 * drawable's aspect ratio. The height spec is ignored. With no drawable it measures as zero by
 * zero.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @file ScalableImageView.java
 * @brief UI component - Image view will preserve its ratio if image scaled.
 */
public class ScalableImageView extends AppCompatImageView {

    /**
     * Becomes false when ratio measuring throws and the default measurement was used instead. It
     * is never reset to true.
     */
    public boolean isMeasured = true;

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                setMeasuredDimension(0, 0);
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // For example, a width of 300 with a 200 by 100 drawable gives 300 * 100 / 200 =
                // 150. An intrinsic width of 0 throws ArithmeticException, which the catch
                // handles.
                int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                setMeasuredDimension(width, height);
            }
        } catch (Exception e) {
            isMeasured = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
