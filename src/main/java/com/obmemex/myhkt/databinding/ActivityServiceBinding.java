/*
 * Gives typed access to the activity_service layout: a ViewPager with an HKTIndicator, a
 * LinearLayout named content, the included navbar as a NavbarServiceBinding, and the status and
 * navigation bar backgrounds. inflate builds the layout and hands its root to bind. bind either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTIndicator;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final HKTIndicator activityMyprofileIndictaor;

  @NonNull
  public final ViewPager activityMyprofileView;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding, not a View: bind builds it with NavbarServiceBinding.bind from the view with
   * id myprofile_navbar.
   */
  @NonNull
  public final NavbarServiceBinding myprofileNavbar;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Same RelativeLayout object as rootView_ and getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  private ActivityServiceBinding(@NonNull RelativeLayout rootView_,
      @NonNull HKTIndicator activityMyprofileIndictaor, @NonNull ViewPager activityMyprofileView,
      @NonNull LinearLayout content, @NonNull NavbarServiceBinding myprofileNavbar,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.activityMyprofileIndictaor = activityMyprofileIndictaor;
    this.activityMyprofileView = activityMyprofileView;
    this.content = content;
    this.myprofileNavbar = myprofileNavbar;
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
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it. Inflation itself never attaches, so root stays the layout's own root.
   */
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast runs after the navigation_bar_background lookup,
   * so another root type fails with ClassCastException at that point.
   */
  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if both content and myprofile_navbar are absent, the break happens at content,
    // and only content is reported.
    missingId: {
      id = R.id.activity_myprofile_indictaor;
      HKTIndicator activityMyprofileIndictaor = ViewBindings.findChildViewById(rootView, id);
      if (activityMyprofileIndictaor == null) {
        break missingId;
      }

      id = R.id.activity_myprofile_view;
      ViewPager activityMyprofileView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyprofileView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.myprofile_navbar;
      View myprofileNavbar = ViewBindings.findChildViewById(rootView, id);
      if (myprofileNavbar == null) {
        break missingId;
      }
      // Only the included layout's root is looked up; the constructor stores the nested binding
      // built from it.
      NavbarServiceBinding binding_myprofileNavbar = NavbarServiceBinding.bind(myprofileNavbar);

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityServiceBinding((RelativeLayout) rootView, activityMyprofileIndictaor,
          activityMyprofileView, content, binding_myprofileNavbar, navigationBarBackground, rootView_,
          statusBarBackground);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
