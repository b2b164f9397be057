/*
 * Inflates the activity_touch_id_welcome layout and keeps typed references to its views, so
 * callers need no repeated findViewById calls. Both inflate overloads end in bind, which looks up
 * thirteen child views by ID in a fixed order and stops at the first one that is absent. If all
 * are found, bind hands them with the root to the private constructor. The root LinearLayout is
 * stored twice, in rootView_ for getRoot and in the public rootView field, so both refer to one
 * object.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class ActivityTouchIdWelcomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
     * which bind fills with the same object.
     */
    @NonNull private final LinearLayout rootView_;

    @NonNull public final TextView activate1;

    @NonNull public final TextView activate2;

    @NonNull public final TextView activate3;

    @NonNull public final LinearLayout buttonsBottom;

    @NonNull public final ImageView ivFingerprint;

    @NonNull public final ImageView ivFingerprintAuth;

    @NonNull public final TextView mainViewTitle;

    @NonNull public final LinearLayout rootView;

    @NonNull public final Button tiBtnActivateLater;

    @NonNull public final HKTButton tiBtnActivateNow;

    @NonNull public final Button tiBtnClose;

    @NonNull public final ImageButton touchIdButtonClose;

    @NonNull public final LinearLayout viewSteps;

    @NonNull public final TextView welcomeMessage;

    /**
     * Private, so instances come only from bind, which has already null-checked every view; the
     * assignments below take the arguments without further checks.
     */
    private ActivityTouchIdWelcomeBinding(@NonNull LinearLayout rootView_,
            @NonNull TextView activate1, @NonNull TextView activate2, @NonNull TextView activate3,
            @NonNull LinearLayout buttonsBottom, @NonNull ImageView ivFingerprint,
            @NonNull ImageView ivFingerprintAuth, @NonNull TextView mainViewTitle,
            @NonNull LinearLayout rootView, @NonNull Button tiBtnActivateLater,
            @NonNull HKTButton tiBtnActivateNow, @NonNull Button tiBtnClose,
            @NonNull ImageButton touchIdButtonClose, @NonNull LinearLayout viewSteps,
            @NonNull TextView welcomeMessage) {
        this.rootView_ = rootView_;
        this.activate1 = activate1;
        this.activate2 = activate2;
        this.activate3 = activate3;
        this.buttonsBottom = buttonsBottom;
        this.ivFingerprint = ivFingerprint;
        this.ivFingerprintAuth = ivFingerprintAuth;
        this.mainViewTitle = mainViewTitle;
        this.rootView = rootView;
        this.tiBtnActivateLater = tiBtnActivateLater;
        this.tiBtnActivateNow = tiBtnActivateNow;
        this.tiBtnClose = tiBtnClose;
        this.touchIdButtonClose = touchIdButtonClose;
        this.viewSteps = viewSteps;
        this.welcomeMessage = welcomeMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityTouchIdWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container from which to build layout
        // parameters; use the three-argument overload when the target ViewGroup is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTouchIdWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build layout
        // parameters, and bind always receives the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_touch_id_welcome, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly;
        // with parent null this throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTouchIdWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view, and the code after this block runs only on that path. For example, if
        // main_view_title is absent, six lookups succeed, id holds R.id.main_view_title, and the
        // message names it.
        missingId: {
            id = R.id.activate_1;
            // Searches the root's descendants and yields null when none has the ID; the result is
            // cast on assignment, so a view of another class throws ClassCastException instead.
            TextView activate1 = ViewBindings.findChildViewById(rootView, id);
            if (activate1 == null) {
                break missingId;
            }

            id = R.id.activate_2;
            TextView activate2 = ViewBindings.findChildViewById(rootView, id);
            if (activate2 == null) {
                break missingId;
            }

            id = R.id.activate_3;
            TextView activate3 = ViewBindings.findChildViewById(rootView, id);
            if (activate3 == null) {
                break missingId;
            }

            id = R.id.buttons_bottom;
            LinearLayout buttonsBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonsBottom == null) {
                break missingId;
            }

            id = R.id.iv_fingerprint;
            ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerprint == null) {
                break missingId;
            }

            id = R.id.iv_fingerprint_auth;
            ImageView ivFingerprintAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerprintAuth == null) {
                break missingId;
            }

            id = R.id.main_view_title;
            TextView mainViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainViewTitle == null) {
                break missingId;
            }

            // The cast comes after seven lookups, so a missing earlier view is reported first; a
            // root that is not a LinearLayout throws ClassCastException here, not the missing-view
            // exception.
            LinearLayout rootViewLayout = (LinearLayout) rootView;
            id = R.id.ti_btn_activate_later;
            Button tiBtnActivateLater = ViewBindings.findChildViewById(rootView, id);
            if (tiBtnActivateLater == null) {
                break missingId;
            }

            id = R.id.ti_btn_activate_now;
            HKTButton tiBtnActivateNow = ViewBindings.findChildViewById(rootView, id);
            if (tiBtnActivateNow == null) {
                break missingId;
            }

            id = R.id.ti_btn_close;
            Button tiBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (tiBtnClose == null) {
                break missingId;
            }

            id = R.id.touch_id_button_close;
            ImageButton touchIdButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (touchIdButtonClose == null) {
                break missingId;
            }

            id = R.id.view_steps;
            LinearLayout viewSteps = ViewBindings.findChildViewById(rootView, id);
            if (viewSteps == null) {
                break missingId;
            }

            id = R.id.welcome_message;
            TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
            if (welcomeMessage == null) {
                break missingId;
            }

            // rootViewLayout fills both the rootView_ and rootView parameters.
            return new ActivityTouchIdWelcomeBinding(rootViewLayout, activate1, activate2,
                    activate3, buttonsBottom, ivFingerprint, ivFingerprintAuth, mainViewTitle,
                    rootViewLayout, tiBtnActivateLater, tiBtnActivateNow, tiBtnClose, touchIdButtonClose,
                    viewSteps, welcomeMessage);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view is named, since lookups after the break never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
