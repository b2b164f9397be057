/*
 * Binds R.layout.activity_myappointment, which has a common content container, an included navbar
 * and two background views, into an object of typed references. inflate builds the tree and calls
 * bind, and bind checks the four children in order before calling the private constructor. A
 * missing child ends bind with a NullPointerException naming its id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityMyappointmentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the public rootView field is the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout myapptCommonview;

  /**
   * Nested binding over the view with id myappt_navbar, built in bind after that view is found.
   */
  @NonNull
  public final NavbarBinding myapptNavbar;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Filled from the cast root, not from a lookup, so it always matches getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  private ActivityMyappointmentBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout myapptCommonview, @NonNull NavbarBinding myapptNavbar,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.myapptCommonview = myapptCommonview;
    this.myapptNavbar = myapptNavbar;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMyappointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_myappointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyappointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so the id left after a break names the first missing child in
    // the order myappt_commonview, myappt_navbar, navigation_bar_background,
    // status_bar_background.
    missingId: {
      id = R.id.myappt_commonview;
      LinearLayout myapptCommonview = ViewBindings.findChildViewById(rootView, id);
      if (myapptCommonview == null) {
        break missingId;
      }

      id = R.id.myappt_navbar;
      View myapptNavbar = ViewBindings.findChildViewById(rootView, id);
      if (myapptNavbar == null) {
        break missingId;
      }
      // Runs only after the navbar view passed its null check.
      NavbarBinding binding_myapptNavbar = NavbarBinding.bind(myapptNavbar);

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after three lookups
      // pass and before status_bar_background is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMyappointmentBinding((RelativeLayout) rootView, myapptCommonview,
          binding_myapptNavbar, navigationBarBackground, rootView_, statusBarBackground);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
