/*
 * Binds the splash screen layout, which has a RelativeLayout root and two ImageView children
 * looked up by id. inflate creates the tree and delegates to bind. bind throws with the resource
 * name of whichever image id it cannot find first, so a returned binding always holds both images.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * This layout keeps only one root field, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashHktlogoImg;

  @NonNull
  public final ImageView splashPccwlogoImg;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashHktlogoImg,
      @NonNull ImageView splashPccwlogoImg) {
    this.rootView = rootView;
    this.splashHktlogoImg = splashHktlogoImg;
    this.splashPccwlogoImg = splashPccwlogoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. Attaching happens only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing image.
    missingId: {
      id = R.id.splash_hktlogo_img;
      ImageView splashHktlogoImg = ViewBindings.findChildViewById(rootView, id);
      if (splashHktlogoImg == null) {
        break missingId;
      }

      id = R.id.splash_pccwlogo_img;
      ImageView splashPccwlogoImg = ViewBindings.findChildViewById(rootView, id);
      if (splashPccwlogoImg == null) {
        break missingId;
      }

      // The root is cast only after both images are found. A root that is not a RelativeLayout
      // throws a ClassCastException here, not the missing-view error.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashHktlogoImg,
          splashPccwlogoImg);
    }
    // Example: if splash_pccwlogo_img is missing, id holds that id and the message ends with its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
