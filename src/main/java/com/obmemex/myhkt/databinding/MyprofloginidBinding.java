/*
 * Gives typed access to the views of the myprofloginid layout. The inflate methods build that
 * layout from R.layout.myprofloginid and hand its root to bind, which looks up nine required
 * children by ID and passes them to the private constructor. The object holds only final
 * references, so it keeps whatever views existed at bind time and never looks them up again.
 * Callers either inflate a fresh tree or call bind on a tree inflated elsewhere. Either way the
 * root must be a RelativeLayout and every listed child must be present, or bind throws.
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

public final class MyprofloginidBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object passed to bind, typed as
   * RelativeLayout by the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HKTButton myprofloginChangepwBtnCancel;

  @NonNull
  public final LinearLayout myprofloginChangepwBtnLayout;

  @NonNull
  public final HKTButton myprofloginChangepwBtnUpdate;

  @NonNull
  public final TextView myprofloginChangepwEmail;

  @NonNull
  public final RegInputItem myprofloginChangepwEmailEt;

  @NonNull
  public final TextView myprofloginChangepwHeader;

  @NonNull
  public final RegInputItem myprofloginChangepwMobnumEt;

  @NonNull
  public final RegInputItem myprofloginChangepwNameEt;

  @NonNull
  public final ScrollView myprofloginChangepwScrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private MyprofloginidBinding(@NonNull RelativeLayout rootView,
      @NonNull HKTButton myprofloginChangepwBtnCancel,
      @NonNull LinearLayout myprofloginChangepwBtnLayout,
      @NonNull HKTButton myprofloginChangepwBtnUpdate, @NonNull TextView myprofloginChangepwEmail,
      @NonNull RegInputItem myprofloginChangepwEmailEt,
      @NonNull TextView myprofloginChangepwHeader,
      @NonNull RegInputItem myprofloginChangepwMobnumEt,
      @NonNull RegInputItem myprofloginChangepwNameEt,
      @NonNull ScrollView myprofloginChangepwScrollView) {
    this.rootView = rootView;
    this.myprofloginChangepwBtnCancel = myprofloginChangepwBtnCancel;
    this.myprofloginChangepwBtnLayout = myprofloginChangepwBtnLayout;
    this.myprofloginChangepwBtnUpdate = myprofloginChangepwBtnUpdate;
    this.myprofloginChangepwEmail = myprofloginChangepwEmail;
    this.myprofloginChangepwEmailEt = myprofloginChangepwEmailEt;
    this.myprofloginChangepwHeader = myprofloginChangepwHeader;
    this.myprofloginChangepwMobnumEt = myprofloginChangepwMobnumEt;
    this.myprofloginChangepwNameEt = myprofloginChangepwNameEt;
    this.myprofloginChangepwScrollView = myprofloginChangepwScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a view or window itself.
   */
  @NonNull
  public static MyprofloginidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, because LayoutInflater would otherwise return the
   * parent and bind would run on the wrong view. When attachToParent is true the root is added by
   * hand afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static MyprofloginidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.myprofloginid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyprofloginidBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control breaks out of the block, it
    // still holds the ID of the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the exception
    // below. Lookups run in this order and stop at the first failure, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.myproflogin_changepw_btn_cancel;
      HKTButton myprofloginChangepwBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwBtnCancel == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_btn_layout;
      LinearLayout myprofloginChangepwBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwBtnLayout == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_btn_update;
      HKTButton myprofloginChangepwBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwBtnUpdate == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_email;
      TextView myprofloginChangepwEmail = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwEmail == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_email_et;
      RegInputItem myprofloginChangepwEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwEmailEt == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_header;
      TextView myprofloginChangepwHeader = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwHeader == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_mobnum_et;
      RegInputItem myprofloginChangepwMobnumEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwMobnumEt == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_name_et;
      RegInputItem myprofloginChangepwNameEt = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwNameEt == null) {
        break missingId;
      }

      id = R.id.myproflogin_changepw_scrollView;
      ScrollView myprofloginChangepwScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myprofloginChangepwScrollView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a RelativeLayout
      // therefore surfaces as ClassCastException only when every child exists.
      return new MyprofloginidBinding((RelativeLayout) rootView, myprofloginChangepwBtnCancel,
          myprofloginChangepwBtnLayout, myprofloginChangepwBtnUpdate, myprofloginChangepwEmail,
          myprofloginChangepwEmailEt, myprofloginChangepwHeader, myprofloginChangepwMobnumEt,
          myprofloginChangepwNameEt, myprofloginChangepwScrollView);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. For example, an
    // absent header yields a name ending in :id/myproflogin_changepw_header, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
