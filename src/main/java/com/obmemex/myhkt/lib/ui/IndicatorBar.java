/*
 * A plain View that adds no drawing or state; its constructors only forward to View, so it shows
 * just what its background and layout give it.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar of an HKTIndicator.
 */
public class IndicatorBar extends View {

    public IndicatorBar(Context context) {
        super(context);
    }

    public IndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
