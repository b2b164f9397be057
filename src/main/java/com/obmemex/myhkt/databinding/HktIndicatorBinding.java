/*
 * Gives typed access to the hkt_indicator layout: a RelativeLayout root holding an IndicatorBar
 * and a GridView. The inflate overloads inflate the layout and delegate to bind. bind looks up the
 * two children and throws a NullPointerException naming the first one absent. The testBg field is
 * not looked up at all; it is the root view itself, so testBg and getRoot return the same object.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.IndicatorBar;

public final class HktIndicatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IndicatorBar hktIndicatorBar;

    @NonNull
    public final GridView hktIndicatorGridview1;

    @NonNull
    public final RelativeLayout testBg;

    private HktIndicatorBinding(@NonNull RelativeLayout rootView,
            @NonNull IndicatorBar hktIndicatorBar, @NonNull GridView hktIndicatorGridview1,
            @NonNull RelativeLayout testBg) {
        this.rootView = rootView;
        this.hktIndicatorBar = hktIndicatorBar;
        this.hktIndicatorGridview1 = hktIndicatorGridview1;
        this.testBg = testBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HktIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HktIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the following step,
        // which fails on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.hkt_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HktIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the ID of whichever lookup returned null, checked in the order
        // indicator bar, then grid.
        missingId: {
            id = R.id.hkt_indicator_bar;
            IndicatorBar hktIndicatorBar = ViewBindings.findChildViewById(rootView, id);
            if (hktIndicatorBar == null) {
                break missingId;
            }

            id = R.id.hkt_indicator_gridview1;
            GridView hktIndicatorGridview1 = ViewBindings.findChildViewById(rootView, id);
            if (hktIndicatorGridview1 == null) {
                break missingId;
            }

            // The ID behind testBg belongs to the root itself, and findChildViewById searches only
            // beneath the root. So this reference is obtained by casting the root rather than by a
            // lookup.
            RelativeLayout testBg = (RelativeLayout) rootView;

            // Both the root and testBg come from the same cast, so a non-RelativeLayout root
            // throws ClassCastException before construction.
            return new HktIndicatorBinding((RelativeLayout) rootView, hktIndicatorBar,
                    hktIndicatorGridview1, testBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
