/*
 * Wraps the view tree of R.layout.activity_mainmenu in one object whose final fields hold typed
 * references to its required children, so callers skip repeated id lookups. Control runs from
 * inflate to bind to the private constructor: inflate builds the tree, bind finds each child under
 * the root, wraps the navbar view in a nested NavbarBinding, and either returns a filled instance
 * or throws NullPointerException naming the first id it could not find. The constructor is private
 * and called only from bind, so every field of an instance is non-null.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityMainmenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the public rootView field refers to
   * the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout clGridAndFooterLabel;

  @NonNull
  public final LinearLayout mainmenuFrame;

  @NonNull
  public final GridView mainmenuGridlayout;

  @NonNull
  public final TextView mainmenuLabelWelcome;

  @NonNull
  public final RelativeLayout mainmenuLogobar;

  /**
   * Holds a nested binding built over the view with id mainmenu_navbar, not the raw view, so the
   * navbar's own children are reached through it.
   */
  @NonNull
  public final NavbarBinding mainmenuNavbar;

  @NonNull
  public final ImageView mainmenuPccwlogo;

  @NonNull
  public final ImageView mainmenuPccwlogo1;

  @NonNull
  public final ImageView mainmenuTopbanner;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Not found by a child lookup: bind fills it from the cast root, so it is the same object as
   * rootView_ and getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tvFooterLabel;

  /**
   * Stores only; bind has already checked every argument, so no null checks are repeated here.
   */
  private ActivityMainmenuBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout clGridAndFooterLabel, @NonNull LinearLayout mainmenuFrame,
      @NonNull GridView mainmenuGridlayout, @NonNull TextView mainmenuLabelWelcome,
      @NonNull RelativeLayout mainmenuLogobar, @NonNull NavbarBinding mainmenuNavbar,
      @NonNull ImageView mainmenuPccwlogo, @NonNull ImageView mainmenuPccwlogo1,
      @NonNull ImageView mainmenuTopbanner, @NonNull View navigationBarBackground,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground,
      @NonNull TextView tvFooterLabel) {
    this.rootView_ = rootView_;
    this.clGridAndFooterLabel = clGridAndFooterLabel;
    this.mainmenuFrame = mainmenuFrame;
    this.mainmenuGridlayout = mainmenuGridlayout;
    this.mainmenuLabelWelcome = mainmenuLabelWelcome;
    this.mainmenuLogobar = mainmenuLogobar;
    this.mainmenuNavbar = mainmenuNavbar;
    this.mainmenuPccwlogo = mainmenuPccwlogo;
    this.mainmenuPccwlogo1 = mainmenuPccwlogo1;
    this.mainmenuTopbanner = mainmenuTopbanner;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.tvFooterLabel = tvFooterLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still supplies layout parameters;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainmenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is written before each lookup, so after a break it names the view that was missing.
    // Checks run in the order shown: if cl_grid_and_footer_label and tv_footer_label are both
    // absent, the message names cl_grid_and_footer_label.
    missingId: {
      id = R.id.cl_grid_and_footer_label;
      ConstraintLayout clGridAndFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (clGridAndFooterLabel == null) {
        break missingId;
      }

      id = R.id.mainmenu_frame;
      LinearLayout mainmenuFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuFrame == null) {
        break missingId;
      }

      id = R.id.mainmenu_gridlayout;
      GridView mainmenuGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuGridlayout == null) {
        break missingId;
      }

      id = R.id.mainmenu_label_welcome;
      TextView mainmenuLabelWelcome = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuLabelWelcome == null) {
        break missingId;
      }

      id = R.id.mainmenu_logobar;
      RelativeLayout mainmenuLogobar = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuLogobar == null) {
        break missingId;
      }

      id = R.id.mainmenu_navbar;
      View mainmenuNavbar = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuNavbar == null) {
        break missingId;
      }
      // Runs only once the navbar view is known to exist, and uses that view as the nested
      // binding's root.
      NavbarBinding binding_mainmenuNavbar = NavbarBinding.bind(mainmenuNavbar);

      id = R.id.mainmenu_pccwlogo;
      ImageView mainmenuPccwlogo = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuPccwlogo == null) {
        break missingId;
      }

      id = R.id.mainmenu_pccwlogo1;
      ImageView mainmenuPccwlogo1 = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuPccwlogo1 == null) {
        break missingId;
      }

      id = R.id.mainmenu_topbanner;
      ImageView mainmenuTopbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuTopbanner == null) {
        break missingId;
      }

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first ten
      // lookups succeed and before status_bar_background is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tv_footer_label;
      TextView tvFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLabel == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private getRoot value and once, through the
      // local cast, as the public rootView field.
      return new ActivityMainmenuBinding((RelativeLayout) rootView, clGridAndFooterLabel,
          mainmenuFrame, mainmenuGridlayout, mainmenuLabelWelcome, mainmenuLogobar,
          binding_mainmenuNavbar, mainmenuPccwlogo, mainmenuPccwlogo1, mainmenuTopbanner,
          navigationBarBackground, rootView_, statusBarBackground, tvFooterLabel);
    }
    // id still holds the failing lookup, and its full name such as
    // "com.obmemex.myhkt:id/mainmenu_frame" goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the labeled block, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
