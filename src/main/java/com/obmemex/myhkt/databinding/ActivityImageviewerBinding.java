/*
 * Binds the activity_imageviewer layout, whose RelativeLayout root holds a zoom icon ImageView, an
 * included navbar and a WebView with the ID yourwebview. bind looks these up in that order and
 * turns the navbar view into a NavbarBinding. It throws a NullPointerException naming the first ID
 * it cannot find. Both inflate overloads end in bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityImageviewerBinding implements ViewBinding {
  /**
   * This is the only reference to the root, with no public rootView alias, so callers reach it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewerIconZoom;

  @NonNull
  public final NavbarBinding loginNavbar;

  @NonNull
  public final WebView yourwebview;

  private ActivityImageviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewerIconZoom, @NonNull NavbarBinding loginNavbar,
      @NonNull WebView yourwebview) {
    this.rootView = rootView;
    this.imageviewerIconZoom = imageviewerIconZoom;
    this.loginNavbar = loginNavbar;
    this.yourwebview = yourwebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imageviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageviewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageviewer_icon_zoom;
      ImageView imageviewerIconZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageviewerIconZoom == null) {
        break missingId;
      }

      id = R.id.login_navbar;
      View loginNavbar = ViewBindings.findChildViewById(rootView, id);
      if (loginNavbar == null) {
        break missingId;
      }
      // The nested binding is built right after the navbar's null check, before the WebView is
      // looked up.
      NavbarBinding binding_loginNavbar = NavbarBinding.bind(loginNavbar);

      id = R.id.yourwebview;
      WebView yourwebview = ViewBindings.findChildViewById(rootView, id);
      if (yourwebview == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a missing view is reported before
      // a root of the wrong type could fail the cast.
      return new ActivityImageviewerBinding((RelativeLayout) rootView, imageviewerIconZoom,
          binding_loginNavbar, yourwebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
