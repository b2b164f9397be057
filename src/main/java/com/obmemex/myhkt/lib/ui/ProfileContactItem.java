/*
 * A LinearLayout that inflates item_profile_contact into itself in each constructor, so its child
 * views exist once it is built and can be found by id; it holds no fields and adds no methods of
 * its own.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obmemex.myhkt.R;

/**
 * One service's contact details on the profile screen (layout item_profile_contact).
 */
public class ProfileContactItem extends LinearLayout {

    public ProfileContactItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_profile_contact, this);
    }

    public ProfileContactItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_profile_contact, this);
    }

    public ProfileContactItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_profile_contact, this);
    }
}
