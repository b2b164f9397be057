/*
 * Gives typed access to the fragment_usagedata_child1 layout: a RelativeLayout root containing a
 * ScrollView and a LinearLayout. The inflate overloads inflate that layout and hand the root to
 * bind. bind resolves both children by ID, searching only under this root. It either returns a
 * fully populated instance or throws a NullPointerException that names the missing view.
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

public final class FragmentUsagedataChild1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView fragmentUsagedataLayout;

    @NonNull
    public final LinearLayout fragmentUsagedataListview;

    private FragmentUsagedataChild1Binding(@NonNull RelativeLayout rootView,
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
    public static FragmentUsagedataChild1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsagedataChild1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be derived. Adding to it is done
        // separately below, which fails on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_usagedata_child1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsagedataChild1Binding bind(@NonNull View rootView) {
        int id;
        // The ScrollView is checked before the LinearLayout. When both are absent, only the
        // ScrollView's ID appears in the error, because id keeps the value of the lookup that
        // broke out.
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

            // The root is cast to RelativeLayout, so the layout must keep that root type or this
            // line throws ClassCastException.
            return new FragmentUsagedataChild1Binding((RelativeLayout) rootView,
                    fragmentUsagedataLayout, fragmentUsagedataListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
