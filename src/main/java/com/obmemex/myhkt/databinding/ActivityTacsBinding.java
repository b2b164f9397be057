/*
 * Gives typed access to the views of the R.layout.activity_tacs layout through final fields, so
 * callers need no findViewById calls of their own. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up every required descendant by id and wraps the included
 * navbar view in a NavbarBinding. Only after all lookups succeed does it call the private
 * constructor, so no instance exists with a field unset. If any one view is absent, binding stops
 * with an exception that names that id.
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

public final class ActivityTacsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tacsBody;

  @NonNull
  public final HKTButton tacsBtnAccept;

  @NonNull
  public final HKTButton tacsBtnDecline;

  @NonNull
  public final LinearLayout tacsBtnLayout;

  @NonNull
  public final LinearLayout tacsFrame;

  @NonNull
  public final TextView tacsHeading;

  /**
   * Holds the nested binding that NavbarBinding.bind builds over the view with id tacs_navbar, not
   * that view itself.
   */
  @NonNull
  public final NavbarBinding tacsNavbar;

  @NonNull
  public final ScrollView tacsScrollview;

  @NonNull
  public final View viewLine;

  private ActivityTacsBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground, @NonNull TextView tacsBody,
      @NonNull HKTButton tacsBtnAccept, @NonNull HKTButton tacsBtnDecline,
      @NonNull LinearLayout tacsBtnLayout, @NonNull LinearLayout tacsFrame,
      @NonNull TextView tacsHeading, @NonNull NavbarBinding tacsNavbar,
      @NonNull ScrollView tacsScrollview, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.tacsBody = tacsBody;
    this.tacsBtnAccept = tacsBtnAccept;
    this.tacsBtnDecline = tacsBtnDecline;
    this.tacsBtnLayout = tacsBtnLayout;
    this.tacsFrame = tacsFrame;
    this.tacsHeading = tacsHeading;
    this.tacsNavbar = tacsNavbar;
    this.tacsScrollview = tacsScrollview;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTacsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attaching gives a detached tree that the caller must place into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and the call
    // returns the layout's own root rather than the parent, which is the view bind expects;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_tacs, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTacsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // naming exactly the view that was not found; lookups run in field order, so when several
    // views are absent the first in that order is reported.
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a RelativeLayout, and the
      // local becomes the public rootView field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tacs_body;
      TextView tacsBody = ViewBindings.findChildViewById(rootView, id);
      if (tacsBody == null) {
        break missingId;
      }

      id = R.id.tacs_btn_accept;
      HKTButton tacsBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tacsBtnAccept == null) {
        break missingId;
      }

      id = R.id.tacs_btn_decline;
      HKTButton tacsBtnDecline = ViewBindings.findChildViewById(rootView, id);
      if (tacsBtnDecline == null) {
        break missingId;
      }

      id = R.id.tacs_btn_layout;
      LinearLayout tacsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (tacsBtnLayout == null) {
        break missingId;
      }

      id = R.id.tacs_frame;
      LinearLayout tacsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tacsFrame == null) {
        break missingId;
      }

      id = R.id.tacs_heading;
      TextView tacsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tacsHeading == null) {
        break missingId;
      }

      id = R.id.tacs_navbar;
      View tacsNavbar = ViewBindings.findChildViewById(rootView, id);
      if (tacsNavbar == null) {
        break missingId;
      }
      // Any exception raised inside NavbarBinding.bind propagates out of this method unchanged.
      NavbarBinding binding_tacsNavbar = NavbarBinding.bind(tacsNavbar);

      id = R.id.tacs_scrollview;
      ScrollView tacsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tacsScrollview == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both root fields reference one
      // object.
      return new ActivityTacsBinding((RelativeLayout) rootView, navigationBarBackground,
          rootView_, statusBarBackground, tacsBody, tacsBtnAccept, tacsBtnDecline,
          tacsBtnLayout, tacsFrame, tacsHeading, binding_tacsNavbar, tacsScrollview, viewLine);
    }
    // Example: if tacs_body is absent, id still holds R.id.tacs_body, getResourceName returns the
    // package-qualified name ending in id/tacs_body, and the message becomes "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
