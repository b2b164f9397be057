/*
 * Binds the fragment_usage layout, whose root is a RelativeLayout, to three typed child-view
 * fields. inflate creates the tree and calls bind. bind finds each child by ID and throws on the
 * first one it cannot find, otherwise building the binding. The object holds only these view
 * references.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

/**
 * View Binding for {@code fragment_usage.xml}.
 */
public final class FragmentUsageBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout fragmentUsageBotLayout;

    @NonNull
    public final TextView fragmentUsageDetail;

    @NonNull
    public final FrameLayout fragmentUsageFrameLayout;

    private FragmentUsageBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout fragmentUsageBotLayout, @NonNull TextView fragmentUsageDetail,
                                 @NonNull FrameLayout fragmentUsageFrameLayout) {
        this.rootView = rootView;
        this.fragmentUsageBotLayout = fragmentUsageBotLayout;
        this.fragmentUsageDetail = fragmentUsageDetail;
        this.fragmentUsageFrameLayout = fragmentUsageFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added with
     * parent.addView.
     */
    @NonNull
    public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the layout root as the returned view. The parent, if any, still
        // supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the three IDs up in field order. If several are absent, the earliest in this order is
     * the one reported.
     */
    @NonNull
    public static FragmentUsageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.fragment_usage_bot_layout;
            RelativeLayout fragmentUsageBotLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageBotLayout == null) {
                break missingId;
            }

            id = R.id.fragment_usage_detail;
            TextView fragmentUsageDetail = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageDetail == null) {
                break missingId;
            }

            id = R.id.fragment_usage_frameLayout;
            FrameLayout fragmentUsageFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsageFrameLayout == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even when all
            // three children were found.
            return new FragmentUsageBinding((RelativeLayout) rootView, fragmentUsageBotLayout, fragmentUsageDetail,
                    fragmentUsageFrameLayout);
        }
        // id is the ID whose lookup returned null, turned into a full name such as one ending in
        // :id/fragment_usage_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
