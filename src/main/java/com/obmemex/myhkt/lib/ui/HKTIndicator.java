package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obmemex.myhkt.R;

/**
 * Page indicator of the profile, service and shop screens (layout hkt_indicator).
 */
public class HKTIndicator extends RelativeLayout {

    public HKTIndicator(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }

    public HKTIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }

    public HKTIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }
}
