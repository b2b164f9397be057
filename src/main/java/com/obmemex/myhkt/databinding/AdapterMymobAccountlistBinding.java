/*
 * Gives typed access to the views of the adapter_mymob_accountlist layout, so callers avoid their
 * own id lookups and casts. Both inflate methods inflate that layout and pass its root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind checks eight child views
 * by id in a fixed order and constructs the instance only when all are found; otherwise it throws,
 * so every public field is non-null once an instance exists. getRoot hands back the LinearLayout
 * root for use as the item view.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AdapterMymobAccountlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterMymobAccountlistAlias;

    @NonNull
    public final ImageView adapterMymobAccountlistArrow;

    @NonNull
    public final LinearLayout adapterMymobAccountlistBack;

    @NonNull
    public final Button adapterMymobAccountlistEdit;

    @NonNull
    public final RelativeLayout adapterMymobAccountlistFront;

    @NonNull
    public final ImageView adapterMymobAccountlistLogo;

    @NonNull
    public final TextView adapterMymobAccountlistMobnum;

    @NonNull
    public final ImageView adapterMymobAccountlistStar;

    /**
     * Private, so the only way in is bind, which has already checked each argument for null; the
     * fields are final and never change after this.
     */
    private AdapterMymobAccountlistBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView adapterMymobAccountlistAlias,
                                           @NonNull ImageView adapterMymobAccountlistArrow,
                                           @NonNull LinearLayout adapterMymobAccountlistBack,
                                           @NonNull Button adapterMymobAccountlistEdit,
                                           @NonNull RelativeLayout adapterMymobAccountlistFront,
                                           @NonNull ImageView adapterMymobAccountlistLogo,
                                           @NonNull TextView adapterMymobAccountlistMobnum,
                                           @NonNull ImageView adapterMymobAccountlistStar) {
        this.rootView = rootView;
        this.adapterMymobAccountlistAlias = adapterMymobAccountlistAlias;
        this.adapterMymobAccountlistArrow = adapterMymobAccountlistArrow;
        this.adapterMymobAccountlistBack = adapterMymobAccountlistBack;
        this.adapterMymobAccountlistEdit = adapterMymobAccountlistEdit;
        this.adapterMymobAccountlistFront = adapterMymobAccountlistFront;
        this.adapterMymobAccountlistLogo = adapterMymobAccountlistLogo;
        this.adapterMymobAccountlistMobnum = adapterMymobAccountlistMobnum;
        this.adapterMymobAccountlistStar = adapterMymobAccountlistStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflater has no parent to build layout params from, so the root's
     * own layout_ attributes are not turned into layout params, and the root is left detached.
     */
    @NonNull
    public static AdapterMymobAccountlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMymobAccountlistBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here so the inflater returns the layout root itself; parent only
        // supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.adapter_mymob_accountlist, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMymobAccountlistBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.adapter_mymob_accountlist_alias;
            // findChildViewById looks among the descendants of rootView, not rootView itself, and
            // its result is cast to the declared type, so a view of another class with this id
            // throws ClassCastException here.
            TextView adapterMymobAccountlistAlias = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistAlias == null) {
                break missingId;
            }

            // The order of lookups only decides which id gets reported: if the alias view is found
            // but the arrow is absent, id holds the arrow id at the break, and that is the one
            // named even if later views are missing too.
            id = R.id.adapter_mymob_accountlist_arrow;
            ImageView adapterMymobAccountlistArrow = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistArrow == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_back;
            LinearLayout adapterMymobAccountlistBack = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistBack == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_edit;
            Button adapterMymobAccountlistEdit = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistEdit == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_front;
            RelativeLayout adapterMymobAccountlistFront = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistFront == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_logo;
            ImageView adapterMymobAccountlistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_mobnum;
            TextView adapterMymobAccountlistMobnum = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistMobnum == null) {
                break missingId;
            }

            id = R.id.adapter_mymob_accountlist_star;
            ImageView adapterMymobAccountlistStar = ViewBindings.findChildViewById(rootView, id);
            if (adapterMymobAccountlistStar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; another root class fails this cast only after all
            // eight lookups have passed.
            return new AdapterMymobAccountlistBinding((LinearLayout) rootView, adapterMymobAccountlistAlias,
                    adapterMymobAccountlistArrow, adapterMymobAccountlistBack, adapterMymobAccountlistEdit,
                    adapterMymobAccountlistFront, adapterMymobAccountlistLogo, adapterMymobAccountlistMobnum,
                    adapterMymobAccountlistStar);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // arrow case above ends in id/adapter_mymob_accountlist_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
