/*
 * Binds the fragment_bill layout, whose RelativeLayout root holds one FrameLayout, billMainFrame.
 * inflate creates the tree and passes it to bind, which looks up that frame once and fails with
 * its resource name if it is absent.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout billMainFrame;

  private FragmentBillBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout billMainFrame) {
    this.rootView = rootView;
    this.billMainFrame = billMainFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.bill_main_frame;
      FrameLayout billMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (billMainFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top view type throws ClassCastException here.
      return new FragmentBillBinding((RelativeLayout) rootView, billMainFrame);
    }
    // With only one lookup, id here is always bill_main_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
