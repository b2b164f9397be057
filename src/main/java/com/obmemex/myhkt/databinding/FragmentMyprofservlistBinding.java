/*
 * Wraps layout fragment_myprofservlist: a RelativeLayout root with nine views, among them a
 * SwipeListView, two HKTButtons, two header TextViews and three container layouts. inflate builds
 * the tree and hands it to bind, and bind can also take a tree inflated elsewhere. bind checks
 * every id in turn and creates the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id, so each field of a built instance is non-null.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * Immutable holder whose ten fields are final and set once in the private constructor; it sets no
 * listeners or adapters on the views.
 */
public final class FragmentMyprofservlistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView, so callers get only TextView methods on it, whatever the view's actual
     * class in the layout.
     */
    @NonNull
    public final TextView       myprofservlistBtnAlias;
    @NonNull
    public final HKTButton      myprofservlistBtnCancel;
    @NonNull
    public final HKTButton      myprofservlistBtnUpdate;
    /**
     * The two button containers differ in type: the first is a RelativeLayout and the second a
     * LinearLayout, and bind looks each up with that type.
     */
    @NonNull
    public final RelativeLayout myprofservlistBtnsLayout1;
    @NonNull
    public final LinearLayout   myprofservlistBtnsLayout2;
    @NonNull
    public final TextView       myprofservlistHeader1;
    @NonNull
    public final TextView       myprofservlistHeader2;
    @NonNull
    public final LinearLayout   myprofservlistLayout;
    /**
     * Only the reference is held; no adapter or swipe listener is attached here, so that is left
     * to whoever uses the binding.
     */
    @NonNull
    public final SwipeListView  myprofservlistListview;

    /**
     * Parameters follow field order. header1 and header2 are both TextViews, so swapping them
     * would compile and silently bind each field to the other view.
     */
    private FragmentMyprofservlistBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView myprofservlistBtnAlias,
            @NonNull HKTButton myprofservlistBtnCancel,
            @NonNull HKTButton myprofservlistBtnUpdate,
            @NonNull RelativeLayout myprofservlistBtnsLayout1,
            @NonNull LinearLayout myprofservlistBtnsLayout2,
            @NonNull TextView myprofservlistHeader1,
            @NonNull TextView myprofservlistHeader2,
            @NonNull LinearLayout myprofservlistLayout,
            @NonNull SwipeListView myprofservlistListview) {
        this.rootView                 = rootView;
        this.myprofservlistBtnAlias   = myprofservlistBtnAlias;
        this.myprofservlistBtnCancel  = myprofservlistBtnCancel;
        this.myprofservlistBtnUpdate  = myprofservlistBtnUpdate;
        this.myprofservlistBtnsLayout1 = myprofservlistBtnsLayout1;
        this.myprofservlistBtnsLayout2 = myprofservlistBtnsLayout2;
        this.myprofservlistHeader1    = myprofservlistHeader1;
        this.myprofservlistHeader2    = myprofservlistHeader2;
        this.myprofservlistLayout     = myprofservlistLayout;
        this.myprofservlistListview   = myprofservlistListview;
    }

    /**
     * Narrows the View return of ViewBinding.getRoot to RelativeLayout, the type bind cast the
     * root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left detached and without layout parameters derived from a
     * container.
     */
    @NonNull
    public static FragmentMyprofservlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyprofservlistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because inflate with true would return the parent
        // rather than the layout root that bind expects.
        @NonNull final View root = inflater.inflate(
                R.layout.fragment_myprofservlist, parent, false);
        // attachToParent may be true only with a non-null parent, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById is generic, so each result is cast to its local's declared type on
     * assignment. An id that exists but names a view of another class therefore fails there with
     * ClassCastException rather than reaching the null check.
     */
    @NonNull
    public static FragmentMyprofservlistBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
            // btn_alias is checked first, so a layout lacking it reports btn_alias no matter which
            // other ids are also absent.
            id = R.id.myprofservlist_btn_alias;
            final TextView myprofservlistBtnAlias =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistBtnAlias == null) {
                break missingId;
            }

            id = R.id.myprofservlist_btn_cancel;
            final HKTButton myprofservlistBtnCancel =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistBtnCancel == null) {
                break missingId;
            }

            id = R.id.myprofservlist_btn_update;
            final HKTButton myprofservlistBtnUpdate =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistBtnUpdate == null) {
                break missingId;
            }

            id = R.id.myprofservlist_btns_layout1;
            final RelativeLayout myprofservlistBtnsLayout1 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistBtnsLayout1 == null) {
                break missingId;
            }

            id = R.id.myprofservlist_btns_layout2;
            final LinearLayout myprofservlistBtnsLayout2 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistBtnsLayout2 == null) {
                break missingId;
            }

            id = R.id.myprofservlist_header1;
            final TextView myprofservlistHeader1 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistHeader1 == null) {
                break missingId;
            }

            id = R.id.myprofservlist_header2;
            final TextView myprofservlistHeader2 =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistHeader2 == null) {
                break missingId;
            }

            id = R.id.myprofservlist_layout;
            final LinearLayout myprofservlistLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistLayout == null) {
                break missingId;
            }

            id = R.id.myprofservlist_listview;
            final SwipeListView myprofservlistListview =
                    ViewBindings.findChildViewById(rootView, id);
            if (myprofservlistListview == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast is the last type check.
            return new FragmentMyprofservlistBinding(
                    (RelativeLayout) rootView,
                    myprofservlistBtnAlias,
                    myprofservlistBtnCancel,
                    myprofservlistBtnUpdate,
                    myprofservlistBtnsLayout1,
                    myprofservlistBtnsLayout2,
                    myprofservlistHeader1,
                    myprofservlistHeader2,
                    myprofservlistLayout,
                    myprofservlistListview);
        }
        // Converts the int id into its "package:type/entry" name, for example
        // "<package>:id/myprofservlist_listview" when the list lookup failed, so the message names
        // the view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
