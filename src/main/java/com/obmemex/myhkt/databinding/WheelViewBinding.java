/*
 * Inflates the wheel_view layout and binds two WheelView widgets under its LinearLayout root.
 * inflate passes the new tree to bind, which looks up wheelLeft and then wheelRight and builds the
 * holder only when both are present.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

import kankan.wheel.widget.WheelView;

public final class WheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelView comes from the kankan.wheel.widget package, so the layout must declare that class
   * under this id for the assignment in bind to hold.
   */
  @NonNull
  public final WheelView wheelLeft;

  @NonNull
  public final WheelView wheelRight;

  private WheelViewBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelLeft,
      @NonNull WheelView wheelRight) {
    this.rootView = rootView;
    this.wheelLeft = wheelLeft;
    this.wheelRight = wheelRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but nothing is attached to it here, so
    // the root passed to bind is the new wheel layout.
    View root = inflater.inflate(R.layout.wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wheelLeft;
      WheelView wheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelLeft == null) {
        break missingId;
      }

      id = R.id.wheelRight;
      // Reached only when wheelLeft was found; if both are missing, the message names wheelLeft.
      WheelView wheelRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelRight == null) {
        break missingId;
      }

      return new WheelViewBinding((LinearLayout) rootView, wheelLeft, wheelRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
