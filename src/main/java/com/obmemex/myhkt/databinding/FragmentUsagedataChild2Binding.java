/*
 * Gives typed access to the fragment_usagedata_child2 layout: a RelativeLayout root with a
 * ScrollView and a LinearLayout beneath it. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then delegate to bind. bind finds each child by
 * ID under the given root. It fails with a NullPointerException carrying the resource name of the
 * first child not found, so a returned binding never holds a null view.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentUsagedataChild2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView fragmentUsagedataLayout;

    @NonNull
    public final LinearLayout fragmentUsagedataListview;

    private FragmentUsagedataChild2Binding(@NonNull RelativeLayout rootView,
            @NonNull ScrollView fragmentUsagedataLayout,
            @NonNull LinearLayout fragmentUsagedataListview) {
        this.rootView = rootView;
        this.fragmentUsagedataLayout = fragmentUsagedataLayout;
        this.fragmentUsagedataListview = fragmentUsagedataListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsagedataChild2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsagedataChild2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here on purpose: the parent only supplies layout params. The
        // explicit addView below does the attaching and dereferences parent, so it must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_usagedata_child2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsagedataChild2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id naming
        // the view that was not found.
        missingId: {
            id = R.id.fragment_usagedata_layout;
            ScrollView fragmentUsagedataLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsagedataLayout == null) {
                break missingId;
            }

            id = R.id.fragment_usagedata_listview;
            LinearLayout fragmentUsagedataListview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsagedataListview == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; a layout with another root type throws
            // ClassCastException.
            return new FragmentUsagedataChild2Binding((RelativeLayout) rootView,
                    fragmentUsagedataLayout, fragmentUsagedataListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
