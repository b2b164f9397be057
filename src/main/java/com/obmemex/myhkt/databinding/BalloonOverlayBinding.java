/*
 * Binds the balloon_overlay layout, a LinearLayout root holding an inner RelativeLayout, two text
 * views and an image button. inflate creates the layout and hands it to bind, which looks up four
 * children by id and takes the main layout straight from the root. A missing child makes bind
 * throw with that child's resource name; otherwise every field is set and non-null.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class BalloonOverlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout balloonInnerLayout;

    /**
     * Holds the same object as rootView, since bind takes it from the root instead of looking it
     * up.
     */
    @NonNull
    public final LinearLayout balloonMainLayout;

    @NonNull
    public final TextView balloonShopAddress;

    @NonNull
    public final ImageButton balloonShopDetails;

    @NonNull
    public final TextView balloonShopTitle;

    private BalloonOverlayBinding(@NonNull LinearLayout rootView,
                                  @NonNull RelativeLayout balloonInnerLayout,
                                  @NonNull LinearLayout balloonMainLayout,
                                  @NonNull TextView balloonShopAddress,
                                  @NonNull ImageButton balloonShopDetails,
                                  @NonNull TextView balloonShopTitle) {
        this.rootView = rootView;
        this.balloonInnerLayout = balloonInnerLayout;
        this.balloonMainLayout = balloonMainLayout;
        this.balloonShopAddress = balloonShopAddress;
        this.balloonShopDetails = balloonShopDetails;
        this.balloonShopTitle = balloonShopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached, with no layout params built
        // from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the root, which bind needs; parent only
        // shapes layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.balloon_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalloonOverlayBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.balloon_inner_layout;
            RelativeLayout balloonInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (balloonInnerLayout == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so the root cannot be found by id that
            // way; it is cast directly, and a root that is not a LinearLayout throws
            // ClassCastException here, before the remaining lookups.
            LinearLayout balloonMainLayout = (LinearLayout) rootView;

            id = R.id.balloon_shop_address;
            TextView balloonShopAddress = ViewBindings.findChildViewById(rootView, id);
            if (balloonShopAddress == null) {
                break missingId;
            }

            id = R.id.balloon_shop_details;
            ImageButton balloonShopDetails = ViewBindings.findChildViewById(rootView, id);
            if (balloonShopDetails == null) {
                break missingId;
            }

            id = R.id.balloon_shop_title;
            TextView balloonShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (balloonShopTitle == null) {
                break missingId;
            }

            // balloonMainLayout and the first argument are the same view, cast twice.
            return new BalloonOverlayBinding((LinearLayout) rootView, balloonInnerLayout,
                    balloonMainLayout, balloonShopAddress, balloonShopDetails, balloonShopTitle);
        }
        // id can only hold one of the four looked-up ids here, never the main layout's, because
        // that step cannot break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
