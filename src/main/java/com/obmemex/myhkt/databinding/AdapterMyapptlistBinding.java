/*
 * Inflates the adapter_myapptlist layout and resolves eleven of its child views into typed final
 * fields next to the root LinearLayout. The inflate overloads end in bind, which looks the IDs up
 * in a fixed order. It calls the private constructor only when all eleven are found, and otherwise
 * throws with the first missing ID's resource name.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AdapterMyapptlistBinding implements ViewBinding {
    /**
     * The root view returned by getRoot, obtained in bind by casting the view passed in.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Its ID uses the adapter_apptlist_ prefix, while others here use adapter_myapplist_ or
     * adapter_myapptlist_; each must match the layout exactly.
     */
    @NonNull public final TextView adapterApptlistAcctnumTxt;

    @NonNull public final RelativeLayout adapterApptlistHeaderLayout;

    @NonNull public final TextView adapterMyapplistAppttypeTxt;

    @NonNull public final TextView adapterMyapplistDateTxt;

    @NonNull public final TextView adapterMyapplistTimeTxt;

    @NonNull public final TextView adapterMyapptlistAddressTxt;

    @NonNull public final ImageView adapterMyapptlistArrow;

    @NonNull public final LinearLayout adapterMyapptlistBushrLayout;

    @NonNull public final ImageView adapterMyapptlistLine;

    @NonNull public final ImageView adapterMyapptlistLogo;

    @NonNull public final RelativeLayout adapterMyapptlistLogoFrame;

    /**
     * Private, with bind as its one caller, so every argument has already passed a null check.
     */
    private AdapterMyapptlistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adapterApptlistAcctnumTxt,
            @NonNull RelativeLayout adapterApptlistHeaderLayout,
            @NonNull TextView adapterMyapplistAppttypeTxt,
            @NonNull TextView adapterMyapplistDateTxt, @NonNull TextView adapterMyapplistTimeTxt,
            @NonNull TextView adapterMyapptlistAddressTxt,
            @NonNull ImageView adapterMyapptlistArrow,
            @NonNull LinearLayout adapterMyapptlistBushrLayout,
            @NonNull ImageView adapterMyapptlistLine, @NonNull ImageView adapterMyapptlistLogo,
            @NonNull RelativeLayout adapterMyapptlistLogoFrame) {
        this.rootView = rootView;
        this.adapterApptlistAcctnumTxt = adapterApptlistAcctnumTxt;
        this.adapterApptlistHeaderLayout = adapterApptlistHeaderLayout;
        this.adapterMyapplistAppttypeTxt = adapterMyapplistAppttypeTxt;
        this.adapterMyapplistDateTxt = adapterMyapplistDateTxt;
        this.adapterMyapplistTimeTxt = adapterMyapplistTimeTxt;
        this.adapterMyapptlistAddressTxt = adapterMyapptlistAddressTxt;
        this.adapterMyapptlistArrow = adapterMyapptlistArrow;
        this.adapterMyapptlistBushrLayout = adapterMyapptlistBushrLayout;
        this.adapterMyapptlistLine = adapterMyapptlistLine;
        this.adapterMyapptlistLogo = adapterMyapptlistLogo;
        this.adapterMyapptlistLogoFrame = adapterMyapptlistLogoFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyapptlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout parameters have no
        // container to come from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMyapptlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own root; parent is
        // used only for building layout parameters.
        View root = inflater.inflate(R.layout.adapter_myapptlist, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMyapptlistBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so leaving the block by break keeps
        // id on the failed view. For example, if the date text is missing, three lookups pass, the
        // fourth breaks, and id holds R.id.adapter_myapplist_date_txt.
        missingId: {
            id = R.id.adapter_apptlist_acctnum_txt;
            TextView adapterApptlistAcctnumTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterApptlistAcctnumTxt == null) {
                break missingId;
            }

            id = R.id.adapter_apptlist_header_layout;
            // Assigned as RelativeLayout, so another view class at this ID throws
            // ClassCastException rather than being treated as missing.
            RelativeLayout adapterApptlistHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (adapterApptlistHeaderLayout == null) {
                break missingId;
            }

            id = R.id.adapter_myapplist_appttype_txt;
            TextView adapterMyapplistAppttypeTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapplistAppttypeTxt == null) {
                break missingId;
            }

            id = R.id.adapter_myapplist_date_txt;
            TextView adapterMyapplistDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapplistDateTxt == null) {
                break missingId;
            }

            id = R.id.adapter_myapplist_time_txt;
            TextView adapterMyapplistTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapplistTimeTxt == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_address_txt;
            TextView adapterMyapptlistAddressTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistAddressTxt == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_arrow;
            ImageView adapterMyapptlistArrow = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistArrow == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_bushr_layout;
            LinearLayout adapterMyapptlistBushrLayout = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistBushrLayout == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_line;
            ImageView adapterMyapptlistLine = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistLine == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_logo;
            ImageView adapterMyapptlistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_myapptlist_logo_frame;
            // The last of eleven checks; passing it means every child view was found.
            RelativeLayout adapterMyapptlistLogoFrame = ViewBindings.findChildViewById(rootView, id);
            if (adapterMyapptlistLogoFrame == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a root that is not a LinearLayout, which would throw ClassCastException.
            return new AdapterMyapptlistBinding((LinearLayout) rootView, adapterApptlistAcctnumTxt,
                    adapterApptlistHeaderLayout, adapterMyapplistAppttypeTxt, adapterMyapplistDateTxt,
                    adapterMyapplistTimeTxt, adapterMyapptlistAddressTxt, adapterMyapptlistArrow,
                    adapterMyapptlistBushrLayout, adapterMyapptlistLine, adapterMyapptlistLogo,
                    adapterMyapptlistLogoFrame);
        }
        // Only reachable by a break; getResourceName converts the numeric id into a
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A single ID is reported even when several views are absent, because lookups after the
        // first failure never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
