/*
 * Wraps a view tree inflated from fragment_sr_creation, whose root is a RelativeLayout, in one
 * object with a typed field for each of its twenty-seven child views. The inflate calls create the
 * tree and pass its root to bind. bind finds every child by resource ID, stops at the first one
 * that is absent, and otherwise hands all of them to the private constructor. The object holds
 * nothing but these references: text typed into the EditText fields or the checkbox state is read
 * straight from the views. The call order is always inflation, then bind, then constructor, and no
 * public path skips bind's null checks.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * View Binding for {@code fragment_sr_creation.xml}.
 */
public final class FragmentSrCreationBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the tree, exposed only through getRoot. It is the very view
     * given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All public fields are final and assigned once from bind's checked lookups, so none of them
     * is ever null. Each field points into the live tree under rootView.
     */
    @NonNull
    public final HKTButton srcreationBtnBack;

    @NonNull
    public final LinearLayout srcreationBtnLayout;

    @NonNull
    public final HKTButton srcreationBtnSubmit;

    /**
     * The binding stores no checked state of its own. isChecked reads the view each time, so the
     * value reflects the latest user action.
     */
    @NonNull
    public final CheckBox srcreationCheckboxEnspk;

    @NonNull
    public final TextView srcreationContactDesc;

    /**
     * The two EditText fields hold the views, not their text. Callers must read getText at the
     * moment they need the value, because the content can change after bind.
     */
    @NonNull
    public final EditText srcreationEtxtContnum;

    @NonNull
    public final EditText srcreationEtxtContperson;

    @NonNull
    public final LinearLayout srcreationEtxtlayout1;

    @NonNull
    public final LinearLayout srcreationEtxtlayout2;

    @NonNull
    public final TextView srcreationHeader;

    @NonNull
    public final LinearLayout srcreationLayout;

    @NonNull
    public final LinearLayout srcreationLayout2;

    /**
     * The six ImageView fields are located like every other child. Removing any of their IDs from
     * the layout makes bind throw, even if no caller uses that field.
     */
    @NonNull
    public final ImageView srcreationLine1;

    @NonNull
    public final ImageView srcreationLine2;

    @NonNull
    public final ImageView srcreationLine3;

    @NonNull
    public final ImageView srcreationLine4;

    @NonNull
    public final ImageView srcreationLine5;

    @NonNull
    public final ImageView srcreationLine6;

    @NonNull
    public final TextView srcreationLoginidHeader;

    @NonNull
    public final TextView srcreationLoginidTxt;

    /**
     * Declared and looked up as TextView. Any TextView subclass at this ID passes the lookup, but
     * narrowing the field's type also needs the matching change to the variable in bind.
     */
    @NonNull
    public final TextView srcreationSpinnerTime;

    @NonNull
    public final TextView srcreationSpinnerTitle;

    @NonNull
    public final TextView srcreationTimeDesc;

    @NonNull
    public final TextView srcreationTxtContnum;

    @NonNull
    public final TextView srcreationTxtContperson;

    @NonNull
    public final TextView srcreationTxtEnspk;

    @NonNull
    public final TextView srcreationTxtTitle;

    private FragmentSrCreationBinding(@NonNull RelativeLayout rootView, @NonNull HKTButton srcreationBtnBack,
                                      @NonNull LinearLayout srcreationBtnLayout, @NonNull HKTButton srcreationBtnSubmit,
                                      @NonNull CheckBox srcreationCheckboxEnspk, @NonNull TextView srcreationContactDesc,
                                      @NonNull EditText srcreationEtxtContnum, @NonNull EditText srcreationEtxtContperson,
                                      @NonNull LinearLayout srcreationEtxtlayout1, @NonNull LinearLayout srcreationEtxtlayout2,
                                      @NonNull TextView srcreationHeader, @NonNull LinearLayout srcreationLayout,
                                      @NonNull LinearLayout srcreationLayout2, @NonNull ImageView srcreationLine1,
                                      @NonNull ImageView srcreationLine2, @NonNull ImageView srcreationLine3,
                                      @NonNull ImageView srcreationLine4, @NonNull ImageView srcreationLine5,
                                      @NonNull ImageView srcreationLine6, @NonNull TextView srcreationLoginidHeader,
                                      @NonNull TextView srcreationLoginidTxt, @NonNull TextView srcreationSpinnerTime,
                                      @NonNull TextView srcreationSpinnerTitle, @NonNull TextView srcreationTimeDesc,
                                      @NonNull TextView srcreationTxtContnum, @NonNull TextView srcreationTxtContperson,
                                      @NonNull TextView srcreationTxtEnspk, @NonNull TextView srcreationTxtTitle) {
        this.rootView = rootView;
        this.srcreationBtnBack = srcreationBtnBack;
        this.srcreationBtnLayout = srcreationBtnLayout;
        this.srcreationBtnSubmit = srcreationBtnSubmit;
        this.srcreationCheckboxEnspk = srcreationCheckboxEnspk;
        this.srcreationContactDesc = srcreationContactDesc;
        this.srcreationEtxtContnum = srcreationEtxtContnum;
        this.srcreationEtxtContperson = srcreationEtxtContperson;
        this.srcreationEtxtlayout1 = srcreationEtxtlayout1;
        this.srcreationEtxtlayout2 = srcreationEtxtlayout2;
        this.srcreationHeader = srcreationHeader;
        this.srcreationLayout = srcreationLayout;
        this.srcreationLayout2 = srcreationLayout2;
        this.srcreationLine1 = srcreationLine1;
        this.srcreationLine2 = srcreationLine2;
        this.srcreationLine3 = srcreationLine3;
        this.srcreationLine4 = srcreationLine4;
        this.srcreationLine5 = srcreationLine5;
        this.srcreationLine6 = srcreationLine6;
        this.srcreationLoginidHeader = srcreationLoginidHeader;
        this.srcreationLoginidTxt = srcreationLoginidTxt;
        this.srcreationSpinnerTime = srcreationSpinnerTime;
        this.srcreationSpinnerTitle = srcreationSpinnerTitle;
        this.srcreationTimeDesc = srcreationTimeDesc;
        this.srcreationTxtContnum = srcreationTxtContnum;
        this.srcreationTxtContperson = srcreationTxtContperson;
        this.srcreationTxtEnspk = srcreationTxtEnspk;
        this.srcreationTxtTitle = srcreationTxtTitle;
    }

    /**
     * Narrowed to RelativeLayout from View, so callers can use its layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false. The root is created with no parent, so no
     * parent-derived layout params are built for it.
     */
    @NonNull
    public static FragmentSrCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since the view is then added with
     * parent.addView. With false, parent may be null.
     */
    @NonNull
    public static FragmentSrCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is fixed at false so that the inflater returns the layout's own root, which
        // bind needs. The parent, when given, still lets the inflater build suitable layout params
        // for that root.
        View root = inflater.inflate(R.layout.fragment_sr_creation, parent, false);
        // The add happens only after inflation, and it keeps the layout params from the previous
        // step. bind runs whether or not the view was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout and checks its IDs in field order. When
     * more than one is absent, the error names the earliest in this sequence.
     */
    @NonNull
    public static FragmentSrCreationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.srcreation_btn_back;
            // ViewBindings.findChildViewById walks the children of rootView and their descendants
            // but never matches rootView itself; it returns null on a miss. The target type comes
            // from this variable, so a view of another class at this ID throws ClassCastException
            // on this line.
            HKTButton srcreationBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (srcreationBtnBack == null) {
                break missingId;
            }

            id = R.id.srcreation_btn_layout;
            LinearLayout srcreationBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (srcreationBtnLayout == null) {
                break missingId;
            }

            id = R.id.srcreation_btn_submit;
            HKTButton srcreationBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (srcreationBtnSubmit == null) {
                break missingId;
            }

            // A CheckBox is required like any other view. A layout without this ID fails the same
            // way as one missing a TextView.
            id = R.id.srcreation_checkbox_enspk;
            CheckBox srcreationCheckboxEnspk = ViewBindings.findChildViewById(rootView, id);
            if (srcreationCheckboxEnspk == null) {
                break missingId;
            }

            id = R.id.srcreation_contact_desc;
            TextView srcreationContactDesc = ViewBindings.findChildViewById(rootView, id);
            if (srcreationContactDesc == null) {
                break missingId;
            }

            id = R.id.srcreation_etxt_contnum;
            // A view of another class at this ID fails with ClassCastException, not with the
            // missing-view error below.
            EditText srcreationEtxtContnum = ViewBindings.findChildViewById(rootView, id);
            if (srcreationEtxtContnum == null) {
                break missingId;
            }

            id = R.id.srcreation_etxt_contperson;
            EditText srcreationEtxtContperson = ViewBindings.findChildViewById(rootView, id);
            if (srcreationEtxtContperson == null) {
                break missingId;
            }

            id = R.id.srcreation_etxtlayout1;
            LinearLayout srcreationEtxtlayout1 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationEtxtlayout1 == null) {
                break missingId;
            }

            id = R.id.srcreation_etxtlayout2;
            LinearLayout srcreationEtxtlayout2 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationEtxtlayout2 == null) {
                break missingId;
            }

            id = R.id.srcreation_header;
            TextView srcreationHeader = ViewBindings.findChildViewById(rootView, id);
            if (srcreationHeader == null) {
                break missingId;
            }

            id = R.id.srcreation_layout;
            LinearLayout srcreationLayout = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLayout == null) {
                break missingId;
            }

            id = R.id.srcreation_layout2;
            LinearLayout srcreationLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLayout2 == null) {
                break missingId;
            }

            // Lines one to six are checked one by one in ascending order. If only line4 were
            // missing, lines one to three would already have been found, and the error would name
            // srcreation_line4.
            id = R.id.srcreation_line1;
            ImageView srcreationLine1 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine1 == null) {
                break missingId;
            }

            id = R.id.srcreation_line2;
            ImageView srcreationLine2 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine2 == null) {
                break missingId;
            }

            id = R.id.srcreation_line3;
            ImageView srcreationLine3 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine3 == null) {
                break missingId;
            }

            id = R.id.srcreation_line4;
            ImageView srcreationLine4 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine4 == null) {
                break missingId;
            }

            id = R.id.srcreation_line5;
            ImageView srcreationLine5 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine5 == null) {
                break missingId;
            }

            id = R.id.srcreation_line6;
            ImageView srcreationLine6 = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLine6 == null) {
                break missingId;
            }

            id = R.id.srcreation_loginid_header;
            TextView srcreationLoginidHeader = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLoginidHeader == null) {
                break missingId;
            }

            id = R.id.srcreation_loginid_txt;
            TextView srcreationLoginidTxt = ViewBindings.findChildViewById(rootView, id);
            if (srcreationLoginidTxt == null) {
                break missingId;
            }

            id = R.id.srcreation_spinner_time;
            TextView srcreationSpinnerTime = ViewBindings.findChildViewById(rootView, id);
            if (srcreationSpinnerTime == null) {
                break missingId;
            }

            id = R.id.srcreation_spinner_title;
            TextView srcreationSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (srcreationSpinnerTitle == null) {
                break missingId;
            }

            id = R.id.srcreation_time_desc;
            TextView srcreationTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (srcreationTimeDesc == null) {
                break missingId;
            }

            id = R.id.srcreation_txt_contnum;
            TextView srcreationTxtContnum = ViewBindings.findChildViewById(rootView, id);
            if (srcreationTxtContnum == null) {
                break missingId;
            }

            id = R.id.srcreation_txt_contperson;
            TextView srcreationTxtContperson = ViewBindings.findChildViewById(rootView, id);
            if (srcreationTxtContperson == null) {
                break missingId;
            }

            id = R.id.srcreation_txt_enspk;
            TextView srcreationTxtEnspk = ViewBindings.findChildViewById(rootView, id);
            if (srcreationTxtEnspk == null) {
                break missingId;
            }

            // The last of the twenty-seven lookups. Passing its null check means every required
            // view exists.
            id = R.id.srcreation_txt_title;
            TextView srcreationTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (srcreationTxtTitle == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout. A view that has all these IDs but a different root
            // class throws ClassCastException here instead of yielding a binding.
            return new FragmentSrCreationBinding((RelativeLayout) rootView, srcreationBtnBack, srcreationBtnLayout,
                    srcreationBtnSubmit, srcreationCheckboxEnspk, srcreationContactDesc, srcreationEtxtContnum,
                    srcreationEtxtContperson, srcreationEtxtlayout1, srcreationEtxtlayout2, srcreationHeader,
                    srcreationLayout, srcreationLayout2, srcreationLine1, srcreationLine2, srcreationLine3,
                    srcreationLine4, srcreationLine5, srcreationLine6, srcreationLoginidHeader, srcreationLoginidTxt,
                    srcreationSpinnerTime, srcreationSpinnerTitle, srcreationTimeDesc, srcreationTxtContnum,
                    srcreationTxtContperson, srcreationTxtEnspk, srcreationTxtTitle);
        }
        // Reached only by a break, so id names the view whose lookup returned null.
        // getResourceName returns a full package:type/entry string, such as one ending in
        // :id/srcreation_header.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with null fields, so callers may rely on every
        // field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
