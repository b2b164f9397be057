/*
 * Holds typed references to the views in the activity_forgetpassword layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind. bind looks up each child view in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names its resource. Every field is final and is set
 * only after its view was found. The navbar field holds a NavbarBinding built over the included
 * subtree, and the root must be a RelativeLayout because it is cast to one.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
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
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

/**
 * The constructor is private, so bind is the only path that creates an instance, and every field
 * it sets has either passed a null check or is the cast root.
 */
public final class ActivityForgetpasswordBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, and it is the same object as the public rootView field,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final HKTButton forgetpasswordBtnCancel;

  @NonNull
  public final HKTButton forgetpasswordBtnConfirm;

  @NonNull
  public final LinearLayout forgetpasswordBtnLayout;

  @NonNull
  public final HKTButton forgetpasswordBtnLivechat;

  @NonNull
  public final LinearLayout forgetpasswordContainer;

  @NonNull
  public final WebView forgetpasswordEnquiry;

  @NonNull
  public final RelativeLayout forgetpasswordEnquiryLayout;

  @NonNull
  public final LinearLayout forgetpasswordFrame;

  @NonNull
  public final LinearLayout forgetpasswordInfoContainer;

  @NonNull
  public final RegInputItem forgetpasswordInputHkid;

  @NonNull
  public final ImageView forgetpasswordLine;

  @NonNull
  public final CheckBox forgetpasswordLoginidCheckbox;

  @NonNull
  public final LRButton forgetpasswordLrBtn;

  /**
   * Holds a binding for the included navbar layout rather than a plain View; bind builds it with
   * NavbarBinding.bind as soon as the view is found.
   */
  @NonNull
  public final NavbarBinding forgetpasswordNavbar;

  @NonNull
  public final CheckBox forgetpasswordPasswordCheckbox;

  @NonNull
  public final ScrollView forgetpasswordScrollView;

  @NonNull
  public final TextView forgetpasswordTextview;

  @NonNull
  public final TextView forgetpasswordTxt;

  @NonNull
  public final LinearLayout forgetpasswordWhichoneContainer;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout regconfirmRelativeLayout;

  @NonNull
  public final RelativeLayout regconfirmRelativeLayout2;

  @NonNull
  public final TextView regconfirmTxtCheckboxLoginid;

  @NonNull
  public final TextView regconfirmTxtCheckboxPassword;

  /**
   * Public handle on the root that points to the same RelativeLayout as rootView_, so either one
   * reaches the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Only stores its arguments and checks nothing itself, so the non-null promise on each field
   * depends on bind having looked each one up first and passing them in this order.
   */
  private ActivityForgetpasswordBinding(@NonNull RelativeLayout rootView_,
      @NonNull HKTButton forgetpasswordBtnCancel, @NonNull HKTButton forgetpasswordBtnConfirm,
      @NonNull LinearLayout forgetpasswordBtnLayout, @NonNull HKTButton forgetpasswordBtnLivechat,
      @NonNull LinearLayout forgetpasswordContainer, @NonNull WebView forgetpasswordEnquiry,
      @NonNull RelativeLayout forgetpasswordEnquiryLayout,
      @NonNull LinearLayout forgetpasswordFrame,
      @NonNull LinearLayout forgetpasswordInfoContainer,
      @NonNull RegInputItem forgetpasswordInputHkid, @NonNull ImageView forgetpasswordLine,
      @NonNull CheckBox forgetpasswordLoginidCheckbox, @NonNull LRButton forgetpasswordLrBtn,
      @NonNull NavbarBinding forgetpasswordNavbar,
      @NonNull CheckBox forgetpasswordPasswordCheckbox,
      @NonNull ScrollView forgetpasswordScrollView, @NonNull TextView forgetpasswordTextview,
      @NonNull TextView forgetpasswordTxt,
      @NonNull LinearLayout forgetpasswordWhichoneContainer,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout regconfirmRelativeLayout,
      @NonNull RelativeLayout regconfirmRelativeLayout2,
      @NonNull TextView regconfirmTxtCheckboxLoginid,
      @NonNull TextView regconfirmTxtCheckboxPassword, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.forgetpasswordBtnCancel = forgetpasswordBtnCancel;
    this.forgetpasswordBtnConfirm = forgetpasswordBtnConfirm;
    this.forgetpasswordBtnLayout = forgetpasswordBtnLayout;
    this.forgetpasswordBtnLivechat = forgetpasswordBtnLivechat;
    this.forgetpasswordContainer = forgetpasswordContainer;
    this.forgetpasswordEnquiry = forgetpasswordEnquiry;
    this.forgetpasswordEnquiryLayout = forgetpasswordEnquiryLayout;
    this.forgetpasswordFrame = forgetpasswordFrame;
    this.forgetpasswordInfoContainer = forgetpasswordInfoContainer;
    this.forgetpasswordInputHkid = forgetpasswordInputHkid;
    this.forgetpasswordLine = forgetpasswordLine;
    this.forgetpasswordLoginidCheckbox = forgetpasswordLoginidCheckbox;
    this.forgetpasswordLrBtn = forgetpasswordLrBtn;
    this.forgetpasswordNavbar = forgetpasswordNavbar;
    this.forgetpasswordPasswordCheckbox = forgetpasswordPasswordCheckbox;
    this.forgetpasswordScrollView = forgetpasswordScrollView;
    this.forgetpasswordTextview = forgetpasswordTextview;
    this.forgetpasswordTxt = forgetpasswordTxt;
    this.forgetpasswordWhichoneContainer = forgetpasswordWhichoneContainer;
    this.navigationBarBackground = navigationBarBackground;
    this.regconfirmRelativeLayout = regconfirmRelativeLayout;
    this.regconfirmRelativeLayout2 = regconfirmRelativeLayout2;
    this.regconfirmTxtCheckboxLoginid = regconfirmTxtCheckboxLoginid;
    this.regconfirmTxtCheckboxPassword = regconfirmTxtCheckboxPassword;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into LayoutParams,
    // because no parent is available to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root itself; a given
    // parent only supplies the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the root may already be inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below, because full success
    // returns from inside it. For example, if forgetpassword_txt is absent, the first 17 lookups
    // succeed, the 18th breaks out with id still set to that ID, and no later view is checked.
    missingId: {
      id = R.id.forgetpassword_btn_cancel;
      HKTButton forgetpasswordBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordBtnCancel == null) {
        break missingId;
      }

      id = R.id.forgetpassword_btn_confirm;
      HKTButton forgetpasswordBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordBtnConfirm == null) {
        break missingId;
      }

      id = R.id.forgetpassword_btn_layout;
      LinearLayout forgetpasswordBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordBtnLayout == null) {
        break missingId;
      }

      id = R.id.forgetpassword_btn_livechat;
      HKTButton forgetpasswordBtnLivechat = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordBtnLivechat == null) {
        break missingId;
      }

      id = R.id.forgetpassword_container;
      LinearLayout forgetpasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordContainer == null) {
        break missingId;
      }

      id = R.id.forgetpassword_enquiry;
      WebView forgetpasswordEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordEnquiry == null) {
        break missingId;
      }

      id = R.id.forgetpassword_enquiry_layout;
      RelativeLayout forgetpasswordEnquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordEnquiryLayout == null) {
        break missingId;
      }

      id = R.id.forgetpassword_frame;
      LinearLayout forgetpasswordFrame = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordFrame == null) {
        break missingId;
      }

      id = R.id.forgetpassword_info_container;
      LinearLayout forgetpasswordInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordInfoContainer == null) {
        break missingId;
      }

      id = R.id.forgetpassword_input_hkid;
      RegInputItem forgetpasswordInputHkid = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordInputHkid == null) {
        break missingId;
      }

      id = R.id.forgetpassword_line;
      ImageView forgetpasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordLine == null) {
        break missingId;
      }

      id = R.id.forgetpassword_loginid_checkbox;
      CheckBox forgetpasswordLoginidCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordLoginidCheckbox == null) {
        break missingId;
      }

      id = R.id.forgetpassword_lrBtn;
      LRButton forgetpasswordLrBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordLrBtn == null) {
        break missingId;
      }

      id = R.id.forgetpassword_navbar;
      // The navbar is fetched as a plain View because its binding is built from it next. The null
      // check has to come first so NavbarBinding.bind receives a found view.
      View forgetpasswordNavbar = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordNavbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if NavbarBinding.bind throws,
      // it does so before the later views are checked.
      NavbarBinding binding_forgetpasswordNavbar = NavbarBinding.bind(forgetpasswordNavbar);

      id = R.id.forgetpassword_password_checkbox;
      CheckBox forgetpasswordPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.forgetpassword_scrollView;
      ScrollView forgetpasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordScrollView == null) {
        break missingId;
      }

      id = R.id.forgetpassword_textview;
      TextView forgetpasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordTextview == null) {
        break missingId;
      }

      id = R.id.forgetpassword_txt;
      TextView forgetpasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordTxt == null) {
        break missingId;
      }

      id = R.id.forgetpassword_whichone_container;
      LinearLayout forgetpasswordWhichoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordWhichoneContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.regconfirm_relative_layout;
      RelativeLayout regconfirmRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmRelativeLayout == null) {
        break missingId;
      }

      id = R.id.regconfirm_relative_layout2;
      RelativeLayout regconfirmRelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmRelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.regconfirm_txt_checkbox_loginid;
      TextView regconfirmTxtCheckboxLoginid = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmTxtCheckboxLoginid == null) {
        break missingId;
      }

      id = R.id.regconfirm_txt_checkbox_password;
      TextView regconfirmTxtCheckboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmTxtCheckboxPassword == null) {
        break missingId;
      }

      // The cast happens before status_bar_background is looked up. A root that is not a
      // RelativeLayout therefore raises ClassCastException here, even when that last view is also
      // missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The cast root goes in twice, once as the private root and once as the public rootView
      // through the rootView_ local above, and both are the same object.
      return new ActivityForgetpasswordBinding((RelativeLayout) rootView,
          forgetpasswordBtnCancel, forgetpasswordBtnConfirm, forgetpasswordBtnLayout,
          forgetpasswordBtnLivechat, forgetpasswordContainer, forgetpasswordEnquiry,
          forgetpasswordEnquiryLayout, forgetpasswordFrame, forgetpasswordInfoContainer,
          forgetpasswordInputHkid, forgetpasswordLine, forgetpasswordLoginidCheckbox,
          forgetpasswordLrBtn, binding_forgetpasswordNavbar, forgetpasswordPasswordCheckbox,
          forgetpasswordScrollView, forgetpasswordTextview, forgetpasswordTxt,
          forgetpasswordWhichoneContainer, navigationBarBackground, regconfirmRelativeLayout,
          regconfirmRelativeLayout2, regconfirmTxtCheckboxLoginid, regconfirmTxtCheckboxPassword,
          rootView_, statusBarBackground);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
