/*
 * Gives typed, non-null references to the views of the fragment_sr_confirm layout, so callers need
 * no findViewById calls or casts. Either inflate call builds the view tree and hands its root to
 * bind. bind looks up all twenty child views by resource ID in a fixed order and passes them, with
 * the root, to the private constructor. An instance keeps only references into that one tree and
 * no other state. getRoot returns the LinearLayout at the top of the tree. A layout that lacks any
 * of these IDs makes bind throw rather than return a partial binding.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * View Binding for {@code fragment_sr_confirm.xml}.
 */
public final class FragmentSrConfirmBinding implements ViewBinding {
    /**
     * Top of the inflated tree, reachable only through getRoot. bind fills it by casting the view
     * it was given, so it is that same object and not a copy.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is set once, in the constructor, to a view that bind has already
     * checked for null, so callers need no null checks. Each field is a reference into the tree
     * under rootView, not a copy of it.
     */
    @NonNull
    public final TextView srconfirmAccnumDesc;

    @NonNull
    public final LinearLayout srconfirmAccnumLayout;

    @NonNull
    public final TextView srconfirmAccnumTxt;

    /**
     * Typed as HKTButton. bind's lookup assigns to that type, so a layout that declares another
     * class at this ID fails with ClassCastException at the assignment rather than yielding null.
     */
    @NonNull
    public final HKTButton srconfirmBtnOk;

    @NonNull
    public final TextView srconfirmContnumDesc;

    @NonNull
    public final LinearLayout srconfirmContnumLayout;

    @NonNull
    public final TextView srconfirmContnumTxt;

    @NonNull
    public final TextView srconfirmContpersonDesc;

    @NonNull
    public final LinearLayout srconfirmContpersonLayout;

    @NonNull
    public final TextView srconfirmContpersonTxt;

    @NonNull
    public final TextView srconfirmHeader;

    @NonNull
    public final LinearLayout srconfirmLayout;

    @NonNull
    public final LinearLayout srconfirmLayout2;

    @NonNull
    public final TextView srconfirmMsgUpgrade;

    @NonNull
    public final TextView srconfirmRemark;

    @NonNull
    public final TextView srconfirmSubheader;

    @NonNull
    public final ScrollView srconfirmSv;

    @NonNull
    public final TextView srconfirmTimeDesc;

    @NonNull
    public final LinearLayout srconfirmTimeLayout;

    @NonNull
    public final TextView srconfirmTimeTxt;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, which
     * guarantees no argument is null. The argument order must match the call at the end of bind.
     * Many arguments share a type, so swapping two of them would still compile but wire the wrong
     * views.
     */
    private FragmentSrConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView srconfirmAccnumDesc,
                                     @NonNull LinearLayout srconfirmAccnumLayout, @NonNull TextView srconfirmAccnumTxt,
                                     @NonNull HKTButton srconfirmBtnOk, @NonNull TextView srconfirmContnumDesc,
                                     @NonNull LinearLayout srconfirmContnumLayout, @NonNull TextView srconfirmContnumTxt,
                                     @NonNull TextView srconfirmContpersonDesc, @NonNull LinearLayout srconfirmContpersonLayout,
                                     @NonNull TextView srconfirmContpersonTxt, @NonNull TextView srconfirmHeader,
                                     @NonNull LinearLayout srconfirmLayout, @NonNull LinearLayout srconfirmLayout2,
                                     @NonNull TextView srconfirmMsgUpgrade, @NonNull TextView srconfirmRemark,
                                     @NonNull TextView srconfirmSubheader, @NonNull ScrollView srconfirmSv,
                                     @NonNull TextView srconfirmTimeDesc, @NonNull LinearLayout srconfirmTimeLayout,
                                     @NonNull TextView srconfirmTimeTxt) {
        this.rootView = rootView;
        this.srconfirmAccnumDesc = srconfirmAccnumDesc;
        this.srconfirmAccnumLayout = srconfirmAccnumLayout;
        this.srconfirmAccnumTxt = srconfirmAccnumTxt;
        this.srconfirmBtnOk = srconfirmBtnOk;
        this.srconfirmContnumDesc = srconfirmContnumDesc;
        this.srconfirmContnumLayout = srconfirmContnumLayout;
        this.srconfirmContnumTxt = srconfirmContnumTxt;
        this.srconfirmContpersonDesc = srconfirmContpersonDesc;
        this.srconfirmContpersonLayout = srconfirmContpersonLayout;
        this.srconfirmContpersonTxt = srconfirmContpersonTxt;
        this.srconfirmHeader = srconfirmHeader;
        this.srconfirmLayout = srconfirmLayout;
        this.srconfirmLayout2 = srconfirmLayout2;
        this.srconfirmMsgUpgrade = srconfirmMsgUpgrade;
        this.srconfirmRemark = srconfirmRemark;
        this.srconfirmSubheader = srconfirmSubheader;
        this.srconfirmSv = srconfirmSv;
        this.srconfirmTimeDesc = srconfirmTimeDesc;
        this.srconfirmTimeLayout = srconfirmTimeLayout;
        this.srconfirmTimeTxt = srconfirmTimeTxt;
    }

    /**
     * Returns the root typed as LinearLayout rather than View, so callers can use layout methods
     * without a cast. It returns the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent from which to build layout params for
     * the root's layout_ attributes. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static FragmentSrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because attaching
     * calls parent.addView. When attachToParent is false, parent may be null and is only passed on
     * to the inflater.
     */
    @NonNull
    public static FragmentSrConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always passes attachToRoot as false, so the returned view is the layout root itself and
        // not the parent. Passing parent still lets the inflater build the root's layout params
        // from it.
        View root = inflater.inflate(R.layout.fragment_sr_confirm, parent, false);
        // Attaches by hand after inflating. addView keeps the layout params that were set up in
        // the previous step.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twenty IDs in the same order as the fields. If several are missing, only the
     * first one in that order is reported.
     */
    @NonNull
    public static FragmentSrConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.srconfirm_accnum_desc;
            // findChildViewById searches below rootView but never matches rootView itself, and
            // returns null when no view has the ID. Its return type is inferred from this
            // variable, so a view of another class at this ID throws ClassCastException here.
            TextView srconfirmAccnumDesc = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmAccnumDesc == null) {
                break missingId;
            }

            id = R.id.srconfirm_accnum_layout;
            LinearLayout srconfirmAccnumLayout = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmAccnumLayout == null) {
                break missingId;
            }

            id = R.id.srconfirm_accnum_txt;
            TextView srconfirmAccnumTxt = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmAccnumTxt == null) {
                break missingId;
            }

            id = R.id.srconfirm_btn_ok;
            HKTButton srconfirmBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmBtnOk == null) {
                break missingId;
            }

            id = R.id.srconfirm_contnum_desc;
            TextView srconfirmContnumDesc = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContnumDesc == null) {
                break missingId;
            }

            id = R.id.srconfirm_contnum_layout;
            LinearLayout srconfirmContnumLayout = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContnumLayout == null) {
                break missingId;
            }

            id = R.id.srconfirm_contnum_txt;
            TextView srconfirmContnumTxt = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContnumTxt == null) {
                break missingId;
            }

            id = R.id.srconfirm_contperson_desc;
            TextView srconfirmContpersonDesc = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContpersonDesc == null) {
                break missingId;
            }

            id = R.id.srconfirm_contperson_layout;
            LinearLayout srconfirmContpersonLayout = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContpersonLayout == null) {
                break missingId;
            }

            id = R.id.srconfirm_contperson_txt;
            TextView srconfirmContpersonTxt = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmContpersonTxt == null) {
                break missingId;
            }

            id = R.id.srconfirm_header;
            TextView srconfirmHeader = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmHeader == null) {
                break missingId;
            }

            id = R.id.srconfirm_layout;
            LinearLayout srconfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmLayout == null) {
                break missingId;
            }

            id = R.id.srconfirm_layout2;
            LinearLayout srconfirmLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmLayout2 == null) {
                break missingId;
            }

            id = R.id.srconfirm_msg_upgrade;
            TextView srconfirmMsgUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmMsgUpgrade == null) {
                break missingId;
            }

            id = R.id.srconfirm_remark;
            TextView srconfirmRemark = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmRemark == null) {
                break missingId;
            }

            id = R.id.srconfirm_subheader;
            TextView srconfirmSubheader = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmSubheader == null) {
                break missingId;
            }

            // A lookup finds a view at any depth under rootView, so nesting, for example inside
            // this ScrollView, does not change how the later IDs are found.
            id = R.id.srconfirm_sv;
            ScrollView srconfirmSv = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmSv == null) {
                break missingId;
            }

            id = R.id.srconfirm_time_desc;
            TextView srconfirmTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmTimeDesc == null) {
                break missingId;
            }

            id = R.id.srconfirm_time_layout;
            LinearLayout srconfirmTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmTimeLayout == null) {
                break missingId;
            }

            id = R.id.srconfirm_time_txt;
            TextView srconfirmTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (srconfirmTimeTxt == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. A view that has every one of these
            // IDs but is not a LinearLayout ends here with ClassCastException, not with the
            // missing-view error.
            return new FragmentSrConfirmBinding((LinearLayout) rootView, srconfirmAccnumDesc, srconfirmAccnumLayout,
                    srconfirmAccnumTxt, srconfirmBtnOk, srconfirmContnumDesc, srconfirmContnumLayout,
                    srconfirmContnumTxt, srconfirmContpersonDesc, srconfirmContpersonLayout, srconfirmContpersonTxt,
                    srconfirmHeader, srconfirmLayout, srconfirmLayout2, srconfirmMsgUpgrade, srconfirmRemark,
                    srconfirmSubheader, srconfirmSv, srconfirmTimeDesc, srconfirmTimeLayout, srconfirmTimeTxt);
        }
        // Runs only after a break, with id still holding the ID whose lookup returned null.
        // getResourceName gives the full package:type/entry name, for example one ending in
        // :id/srconfirm_remark when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a binding with a null field, keeps the non-null
        // promise of every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
