/*
 * Wraps the view tree of layout fragment_myproflogin_changepw and exposes its RelativeLayout root
 * plus eight descendant views as final fields typed to their widget classes. Both inflate
 * overloads end in bind, which looks up each id under the root in a fixed order and calls the
 * private constructor only after every lookup has succeeded. A binding is therefore either
 * complete, with every field non-null, or never built, because the first absent id ends bind with
 * a NullPointerException. Instances hold only these references and have no setters.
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

/**
 * The ViewBinding for {@link R.layout#fragment_myproflogin_changepw}.
 */
public final class FragmentMyprofloginChangepwBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the tree's top view to RelativeLayout,
     * so a layout whose top element is another type fails with a ClassCastException inside bind,
     * before any caller touches it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field order matches the constructor parameters and the lookups in bind, so adding a view
     * means adding a field, a constructor parameter and a lookup step together.
     */
    @NonNull
    public final HKTButton      myprofloginChangepwBtnCancel;
    @NonNull
    public final LinearLayout   myprofloginChangepwBtnLayout;
    @NonNull
    public final HKTButton      myprofloginChangepwBtnUpdate;
    @NonNull
    public final RegInputItem   myprofloginChangepwEmailEt;
    @NonNull
    public final TextView       myprofloginChangepwHeader;
    @NonNull
    public final RegInputItem   myprofloginChangepwMobnumEt;
    @NonNull
    public final RegInputItem   myprofloginChangepwNameEt;
    @NonNull
    public final ScrollView     myprofloginChangepwScrollView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private FragmentMyprofloginChangepwBinding(
            @NonNull RelativeLayout rootView,
            @NonNull HKTButton myprofloginChangepwBtnCancel,
            @NonNull LinearLayout myprofloginChangepwBtnLayout,
            @NonNull HKTButton myprofloginChangepwBtnUpdate,
            @NonNull RegInputItem myprofloginChangepwEmailEt,
            @NonNull TextView myprofloginChangepwHeader,
            @NonNull RegInputItem myprofloginChangepwMobnumEt,
            @NonNull RegInputItem myprofloginChangepwNameEt,
            @NonNull ScrollView myprofloginChangepwScrollView) {
        this.rootView                      = rootView;
        this.myprofloginChangepwBtnCancel  = myprofloginChangepwBtnCancel;
        this.myprofloginChangepwBtnLayout  = myprofloginChangepwBtnLayout;
        this.myprofloginChangepwBtnUpdate  = myprofloginChangepwBtnUpdate;
        this.myprofloginChangepwEmailEt    = myprofloginChangepwEmailEt;
        this.myprofloginChangepwHeader     = myprofloginChangepwHeader;
        this.myprofloginChangepwMobnumEt   = myprofloginChangepwMobnumEt;
        this.myprofloginChangepwNameEt     = myprofloginChangepwNameEt;
        this.myprofloginChangepwScrollView = myprofloginChangepwScrollView;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers can use
     * RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout parameters from a parent and is
     * attached nowhere; the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static FragmentMyprofloginChangepwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyprofloginChangepwBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for its type, and
        // false keeps the return value as the layout's own root; with true, inflate would return
        // the parent, which bind could not use.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_myproflogin_changepw, parent, false);
        // Attaching happens by hand after inflation, so attachToParent may be true only with a
        // non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere; the ids are checked in the order listed, so when
     * several views are absent only the first one is reported.
     */
    @NonNull
    public static FragmentMyprofloginChangepwBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // id is set before each lookup so that, when the lookup returns null and the block is
            // left, id still holds the view that was missing.
            id = R.id.myproflogin_changepw_btn_cancel;
            final HKTButton myprofloginChangepwBtnCancel =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwBtnCancel == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_btn_layout;
            final LinearLayout myprofloginChangepwBtnLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwBtnLayout == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_btn_update;
            final HKTButton myprofloginChangepwBtnUpdate =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwBtnUpdate == null) {
                break missingId;
            }

            // Example: if both this view and the header are absent, email_et is checked first and
            // is the only id named in the exception.
            id = R.id.myproflogin_changepw_email_et;
            final RegInputItem myprofloginChangepwEmailEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwEmailEt == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_header;
            final TextView myprofloginChangepwHeader =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwHeader == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_mobnum_et;
            final RegInputItem myprofloginChangepwMobnumEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwMobnumEt == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_name_et;
            final RegInputItem myprofloginChangepwNameEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwNameEt == null) {
                break missingId;
            }

            id = R.id.myproflogin_changepw_scrollView;
            final ScrollView myprofloginChangepwScrollView =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginChangepwScrollView == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null; the cast assumes the
            // layout's top element is a RelativeLayout.
            return new FragmentMyprofloginChangepwBinding(
                    (RelativeLayout) rootView,
                    myprofloginChangepwBtnCancel,
                    myprofloginChangepwBtnLayout,
                    myprofloginChangepwBtnUpdate,
                    myprofloginChangepwEmailEt,
                    myprofloginChangepwHeader,
                    myprofloginChangepwMobnumEt,
                    myprofloginChangepwNameEt,
                    myprofloginChangepwScrollView);
        }
        // getResourceName turns the int into "package:type/entry" form, so a missing header is
        // reported as something like "<package>:id/myproflogin_changepw_header" rather than a raw
        // number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
