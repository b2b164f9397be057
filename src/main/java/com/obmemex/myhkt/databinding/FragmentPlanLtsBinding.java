/*
 * Binds layout fragment_plan_lts, whose RelativeLayout root must contain one FrameLayout with id
 * fragment_lts_frameLayout. inflate passes the new tree to bind, which returns the binding or
 * throws a NullPointerException naming that id when it is absent.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

/**
 * The ViewBinding for {@link R.layout#fragment_plan_lts}.
 */
public final class FragmentPlanLtsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference; it is non-null for as long as the binding exists.
     */
    @NonNull
    public final FrameLayout fragmentLtsFrameLayout;

    private FragmentPlanLtsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentLtsFrameLayout) {
        this.rootView                 = rootView;
        this.fragmentLtsFrameLayout = fragmentLtsFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanLtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanLtsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout root even when a parent is given; attaching
        // happens below and needs a non-null parent.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_plan_lts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanLtsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // With a single lookup, fragment_lts_frameLayout is the only id a failure can report.
            id = R.id.fragment_lts_frameLayout;
            final FrameLayout fragmentLtsFrameLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentLtsFrameLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout and throws
            // ClassCastException otherwise.
            return new FragmentPlanLtsBinding(
                    (RelativeLayout) rootView,
                    fragmentLtsFrameLayout);
        }
        // Yields the full "package:id/fragment_lts_frameLayout" name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
