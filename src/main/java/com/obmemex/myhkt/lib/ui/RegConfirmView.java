/*
 * Inflates its layout on the first initViews and keeps the title and content views, then sets
 * text, colours and minimum height on each call; the title is grey and the content takes the
 * normal text colour.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.myhkt.R;

/**
 * One line of the registration summary: a title and the value entered (layout item_reg_confirm).
 */
public class RegConfirmView extends LinearLayout {

    private TextView titleView;
    private TextView contentView;

    public RegConfirmView(Context context) {
        super(context);
    }

    public RegConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegConfirmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initViews(Context context, int height, String title, String content) {
        // A repeat call reuses the views found the first time instead of inflating the row again.
        if (titleView == null) {
            LayoutInflater.from(context).inflate(R.layout.item_reg_confirm, this);
            titleView = findViewById(R.id.reg_confirm_layouttitle);
            contentView = findViewById(R.id.reg_confirm_layoutcontent);
        }
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.hkt_txtcolor_grey));
        contentView.setText(content);
        contentView.setTextColor(getResources().getColor(R.color.hkt_textcolor));
        // Only a minimum, in pixels: longer content can still make the line taller.
        contentView.setMinHeight(height);
    }
}
