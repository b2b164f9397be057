/*
 * Binds the activity_idd layout, whose RelativeLayout root holds two frames, an LRTabButton, an
 * included navbar, and status bar and navigation bar background views. inflate always inflates
 * without attaching, adds the root to the parent when asked, and then calls bind. bind looks up
 * the six child views in a fixed order and throws a NullPointerException naming the first missing
 * ID. The navbar is exposed as a NavbarBinding over its subtree. The root is exposed twice, as the
 * private rootView_ returned by getRoot and as the public rootView, and both are the same object.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.LRTabButton;

public final class ActivityIddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout iddFrame1;

  @NonNull
  public final FrameLayout iddFrame2;

  @NonNull
  public final LRTabButton iddLrtabbtn;

  @NonNull
  public final NavbarBinding iddNavbar;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  private ActivityIddBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout iddFrame1,
      @NonNull FrameLayout iddFrame2, @NonNull LRTabButton iddLrtabbtn,
      @NonNull NavbarBinding iddNavbar, @NonNull View navigationBarBackground,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.iddFrame1 = iddFrame1;
    this.iddFrame2 = iddFrame2;
    this.iddLrtabbtn = iddLrtabbtn;
    this.iddNavbar = iddNavbar;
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
  public static ActivityIddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root, and a non-null parent only
    // supplies its LayoutParams. Attaching happens in the next step, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_idd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.idd_frame1;
      LinearLayout iddFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (iddFrame1 == null) {
        break missingId;
      }

      id = R.id.idd_frame2;
      FrameLayout iddFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (iddFrame2 == null) {
        break missingId;
      }

      id = R.id.idd_lrtabbtn;
      LRTabButton iddLrtabbtn = ViewBindings.findChildViewById(rootView, id);
      if (iddLrtabbtn == null) {
        break missingId;
      }

      id = R.id.idd_navbar;
      View iddNavbar = ViewBindings.findChildViewById(rootView, id);
      if (iddNavbar == null) {
        break missingId;
      }
      // The included navbar is bound right after its null check, so NavbarBinding.bind only ever
      // receives a view that was found.
      NavbarBinding binding_iddNavbar = NavbarBinding.bind(iddNavbar);

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // The cast happens before the status bar lookup, so a root that is not a RelativeLayout
      // gives ClassCastException even if status_bar_background is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The same cast root fills both rootView_ and rootView, so getRoot and the public field
      // return one object.
      return new ActivityIddBinding((RelativeLayout) rootView, iddFrame1, iddFrame2, iddLrtabbtn,
          binding_iddNavbar, navigationBarBackground, rootView_, statusBarBackground);
    }
    // id holds the lookup that broke the block. For example, if idd_lrtabbtn is absent, both
    // frames were already found, and the message names idd_lrtabbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
