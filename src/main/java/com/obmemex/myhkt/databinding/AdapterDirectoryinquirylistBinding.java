/*
 * Inflates the adapter_directoryinquirylist layout and holds typed references to ten of its views
 * plus the root LinearLayout. Both inflate overloads feed bind, which resolves the ten IDs in a
 * fixed order. It calls the private constructor only when all of them are found, and otherwise
 * throws naming the first absent ID. The fields are final, so each binding stays tied to the one
 * tree it was built from.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class AdapterDirectoryinquirylistBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and bind obtains it by casting the view it was given.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView adapterDirectoryinquirylistAddress;

    @NonNull public final ImageView adapterDirectoryinquirylistAddressIcon;

    /**
     * Typed as HKTButton, so the layout must place that class or a subclass at this ID; a plain
     * Button there makes bind throw ClassCastException.
     */
    @NonNull public final HKTButton adapterDirectoryinquirylistCall;

    @NonNull public final TextView adapterDirectoryinquirylistFax;

    @NonNull public final ImageView adapterDirectoryinquirylistFaxIcon;

    @NonNull public final LinearLayout adapterDirectoryinquirylistLayoutContent;

    /**
     * A separate ID from adapterDirectoryinquirylistLayoutContent; bind looks up and null-checks
     * each one on its own.
     */
    @NonNull public final LinearLayout adapterDirectoryinquirylistLayoutContent1;

    @NonNull public final ImageView adapterDirectoryinquirylistLine1;

    @NonNull public final ImageView adapterDirectoryinquirylistLine2;

    @NonNull public final TextView adapterDirectoryinquirylistSeparator;

    /**
     * Only bind calls this constructor, after every argument has passed a null check, so the
     * fields hold no nulls.
     */
    private AdapterDirectoryinquirylistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adapterDirectoryinquirylistAddress,
            @NonNull ImageView adapterDirectoryinquirylistAddressIcon,
            @NonNull HKTButton adapterDirectoryinquirylistCall,
            @NonNull TextView adapterDirectoryinquirylistFax,
            @NonNull ImageView adapterDirectoryinquirylistFaxIcon,
            @NonNull LinearLayout adapterDirectoryinquirylistLayoutContent,
            @NonNull LinearLayout adapterDirectoryinquirylistLayoutContent1,
            @NonNull ImageView adapterDirectoryinquirylistLine1,
            @NonNull ImageView adapterDirectoryinquirylistLine2,
            @NonNull TextView adapterDirectoryinquirylistSeparator) {
        this.rootView = rootView;
        this.adapterDirectoryinquirylistAddress = adapterDirectoryinquirylistAddress;
        this.adapterDirectoryinquirylistAddressIcon = adapterDirectoryinquirylistAddressIcon;
        this.adapterDirectoryinquirylistCall = adapterDirectoryinquirylistCall;
        this.adapterDirectoryinquirylistFax = adapterDirectoryinquirylistFax;
        this.adapterDirectoryinquirylistFaxIcon = adapterDirectoryinquirylistFaxIcon;
        this.adapterDirectoryinquirylistLayoutContent = adapterDirectoryinquirylistLayoutContent;
        this.adapterDirectoryinquirylistLayoutContent1 = adapterDirectoryinquirylistLayoutContent1;
        this.adapterDirectoryinquirylistLine1 = adapterDirectoryinquirylistLine1;
        this.adapterDirectoryinquirylistLine2 = adapterDirectoryinquirylistLine2;
        this.adapterDirectoryinquirylistSeparator = adapterDirectoryinquirylistSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDirectoryinquirylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout
        // parameters come from no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDirectoryinquirylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent only lets the inflater build layout
        // parameters, and any attaching happens in the addView below, so root is always the
        // layout's own top view.
        View root = inflater.inflate(R.layout.adapter_directoryinquirylist, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
            // and bind never runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDirectoryinquirylistBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its ID into id, so when a null result breaks out of this
        // labeled block, id still names the failing view. For example, with the address and its
        // icon present but the call button absent, id ends as
        // R.id.adapter_directoryinquirylist_call.
        missingId: {
            id = R.id.adapter_directoryinquirylist_address;
            // findChildViewById returns null when no descendant has the ID, and the result is cast
            // to TextView on assignment, so a wrong view class fails with ClassCastException
            // rather than null.
            TextView adapterDirectoryinquirylistAddress = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistAddress == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_address_icon;
            ImageView adapterDirectoryinquirylistAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistAddressIcon == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_call;
            HKTButton adapterDirectoryinquirylistCall = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistCall == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_fax;
            TextView adapterDirectoryinquirylistFax = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistFax == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_fax_icon;
            ImageView adapterDirectoryinquirylistFaxIcon = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistFaxIcon == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_layout_content;
            LinearLayout adapterDirectoryinquirylistLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistLayoutContent == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_layout_content1;
            LinearLayout adapterDirectoryinquirylistLayoutContent1 = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistLayoutContent1 == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_line1;
            ImageView adapterDirectoryinquirylistLine1 = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistLine1 == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_line2;
            ImageView adapterDirectoryinquirylistLine2 = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistLine2 == null) {
                break missingId;
            }

            id = R.id.adapter_directoryinquirylist_separator;
            TextView adapterDirectoryinquirylistSeparator = ViewBindings.findChildViewById(rootView, id);
            if (adapterDirectoryinquirylistSeparator == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups pass, so a missing child is reported
            // before a wrong root type; a root that is not a LinearLayout then throws
            // ClassCastException.
            return new AdapterDirectoryinquirylistBinding((LinearLayout) rootView,
                    adapterDirectoryinquirylistAddress, adapterDirectoryinquirylistAddressIcon,
                    adapterDirectoryinquirylistCall, adapterDirectoryinquirylistFax,
                    adapterDirectoryinquirylistFaxIcon, adapterDirectoryinquirylistLayoutContent,
                    adapterDirectoryinquirylistLayoutContent1, adapterDirectoryinquirylistLine1,
                    adapterDirectoryinquirylistLine2, adapterDirectoryinquirylistSeparator);
        }
        // Reached only by a break; getResourceName converts the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups after the first failure never ran, so the message names a single ID even when
        // several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
