/*
 * Gives typed access to the views of the activity_regconfirm layout as final fields, so callers
 * avoid repeated id lookups. inflate builds the layout and passes its root to bind. bind looks up
 * each required id under that root, wraps the included navbar in its own NavbarBinding, and only
 * then calls the private constructor, which stores the results without checks. If any required
 * view is absent, bind throws a NullPointerException naming that id, so no instance ever exists
 * with a null field.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegConfirmView;
import com.obmemex.myhkt.lib.ui.RegImageButton;

public final class ActivityRegconfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores this same object in the public
   * rootView field as well.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout regConfirmFrame;

  @NonNull
  public final RelativeLayout regconfirmBotar;

  @NonNull
  public final HKTButton regconfirmBtnCancel;

  @NonNull
  public final HKTButton regconfirmBtnConfirm;

  @NonNull
  public final CheckBox regconfirmCheckbox;

  @NonNull
  public final LinearLayout regconfirmContainer;

  @NonNull
  public final TextView regconfirmHeading;

  @NonNull
  public final RegImageButton regconfirmIcon;

  @NonNull
  public final LinearLayout regconfirmInfo;

  @NonNull
  public final ImageView regconfirmLine1;

  @NonNull
  public final ImageView regconfirmLine2;

  @NonNull
  public final ImageView regconfirmLine3;

  @NonNull
  public final ImageView regconfirmLine4;

  @NonNull
  public final ImageView regconfirmLine5;

  /**
   * Not a View but the binding of the included navbar layout. bind builds it with
   * NavbarBinding.bind from the view whose id is regconfirm_navbar.
   */
  @NonNull
  public final NavbarBinding regconfirmNavbar;

  @NonNull
  public final CheckBox regconfirmOptionCheckbox;

  @NonNull
  public final RelativeLayout regconfirmOptionInOut;

  @NonNull
  public final TextView regconfirmOptionTxtAgree;

  @NonNull
  public final RelativeLayout regconfirmRelativeLayout;

  @NonNull
  public final TextView regconfirmTxtAgree;

  @NonNull
  public final RegConfirmView regconfirmViewHkid;

  @NonNull
  public final RegConfirmView regconfirmViewLoginid;

  @NonNull
  public final RegConfirmView regconfirmViewMobileNumberReset;

  @NonNull
  public final RegConfirmView regconfirmViewNickname;

  @NonNull
  public final RegConfirmView regconfirmViewService;

  /**
   * Same RelativeLayout object as rootView_ and getRoot(). bind passes the one cast root for both,
   * so either reference reaches the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so instances come only from bind, which has already found every argument. The body
   * just copies each argument into its field and does no validation of its own.
   */
  private ActivityRegconfirmBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout regConfirmFrame,
      @NonNull RelativeLayout regconfirmBotar, @NonNull HKTButton regconfirmBtnCancel,
      @NonNull HKTButton regconfirmBtnConfirm, @NonNull CheckBox regconfirmCheckbox,
      @NonNull LinearLayout regconfirmContainer, @NonNull TextView regconfirmHeading,
      @NonNull RegImageButton regconfirmIcon, @NonNull LinearLayout regconfirmInfo,
      @NonNull ImageView regconfirmLine1, @NonNull ImageView regconfirmLine2,
      @NonNull ImageView regconfirmLine3, @NonNull ImageView regconfirmLine4,
      @NonNull ImageView regconfirmLine5, @NonNull NavbarBinding regconfirmNavbar,
      @NonNull CheckBox regconfirmOptionCheckbox, @NonNull RelativeLayout regconfirmOptionInOut,
      @NonNull TextView regconfirmOptionTxtAgree, @NonNull RelativeLayout regconfirmRelativeLayout,
      @NonNull TextView regconfirmTxtAgree, @NonNull RegConfirmView regconfirmViewHkid,
      @NonNull RegConfirmView regconfirmViewLoginid,
      @NonNull RegConfirmView regconfirmViewMobileNumberReset,
      @NonNull RegConfirmView regconfirmViewNickname, @NonNull RegConfirmView regconfirmViewService,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.regConfirmFrame = regConfirmFrame;
    this.regconfirmBotar = regconfirmBotar;
    this.regconfirmBtnCancel = regconfirmBtnCancel;
    this.regconfirmBtnConfirm = regconfirmBtnConfirm;
    this.regconfirmCheckbox = regconfirmCheckbox;
    this.regconfirmContainer = regconfirmContainer;
    this.regconfirmHeading = regconfirmHeading;
    this.regconfirmIcon = regconfirmIcon;
    this.regconfirmInfo = regconfirmInfo;
    this.regconfirmLine1 = regconfirmLine1;
    this.regconfirmLine2 = regconfirmLine2;
    this.regconfirmLine3 = regconfirmLine3;
    this.regconfirmLine4 = regconfirmLine4;
    this.regconfirmLine5 = regconfirmLine5;
    this.regconfirmNavbar = regconfirmNavbar;
    this.regconfirmOptionCheckbox = regconfirmOptionCheckbox;
    this.regconfirmOptionInOut = regconfirmOptionInOut;
    this.regconfirmOptionTxtAgree = regconfirmOptionTxtAgree;
    this.regconfirmRelativeLayout = regconfirmRelativeLayout;
    this.regconfirmTxtAgree = regconfirmTxtAgree;
    this.regconfirmViewHkid = regconfirmViewHkid;
    this.regconfirmViewLoginid = regconfirmViewLoginid;
    this.regconfirmViewMobileNumberReset = regconfirmViewMobileNumberReset;
    this.regconfirmViewNickname = regconfirmViewNickname;
    this.regconfirmViewService = regconfirmViewService;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  /**
   * Returns the outermost view of the layout, the one to hand to Activity.setContentView or add to
   * a container. It is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place it.
   */
  @NonNull
  public static ActivityRegconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, since parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityRegconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the inflater use parent only to build the root's layout
    // params. Attaching happens separately below so that root stays the layout's own root; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_regconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, but the cast happens only after the regconfirm
   * lookups succeed, so another root type fails there with ClassCastException. Each
   * findChildViewById result is also cast to the declared type at assignment, so an id on a view
   * of another class fails the same way.
   */
  @NonNull
  public static ActivityRegconfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out and skips the return, leaving id at the missing
    // view. For example, if regconfirm_line2 and regconfirm_line4 were both absent, the break
    // happens at regconfirm_line2, and only that id is reported.
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.regConfirm_frame;
      RelativeLayout regConfirmFrame = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmFrame == null) {
        break missingId;
      }

      id = R.id.regconfirm_botar;
      RelativeLayout regconfirmBotar = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmBotar == null) {
        break missingId;
      }

      id = R.id.regconfirm_btn_cancel;
      HKTButton regconfirmBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmBtnCancel == null) {
        break missingId;
      }

      id = R.id.regconfirm_btn_confirm;
      HKTButton regconfirmBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmBtnConfirm == null) {
        break missingId;
      }

      id = R.id.regconfirm_checkbox;
      CheckBox regconfirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmCheckbox == null) {
        break missingId;
      }

      id = R.id.regconfirm_container;
      LinearLayout regconfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmContainer == null) {
        break missingId;
      }

      id = R.id.regconfirm_heading;
      TextView regconfirmHeading = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmHeading == null) {
        break missingId;
      }

      id = R.id.regconfirm_icon;
      RegImageButton regconfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmIcon == null) {
        break missingId;
      }

      id = R.id.regconfirm_info;
      LinearLayout regconfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmInfo == null) {
        break missingId;
      }

      id = R.id.regconfirm_line1;
      ImageView regconfirmLine1 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmLine1 == null) {
        break missingId;
      }

      id = R.id.regconfirm_line2;
      ImageView regconfirmLine2 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmLine2 == null) {
        break missingId;
      }

      id = R.id.regconfirm_line3;
      ImageView regconfirmLine3 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmLine3 == null) {
        break missingId;
      }

      id = R.id.regconfirm_line4;
      ImageView regconfirmLine4 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmLine4 == null) {
        break missingId;
      }

      id = R.id.regconfirm_line5;
      ImageView regconfirmLine5 = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmLine5 == null) {
        break missingId;
      }

      // The navbar is an included layout, so only its root is looked up here, as a plain View.
      id = R.id.regconfirm_navbar;
      View regconfirmNavbar = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmNavbar == null) {
        break missingId;
      }
      // The nested binding made from that root, not the View itself, is what the constructor
      // receives and stores.
      NavbarBinding binding_regconfirmNavbar = NavbarBinding.bind(regconfirmNavbar);

      id = R.id.regconfirm_option_checkbox;
      CheckBox regconfirmOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.regconfirm_option_in_out;
      RelativeLayout regconfirmOptionInOut = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmOptionInOut == null) {
        break missingId;
      }

      id = R.id.regconfirm_option_txt_agree;
      TextView regconfirmOptionTxtAgree = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmOptionTxtAgree == null) {
        break missingId;
      }

      id = R.id.regconfirm_relative_layout;
      RelativeLayout regconfirmRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmRelativeLayout == null) {
        break missingId;
      }

      id = R.id.regconfirm_txt_agree;
      TextView regconfirmTxtAgree = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmTxtAgree == null) {
        break missingId;
      }

      id = R.id.regconfirm_view_hkid;
      RegConfirmView regconfirmViewHkid = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmViewHkid == null) {
        break missingId;
      }

      id = R.id.regconfirm_view_loginid;
      RegConfirmView regconfirmViewLoginid = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmViewLoginid == null) {
        break missingId;
      }

      id = R.id.regconfirm_view_mobile_number_reset;
      RegConfirmView regconfirmViewMobileNumberReset = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmViewMobileNumberReset == null) {
        break missingId;
      }

      id = R.id.regconfirm_view_nickname;
      RegConfirmView regconfirmViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmViewNickname == null) {
        break missingId;
      }

      id = R.id.regconfirm_view_service;
      RegConfirmView regconfirmViewService = ViewBindings.findChildViewById(rootView, id);
      if (regconfirmViewService == null) {
        break missingId;
      }

      // This same reference fills the public rootView field, while the constructor's first
      // argument casts rootView again for rootView_.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Looked up after the cast, so a missing status_bar_background is reported only when the
      // root is a RelativeLayout.
      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument is non-null, matching
      // the @NonNull fields.
      return new ActivityRegconfirmBinding((RelativeLayout) rootView, navigationBarBackground,
          regConfirmFrame, regconfirmBotar, regconfirmBtnCancel, regconfirmBtnConfirm,
          regconfirmCheckbox, regconfirmContainer, regconfirmHeading, regconfirmIcon, regconfirmInfo,
          regconfirmLine1, regconfirmLine2, regconfirmLine3, regconfirmLine4, regconfirmLine5,
          binding_regconfirmNavbar, regconfirmOptionCheckbox, regconfirmOptionInOut,
          regconfirmOptionTxtAgree, regconfirmRelativeLayout, regconfirmTxtAgree,
          regconfirmViewHkid, regconfirmViewLoginid, regconfirmViewMobileNumberReset,
          regconfirmViewNickname, regconfirmViewService, rootView_, statusBarBackground);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return a partial binding. A layout mismatch
    // surfaces at bind time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
