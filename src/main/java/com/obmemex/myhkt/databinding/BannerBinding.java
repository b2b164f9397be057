/*
 * Binds the banner layout: the root LinearLayout doubles as the background field, and two
 * children, a ScalableImageView and a RelativeLayout, are found by id. inflate creates the layout
 * and passes it to bind, which throws naming the first missing child.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.ScalableImageView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerBg;

    /**
     * Typed as ScalableImageView, so the view under this id must be of that class or a subclass,
     * or the lookup's cast throws ClassCastException.
     */
    @NonNull
    public final ScalableImageView bannerFibImg;

    @NonNull
    public final RelativeLayout bannerPonLayout;

    private BannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerBg,
                          @NonNull ScalableImageView bannerFibImg,
                          @NonNull RelativeLayout bannerPonLayout) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.bannerFibImg = bannerFibImg;
        this.bannerPonLayout = bannerPonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Never attaches through the inflater, so the returned view is the banner root; attaching
        // happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Taken from the root by cast rather than lookup, since findChildViewById does not
            // match rootView itself; this runs before id is set, and a root that is not a
            // LinearLayout throws ClassCastException immediately.
            LinearLayout bannerBg = (LinearLayout) rootView;

            id = R.id.banner_fib_img;
            ScalableImageView bannerFibImg = ViewBindings.findChildViewById(rootView, id);
            if (bannerFibImg == null) {
                break missingId;
            }

            // If the image is found but this layout is not, the error names id/banner_pon_layout.
            id = R.id.banner_pon_layout;
            RelativeLayout bannerPonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerPonLayout == null) {
                break missingId;
            }

            // bannerBg and the root argument refer to the same view.
            return new BannerBinding((LinearLayout) rootView, bannerBg, bannerFibImg,
                    bannerPonLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
