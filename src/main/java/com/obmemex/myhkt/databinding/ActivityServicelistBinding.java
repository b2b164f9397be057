/*
 * Binds the service-list screen layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required child by id in a fixed order, wraps the included navigation bar in a NavbarBinding, and
 * passes everything to the private constructor. If any required view is absent, bind throws an
 * exception naming the resource of the first missing id, so a returned binding never holds a null
 * field.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class ActivityServicelistBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root here and to rootView, so both fields refer to
   * one RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HKTButton servicelistBtnAlias;

  @NonNull
  public final LinearLayout servicelistBtnLayout;

  @NonNull
  public final TextView servicelistEmpty;

  @NonNull
  public final SwipeListView servicelistListView;

  @NonNull
  public final FrameLayout servicelistListViewLayout;

  /**
   * Holds the binding built from the included navigation bar view, not the raw view that bind
   * found.
   */
  @NonNull
  public final NavbarBinding servicelistNavbar;

  @NonNull
  public final LinearLayout servicelistRemark;

  @NonNull
  public final View statusBarBackground;

  private ActivityServicelistBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout content,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull HKTButton servicelistBtnAlias, @NonNull LinearLayout servicelistBtnLayout,
      @NonNull TextView servicelistEmpty, @NonNull SwipeListView servicelistListView,
      @NonNull FrameLayout servicelistListViewLayout, @NonNull NavbarBinding servicelistNavbar,
      @NonNull LinearLayout servicelistRemark, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.content = content;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.servicelistBtnAlias = servicelistBtnAlias;
    this.servicelistBtnLayout = servicelistBtnLayout;
    this.servicelistEmpty = servicelistEmpty;
    this.servicelistListView = servicelistListView;
    this.servicelistListViewLayout = servicelistListViewLayout;
    this.servicelistNavbar = servicelistNavbar;
    this.servicelistRemark = servicelistRemark;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityServicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the layout gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind runs on that root. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_servicelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicelistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that was not found. A
    // full pass reaches the return, and the throw below is skipped.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so the declared type of the local decides the cast. A view
      // with this id but another class fails with a ClassCastException, not with the missing-view
      // error.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // The root itself becomes rootView without any lookup, so it can never be reported missing.
      // A root that is not a RelativeLayout fails here with a ClassCastException, after two
      // lookups have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.servicelist_btn_alias;
      HKTButton servicelistBtnAlias = ViewBindings.findChildViewById(rootView, id);
      if (servicelistBtnAlias == null) {
        break missingId;
      }

      id = R.id.servicelist_btn_layout;
      LinearLayout servicelistBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicelistBtnLayout == null) {
        break missingId;
      }

      id = R.id.servicelist_empty;
      TextView servicelistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (servicelistEmpty == null) {
        break missingId;
      }

      id = R.id.servicelist_listView;
      SwipeListView servicelistListView = ViewBindings.findChildViewById(rootView, id);
      if (servicelistListView == null) {
        break missingId;
      }

      id = R.id.servicelist_listView_layout;
      FrameLayout servicelistListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicelistListViewLayout == null) {
        break missingId;
      }

      id = R.id.servicelist_navbar;
      View servicelistNavbar = ViewBindings.findChildViewById(rootView, id);
      if (servicelistNavbar == null) {
        break missingId;
      }
      // The navbar's own binding is built before the remaining lookups run. Any failure inside
      // NavbarBinding.bind therefore surfaces before servicelist_remark or status_bar_background
      // are checked.
      NavbarBinding binding_servicelistNavbar = NavbarBinding.bind(servicelistNavbar);

      id = R.id.servicelist_remark;
      LinearLayout servicelistRemark = ViewBindings.findChildViewById(rootView, id);
      if (servicelistRemark == null) {
        break missingId;
      }

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityServicelistBinding((RelativeLayout) rootView, content,
          navigationBarBackground, rootLayout, servicelistBtnAlias, servicelistBtnLayout,
          servicelistEmpty, servicelistListView, servicelistListViewLayout, binding_servicelistNavbar,
          servicelistRemark, statusBarBackground);
    }
    // Turns the numeric id into its resource name. For example, if servicelist_empty is absent, id
    // still holds R.id.servicelist_empty, and the message ends in that entry's package-qualified
    // name, such as "<package>:id/servicelist_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
