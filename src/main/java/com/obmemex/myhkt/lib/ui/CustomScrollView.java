/*
 * A ScrollView with no added behaviour; each constructor forwards its arguments, so scrolling,
 * measuring and touch handling are ScrollView's own.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the registration account-info screen.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
