/*
 * Gives typed access to the views of the R.layout.activity_tapngo layout through final fields. The
 * inflate overloads create the view tree and pass its root to bind, which can also be called on
 * its own with a tree inflated elsewhere. bind finds each required descendant by id in field order
 * and wraps the tapngo_navbar view in a NavbarBinding. It calls the private constructor only once
 * every view has been found. The first absent view ends binding with an exception that names its
 * id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTapngoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tapngoAcctnum;

  @NonNull
  public final TextView tapngoAmount;

  @NonNull
  public final RelativeLayout tapngoBotar;

  @NonNull
  public final HKTButton tapngoBtnNext;

  @NonNull
  public final ImageView tapngoDivider;

  /**
   * Holds the nested binding that NavbarBinding.bind builds over the view with id tapngo_navbar,
   * not that view itself.
   */
  @NonNull
  public final NavbarBinding tapngoNavbar;

  @NonNull
  public final LinearLayout tapngoParentlayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private ActivityTapngoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView tapngoAcctnum, @NonNull TextView tapngoAmount,
      @NonNull RelativeLayout tapngoBotar, @NonNull HKTButton tapngoBtnNext,
      @NonNull ImageView tapngoDivider, @NonNull NavbarBinding tapngoNavbar,
      @NonNull LinearLayout tapngoParentlayout, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.tapngoAcctnum = tapngoAcctnum;
    this.tapngoAmount = tapngoAmount;
    this.tapngoBotar = tapngoBotar;
    this.tapngoBtnNext = tapngoBtnNext;
    this.tapngoDivider = tapngoDivider;
    this.tapngoNavbar = tapngoNavbar;
    this.tapngoParentlayout = tapngoParentlayout;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapngoBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, and the caller must add getRoot to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapngoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while still
    // returning the layout's own root, which is what bind needs; attaching, if requested, happens
    // manually below.
    View root = inflater.inflate(R.layout.activity_tapngo, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapngoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves it set to the view
    // that was missing; with several absent views, the first in field order is reported.
    missingId: {
      id = R.id.imageView1;
      // The lookup result is assigned to its declared widget type, so a view with the right id but
      // a different class fails here with ClassCastException rather than reaching the constructor.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tapngo_acctnum;
      TextView tapngoAcctnum = ViewBindings.findChildViewById(rootView, id);
      if (tapngoAcctnum == null) {
        break missingId;
      }

      id = R.id.tapngo_amount;
      TextView tapngoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tapngoAmount == null) {
        break missingId;
      }

      id = R.id.tapngo_botar;
      RelativeLayout tapngoBotar = ViewBindings.findChildViewById(rootView, id);
      if (tapngoBotar == null) {
        break missingId;
      }

      id = R.id.tapngo_btn_next;
      HKTButton tapngoBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tapngoBtnNext == null) {
        break missingId;
      }

      id = R.id.tapngo_divider;
      ImageView tapngoDivider = ViewBindings.findChildViewById(rootView, id);
      if (tapngoDivider == null) {
        break missingId;
      }

      id = R.id.tapngo_navbar;
      View tapngoNavbar = ViewBindings.findChildViewById(rootView, id);
      if (tapngoNavbar == null) {
        break missingId;
      }
      // Exceptions from NavbarBinding.bind pass straight through to the caller.
      NavbarBinding binding_tapngoNavbar = NavbarBinding.bind(tapngoNavbar);

      id = R.id.tapngo_parentlayout;
      LinearLayout tapngoParentlayout = ViewBindings.findChildViewById(rootView, id);
      if (tapngoParentlayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The constructor call throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityTapngoBinding((RelativeLayout) rootView, imageView1, tapngoAcctnum,
          tapngoAmount, tapngoBotar, tapngoBtnNext, tapngoDivider, binding_tapngoNavbar,
          tapngoParentlayout, textView1, textView3, textView5);
    }
    // Example: if tapngo_amount is absent, id still holds R.id.tapngo_amount, and the exception
    // message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
