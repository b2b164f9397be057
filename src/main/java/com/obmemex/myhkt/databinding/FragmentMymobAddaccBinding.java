/*
 * Wraps the fragment_mymob_addacc layout so callers reach its 26 child views and its root through
 * typed final fields instead of looking up ids themselves. Control always runs the same way:
 * either inflate overload inflates the layout without attaching it, optionally adds the root to
 * the parent, and hands the root to bind. bind looks up every id beneath the root and calls the
 * private constructor only when all of them are found. Otherwise it throws an exception that names
 * the first missing id. An instance holds only view references, set once and never changed.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * Instances are created only by bind, so every field refers to a view that was present under the
 * root when bind ran.
 */
public final class FragmentMymobAddaccBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as the RelativeLayout that bind cast the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mymobDisplayname;

  @NonNull
  public final LinearLayout mymobDisplaynameLayout;

  /**
   * The layout must declare HKTButton or a subclass for this id, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final HKTButton mymobEditCancelButton;

  @NonNull
  public final RelativeLayout mymobEditLayout;

  @NonNull
  public final LinearLayout mymobEditLoginbar;

  @NonNull
  public final HKTButton mymobEditRemoveButton;

  @NonNull
  public final LinearLayout mymobEditSublayout;

  @NonNull
  public final LinearLayout mymobForgetPwLayout;

  @NonNull
  public final TextView mymobForgetPwTxt;

  @NonNull
  public final TextView mymobLabelDisplayname;

  @NonNull
  public final TextView mymobLabelMobilenum;

  @NonNull
  public final TextView mymobLabelPassword;

  @NonNull
  public final HKTButton mymobLoginButton;

  @NonNull
  public final LinearLayout mymobLoginButtonLayout;

  @NonNull
  public final TextView mymobLoginDesc;

  @NonNull
  public final TextView mymobLoginHeader;

  @NonNull
  public final RelativeLayout mymobLoginLayout;

  @NonNull
  public final EditText mymobMobilenum;

  @NonNull
  public final LinearLayout mymobMobilenumLayout;

  @NonNull
  public final EditText mymobPassword;

  @NonNull
  public final LinearLayout mymobPasswordLayout;

  @NonNull
  public final RelativeLayout mymobRememberPwLayout;

  @NonNull
  public final ImageView mymobRememberPwLine1;

  @NonNull
  public final ImageView mymobRememberPwLine2;

  /**
   * Typed with the switchbutton library's SwitchButton class, so the layout must use that class or
   * a subclass for this id.
   */
  @NonNull
  public final SwitchButton mymobRememberPwSb;

  @NonNull
  public final TextView mymobRememberPwTxt;

  /**
   * Private so that the only way in is bind, after all lookups have succeeded. Arguments are
   * stored as given, matched by position to the parameter list.
   */
  private FragmentMymobAddaccBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText mymobDisplayname, @NonNull LinearLayout mymobDisplaynameLayout,
      @NonNull HKTButton mymobEditCancelButton, @NonNull RelativeLayout mymobEditLayout,
      @NonNull LinearLayout mymobEditLoginbar, @NonNull HKTButton mymobEditRemoveButton,
      @NonNull LinearLayout mymobEditSublayout, @NonNull LinearLayout mymobForgetPwLayout,
      @NonNull TextView mymobForgetPwTxt, @NonNull TextView mymobLabelDisplayname,
      @NonNull TextView mymobLabelMobilenum, @NonNull TextView mymobLabelPassword,
      @NonNull HKTButton mymobLoginButton, @NonNull LinearLayout mymobLoginButtonLayout,
      @NonNull TextView mymobLoginDesc, @NonNull TextView mymobLoginHeader,
      @NonNull RelativeLayout mymobLoginLayout, @NonNull EditText mymobMobilenum,
      @NonNull LinearLayout mymobMobilenumLayout, @NonNull EditText mymobPassword,
      @NonNull LinearLayout mymobPasswordLayout, @NonNull RelativeLayout mymobRememberPwLayout,
      @NonNull ImageView mymobRememberPwLine1, @NonNull ImageView mymobRememberPwLine2,
      @NonNull SwitchButton mymobRememberPwSb, @NonNull TextView mymobRememberPwTxt) {
    this.rootView = rootView;
    this.mymobDisplayname = mymobDisplayname;
    this.mymobDisplaynameLayout = mymobDisplaynameLayout;
    this.mymobEditCancelButton = mymobEditCancelButton;
    this.mymobEditLayout = mymobEditLayout;
    this.mymobEditLoginbar = mymobEditLoginbar;
    this.mymobEditRemoveButton = mymobEditRemoveButton;
    this.mymobEditSublayout = mymobEditSublayout;
    this.mymobForgetPwLayout = mymobForgetPwLayout;
    this.mymobForgetPwTxt = mymobForgetPwTxt;
    this.mymobLabelDisplayname = mymobLabelDisplayname;
    this.mymobLabelMobilenum = mymobLabelMobilenum;
    this.mymobLabelPassword = mymobLabelPassword;
    this.mymobLoginButton = mymobLoginButton;
    this.mymobLoginButtonLayout = mymobLoginButtonLayout;
    this.mymobLoginDesc = mymobLoginDesc;
    this.mymobLoginHeader = mymobLoginHeader;
    this.mymobLoginLayout = mymobLoginLayout;
    this.mymobMobilenum = mymobMobilenum;
    this.mymobMobilenumLayout = mymobMobilenumLayout;
    this.mymobPassword = mymobPassword;
    this.mymobPasswordLayout = mymobPasswordLayout;
    this.mymobRememberPwLayout = mymobRememberPwLayout;
    this.mymobRememberPwLine1 = mymobRememberPwLine1;
    this.mymobRememberPwLine2 = mymobRememberPwLine2;
    this.mymobRememberPwSb = mymobRememberPwSb;
    this.mymobRememberPwTxt = mymobRememberPwTxt;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMymobAddaccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so that the root's layout_
   * attributes become layout params suited to it. Attaching is done separately below. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentMymobAddaccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mymob_addacc, parent, false);
    // Inflating with attachToRoot false makes inflater.inflate return the layout's own root rather
    // than the parent, so bind always receives the layout root even when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in alphabetical order of their names and returns a binding only if all of
   * them resolve. The root must itself be a RelativeLayout; otherwise the cast in the return
   * statement throws ClassCastException, and only after every lookup has passed.
   */
  @NonNull
  public static FragmentMymobAddaccBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before each search, so when a break happens it still holds the id of the
      // view that was not found.
      id = R.id.mymob_displayname;
      // The result takes the variable's type, so a view with this id that is not an EditText
      // throws ClassCastException here instead of leaving the block.
      EditText mymobDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (mymobDisplayname == null) {
        break missingId;
      }

      id = R.id.mymob_displayname_layout;
      LinearLayout mymobDisplaynameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobDisplaynameLayout == null) {
        break missingId;
      }

      id = R.id.mymob_edit_cancel_button;
      HKTButton mymobEditCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditCancelButton == null) {
        break missingId;
      }

      id = R.id.mymob_edit_layout;
      RelativeLayout mymobEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditLayout == null) {
        break missingId;
      }

      id = R.id.mymob_edit_loginbar;
      LinearLayout mymobEditLoginbar = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditLoginbar == null) {
        break missingId;
      }

      id = R.id.mymob_edit_remove_button;
      HKTButton mymobEditRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditRemoveButton == null) {
        break missingId;
      }

      id = R.id.mymob_edit_sublayout;
      LinearLayout mymobEditSublayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditSublayout == null) {
        break missingId;
      }

      id = R.id.mymob_forget_pw_layout;
      LinearLayout mymobForgetPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobForgetPwLayout == null) {
        break missingId;
      }

      id = R.id.mymob_forget_pw_txt;
      TextView mymobForgetPwTxt = ViewBindings.findChildViewById(rootView, id);
      if (mymobForgetPwTxt == null) {
        break missingId;
      }

      id = R.id.mymob_label_displayname;
      TextView mymobLabelDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (mymobLabelDisplayname == null) {
        break missingId;
      }

      id = R.id.mymob_label_mobilenum;
      TextView mymobLabelMobilenum = ViewBindings.findChildViewById(rootView, id);
      if (mymobLabelMobilenum == null) {
        break missingId;
      }

      id = R.id.mymob_label_password;
      TextView mymobLabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (mymobLabelPassword == null) {
        break missingId;
      }

      id = R.id.mymob_login_button;
      HKTButton mymobLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mymobLoginButton == null) {
        break missingId;
      }

      id = R.id.mymob_login_button_layout;
      LinearLayout mymobLoginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobLoginButtonLayout == null) {
        break missingId;
      }

      id = R.id.mymob_login_desc;
      TextView mymobLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (mymobLoginDesc == null) {
        break missingId;
      }

      id = R.id.mymob_login_header;
      TextView mymobLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (mymobLoginHeader == null) {
        break missingId;
      }

      id = R.id.mymob_login_layout;
      RelativeLayout mymobLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobLoginLayout == null) {
        break missingId;
      }

      id = R.id.mymob_mobilenum;
      EditText mymobMobilenum = ViewBindings.findChildViewById(rootView, id);
      if (mymobMobilenum == null) {
        break missingId;
      }

      id = R.id.mymob_mobilenum_layout;
      LinearLayout mymobMobilenumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobMobilenumLayout == null) {
        break missingId;
      }

      id = R.id.mymob_password;
      EditText mymobPassword = ViewBindings.findChildViewById(rootView, id);
      if (mymobPassword == null) {
        break missingId;
      }

      id = R.id.mymob_password_layout;
      LinearLayout mymobPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobPasswordLayout == null) {
        break missingId;
      }

      id = R.id.mymob_remember_pw_layout;
      RelativeLayout mymobRememberPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobRememberPwLayout == null) {
        break missingId;
      }

      id = R.id.mymob_remember_pw_line1;
      ImageView mymobRememberPwLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mymobRememberPwLine1 == null) {
        break missingId;
      }

      id = R.id.mymob_remember_pw_line2;
      ImageView mymobRememberPwLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mymobRememberPwLine2 == null) {
        break missingId;
      }

      id = R.id.mymob_remember_pw_sb;
      // Same type rule as the other lookups: a view with this id that is not a SwitchButton fails
      // the cast here.
      SwitchButton mymobRememberPwSb = ViewBindings.findChildViewById(rootView, id);
      if (mymobRememberPwSb == null) {
        break missingId;
      }

      id = R.id.mymob_remember_pw_txt;
      TextView mymobRememberPwTxt = ViewBindings.findChildViewById(rootView, id);
      if (mymobRememberPwTxt == null) {
        break missingId;
      }

      // Reached only when none of the 26 lookups broke out of the block.
      return new FragmentMymobAddaccBinding((RelativeLayout) rootView, mymobDisplayname,
          mymobDisplaynameLayout, mymobEditCancelButton, mymobEditLayout, mymobEditLoginbar,
          mymobEditRemoveButton, mymobEditSublayout, mymobForgetPwLayout, mymobForgetPwTxt,
          mymobLabelDisplayname, mymobLabelMobilenum, mymobLabelPassword, mymobLoginButton,
          mymobLoginButtonLayout, mymobLoginDesc, mymobLoginHeader, mymobLoginLayout,
          mymobMobilenum, mymobMobilenumLayout, mymobPassword, mymobPasswordLayout,
          mymobRememberPwLayout, mymobRememberPwLine1, mymobRememberPwLine2, mymobRememberPwSb,
          mymobRememberPwTxt);
    }
    // Turns the int id into its full resource name for the message, for example one ending in
    // id/mymob_password. If both mymob_mobilenum and mymob_password were missing, only
    // mymob_mobilenum would be reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind declare nothing.
    // A failed lookup never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
