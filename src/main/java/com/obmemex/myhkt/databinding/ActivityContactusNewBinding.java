/*
 * Wraps one inflated contact-us layout and gives typed, non-null access to its buttons, frames,
 * background views and the included navigation bar. Callers either inflate the layout through the
 * two inflate overloads or pass an existing root to bind. Both paths end in bind, which looks up
 * each required child by ID and builds the instance only when all are found. If any one is
 * missing, bind throws instead, so a binding that exists always has every field set.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

@SuppressWarnings("ALL")
public final class ActivityContactusNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same view object as the public rootView field, since bind
     * passes the one root view for both.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final Button cuButton0;

    @NonNull
    public final Button cuButton1;

    @NonNull
    public final Button cuButton2;

    @NonNull
    public final LinearLayout cuButtonsframe;

    @NonNull
    public final LinearLayout cuFrame;

    /**
     * Nested binding for the included navigation bar, built by NavbarBinding.bind from the view
     * found under cu_navbar rather than holding that view directly.
     */
    @NonNull
    public final NavbarBinding cuNavbar;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final View navigationBarBackground;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarBackground;

    @NonNull
    public final View view2;

    private ActivityContactusNewBinding(@NonNull RelativeLayout rootView_, @NonNull Button cuButton0,
            @NonNull Button cuButton1, @NonNull Button cuButton2, @NonNull LinearLayout cuButtonsframe,
            @NonNull LinearLayout cuFrame, @NonNull NavbarBinding cuNavbar, @NonNull FrameLayout flView,
            @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
            @NonNull View statusBarBackground, @NonNull View view2) {
        this.rootView_ = rootView_;
        this.cuButton0 = cuButton0;
        this.cuButton1 = cuButton1;
        this.cuButton2 = cuButton2;
        this.cuButtonsframe = cuButtonsframe;
        this.cuFrame = cuFrame;
        this.cuNavbar = cuNavbar;
        this.flView = flView;
        this.navigationBarBackground = navigationBarBackground;
        this.rootView = rootView;
        this.statusBarBackground = statusBarBackground;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityContactusNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the result is detached and its root
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactusNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent fixed to false, so the parent only supplies layout params
        // and the root comes back as the inflated view itself; attaching is then done by hand.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_contactus_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactusNewBinding bind(@NonNull View rootView) {
        // Each lookup writes its ID here before searching, so on a failed lookup it still holds
        // the ID of the view that was not found, which the error message then names.
        int id;
        // Any missing view breaks out of this labelled block and falls through to the throw below;
        // only a full set of views reaches the return.
        missingId: {
            id = R.id.cu_button0;
            Button cuButton0 = ViewBindings.findChildViewById(rootView, id);
            if (cuButton0 == null) {
                break missingId;
            }

            id = R.id.cu_button1;
            Button cuButton1 = ViewBindings.findChildViewById(rootView, id);
            if (cuButton1 == null) {
                break missingId;
            }

            id = R.id.cu_button2;
            Button cuButton2 = ViewBindings.findChildViewById(rootView, id);
            if (cuButton2 == null) {
                break missingId;
            }

            id = R.id.cu_buttonsframe;
            LinearLayout cuButtonsframe = ViewBindings.findChildViewById(rootView, id);
            if (cuButtonsframe == null) {
                break missingId;
            }

            id = R.id.cu_frame;
            LinearLayout cuFrame = ViewBindings.findChildViewById(rootView, id);
            if (cuFrame == null) {
                break missingId;
            }

            id = R.id.cu_navbar;
            View cuNavbar = ViewBindings.findChildViewById(rootView, id);
            if (cuNavbar == null) {
                break missingId;
            }
            // Binds the included layout's own children too, so a missing view inside the
            // navigation bar makes NavbarBinding.bind fail here, before any later lookup runs.
            NavbarBinding binding_cuNavbar = NavbarBinding.bind(cuNavbar);

            id = R.id.fl_view;
            FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
            if (flView == null) {
                break missingId;
            }

            id = R.id.navigation_bar_background;
            View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBackground == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException rather than the missing-view error.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.status_bar_background;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new ActivityContactusNewBinding((RelativeLayout) rootView, cuButton0, cuButton1, cuButton2,
                    cuButtonsframe, cuFrame, binding_cuNavbar, flView, navigationBarBackground, relativeLayout,
                    statusBarBackground, view2);
        }
        // Turns the numeric ID into its package:type/entry resource name, so a missing cu_button1,
        // for example, is reported by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
