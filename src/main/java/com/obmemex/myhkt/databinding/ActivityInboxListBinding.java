/*
 * Binds the inbox-list layout by looking up its 10 required child ids under one root and storing
 * them as typed fields. The inflate overloads create the root and delegate to bind. bind exits its
 * labeled block at the first id that is not found and reports that id's resource name. The
 * inclusion of the settings navbar is exposed as a NavbarBinding.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

/**
 * View binding for activity_inbox_list.xml
 */
public final class ActivityInboxListBinding implements ViewBinding {
    /**
     * Same object as the public rootView field, because bind passes rootLayout for both.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView inboxBottomMessage;

    @NonNull
    public final TextView inboxBottomMessageSecondary;

    @NonNull
    public final TextView inboxNoMessage;

    /**
     * Binding created from the inbox_setting_navbar child once that view has been found.
     */
    @NonNull
    public final NavbarBinding inboxSettingNavbar;

    @NonNull
    public final ScrollView meSv;

    @NonNull
    public final LinearLayout myMessageFrame;

    @NonNull
    public final View navigationBarBackground;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarBackground;

    @NonNull
    public final LinearLayout viewInbox;

    /**
     * Reached only from bind after all 10 lookups succeed, so no argument is null.
     */
    private ActivityInboxListBinding(
        @NonNull RelativeLayout rootView_,
        @NonNull RelativeLayout content,
        @NonNull TextView inboxBottomMessage,
        @NonNull TextView inboxBottomMessageSecondary,
        @NonNull TextView inboxNoMessage,
        @NonNull NavbarBinding inboxSettingNavbar,
        @NonNull ScrollView meSv,
        @NonNull LinearLayout myMessageFrame,
        @NonNull View navigationBarBackground,
        @NonNull RelativeLayout rootView,
        @NonNull View statusBarBackground,
        @NonNull LinearLayout viewInbox
    ) {
        this.rootView_ = rootView_;
        this.content = content;
        this.inboxBottomMessage = inboxBottomMessage;
        this.inboxBottomMessageSecondary = inboxBottomMessageSecondary;
        this.inboxNoMessage = inboxNoMessage;
        this.inboxSettingNavbar = inboxSettingNavbar;
        this.meSv = meSv;
        this.myMessageFrame = myMessageFrame;
        this.navigationBarBackground = navigationBarBackground;
        this.rootView = rootView;
        this.statusBarBackground = statusBarBackground;
        this.viewInbox = viewInbox;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
    public static ActivityInboxListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, which bind needs; parent,
        // when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_inbox_list, parent, false);
        // A true flag with a null parent fails at addView, so true needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInboxListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content;
            // Lookups are type-inferred from each local, so a child of the wrong class throws
            // ClassCastException here instead of reaching the missing-view message.
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.inbox_bottom_message;
            TextView inboxBottomMessage = ViewBindings.findChildViewById(rootView, id);
            if (inboxBottomMessage == null) {
                break missingId;
            }

            id = R.id.inbox_bottom_message_secondary;
            TextView inboxBottomMessageSecondary = ViewBindings.findChildViewById(rootView, id);
            if (inboxBottomMessageSecondary == null) {
                break missingId;
            }

            id = R.id.inbox_no_message;
            TextView inboxNoMessage = ViewBindings.findChildViewById(rootView, id);
            if (inboxNoMessage == null) {
                break missingId;
            }

            id = R.id.inbox_setting_navbar;
            View inboxSettingNavbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxSettingNavbar == null) {
                break missingId;
            }
            // Wrapped only after the null check, so a missing navbar is reported by id like the
            // other views.
            NavbarBinding binding_inboxSettingNavbar = NavbarBinding.bind(inboxSettingNavbar);

            id = R.id.me_sv;
            ScrollView meSv = ViewBindings.findChildViewById(rootView, id);
            if (meSv == null) {
                break missingId;
            }

            id = R.id.my_message_frame;
            LinearLayout myMessageFrame = ViewBindings.findChildViewById(rootView, id);
            if (myMessageFrame == null) {
                break missingId;
            }

            id = R.id.navigation_bar_background;
            View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBackground == null) {
                break missingId;
            }

            // Cast after navigation_bar_background and before status_bar_background: a
            // non-RelativeLayout root is only detected if every earlier id was found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.status_bar_background;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            id = R.id.view_inbox;
            LinearLayout viewInbox = ViewBindings.findChildViewById(rootView, id);
            if (viewInbox == null) {
                break missingId;
            }

            // rootLayout fills both the getRoot slot and the rootView field.
            return new ActivityInboxListBinding(rootLayout, content, inboxBottomMessage,
                    inboxBottomMessageSecondary, inboxNoMessage, binding_inboxSettingNavbar, meSv,
                    myMessageFrame, navigationBarBackground, rootLayout, statusBarBackground,
                    viewInbox);
        }
        // id is the first one not found, e.g. "Missing required view with ID:
        // com.obmemex.myhkt:id/view_inbox".
        String resourceName = rootView.getResources().getResourceName(id);
        // Only one id is ever reported: with both status_bar_background and view_inbox missing,
        // the message names status_bar_background.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
