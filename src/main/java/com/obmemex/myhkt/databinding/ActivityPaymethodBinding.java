/*
 * Binds R.layout.activity_paymethod, a RelativeLayout holding an included navbar and a WebView, to
 * an object with typed references to both. inflate builds the tree and calls bind, which finds
 * both children, wraps the navbar view in a NavbarBinding, and constructs the instance, or throws
 * NullPointerException naming the missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityPaymethodBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike the other bindings, there is no public rootView field
   * holding it a second time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavbarBinding paymethodNavbar;

  @NonNull
  public final WebView paymethodWebview;

  private ActivityPaymethodBinding(@NonNull RelativeLayout rootView,
      @NonNull NavbarBinding paymethodNavbar, @NonNull WebView paymethodWebview) {
    this.rootView = rootView;
    this.paymethodNavbar = paymethodNavbar;
    this.paymethodWebview = paymethodWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so if both paymethod_navbar and paymethod_webview are absent,
    // the message names paymethod_navbar, the one checked first.
    missingId: {
      id = R.id.paymethod_navbar;
      View paymethodNavbar = ViewBindings.findChildViewById(rootView, id);
      if (paymethodNavbar == null) {
        break missingId;
      }
      // Only reached after the navbar view is found, so NavbarBinding.bind gets an existing root.
      NavbarBinding binding_paymethodNavbar = NavbarBinding.bind(paymethodNavbar);

      id = R.id.paymethod_webview;
      WebView paymethodWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymethodWebview == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than a missing-view error.
      return new ActivityPaymethodBinding((RelativeLayout) rootView, binding_paymethodNavbar,
          paymethodWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
