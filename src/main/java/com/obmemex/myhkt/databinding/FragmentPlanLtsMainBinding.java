/*
 * Binds layout fragment_plan_lts_main: a RelativeLayout root holding an androidx ViewPager and a
 * CirclePageIndicator from the project's pageindicator package. Nothing here links the two, sets
 * an adapter or selects a page; the binding only holds the references. inflate passes the tree to
 * bind, which returns a complete binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.pageindicator.CirclePageIndicator;

/**
 * The ViewBinding for {@link R.layout#fragment_plan_lts_main}.
 */
public final class FragmentPlanLtsMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both fields are set only through bind and are never null on a built instance.
     */
    @NonNull
    public final ViewPager            fragmentPlanLtsViewpager;
    @NonNull
    public final CirclePageIndicator  fragmentUsageIndicator;

    /**
     * The pager comes before the indicator, in field order.
     */
    private FragmentPlanLtsMainBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ViewPager fragmentPlanLtsViewpager,
            @NonNull CirclePageIndicator fragmentUsageIndicator) {
        this.rootView                   = rootView;
        this.fragmentPlanLtsViewpager   = fragmentPlanLtsViewpager;
        this.fragmentUsageIndicator     = fragmentUsageIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanLtsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanLtsMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root, not the parent; the parent is used only for
        // layout parameters, and attaching below needs a non-null parent.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_plan_lts_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanLtsMainBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The pager is checked first, so a layout lacking both views reports
            // fragment_plan_lts_viewpager.
            id = R.id.fragment_plan_lts_viewpager;
            final ViewPager fragmentPlanLtsViewpager =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentPlanLtsViewpager == null) {
                break missingId;
            }

            id = R.id.fragment_usage_indicator;
            final CirclePageIndicator fragmentUsageIndicator =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageIndicator == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null; the root cast throws
            // ClassCastException if the top element is not a RelativeLayout.
            return new FragmentPlanLtsMainBinding(
                    (RelativeLayout) rootView,
                    fragmentPlanLtsViewpager,
                    fragmentUsageIndicator);
        }
        // Gives the "package:id/entry" name of the failed id, for example the indicator's name
        // when only fragment_usage_indicator is missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
