/*
 * Wraps an inflated inbox-detail layout and keeps typed references to its named child views, so
 * callers do not look them up again. Both inflate methods end in bind, and a caller can also pass
 * an already inflated root straight to bind. bind checks the 16 required ids in a fixed order and
 * throws at the first absent one. Otherwise it passes every found view to the private constructor,
 * so an instance exists only when all views were found. The navbar child is stored as its own
 * NavbarBinding rather than as a plain view.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * View binding for activity_inbox_detail.xml
 */
public final class ActivityInboxDetailBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind passes the same cast RelativeLayout here and to the public
     * rootView field, so both refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final ImageView emailImageView;

    @NonNull
    public final ImageView emailImgCategory;

    @NonNull
    public final TextView emailTextContent;

    @NonNull
    public final TextView emailTextDate;

    @NonNull
    public final TextView emailTextRemaining;

    @NonNull
    public final TextView emailTextTitle;

    @NonNull
    public final View emailViewLine;

    @NonNull
    public final ScrollView meSv;

    @NonNull
    public final LinearLayout myMessageFrame;

    /**
     * Binding built in bind from the child view with the nav_bar_inbox_details id; the navbar's
     * own children are reached through this object.
     */
    @NonNull
    public final NavbarBinding navBarInboxDetails;

    @NonNull
    public final View navigationBarBackground;

    @NonNull
    public final HKTButton openWebButton;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarBackground;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final LinearLayout viewInbox;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores the references.
     */
    private ActivityInboxDetailBinding(
        @NonNull RelativeLayout rootView_,
        @NonNull LinearLayout deleteContainer,
        @NonNull ImageView emailImageView,
        @NonNull ImageView emailImgCategory,
        @NonNull TextView emailTextContent,
        @NonNull TextView emailTextDate,
        @NonNull TextView emailTextRemaining,
        @NonNull TextView emailTextTitle,
        @NonNull View emailViewLine,
        @NonNull ScrollView meSv,
        @NonNull LinearLayout myMessageFrame,
        @NonNull NavbarBinding navBarInboxDetails,
        @NonNull View navigationBarBackground,
        @NonNull HKTButton openWebButton,
        @NonNull RelativeLayout rootView,
        @NonNull View statusBarBackground,
        @NonNull RelativeLayout topView,
        @NonNull LinearLayout viewInbox
    ) {
        this.rootView_ = rootView_;
        this.deleteContainer = deleteContainer;
        this.emailImageView = emailImageView;
        this.emailImgCategory = emailImgCategory;
        this.emailTextContent = emailTextContent;
        this.emailTextDate = emailTextDate;
        this.emailTextRemaining = emailTextRemaining;
        this.emailTextTitle = emailTextTitle;
        this.emailViewLine = emailViewLine;
        this.meSv = meSv;
        this.myMessageFrame = myMessageFrame;
        this.navBarInboxDetails = navBarInboxDetails;
        this.navigationBarBackground = navigationBarBackground;
        this.openWebButton = openWebButton;
        this.rootView = rootView;
        this.statusBarBackground = statusBarBackground;
        this.topView = topView;
        this.viewInbox = viewInbox;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, which matches the type that bind cast
     * the root to.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * to anything.
     */
    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root rather than the parent;
        // a non-null parent still supplies matching layout params, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_inbox_detail, parent, false);
        // parent is dereferenced on this path, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInboxDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.delete_container;
            // findChildViewById takes its return type from the local it is assigned to, so a view
            // of another class fails here with ClassCastException rather than with the
            // missing-view error.
            LinearLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (deleteContainer == null) {
                break missingId;
            }

            id = R.id.email_image_view;
            ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
            if (emailImageView == null) {
                break missingId;
            }

            id = R.id.email_img_category;
            ImageView emailImgCategory = ViewBindings.findChildViewById(rootView, id);
            if (emailImgCategory == null) {
                break missingId;
            }

            id = R.id.email_text_content;
            TextView emailTextContent = ViewBindings.findChildViewById(rootView, id);
            if (emailTextContent == null) {
                break missingId;
            }

            id = R.id.email_text_date;
            TextView emailTextDate = ViewBindings.findChildViewById(rootView, id);
            if (emailTextDate == null) {
                break missingId;
            }

            id = R.id.email_text_remaining;
            TextView emailTextRemaining = ViewBindings.findChildViewById(rootView, id);
            if (emailTextRemaining == null) {
                break missingId;
            }

            id = R.id.email_text_title;
            TextView emailTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (emailTextTitle == null) {
                break missingId;
            }

            id = R.id.email_view_line;
            View emailViewLine = ViewBindings.findChildViewById(rootView, id);
            if (emailViewLine == null) {
                break missingId;
            }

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

            id = R.id.nav_bar_inbox_details;
            View navBarInboxDetails = ViewBindings.findChildViewById(rootView, id);
            if (navBarInboxDetails == null) {
                break missingId;
            }
            // Runs only after the included view is known to be non-null, so that a missing navbar
            // produces the same error message as any other missing id.
            NavbarBinding binding_navBarInboxDetails = NavbarBinding.bind(navBarInboxDetails);

            id = R.id.navigation_bar_background;
            View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBackground == null) {
                break missingId;
            }

            id = R.id.open_web_button;
            HKTButton openWebButton = ViewBindings.findChildViewById(rootView, id);
            if (openWebButton == null) {
                break missingId;
            }

            // The cast sits between lookups. If open_web_button or any earlier id is missing, a
            // NullPointerException comes first. If all of those exist but the root is not a
            // RelativeLayout, a ClassCastException is thrown before status_bar_background is
            // checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.status_bar_background;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            id = R.id.top_view;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.view_inbox;
            LinearLayout viewInbox = ViewBindings.findChildViewById(rootView, id);
            if (viewInbox == null) {
                break missingId;
            }

            // rootLayout is passed twice: as rootView_ for getRoot and as the public rootView
            // field.
            return new ActivityInboxDetailBinding(rootLayout, deleteContainer, emailImageView,
                    emailImgCategory, emailTextContent, emailTextDate, emailTextRemaining,
                    emailTextTitle, emailViewLine, meSv, myMessageFrame, binding_navBarInboxDetails,
                    navigationBarBackground, openWebButton, rootLayout, statusBarBackground,
                    topView, viewInbox);
        }
        // id still holds the last id assigned, which is the view that was not found. The name has
        // the form package:type/entry, e.g. "Missing required view with ID:
        // com.obmemex.myhkt:id/top_view".
        String resourceName = rootView.getResources().getResourceName(id);
        // Every break out of the labeled block ends at this throw, so bind either returns a
        // complete binding or throws; it never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
