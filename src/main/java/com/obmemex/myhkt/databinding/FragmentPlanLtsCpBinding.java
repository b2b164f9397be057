/*
 * Binds layout fragment_plan_lts_cp, whose root is a LinearLayout, unlike the other bindings in
 * this package, and which holds a LinearLayout and a ScrollView by id. Both inflate overloads hand
 * the tree to bind, which builds the binding only when both ids are found and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

/**
 * The ViewBinding for {@link R.layout#fragment_plan_lts_cp}.
 */
public final class FragmentPlanLtsCpBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; a layout whose top element
     * has another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout   fragmentPlanLtsCpFrame;
    @NonNull
    public final ScrollView     fragmentPlanLtsCpSv;

    /**
     * Both children must be passed in field order; frame comes before sv.
     */
    private FragmentPlanLtsCpBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentPlanLtsCpFrame,
            @NonNull ScrollView fragmentPlanLtsCpSv) {
        this.rootView                   = rootView;
        this.fragmentPlanLtsCpFrame   = fragmentPlanLtsCpFrame;
        this.fragmentPlanLtsCpSv       = fragmentPlanLtsCpSv;
    }

    /**
     * Returns LinearLayout rather than View, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanLtsCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanLtsCpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the layout root as the returned view, and the parent is used only for layout
        // parameters; attaching below needs a non-null parent.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_plan_lts_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanLtsCpBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // frame is checked before sv, so if both are absent the exception names
            // fragment_plan_lts_cp_frame.
            id = R.id.fragment_plan_lts_cp_frame;
            final LinearLayout fragmentPlanLtsCpFrame =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentPlanLtsCpFrame == null) {
                break missingId;
            }

            id = R.id.fragment_plan_lts_cp_sv;
            final ScrollView fragmentPlanLtsCpSv =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentPlanLtsCpSv == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded.
            return new FragmentPlanLtsCpBinding(
                    (LinearLayout) rootView,
                    fragmentPlanLtsCpFrame,
                    fragmentPlanLtsCpSv);
        }
        // Gives the "package:id/entry" name of the id held at the break, for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
