/*
 * Binds R.layout.activity_myprofile into an object holding an HKTIndicator, a ViewPager, a content
 * LinearLayout, a nested navbar binding and two background views. inflate builds the tree and
 * hands the root to bind. bind checks each required id in the order shown, builds the
 * NavbarBinding after its view is found, and then calls the private constructor. A missing id
 * makes bind throw NullPointerException with that id's name.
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

public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also exposed as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final HKTIndicator activityMyprofileIndictaor;

  @NonNull
  public final ViewPager activityMyprofileView;

  @NonNull
  public final LinearLayout content;

  /**
   * Nested binding made in bind from the view with id myprofile_navbar.
   */
  @NonNull
  public final NavbarBinding myprofileNavbar;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Set from the cast root in bind, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Every argument has already been checked or built by bind, so the final fields are never null.
   */
  private ActivityMyprofileBinding(@NonNull RelativeLayout rootView_,
      @NonNull HKTIndicator activityMyprofileIndictaor, @NonNull ViewPager activityMyprofileView,
      @NonNull LinearLayout content, @NonNull NavbarBinding myprofileNavbar,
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
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below. A true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the missing child. With both
    // activity_myprofile_view and content absent, the ViewPager's id is reported because it is
    // checked first.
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
      // Reached only if the navbar view exists, so the nested bind gets a real root.
      NavbarBinding binding_myprofileNavbar = NavbarBinding.bind(myprofileNavbar);

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a RelativeLayout, after five lookups
      // pass and before status_bar_background is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The cast root goes in twice, as the private getRoot value and through rootView_ as the
      // public rootView field.
      return new ActivityMyprofileBinding((RelativeLayout) rootView, activityMyprofileIndictaor,
          activityMyprofileView, content, binding_myprofileNavbar, navigationBarBackground,
          rootView_, statusBarBackground);
    }
    // Reached only by a break; getResourceName turns the failing id into the full name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
