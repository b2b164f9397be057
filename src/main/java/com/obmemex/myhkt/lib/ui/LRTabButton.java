/*
 * A LinearLayout that fills itself from layout lrtabbutton in every constructor, so the tabs exist
 * as soon as the view is built; it keeps no state and adds no behaviour beyond that.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obmemex.myhkt.R;

/**
 * Left and right tabs (layout lrtabbutton).
 */
public class LRTabButton extends LinearLayout {

    public LRTabButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lrtabbutton, this);
    }

    public LRTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lrtabbutton, this);
    }

    public LRTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.lrtabbutton, this);
    }
}
