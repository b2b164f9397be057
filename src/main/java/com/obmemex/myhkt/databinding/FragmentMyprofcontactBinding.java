/*
 * Gives typed, final references to the views of the fragment_myprofcontact layout so callers avoid
 * repeated id lookups. Either inflate overload inflates that layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required id under the root in a fixed
 * order. Only when every lookup succeeds does it build the binding through the private
 * constructor; the first id not found aborts with a NullPointerException naming it. The root must
 * be a RelativeLayout because bind casts it, and getRoot returns that same instance.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.ProfileContactItem;

/**
 * Instances come only from bind, so every public field is non-null once a binding is returned. The
 * fields are final, so they keep pointing at the same views for the binding's whole lifetime.
 */
public final class FragmentMyprofcontactBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its accessor, and bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myprofcontactApplyLayout;

  /**
   * The three button fields are typed to the custom HKTButton class. The layout entries for these
   * ids must be HKTButton instances, or the typed assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HKTButton myprofcontactBtnApply;

  @NonNull
  public final HKTButton myprofcontactBtnCancel;

  @NonNull
  public final HKTButton myprofcontactBtnUpdate;

  @NonNull
  public final LinearLayout myprofcontactBtnsApplyLayout;

  @NonNull
  public final LinearLayout myprofcontactBtnsUpdateLayout;

  @NonNull
  public final LinearLayout myprofcontactCheckboxLayout;

  /**
   * The four EditText fields are plain EditText references, so their text is read and written
   * directly through them.
   */
  @NonNull
  public final EditText myprofcontactDaymobEt;

  @NonNull
  public final ImageView myprofcontactDaymobIcon;

  @NonNull
  public final LinearLayout myprofcontactDaymobLayout;

  /**
   * ProfileContactItem is another custom view type. The same typed-assignment rule from bind
   * applies to this field and to the three others of this type.
   */
  @NonNull
  public final ProfileContactItem myprofcontactDrg;

  @NonNull
  public final CheckBox myprofcontactDrgCheckbox;

  @NonNull
  public final TextView myprofcontactDrgTxt;

  @NonNull
  public final EditText myprofcontactEmailEt;

  @NonNull
  public final ImageView myprofcontactEmailIcon;

  @NonNull
  public final LinearLayout myprofcontactEmailLayout;

  @NonNull
  public final ProfileContactItem myprofcontactIms;

  @NonNull
  public final CheckBox myprofcontactImsCheckbox;

  @NonNull
  public final TextView myprofcontactImsTxt;

  /**
   * The four numbered ImageView fields are required like every other view, so taking any one of
   * them out of the layout makes bind fail.
   */
  @NonNull
  public final ImageView myprofcontactLine1;

  @NonNull
  public final ImageView myprofcontactLine2;

  @NonNull
  public final ImageView myprofcontactLine3;

  @NonNull
  public final ImageView myprofcontactLine4;

  @NonNull
  public final ProfileContactItem myprofcontactMob;

  /**
   * Each checkbox is looked up under its own id, separate from the similarly named
   * ProfileContactItem, so both must exist in the layout.
   */
  @NonNull
  public final CheckBox myprofcontactMobCheckbox;

  @NonNull
  public final EditText myprofcontactMobEt;

  @NonNull
  public final ImageView myprofcontactMobIcon;

  @NonNull
  public final LinearLayout myprofcontactMobLayout;

  @NonNull
  public final TextView myprofcontactMobTxt;

  @NonNull
  public final EditText myprofcontactNightmobEt;

  @NonNull
  public final ImageView myprofcontactNightmobIcon;

  @NonNull
  public final LinearLayout myprofcontactNightmobLayout;

  @NonNull
  public final TextView myprofcontactRemark;

  @NonNull
  public final ScrollView myprofcontactScrollview;

  @NonNull
  public final TextView myprofcontactText;

  @NonNull
  public final ProfileContactItem myprofcontactTv;

  @NonNull
  public final CheckBox myprofcontactTvCheckbox;

  @NonNull
  public final TextView myprofcontactTvTxt;

  /**
   * Called only from bind, with views already checked non-null. Parameters are positional, so
   * adding or removing a view means changing the field, this parameter list, the assignment below
   * and the argument list in bind together.
   */
  private FragmentMyprofcontactBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myprofcontactApplyLayout, @NonNull HKTButton myprofcontactBtnApply,
      @NonNull HKTButton myprofcontactBtnCancel, @NonNull HKTButton myprofcontactBtnUpdate,
      @NonNull LinearLayout myprofcontactBtnsApplyLayout,
      @NonNull LinearLayout myprofcontactBtnsUpdateLayout,
      @NonNull LinearLayout myprofcontactCheckboxLayout, @NonNull EditText myprofcontactDaymobEt,
      @NonNull ImageView myprofcontactDaymobIcon, @NonNull LinearLayout myprofcontactDaymobLayout,
      @NonNull ProfileContactItem myprofcontactDrg, @NonNull CheckBox myprofcontactDrgCheckbox,
      @NonNull TextView myprofcontactDrgTxt, @NonNull EditText myprofcontactEmailEt,
      @NonNull ImageView myprofcontactEmailIcon,
      @NonNull LinearLayout myprofcontactEmailLayout, @NonNull ProfileContactItem myprofcontactIms,
      @NonNull CheckBox myprofcontactImsCheckbox, @NonNull TextView myprofcontactImsTxt,
      @NonNull ImageView myprofcontactLine1, @NonNull ImageView myprofcontactLine2,
      @NonNull ImageView myprofcontactLine3, @NonNull ImageView myprofcontactLine4,
      @NonNull ProfileContactItem myprofcontactMob, @NonNull CheckBox myprofcontactMobCheckbox,
      @NonNull EditText myprofcontactMobEt, @NonNull ImageView myprofcontactMobIcon,
      @NonNull LinearLayout myprofcontactMobLayout, @NonNull TextView myprofcontactMobTxt,
      @NonNull EditText myprofcontactNightmobEt,
      @NonNull ImageView myprofcontactNightmobIcon,
      @NonNull LinearLayout myprofcontactNightmobLayout, @NonNull TextView myprofcontactRemark,
      @NonNull ScrollView myprofcontactScrollview, @NonNull TextView myprofcontactText,
      @NonNull ProfileContactItem myprofcontactTv, @NonNull CheckBox myprofcontactTvCheckbox,
      @NonNull TextView myprofcontactTvTxt) {
    // The constructor does no checks of its own and relies on bind having validated every argument
    // before it is called.
    this.rootView = rootView;
    this.myprofcontactApplyLayout = myprofcontactApplyLayout;
    this.myprofcontactBtnApply = myprofcontactBtnApply;
    this.myprofcontactBtnCancel = myprofcontactBtnCancel;
    this.myprofcontactBtnUpdate = myprofcontactBtnUpdate;
    this.myprofcontactBtnsApplyLayout = myprofcontactBtnsApplyLayout;
    this.myprofcontactBtnsUpdateLayout = myprofcontactBtnsUpdateLayout;
    this.myprofcontactCheckboxLayout = myprofcontactCheckboxLayout;
    this.myprofcontactDaymobEt = myprofcontactDaymobEt;
    this.myprofcontactDaymobIcon = myprofcontactDaymobIcon;
    this.myprofcontactDaymobLayout = myprofcontactDaymobLayout;
    this.myprofcontactDrg = myprofcontactDrg;
    this.myprofcontactDrgCheckbox = myprofcontactDrgCheckbox;
    this.myprofcontactDrgTxt = myprofcontactDrgTxt;
    this.myprofcontactEmailEt = myprofcontactEmailEt;
    this.myprofcontactEmailIcon = myprofcontactEmailIcon;
    this.myprofcontactEmailLayout = myprofcontactEmailLayout;
    this.myprofcontactIms = myprofcontactIms;
    this.myprofcontactImsCheckbox = myprofcontactImsCheckbox;
    this.myprofcontactImsTxt = myprofcontactImsTxt;
    this.myprofcontactLine1 = myprofcontactLine1;
    this.myprofcontactLine2 = myprofcontactLine2;
    this.myprofcontactLine3 = myprofcontactLine3;
    this.myprofcontactLine4 = myprofcontactLine4;
    this.myprofcontactMob = myprofcontactMob;
    this.myprofcontactMobCheckbox = myprofcontactMobCheckbox;
    this.myprofcontactMobEt = myprofcontactMobEt;
    this.myprofcontactMobIcon = myprofcontactMobIcon;
    this.myprofcontactMobLayout = myprofcontactMobLayout;
    this.myprofcontactMobTxt = myprofcontactMobTxt;
    this.myprofcontactNightmobEt = myprofcontactNightmobEt;
    this.myprofcontactNightmobIcon = myprofcontactNightmobIcon;
    this.myprofcontactNightmobLayout = myprofcontactNightmobLayout;
    this.myprofcontactRemark = myprofcontactRemark;
    this.myprofcontactScrollview = myprofcontactScrollview;
    this.myprofcontactText = myprofcontactText;
    this.myprofcontactTv = myprofcontactTv;
    this.myprofcontactTvCheckbox = myprofcontactTvCheckbox;
    this.myprofcontactTvTxt = myprofcontactTvTxt;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind casts the
   * root before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no ViewGroup from which to build layout parameters
   * for the root, and the result is left unattached.
   */
  @NonNull
  public static FragmentMyprofcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, addView below throws a NullPointerException.
   */
  @NonNull
  public static FragmentMyprofcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here and done by addView below, while a non-null parent still
    // lets the inflater produce layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_myprofcontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing it throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. The lookups run first and the RelativeLayout cast
   * runs only after all of them succeed, so a wrong root type with every id present surfaces as a
   * ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static FragmentMyprofcontactBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id gets reported. If both myprofcontact_btn_apply and
      // myprofcontact_tv_txt are absent, the block breaks at btn_apply and the message names only
      // that one.
      id = R.id.myprofcontact_apply_layout;
      LinearLayout myprofcontactApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactApplyLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_btn_apply;
      HKTButton myprofcontactBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactBtnApply == null) {
        break missingId;
      }

      id = R.id.myprofcontact_btn_cancel;
      HKTButton myprofcontactBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactBtnCancel == null) {
        break missingId;
      }

      id = R.id.myprofcontact_btn_update;
      HKTButton myprofcontactBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactBtnUpdate == null) {
        break missingId;
      }

      id = R.id.myprofcontact_btns_apply_layout;
      LinearLayout myprofcontactBtnsApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactBtnsApplyLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_btns_update_layout;
      LinearLayout myprofcontactBtnsUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactBtnsUpdateLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_checkbox_layout;
      LinearLayout myprofcontactCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_daymob_et;
      EditText myprofcontactDaymobEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDaymobEt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_daymob_icon;
      ImageView myprofcontactDaymobIcon = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDaymobIcon == null) {
        break missingId;
      }

      id = R.id.myprofcontact_daymob_layout;
      LinearLayout myprofcontactDaymobLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDaymobLayout == null) {
        break missingId;
      }

      // This is the first of the four ProfileContactItem lookups. Like every step, a null result
      // breaks out before any later id is checked.
      id = R.id.myprofcontact_drg;
      ProfileContactItem myprofcontactDrg = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDrg == null) {
        break missingId;
      }

      id = R.id.myprofcontact_drg_checkbox;
      CheckBox myprofcontactDrgCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDrgCheckbox == null) {
        break missingId;
      }

      id = R.id.myprofcontact_drg_txt;
      TextView myprofcontactDrgTxt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactDrgTxt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_email_et;
      EditText myprofcontactEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactEmailEt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_email_icon;
      ImageView myprofcontactEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactEmailIcon == null) {
        break missingId;
      }

      id = R.id.myprofcontact_email_layout;
      LinearLayout myprofcontactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactEmailLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_ims;
      ProfileContactItem myprofcontactIms = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactIms == null) {
        break missingId;
      }

      id = R.id.myprofcontact_ims_checkbox;
      CheckBox myprofcontactImsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactImsCheckbox == null) {
        break missingId;
      }

      id = R.id.myprofcontact_ims_txt;
      TextView myprofcontactImsTxt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactImsTxt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_line1;
      ImageView myprofcontactLine1 = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactLine1 == null) {
        break missingId;
      }

      id = R.id.myprofcontact_line2;
      ImageView myprofcontactLine2 = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactLine2 == null) {
        break missingId;
      }

      id = R.id.myprofcontact_line3;
      ImageView myprofcontactLine3 = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactLine3 == null) {
        break missingId;
      }

      id = R.id.myprofcontact_line4;
      ImageView myprofcontactLine4 = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactLine4 == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob;
      ProfileContactItem myprofcontactMob = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMob == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob_checkbox;
      CheckBox myprofcontactMobCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMobCheckbox == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob_et;
      EditText myprofcontactMobEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMobEt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob_icon;
      ImageView myprofcontactMobIcon = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMobIcon == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob_layout;
      LinearLayout myprofcontactMobLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMobLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_mob_txt;
      TextView myprofcontactMobTxt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactMobTxt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_nightmob_et;
      EditText myprofcontactNightmobEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactNightmobEt == null) {
        break missingId;
      }

      id = R.id.myprofcontact_nightmob_icon;
      ImageView myprofcontactNightmobIcon = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactNightmobIcon == null) {
        break missingId;
      }

      id = R.id.myprofcontact_nightmob_layout;
      LinearLayout myprofcontactNightmobLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactNightmobLayout == null) {
        break missingId;
      }

      id = R.id.myprofcontact_remark;
      TextView myprofcontactRemark = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactRemark == null) {
        break missingId;
      }

      id = R.id.myprofcontact_scrollview;
      ScrollView myprofcontactScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactScrollview == null) {
        break missingId;
      }

      id = R.id.myprofcontact_text;
      TextView myprofcontactText = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactText == null) {
        break missingId;
      }

      id = R.id.myprofcontact_tv;
      ProfileContactItem myprofcontactTv = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactTv == null) {
        break missingId;
      }

      id = R.id.myprofcontact_tv_checkbox;
      CheckBox myprofcontactTvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactTvCheckbox == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required id was found under rootView.
      id = R.id.myprofcontact_tv_txt;
      TextView myprofcontactTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (myprofcontactTvTxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the four numbered ImageViews or the LinearLayout containers, so swapping two
      // of them still compiles and silently binds the wrong view.
      return new FragmentMyprofcontactBinding((RelativeLayout) rootView, myprofcontactApplyLayout,
          myprofcontactBtnApply, myprofcontactBtnCancel, myprofcontactBtnUpdate,
          myprofcontactBtnsApplyLayout, myprofcontactBtnsUpdateLayout, myprofcontactCheckboxLayout,
          myprofcontactDaymobEt, myprofcontactDaymobIcon, myprofcontactDaymobLayout,
          myprofcontactDrg, myprofcontactDrgCheckbox, myprofcontactDrgTxt, myprofcontactEmailEt,
          myprofcontactEmailIcon, myprofcontactEmailLayout, myprofcontactIms,
          myprofcontactImsCheckbox, myprofcontactImsTxt, myprofcontactLine1, myprofcontactLine2,
          myprofcontactLine3, myprofcontactLine4, myprofcontactMob, myprofcontactMobCheckbox,
          myprofcontactMobEt, myprofcontactMobIcon, myprofcontactMobLayout, myprofcontactMobTxt,
          myprofcontactNightmobEt, myprofcontactNightmobIcon, myprofcontactNightmobLayout,
          myprofcontactRemark, myprofcontactScrollview, myprofcontactText, myprofcontactTv,
          myprofcontactTvCheckbox, myprofcontactTvTxt);
    }
    // Reached only through a break, so id still holds the identifier whose lookup failed.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If myprofcontact_tv_txt were the first view missing, the message would end in
    // id/myprofcontact_tv_txt. Callers get an exception here rather than a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
