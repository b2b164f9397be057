/*
 * Wraps the button_reg layout: a RelativeLayout root, which also serves as regImageLayout, and two
 * ImageViews found by ID. Either inflate overload passes its root to bind. bind builds the binding
 * only when both ImageViews are present and otherwise throws, naming the missing ID.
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

public final class ButtonRegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both, so it is never a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout regImageLayout;

  @NonNull
  public final ImageView regImagebg;

  @NonNull
  public final ImageView regImagelogo;

  private ButtonRegBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout regImageLayout, @NonNull ImageView regImagebg,
      @NonNull ImageView regImagelogo) {
    this.rootView = rootView;
    this.regImageLayout = regImageLayout;
    this.regImagebg = regImagebg;
    this.regImagelogo = regImagelogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the RelativeLayout root that bind
    // casts, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.button_reg, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout reg_image_layout = (RelativeLayout) rootView;

    int id;
    // regImagebg is looked up before regImagelogo, so when both are absent the error names
    // reg_imagebg.
    missingId: {
      id = R.id.reg_imagebg;
      ImageView regImagebg = ViewBindings.findChildViewById(rootView, id);
      if (regImagebg == null) {
        break missingId;
      }

      id = R.id.reg_imagelogo;
      ImageView regImagelogo = ViewBindings.findChildViewById(rootView, id);
      if (regImagelogo == null) {
        break missingId;
      }

      return new ButtonRegBinding((RelativeLayout) rootView, reg_image_layout, regImagebg,
          regImagelogo);
    }
    // The message carries the full resource name, for example ending in :id/reg_imagelogo when
    // only the logo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
