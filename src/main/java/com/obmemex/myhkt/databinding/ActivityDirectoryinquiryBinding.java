/*
 * Wraps one inflated directory-inquiry screen and gives typed, non-null access to its name and
 * area inputs, divider images, result header, list, remarks web view, tab and button controls and
 * the included navigation bar. The two inflate overloads inflate the layout and pass its root to
 * bind; callers holding an existing root call bind directly. bind looks up each required child by
 * ID in a fixed order and stops at the first one missing, throwing with that view's resource name.
 * Because the constructor is private and reached only from bind with found views, every field of
 * an instance is non-null.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.LRTabButton;

@SuppressWarnings("ALL")
public final class ActivityDirectoryinquiryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same root object for this and for the public rootView
     * field, so the two always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout dqAreaLayout;

    @NonNull
    public final TextView dqAreaSpinner;

    @NonNull
    public final TextView dqAreaTitle;

    /**
     * Typed as the app's own HKTButton, so the view under dq_btns must be that class or a
     * subclass, or bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final HKTButton dqBtns;

    @NonNull
    public final LinearLayout dqBtnsLayout;

    @NonNull
    public final LinearLayout dqFrame1;

    @NonNull
    public final LinearLayout dqGivenameLayout;

    @NonNull
    public final EditText dqGivennameInput;

    @NonNull
    public final TextView dqGivennameTitle;

    @NonNull
    public final ImageView dqLine1;

    @NonNull
    public final ImageView dqLine2;

    @NonNull
    public final ImageView dqLine3;

    @NonNull
    public final ImageView dqLine4;

    @NonNull
    public final ImageView dqLine5;

    @NonNull
    public final ImageView dqLine6;

    @NonNull
    public final ImageView dqLine7;

    @NonNull
    public final ListView dqListview;

    /**
     * Like dqBtns, this must be an LRTabButton in the layout for bind to succeed.
     */
    @NonNull
    public final LRTabButton dqLrtabbtn;

    @NonNull
    public final EditText dqNameInput;

    @NonNull
    public final LinearLayout dqNameLayout;

    @NonNull
    public final TextView dqNameTitle;

    /**
     * Nested binding for the included navigation bar, created from the view found under dq_navbar;
     * its own children are resolved by NavbarBinding.bind.
     */
    @NonNull
    public final NavbarBinding dqNavbar;

    /**
     * A WebView, so the layout must declare a WebView under dq_remarks for the typed lookup to
     * succeed.
     */
    @NonNull
    public final WebView dqRemarks;

    @NonNull
    public final ImageView dqResultHeader1;

    @NonNull
    public final TextView dqResultHeader2;

    @NonNull
    public final TextView dqResultHeader3;

    @NonNull
    public final LinearLayout dqResultHeaderLayout;

    @NonNull
    public final EditText dqSurnameInput;

    @NonNull
    public final LinearLayout dqSurnameLayout;

    @NonNull
    public final TextView dqSurnameTitle;

    @NonNull
    public final View navigationBarBackground;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarBackground;

    /**
     * Private so that the only way to get an instance is through bind, which supplies a found,
     * correctly typed view for every parameter.
     */
    private ActivityDirectoryinquiryBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout dqAreaLayout,
            @NonNull TextView dqAreaSpinner, @NonNull TextView dqAreaTitle, @NonNull HKTButton dqBtns,
            @NonNull LinearLayout dqBtnsLayout, @NonNull LinearLayout dqFrame1,
            @NonNull LinearLayout dqGivenameLayout, @NonNull EditText dqGivennameInput,
            @NonNull TextView dqGivennameTitle, @NonNull ImageView dqLine1, @NonNull ImageView dqLine2,
            @NonNull ImageView dqLine3, @NonNull ImageView dqLine4, @NonNull ImageView dqLine5,
            @NonNull ImageView dqLine6, @NonNull ImageView dqLine7, @NonNull ListView dqListview,
            @NonNull LRTabButton dqLrtabbtn, @NonNull EditText dqNameInput, @NonNull LinearLayout dqNameLayout,
            @NonNull TextView dqNameTitle, @NonNull NavbarBinding dqNavbar, @NonNull WebView dqRemarks,
            @NonNull ImageView dqResultHeader1, @NonNull TextView dqResultHeader2,
            @NonNull TextView dqResultHeader3, @NonNull LinearLayout dqResultHeaderLayout,
            @NonNull EditText dqSurnameInput, @NonNull LinearLayout dqSurnameLayout,
            @NonNull TextView dqSurnameTitle, @NonNull View navigationBarBackground,
            @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
        this.rootView_ = rootView_;
        this.dqAreaLayout = dqAreaLayout;
        this.dqAreaSpinner = dqAreaSpinner;
        this.dqAreaTitle = dqAreaTitle;
        this.dqBtns = dqBtns;
        this.dqBtnsLayout = dqBtnsLayout;
        this.dqFrame1 = dqFrame1;
        this.dqGivenameLayout = dqGivenameLayout;
        this.dqGivennameInput = dqGivennameInput;
        this.dqGivennameTitle = dqGivennameTitle;
        this.dqLine1 = dqLine1;
        this.dqLine2 = dqLine2;
        this.dqLine3 = dqLine3;
        this.dqLine4 = dqLine4;
        this.dqLine5 = dqLine5;
        this.dqLine6 = dqLine6;
        this.dqLine7 = dqLine7;
        this.dqListview = dqListview;
        this.dqLrtabbtn = dqLrtabbtn;
        this.dqNameInput = dqNameInput;
        this.dqNameLayout = dqNameLayout;
        this.dqNameTitle = dqNameTitle;
        this.dqNavbar = dqNavbar;
        this.dqRemarks = dqRemarks;
        this.dqResultHeader1 = dqResultHeader1;
        this.dqResultHeader2 = dqResultHeader2;
        this.dqResultHeader3 = dqResultHeader3;
        this.dqResultHeaderLayout = dqResultHeaderLayout;
        this.dqSurnameInput = dqSurnameInput;
        this.dqSurnameLayout = dqSurnameLayout;
        this.dqSurnameTitle = dqSurnameTitle;
        this.navigationBarBackground = navigationBarBackground;
        this.rootView = rootView;
        this.statusBarBackground = statusBarBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityDirectoryinquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and receives no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectoryinquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so a given parent is used only for layout params;
        // attaching is done explicitly below. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_directoryinquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads route through bind, so an incomplete layout fails at inflate time
        // rather than later when a field is used.
        return bind(root);
    }

    @NonNull
    public static ActivityDirectoryinquiryBinding bind(@NonNull View rootView) {
        // Set before every lookup; when a lookup returns null it still holds that lookup's ID,
        // which names the missing view in the exception.
        int id;
        // Breaking out of this labelled block skips the constructor call and lands on the throw;
        // only a layout with every required view reaches the return.
        missingId: {
            id = R.id.dq_area_layout;
            // findChildViewById searches inside the root's child views, so the root itself is
            // never matched by ID. The result is cast to the declared type on assignment, so a
            // view of the wrong class under this ID throws ClassCastException here rather than
            // being treated as missing.
            LinearLayout dqAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqAreaLayout == null) {
                break missingId;
            }

            id = R.id.dq_area_spinner;
            TextView dqAreaSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dqAreaSpinner == null) {
                break missingId;
            }

            id = R.id.dq_area_title;
            TextView dqAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (dqAreaTitle == null) {
                break missingId;
            }

            id = R.id.dq_btns;
            HKTButton dqBtns = ViewBindings.findChildViewById(rootView, id);
            if (dqBtns == null) {
                break missingId;
            }

            id = R.id.dq_btns_layout;
            LinearLayout dqBtnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqBtnsLayout == null) {
                break missingId;
            }

            id = R.id.dq_frame1;
            LinearLayout dqFrame1 = ViewBindings.findChildViewById(rootView, id);
            if (dqFrame1 == null) {
                break missingId;
            }

            id = R.id.dq_givename_layout;
            LinearLayout dqGivenameLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqGivenameLayout == null) {
                break missingId;
            }

            id = R.id.dq_givenname_input;
            EditText dqGivennameInput = ViewBindings.findChildViewById(rootView, id);
            if (dqGivennameInput == null) {
                break missingId;
            }

            id = R.id.dq_givenname_title;
            TextView dqGivennameTitle = ViewBindings.findChildViewById(rootView, id);
            if (dqGivennameTitle == null) {
                break missingId;
            }

            // The divider images are looked up one by one in numeric order; if dq_line3 is absent,
            // lookups stop there and dq_line4 through dq_line7 are never checked.
            id = R.id.dq_line1;
            ImageView dqLine1 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine1 == null) {
                break missingId;
            }

            id = R.id.dq_line2;
            ImageView dqLine2 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine2 == null) {
                break missingId;
            }

            id = R.id.dq_line3;
            ImageView dqLine3 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine3 == null) {
                break missingId;
            }

            id = R.id.dq_line4;
            ImageView dqLine4 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine4 == null) {
                break missingId;
            }

            id = R.id.dq_line5;
            ImageView dqLine5 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine5 == null) {
                break missingId;
            }

            id = R.id.dq_line6;
            ImageView dqLine6 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine6 == null) {
                break missingId;
            }

            id = R.id.dq_line7;
            ImageView dqLine7 = ViewBindings.findChildViewById(rootView, id);
            if (dqLine7 == null) {
                break missingId;
            }

            id = R.id.dq_listview;
            ListView dqListview = ViewBindings.findChildViewById(rootView, id);
            if (dqListview == null) {
                break missingId;
            }

            id = R.id.dq_lrtabbtn;
            LRTabButton dqLrtabbtn = ViewBindings.findChildViewById(rootView, id);
            if (dqLrtabbtn == null) {
                break missingId;
            }

            id = R.id.dq_name_input;
            EditText dqNameInput = ViewBindings.findChildViewById(rootView, id);
            if (dqNameInput == null) {
                break missingId;
            }

            id = R.id.dq_name_layout;
            LinearLayout dqNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqNameLayout == null) {
                break missingId;
            }

            id = R.id.dq_name_title;
            TextView dqNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (dqNameTitle == null) {
                break missingId;
            }

            // Looked up as a plain View because only its presence is checked here; the typed
            // children are resolved by NavbarBinding.bind on the next step.
            id = R.id.dq_navbar;
            View dqNavbar = ViewBindings.findChildViewById(rootView, id);
            if (dqNavbar == null) {
                break missingId;
            }
            // Any required view missing inside the navigation bar makes this call throw, before
            // the remaining lookups from dq_remarks onward run.
            NavbarBinding binding_dqNavbar = NavbarBinding.bind(dqNavbar);

            id = R.id.dq_remarks;
            WebView dqRemarks = ViewBindings.findChildViewById(rootView, id);
            if (dqRemarks == null) {
                break missingId;
            }

            id = R.id.dq_result_header1;
            ImageView dqResultHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (dqResultHeader1 == null) {
                break missingId;
            }

            id = R.id.dq_result_header2;
            TextView dqResultHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (dqResultHeader2 == null) {
                break missingId;
            }

            id = R.id.dq_result_header3;
            TextView dqResultHeader3 = ViewBindings.findChildViewById(rootView, id);
            if (dqResultHeader3 == null) {
                break missingId;
            }

            id = R.id.dq_result_header_layout;
            LinearLayout dqResultHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqResultHeaderLayout == null) {
                break missingId;
            }

            id = R.id.dq_surname_input;
            EditText dqSurnameInput = ViewBindings.findChildViewById(rootView, id);
            if (dqSurnameInput == null) {
                break missingId;
            }

            id = R.id.dq_surname_layout;
            LinearLayout dqSurnameLayout = ViewBindings.findChildViewById(rootView, id);
            if (dqSurnameLayout == null) {
                break missingId;
            }

            id = R.id.dq_surname_title;
            TextView dqSurnameTitle = ViewBindings.findChildViewById(rootView, id);
            if (dqSurnameTitle == null) {
                break missingId;
            }

            // Shared background view ID also required by the contact-us binding; it must exist in
            // this layout too.
            id = R.id.navigation_bar_background;
            View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBackground == null) {
                break missingId;
            }

            // Cast comes after the navigation bar background check and before the status bar
            // lookup, so a root that is not a RelativeLayout throws ClassCastException only once
            // all earlier lookups have succeeded.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.status_bar_background;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            // The same root goes in twice, once cast for rootView_ and once as relativeLayout for
            // rootView, which is why both fields hold one object.
            return new ActivityDirectoryinquiryBinding((RelativeLayout) rootView, dqAreaLayout, dqAreaSpinner,
                    dqAreaTitle, dqBtns, dqBtnsLayout, dqFrame1, dqGivenameLayout, dqGivennameInput, dqGivennameTitle,
                    dqLine1, dqLine2, dqLine3, dqLine4, dqLine5, dqLine6, dqLine7, dqListview, dqLrtabbtn, dqNameInput,
                    dqNameLayout, dqNameTitle, binding_dqNavbar, dqRemarks, dqResultHeader1, dqResultHeader2,
                    dqResultHeader3, dqResultHeaderLayout, dqSurnameInput, dqSurnameLayout, dqSurnameTitle,
                    navigationBarBackground, relativeLayout, statusBarBackground);
        }
        // Converts the ID left by the failed lookup to its package:type/entry name; if dq_btns
        // were absent, for example, the message would end with that package's id/dq_btns.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers handling a missing view must catch that type
        // rather than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
