/*
 * Holds typed references to the views of the activity_pps layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up each required child by id and either returns a fully populated instance or throws,
 * naming the first id it could not find. The navbar subtree is wrapped in its own NavbarBinding,
 * and every field is final, so an instance stays tied to the tree it was bound to.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityPpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final RelativeLayout ppsFootbar;

  @NonNull
  public final ImageView ppsFootbarDoublearrowLeft;

  @NonNull
  public final ImageView ppsFootbarDoublearrowRight;

  @NonNull
  public final TextView ppsFootbarTxt;

  @NonNull
  public final LinearLayout ppsFrame;

  /**
   * Nested binding over the navbar subtree rather than a plain View, so its children are reached
   * through NavbarBinding.
   */
  @NonNull
  public final NavbarBinding ppsNavbar;

  @NonNull
  public final WebView ppsWebview;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  private ActivityPpsBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout ppsFootbar,
      @NonNull ImageView ppsFootbarDoublearrowLeft, @NonNull ImageView ppsFootbarDoublearrowRight,
      @NonNull TextView ppsFootbarTxt, @NonNull LinearLayout ppsFrame,
      @NonNull NavbarBinding ppsNavbar, @NonNull WebView ppsWebview,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.ppsFootbar = ppsFootbar;
    this.ppsFootbarDoublearrowLeft = ppsFootbarDoublearrowLeft;
    this.ppsFootbarDoublearrowRight = ppsFootbarDoublearrowRight;
    this.ppsFootbarTxt = ppsFootbarTxt;
    this.ppsFrame = ppsFrame;
    this.ppsNavbar = ppsNavbar;
    this.ppsWebview = ppsWebview;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the layout's root
    // layout_* attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and the view is added by hand below. If attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if pps_footbar is absent, navigation_bar_background is found, the second
    // check breaks, and the message ends with "<package>:id/pps_footbar".
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.pps_footbar;
      RelativeLayout ppsFootbar = ViewBindings.findChildViewById(rootView, id);
      if (ppsFootbar == null) {
        break missingId;
      }

      id = R.id.pps_footbar_doublearrow_left;
      ImageView ppsFootbarDoublearrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ppsFootbarDoublearrowLeft == null) {
        break missingId;
      }

      id = R.id.pps_footbar_doublearrow_right;
      ImageView ppsFootbarDoublearrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ppsFootbarDoublearrowRight == null) {
        break missingId;
      }

      id = R.id.pps_footbar_Txt;
      TextView ppsFootbarTxt = ViewBindings.findChildViewById(rootView, id);
      if (ppsFootbarTxt == null) {
        break missingId;
      }

      id = R.id.pps_frame;
      LinearLayout ppsFrame = ViewBindings.findChildViewById(rootView, id);
      if (ppsFrame == null) {
        break missingId;
      }

      id = R.id.pps_navbar;
      View ppsNavbar = ViewBindings.findChildViewById(rootView, id);
      if (ppsNavbar == null) {
        break missingId;
      }
      // NavbarBinding.bind runs on the navbar subtree as soon as that view is found, so any
      // exception it throws propagates before the later ids are checked.
      NavbarBinding binding_ppsNavbar = NavbarBinding.bind(ppsNavbar);

      id = R.id.pps_webview;
      WebView ppsWebview = ViewBindings.findChildViewById(rootView, id);
      if (ppsWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and does so before
      // status_bar_background is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityPpsBinding((RelativeLayout) rootView, navigationBarBackground,
          ppsFootbar, ppsFootbarDoublearrowLeft, ppsFootbarDoublearrowRight, ppsFootbarTxt,
          ppsFrame, binding_ppsNavbar, ppsWebview, rootView_, statusBarBackground);
    }
    // Reached only through a break. getResourceName returns the "package:type/entry" form of the
    // id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
