/*
 * An image view that shows its pressed state by changing its opacity; the constructors only
 * forward to AppCompatImageView.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the navigation bar: dimmed while it is pressed.
 */
public class CCHoverImageView extends AppCompatImageView {

    public CCHoverImageView(Context context) {
        super(context);
    }

    public CCHoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCHoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Runs after the superclass records the state, so each press sets alpha to 0.5 and each
        // release back to 1; any alpha set elsewhere is overwritten on the next change.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
