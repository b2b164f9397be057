/*
 * An image view with no behaviour of its own: its three constructors pass their arguments straight
 * to AppCompatImageView, so it draws and acts as that class does.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Speech-bubble icon of the live chat dialog.
 */
public class BuubleSpeakIcon extends AppCompatImageView {

    public BuubleSpeakIcon(Context context) {
        super(context);
    }

    public BuubleSpeakIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle names the theme attribute that supplies default styling.
     */
    public BuubleSpeakIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
