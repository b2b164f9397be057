/*
 * Gives typed access to the fragment_usagedata_child3 layout: a ScrollView and a LinearLayout
 * under a RelativeLayout root. Instances come only from bind. The inflate overloads reach bind
 * after inflating and optionally attaching the layout. bind checks the two children in order and
 * throws a NullPointerException with the resource name of the first absent one, so fields are
 * never left null.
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

public final class FragmentUsagedataChild3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView fragmentUsagedataLayout;

    @NonNull
    public final LinearLayout fragmentUsagedataListview;

    private FragmentUsagedataChild3Binding(@NonNull RelativeLayout rootView,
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
    public static FragmentUsagedataChild3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsagedataChild3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only. The root is added afterwards when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_usagedata_child3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsagedataChild3Binding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned just before each lookup, a break leaves it pointing at the failed
        // lookup, and the error message below resolves that ID to its resource name.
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

            // This succeeds only when the layout's root is a RelativeLayout; otherwise the cast
            // throws ClassCastException.
            return new FragmentUsagedataChild3Binding((RelativeLayout) rootView,
                    fragmentUsagedataLayout, fragmentUsagedataListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
