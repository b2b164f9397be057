/*
 * Wraps layout fragment_myprofloginid, holding its RelativeLayout root and fifteen descendant
 * views as public final fields of their widget types: TextView, LinearLayout, ScrollView and the
 * project widgets HKTButton and RegInputItem. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing tree to bind. Both paths end in bind, which resolves
 * every id before calling the private constructor. No partly filled instance can exist, because
 * the first id that cannot be found aborts bind with a NullPointerException naming it, and the
 * binding does no work on the views beyond holding them.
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
 * The ViewBinding for {@link R.layout#fragment_myprofloginid}.
 */
public final class FragmentMyprofloginidBinding implements ViewBinding {
    /**
     * Only the root is private; callers get it through getRoot, typed as RelativeLayout because
     * bind casts the tree's top view to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and non-null once constructed, so callers need no null checks.
     * The references are fixed at bind time, though, and still point at the same view objects if
     * the tree is later changed, for example if a view is removed.
     */
    @NonNull
    public final HKTButton      myprofloginidBtnCancel;
    @NonNull
    public final HKTButton      myprofloginidBtnUpdate;
    @NonNull
    public final LinearLayout   myprofloginidBtnsLayout;
    @NonNull
    public final TextView       myprofloginidChangepwd;
    @NonNull
    public final TextView       myprofloginidDelete;
    @NonNull
    public final TextView       myprofloginidEmail;
    @NonNull
    public final RegInputItem   myprofloginidEmailEt;
    @NonNull
    public final TextView       myprofloginidHeader;
    @NonNull
    public final LinearLayout   myprofloginidLayout0;
    @NonNull
    public final LinearLayout   myprofloginidLayout1;
    @NonNull
    public final LinearLayout   myprofloginidLayoutDelete;
    @NonNull
    public final RegInputItem   myprofloginidMobnumEt;
    @NonNull
    public final RegInputItem   myprofloginidNameEt;
    @NonNull
    public final TextView       myprofloginidRemark;
    @NonNull
    public final ScrollView     myprofloginidScrollView;

    /**
     * Takes sixteen parameters, root first and the rest in field order. Several of them share a
     * type (five TextViews, three LinearLayouts, three RegInputItems), so arguments passed out of
     * order would still compile and would silently bind the wrong view.
     */
    private FragmentMyprofloginidBinding(
            @NonNull RelativeLayout rootView,
            @NonNull HKTButton myprofloginidBtnCancel,
            @NonNull HKTButton myprofloginidBtnUpdate,
            @NonNull LinearLayout myprofloginidBtnsLayout,
            @NonNull TextView myprofloginidChangepwd,
            @NonNull TextView myprofloginidDelete,
            @NonNull TextView myprofloginidEmail,
            @NonNull RegInputItem myprofloginidEmailEt,
            @NonNull TextView myprofloginidHeader,
            @NonNull LinearLayout myprofloginidLayout0,
            @NonNull LinearLayout myprofloginidLayout1,
            @NonNull LinearLayout myprofloginidLayoutDelete,
            @NonNull RegInputItem myprofloginidMobnumEt,
            @NonNull RegInputItem myprofloginidNameEt,
            @NonNull TextView myprofloginidRemark,
            @NonNull ScrollView myprofloginidScrollView) {
        this.rootView                 = rootView;
        this.myprofloginidBtnCancel   = myprofloginidBtnCancel;
        this.myprofloginidBtnUpdate   = myprofloginidBtnUpdate;
        this.myprofloginidBtnsLayout  = myprofloginidBtnsLayout;
        this.myprofloginidChangepwd   = myprofloginidChangepwd;
        this.myprofloginidDelete      = myprofloginidDelete;
        this.myprofloginidEmail       = myprofloginidEmail;
        this.myprofloginidEmailEt     = myprofloginidEmailEt;
        this.myprofloginidHeader      = myprofloginidHeader;
        this.myprofloginidLayout0     = myprofloginidLayout0;
        this.myprofloginidLayout1     = myprofloginidLayout1;
        this.myprofloginidLayoutDelete = myprofloginidLayoutDelete;
        this.myprofloginidMobnumEt    = myprofloginidMobnumEt;
        this.myprofloginidNameEt      = myprofloginidNameEt;
        this.myprofloginidRemark      = myprofloginidRemark;
        this.myprofloginidScrollView  = myprofloginidScrollView;
    }

    /**
     * Returns the same RelativeLayout that bind received, with no new lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): no container, nothing attached, and no layout
     * parameters taken from a parent.
     */
    @NonNull
    public static FragmentMyprofloginidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyprofloginidBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false even when a parent is given, because inflate with true
        // returns the parent rather than the layout root that bind needs; the parent is still used
        // to build layout parameters.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_myprofloginid, parent, false);
        // attachToParent may be true only with a non-null parent, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of the field names, from btn_cancel to scrollView, and
     * that order decides which id is reported when more than one is absent. For example, with both
     * myprofloginid_delete and myprofloginid_remark missing, delete is checked fifth and remark
     * fourteenth, so the exception names delete.
     */
    @NonNull
    public static FragmentMyprofloginidBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // id is updated before every lookup, so at each break it holds the id whose lookup
            // just returned null.
            id = R.id.myprofloginid_btn_cancel;
            final HKTButton myprofloginidBtnCancel =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidBtnCancel == null) {
                break missingId;
            }

            id = R.id.myprofloginid_btn_update;
            final HKTButton myprofloginidBtnUpdate =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidBtnUpdate == null) {
                break missingId;
            }

            id = R.id.myprofloginid_btns_layout;
            final LinearLayout myprofloginidBtnsLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidBtnsLayout == null) {
                break missingId;
            }

            id = R.id.myprofloginid_changepwd;
            final TextView myprofloginidChangepwd =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidChangepwd == null) {
                break missingId;
            }

            id = R.id.myprofloginid_delete;
            final TextView myprofloginidDelete =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidDelete == null) {
                break missingId;
            }

            id = R.id.myprofloginid_email;
            final TextView myprofloginidEmail =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidEmail == null) {
                break missingId;
            }

            // myprofloginid_email and myprofloginid_email_et are separate ids with separate
            // checks, so both the TextView and the RegInputItem must be present.
            id = R.id.myprofloginid_email_et;
            final RegInputItem myprofloginidEmailEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidEmailEt == null) {
                break missingId;
            }

            id = R.id.myprofloginid_header;
            final TextView myprofloginidHeader =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidHeader == null) {
                break missingId;
            }

            // layout0, layout1 and layout_delete are each required; removing any of them from the
            // layout makes bind throw, even if no caller reads that field.
            id = R.id.myprofloginid_layout0;
            final LinearLayout myprofloginidLayout0 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidLayout0 == null) {
                break missingId;
            }

            id = R.id.myprofloginid_layout1;
            final LinearLayout myprofloginidLayout1 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidLayout1 == null) {
                break missingId;
            }

            id = R.id.myprofloginid_layout_delete;
            final LinearLayout myprofloginidLayoutDelete =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidLayoutDelete == null) {
                break missingId;
            }

            id = R.id.myprofloginid_mobnum_et;
            final RegInputItem myprofloginidMobnumEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidMobnumEt == null) {
                break missingId;
            }

            id = R.id.myprofloginid_name_et;
            final RegInputItem myprofloginidNameEt =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidNameEt == null) {
                break missingId;
            }

            id = R.id.myprofloginid_remark;
            final TextView myprofloginidRemark =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidRemark == null) {
                break missingId;
            }

            id = R.id.myprofloginid_scrollView;
            final ScrollView myprofloginidScrollView =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofloginidScrollView == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups returned non-null; the cast to RelativeLayout
            // is the last check and throws ClassCastException if the layout's top element is of
            // another type.
            return new FragmentMyprofloginidBinding(
                    (RelativeLayout) rootView,
                    myprofloginidBtnCancel,
                    myprofloginidBtnUpdate,
                    myprofloginidBtnsLayout,
                    myprofloginidChangepwd,
                    myprofloginidDelete,
                    myprofloginidEmail,
                    myprofloginidEmailEt,
                    myprofloginidHeader,
                    myprofloginidLayout0,
                    myprofloginidLayout1,
                    myprofloginidLayoutDelete,
                    myprofloginidMobnumEt,
                    myprofloginidNameEt,
                    myprofloginidRemark,
                    myprofloginidScrollView);
        }
        // getResourceName gives the "package:type/entry" form, so a missing name field is reported
        // as something like "<package>:id/myprofloginid_name_et" instead of an integer. The type
        // thrown is NullPointerException, so callers that catch a missing view must catch that.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
