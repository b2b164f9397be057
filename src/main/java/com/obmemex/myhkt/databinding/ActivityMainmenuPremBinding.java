/*
 * Binds R.layout.activity_mainmenu_prem to an object of typed, non-null child references. inflate
 * builds the tree and hands its root to bind. bind looks up each required id in a fixed order,
 * wraps the navbar view in a NavbarBinding, and then calls the private constructor. If any lookup
 * fails, bind throws NullPointerException with that id's resource name instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityMainmenuPremBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot; the public rootView field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView mainTopBannerPremier;

  @NonNull
  public final LinearLayout mainmenuContainer;

  @NonNull
  public final LinearLayout mainmenuFrame;

  @NonNull
  public final GridView mainmenuGridlayout;

  @NonNull
  public final TextView mainmenuLabelWelcome;

  @NonNull
  public final RelativeLayout mainmenuLogobar;

  /**
   * Nested binding built over the view with id mainmenu_navbar, so its inner views are reached as
   * fields of that binding.
   */
  @NonNull
  public final NavbarBinding mainmenuNavbar;

  @NonNull
  public final ImageView mainmenuPccwlogo;

  @NonNull
  public final ImageView mainmenuPccwlogo1;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Set from the cast root in bind rather than from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tvFooterLabel;

  /**
   * Only reached from bind after all thirteen child values are checked or built, so the fields
   * never hold null.
   */
  private ActivityMainmenuPremBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView mainTopBannerPremier, @NonNull LinearLayout mainmenuContainer,
      @NonNull LinearLayout mainmenuFrame, @NonNull GridView mainmenuGridlayout,
      @NonNull TextView mainmenuLabelWelcome, @NonNull RelativeLayout mainmenuLogobar,
      @NonNull NavbarBinding mainmenuNavbar, @NonNull ImageView mainmenuPccwlogo,
      @NonNull ImageView mainmenuPccwlogo1, @NonNull View navigationBarBackground,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground,
      @NonNull TextView tvFooterLabel) {
    this.rootView_ = rootView_;
    this.mainTopBannerPremier = mainTopBannerPremier;
    this.mainmenuContainer = mainmenuContainer;
    this.mainmenuFrame = mainmenuFrame;
    this.mainmenuGridlayout = mainmenuGridlayout;
    this.mainmenuLabelWelcome = mainmenuLabelWelcome;
    this.mainmenuLogobar = mainmenuLogobar;
    this.mainmenuNavbar = mainmenuNavbar;
    this.mainmenuPccwlogo = mainmenuPccwlogo;
    this.mainmenuPccwlogo1 = mainmenuPccwlogo1;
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
  public static ActivityMainmenuPremBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainmenuPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root by hand;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mainmenu_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainmenuPremBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. With
    // main_top_banner_premier and mainmenu_frame both missing, the first one checked,
    // main_top_banner_premier, is reported.
    missingId: {
      id = R.id.main_top_banner_premier;
      ImageView mainTopBannerPremier = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBannerPremier == null) {
        break missingId;
      }

      id = R.id.mainmenu_container;
      LinearLayout mainmenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuContainer == null) {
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
      // Called only after the null check above, so NavbarBinding.bind always gets an existing
      // view.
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

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, ClassCastException is thrown here once the first ten
      // lookups pass, before status_bar_background and tv_footer_label are checked.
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

      // The first argument becomes the private root and rootView_ the public rootView field; both
      // are the same cast view.
      return new ActivityMainmenuPremBinding((RelativeLayout) rootView, mainTopBannerPremier,
          mainmenuContainer, mainmenuFrame, mainmenuGridlayout, mainmenuLabelWelcome,
          mainmenuLogobar, binding_mainmenuNavbar, mainmenuPccwlogo, mainmenuPccwlogo1,
          navigationBarBackground, rootView_, statusBarBackground, tvFooterLabel);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
