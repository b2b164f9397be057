/*
 * Gives typed access to the views of the fragment_usagedata layout: a RelativeLayout root holding
 * a page indicator, a ViewPager and a remarks TextView. Either inflate overload inflates the
 * layout and passes its root to bind. Callers who inflated the tree themselves can call bind
 * directly. bind looks up each required child in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so every instance it returns has all three references set.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.pageindicator.CirclePageIndicator;

public final class FragmentUsagedataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirclePageIndicator fragmentUsageIndicator;

    @NonNull
    public final ViewPager fragmentUsageViewpager;

    @NonNull
    public final TextView mobRemarks;

    private FragmentUsagedataBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePageIndicator fragmentUsageIndicator,
            @NonNull ViewPager fragmentUsageViewpager, @NonNull TextView mobRemarks) {
        this.rootView = rootView;
        this.fragmentUsageIndicator = fragmentUsageIndicator;
        this.fragmentUsageViewpager = fragmentUsageViewpager;
        this.mobRemarks = mobRemarks;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsagedataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsagedataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it. Attaching happens in the next step, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_usagedata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsagedataBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. After a break it still holds the ID that came back
        // null, and the code after the block reports exactly that view.
        missingId: {
            id = R.id.fragment_usage_indicator;
            CirclePageIndicator fragmentUsageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_usage_viewpager;
            ViewPager fragmentUsageViewpager = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageViewpager == null) {
                break missingId;
            }

            id = R.id.mob_remarks;
            TextView mobRemarks = ViewBindings.findChildViewById(rootView, id);
            if (mobRemarks == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new FragmentUsagedataBinding((RelativeLayout) rootView, fragmentUsageIndicator,
                    fragmentUsageViewpager, mobRemarks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
