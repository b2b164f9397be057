/*
 * Gives typed access to the views of the activity_resetpwd layout as final fields: two
 * RegInputItem inputs with their TextViews, a heading, two HKTButtons, the included navbar as a
 * NavbarBinding, and the bar backgrounds. inflate creates the layout and passes its root to bind.
 * bind checks each required id in turn and calls the private constructor only if all are present;
 * otherwise it throws a NullPointerException with the missing id's resource name. rootView_ and
 * rootView end up as the same RelativeLayout.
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

public final class ActivityResetpwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final HKTButton resetpwdBtnCancel;

  @NonNull
  public final HKTButton resetpwdBtnConfirm;

  @NonNull
  public final LinearLayout resetpwdBtnsLayout;

  @NonNull
  public final LinearLayout resetpwdFrame;

  @NonNull
  public final TextView resetpwdHeading;

  /**
   * Binding of the included navbar layout, built by NavbarBinding.bind from the view with id
   * resetpwd_navbar, rather than a View.
   */
  @NonNull
  public final NavbarBinding resetpwdNavbar;

  @NonNull
  public final RegInputItem resetpwdPwdEtxt;

  @NonNull
  public final TextView resetpwdPwdTxt;

  @NonNull
  public final RegInputItem resetpwdRetypepwdEtxt;

  @NonNull
  public final TextView resetpwdRetypepwdTxt;

  /**
   * Same object as rootView_ and getRoot(), since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private: only bind creates instances, after every argument has been found. The body copies
   * arguments into fields without checks.
   */
  private ActivityResetpwdBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull HKTButton resetpwdBtnCancel,
      @NonNull HKTButton resetpwdBtnConfirm, @NonNull LinearLayout resetpwdBtnsLayout,
      @NonNull LinearLayout resetpwdFrame, @NonNull TextView resetpwdHeading,
      @NonNull NavbarBinding resetpwdNavbar, @NonNull RegInputItem resetpwdPwdEtxt,
      @NonNull TextView resetpwdPwdTxt, @NonNull RegInputItem resetpwdRetypepwdEtxt,
      @NonNull TextView resetpwdRetypepwdTxt, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.resetpwdBtnCancel = resetpwdBtnCancel;
    this.resetpwdBtnConfirm = resetpwdBtnConfirm;
    this.resetpwdBtnsLayout = resetpwdBtnsLayout;
    this.resetpwdFrame = resetpwdFrame;
    this.resetpwdHeading = resetpwdHeading;
    this.resetpwdNavbar = resetpwdNavbar;
    this.resetpwdPwdEtxt = resetpwdPwdEtxt;
    this.resetpwdPwdTxt = resetpwdPwdTxt;
    this.resetpwdRetypepwdEtxt = resetpwdRetypepwdEtxt;
    this.resetpwdRetypepwdTxt = resetpwdRetypepwdTxt;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. parent must be non-null whenever attachToParent is
   * true, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root while still taking layout params from
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_resetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Its cast comes after the resetpwd lookups, so another root
   * type with all those views present fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static ActivityResetpwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if both resetpwd_pwd_etxt and resetpwd_retypepwd_etxt are absent, the break
    // happens at resetpwd_pwd_etxt, and only that id reaches the message.
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn_cancel;
      HKTButton resetpwdBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdBtnCancel == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn_confirm;
      HKTButton resetpwdBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdBtnConfirm == null) {
        break missingId;
      }

      id = R.id.resetpwd_btns_layout;
      LinearLayout resetpwdBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdBtnsLayout == null) {
        break missingId;
      }

      id = R.id.resetpwd_frame;
      LinearLayout resetpwdFrame = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdFrame == null) {
        break missingId;
      }

      id = R.id.resetpwd_heading;
      TextView resetpwdHeading = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdHeading == null) {
        break missingId;
      }

      id = R.id.resetpwd_navbar;
      View resetpwdNavbar = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdNavbar == null) {
        break missingId;
      }
      // Only the included layout's root is looked up; the nested binding built from it is what
      // gets stored.
      NavbarBinding binding_resetpwdNavbar = NavbarBinding.bind(resetpwdNavbar);

      id = R.id.resetpwd_pwd_etxt;
      RegInputItem resetpwdPwdEtxt = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdPwdEtxt == null) {
        break missingId;
      }

      id = R.id.resetpwd_pwd_txt;
      TextView resetpwdPwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdPwdTxt == null) {
        break missingId;
      }

      id = R.id.resetpwd_retypepwd_etxt;
      RegInputItem resetpwdRetypepwdEtxt = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdRetypepwdEtxt == null) {
        break missingId;
      }

      id = R.id.resetpwd_retypepwd_txt;
      TextView resetpwdRetypepwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdRetypepwdTxt == null) {
        break missingId;
      }

      // Passed to the constructor as the public rootView field; the first constructor argument is
      // a second cast of the same object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityResetpwdBinding((RelativeLayout) rootView, navigationBarBackground,
          resetpwdBtnCancel, resetpwdBtnConfirm, resetpwdBtnsLayout, resetpwdFrame, resetpwdHeading,
          binding_resetpwdNavbar, resetpwdPwdEtxt, resetpwdPwdTxt, resetpwdRetypepwdEtxt,
          resetpwdRetypepwdTxt, rootView_, statusBarBackground);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here ensures no binding with a null field is ever returned; the mismatch shows at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
