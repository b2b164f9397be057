/*
 * Binds the shop screen layout to typed fields: the two bar background views, a LinearLayout
 * container, and the included navigation bar, which is wrapped in its own NavbarBinding. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each id in turn
 * and throws with the resource name of the first one missing, so it never returns a binding with
 * null fields.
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

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shopCommonview;

  /**
   * Holds the binding built from the included navigation bar view, not the view itself.
   */
  @NonNull
  public final NavbarBinding shopNavbar;

  @NonNull
  public final View statusBarBackground;

  private ActivityShopBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout shopCommonview, @NonNull NavbarBinding shopNavbar,
      @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.shopCommonview = shopCommonview;
    this.shopNavbar = shopNavbar;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always names the most recent lookup, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never be reported missing. A non-RelativeLayout
      // root throws a ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.shop_commonview;
      LinearLayout shopCommonview = ViewBindings.findChildViewById(rootView, id);
      if (shopCommonview == null) {
        break missingId;
      }

      id = R.id.shop_navbar;
      View shopNavbar = ViewBindings.findChildViewById(rootView, id);
      if (shopNavbar == null) {
        break missingId;
      }
      // Any failure inside NavbarBinding.bind surfaces before status_bar_background is checked.
      NavbarBinding binding_shopNavbar = NavbarBinding.bind(shopNavbar);

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityShopBinding((RelativeLayout) rootView, navigationBarBackground, rootLayout,
          shopCommonview, binding_shopNavbar, statusBarBackground);
    }
    // Example: if shop_commonview is absent, the message ends with that id's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
