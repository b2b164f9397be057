/*
 * Binds R.layout.activity_mymobile to an object that holds its content container, a nested navbar
 * binding and two background views. inflate builds the tree and passes the root to bind. bind
 * checks the four children in a fixed order and builds the instance through the private
 * constructor, or throws NullPointerException naming the first missing id.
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

public final class ActivityMymobileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the public rootView field below points at this same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout mymobCommonview;

  /**
   * Nested binding created from the view with id mymob_navbar once bind has confirmed that view
   * exists.
   */
  @NonNull
  public final NavbarBinding mymobNavbar;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Taken from the cast root rather than from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  private ActivityMymobileBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout mymobCommonview, @NonNull NavbarBinding mymobNavbar,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.mymobCommonview = mymobCommonview;
    this.mymobNavbar = mymobNavbar;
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
  public static ActivityMymobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below does. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_mymobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a break leaves it on the missing view. If
    // mymob_commonview and status_bar_background are both absent, mymob_commonview is reported,
    // since it is checked first.
    missingId: {
      id = R.id.mymob_commonview;
      LinearLayout mymobCommonview = ViewBindings.findChildViewById(rootView, id);
      if (mymobCommonview == null) {
        break missingId;
      }

      id = R.id.mymob_navbar;
      View mymobNavbar = ViewBindings.findChildViewById(rootView, id);
      if (mymobNavbar == null) {
        break missingId;
      }
      NavbarBinding binding_mymobNavbar = NavbarBinding.bind(mymobNavbar);

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // ClassCastException is thrown here for a root that is not a RelativeLayout, after the first
      // three lookups succeed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMymobileBinding((RelativeLayout) rootView, mymobCommonview,
          binding_mymobNavbar, navigationBarBackground, rootView_, statusBarBackground);
    }
    // id still holds the failed lookup; its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
