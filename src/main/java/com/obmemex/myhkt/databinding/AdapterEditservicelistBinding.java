/*
 * Inflates the adapter_editservicelist layout and binds nine of its child views, among them a
 * CheckBox, a Button and a RelativeLayout, to typed final fields alongside the root LinearLayout.
 * The inflate overloads delegate to bind, which checks the nine IDs in order. It builds the
 * binding only when all of them resolve, and otherwise throws with the first missing ID's name.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AdapterEditservicelistBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from casting the view bind receives, so it is the same object
     * the caller inflated or passed in.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout adapterEditservicelistBack;

    /**
     * Typed as CheckBox, so the layout must hold a CheckBox or a subclass at this ID, or bind
     * fails with ClassCastException.
     */
    @NonNull public final CheckBox adapterEditservicelistCheckBox;

    @NonNull public final Button adapterEditservicelistEdit;

    @NonNull public final RelativeLayout adapterEditservicelistFront;

    @NonNull public final TextView adapterEditservicelistHeader;

    @NonNull public final TextView adapterEditservicelistHeaderAlias;

    @NonNull public final ImageView adapterEditservicelistLogo;

    @NonNull public final TextView adapterEditservicelistLtslabel;

    @NonNull public final ImageView adapterEditservicelistLtslabelImage;

    /**
     * Private; bind is its one caller and passes only views it has already checked for null.
     */
    private AdapterEditservicelistBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adapterEditservicelistBack,
            @NonNull CheckBox adapterEditservicelistCheckBox,
            @NonNull Button adapterEditservicelistEdit,
            @NonNull RelativeLayout adapterEditservicelistFront,
            @NonNull TextView adapterEditservicelistHeader,
            @NonNull TextView adapterEditservicelistHeaderAlias,
            @NonNull ImageView adapterEditservicelistLogo,
            @NonNull TextView adapterEditservicelistLtslabel,
            @NonNull ImageView adapterEditservicelistLtslabelImage) {
        this.rootView = rootView;
        this.adapterEditservicelistBack = adapterEditservicelistBack;
        this.adapterEditservicelistCheckBox = adapterEditservicelistCheckBox;
        this.adapterEditservicelistEdit = adapterEditservicelistEdit;
        this.adapterEditservicelistFront = adapterEditservicelistFront;
        this.adapterEditservicelistHeader = adapterEditservicelistHeader;
        this.adapterEditservicelistHeaderAlias = adapterEditservicelistHeaderAlias;
        this.adapterEditservicelistLogo = adapterEditservicelistLogo;
        this.adapterEditservicelistLtslabel = adapterEditservicelistLtslabel;
        this.adapterEditservicelistLtslabelImage = adapterEditservicelistLtslabelImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterEditservicelistBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root then has no container
        // from which to build layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterEditservicelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root even when parent
        // is given; parent serves only to build layout parameters.
        View root = inflater.inflate(R.layout.adapter_editservicelist, parent, false);
        if (attachToParent) {
            // Called directly on parent, so attachToParent true with a null parent throws here
            // before any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterEditservicelistBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the search, so a break leaves id on the first
        // missing view. For example, if only adapter_editservicelist_edit is absent, the back and
        // checkBox lookups pass, the third breaks, and id holds R.id.adapter_editservicelist_edit.
        missingId: {
            id = R.id.adapter_editservicelist_back;
            LinearLayout adapterEditservicelistBack = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistBack == null) {
                break missingId;
            }

            // This ID keeps its mixed case, adapter_editservicelist_checkBox, and must match the
            // layout exactly.
            id = R.id.adapter_editservicelist_checkBox;
            CheckBox adapterEditservicelistCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistCheckBox == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_edit;
            Button adapterEditservicelistEdit = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistEdit == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_front;
            // The result is cast to RelativeLayout on assignment, so any other view class at this
            // ID throws ClassCastException instead of reaching the null check.
            RelativeLayout adapterEditservicelistFront = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistFront == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_header;
            TextView adapterEditservicelistHeader = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistHeader == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_header_alias;
            TextView adapterEditservicelistHeaderAlias = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistHeaderAlias == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_logo;
            ImageView adapterEditservicelistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_ltslabel;
            TextView adapterEditservicelistLtslabel = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistLtslabel == null) {
                break missingId;
            }

            id = R.id.adapter_editservicelist_ltslabelImage;
            ImageView adapterEditservicelistLtslabelImage = ViewBindings.findChildViewById(rootView, id);
            if (adapterEditservicelistLtslabelImage == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new AdapterEditservicelistBinding((LinearLayout) rootView,
                    adapterEditservicelistBack, adapterEditservicelistCheckBox,
                    adapterEditservicelistEdit, adapterEditservicelistFront,
                    adapterEditservicelistHeader, adapterEditservicelistHeaderAlias,
                    adapterEditservicelistLogo, adapterEditservicelistLtslabel,
                    adapterEditservicelistLtslabelImage);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, as the later lookups were skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
