/*
 * Gives typed access to the views of the R.layout.activity_touch_id_login_activation layout,
 * including a RegInputItem and an HKTButton, through final fields. The inflate overloads create
 * the tree, and bind resolves each required descendant by id, wrapping the included navbar in a
 * NavbarBinding. Only after every lookup succeeds does bind call the private constructor. The
 * first absent view ends binding with an exception naming its id. The layout root is exposed both
 * through getRoot and through the public rootView field.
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
import com.obmemex.myhkt.lib.ui.RegInputItem;

public final class ActivityTouchIdLoginActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final HKTButton btnShowTouchId;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout loginFrame;

  @NonNull
  public final RegInputItem loginInputPw;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * The navbar here is found under the id tacs_navbar, the same id ActivityTacsBinding uses, and
   * this field holds the NavbarBinding built over it.
   */
  @NonNull
  public final NavbarBinding tacsNavbar;

  @NonNull
  public final TextView touchIdTnc;

  private ActivityTouchIdLoginActivationBinding(@NonNull RelativeLayout rootView_,
      @NonNull HKTButton btnShowTouchId, @NonNull LinearLayout loginContainer,
      @NonNull LinearLayout loginFrame, @NonNull RegInputItem loginInputPw,
      @NonNull ScrollView loginScrollView, @NonNull View navigationBarBackground,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground,
      @NonNull NavbarBinding tacsNavbar, @NonNull TextView touchIdTnc) {
    this.rootView_ = rootView_;
    this.btnShowTouchId = btnShowTouchId;
    this.loginContainer = loginContainer;
    this.loginFrame = loginFrame;
    this.loginInputPw = loginInputPw;
    this.loginScrollView = loginScrollView;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.tacsNavbar = tacsNavbar;
    this.touchIdTnc = touchIdTnc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTouchIdLoginActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting tree is detached; the caller must attach getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchIdLoginActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_touch_id_login_activation, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchIdLoginActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it naming the missing view; lookups
    // follow field order, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.btn_show_touch_id;
      HKTButton btnShowTouchId = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTouchId == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_frame;
      LinearLayout loginFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginFrame == null) {
        break missingId;
      }

      id = R.id.login_input_pw;
      RegInputItem loginInputPw = ViewBindings.findChildViewById(rootView, id);
      if (loginInputPw == null) {
        break missingId;
      }

      id = R.id.login_scrollView;
      ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a RelativeLayout, and the
      // local is passed on as the public rootView field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tacs_navbar;
      View tacsNavbar = ViewBindings.findChildViewById(rootView, id);
      if (tacsNavbar == null) {
        break missingId;
      }
      // Any exception from NavbarBinding.bind propagates unchanged.
      NavbarBinding binding_tacsNavbar = NavbarBinding.bind(tacsNavbar);

      id = R.id.touch_id_tnc;
      TextView touchIdTnc = ViewBindings.findChildViewById(rootView, id);
      if (touchIdTnc == null) {
        break missingId;
      }

      return new ActivityTouchIdLoginActivationBinding((RelativeLayout) rootView, btnShowTouchId,
          loginContainer, loginFrame, loginInputPw, loginScrollView, navigationBarBackground,
          rootView_, statusBarBackground, binding_tacsNavbar, touchIdTnc);
    }
    // Example: if login_input_pw is absent, id holds R.id.login_input_pw, and the message ends
    // with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
