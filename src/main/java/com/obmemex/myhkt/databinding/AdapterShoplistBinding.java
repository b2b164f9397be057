/*
 * Wraps the adapter_shoplist layout in an object whose six view fields and LinearLayout root are
 * fixed once bind succeeds. The inflate methods inflate the layout and defer to bind, which looks
 * up each child view by id and throws on the first missing one, naming it by resource name.
 * Holding an instance therefore means every field refers to a view present in the inflated tree.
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

public final class AdapterShoplistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterShoplistAddress;

    @NonNull
    public final LinearLayout adapterShoplistBushrLayout;

    @NonNull
    public final TextView adapterShoplistHeader;

    @NonNull
    public final ImageView adapterShoplistLogo;

    @NonNull
    public final ImageView adapterShoplistRightCircle;

    @NonNull
    public final TextView adapterShoplistSeparator;

    /**
     * Reached only from bind, after each view has been found.
     */
    private AdapterShoplistBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView adapterShoplistAddress,
                                   @NonNull LinearLayout adapterShoplistBushrLayout,
                                   @NonNull TextView adapterShoplistHeader,
                                   @NonNull ImageView adapterShoplistLogo,
                                   @NonNull ImageView adapterShoplistRightCircle,
                                   @NonNull TextView adapterShoplistSeparator) {
        this.rootView = rootView;
        this.adapterShoplistAddress = adapterShoplistAddress;
        this.adapterShoplistBushrLayout = adapterShoplistBushrLayout;
        this.adapterShoplistHeader = adapterShoplistHeader;
        this.adapterShoplistLogo = adapterShoplistLogo;
        this.adapterShoplistRightCircle = adapterShoplistRightCircle;
        this.adapterShoplistSeparator = adapterShoplistSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; the returned root is left
     * detached.
     */
    @NonNull
    public static AdapterShoplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShoplistBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root itself; with true it would
        // return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.adapter_shoplist, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShoplistBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.adapter_shoplist_address;
            // The first lookup; if the address view is missing, bind stops at once and reports
            // this id without checking the other five.
            TextView adapterShoplistAddress = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistAddress == null) {
                break missingId;
            }

            id = R.id.adapter_shoplist_bushr_layout;
            LinearLayout adapterShoplistBushrLayout = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistBushrLayout == null) {
                break missingId;
            }

            id = R.id.adapter_shoplist_header;
            TextView adapterShoplistHeader = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistHeader == null) {
                break missingId;
            }

            id = R.id.adapter_shoplist_logo;
            ImageView adapterShoplistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_shoplist_right_circle;
            ImageView adapterShoplistRightCircle = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistRightCircle == null) {
                break missingId;
            }

            id = R.id.adapter_shoplist_separator;
            TextView adapterShoplistSeparator = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoplistSeparator == null) {
                break missingId;
            }

            // All six lookups passed; the root must still be a LinearLayout or this cast throws
            // ClassCastException.
            return new AdapterShoplistBinding((LinearLayout) rootView, adapterShoplistAddress,
                    adapterShoplistBushrLayout, adapterShoplistHeader, adapterShoplistLogo,
                    adapterShoplistRightCircle, adapterShoplistSeparator);
        }
        // id holds the lookup that failed; getResourceName gives the package:type/entry form, such
        // as one ending in id/adapter_shoplist_address for the first case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
