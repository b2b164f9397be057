/*
 * An image button with no added behaviour: its three constructors pass their arguments to
 * AppCompatImageButton, which handles drawing and clicks.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button of a contact item.
 */
public class MyHktImageButton extends AppCompatImageButton {

    public MyHktImageButton(Context context) {
        super(context);
    }

    public MyHktImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHktImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
