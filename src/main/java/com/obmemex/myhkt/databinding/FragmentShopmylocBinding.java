/*
 * Binds the fragment_shopmyloc layout, exposing an HKTButton and a LinearLayout under a
 * LinearLayout root. bind finds the button and then the layout by ID, and throws a
 * NullPointerException naming the first one that is missing. The inflate overloads inflate the
 * layout and delegate to bind.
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
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class FragmentShopmylocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HKTButton shopmylocButtonMylocation;

  @NonNull
  public final LinearLayout shopmylocMapview;

  private FragmentShopmylocBinding(@NonNull LinearLayout rootView,
      @NonNull HKTButton shopmylocButtonMylocation, @NonNull LinearLayout shopmylocMapview) {
    this.rootView = rootView;
    this.shopmylocButtonMylocation = shopmylocButtonMylocation;
    this.shopmylocMapview = shopmylocMapview;
  }

  /**
   * Returns the root passed to bind, not either bound child; this is the top view of the tree to
   * attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopmylocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopmylocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so a null parent is acceptable only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_shopmyloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopmylocBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its check, so id always equals the view being sought.
    int id;
    missingId: {
      id = R.id.shopmyloc_button_mylocation;
      HKTButton shopmylocButtonMylocation = ViewBindings.findChildViewById(rootView, id);
      if (shopmylocButtonMylocation == null) {
        break missingId;
      }

      id = R.id.shopmyloc_mapview;
      LinearLayout shopmylocMapview = ViewBindings.findChildViewById(rootView, id);
      if (shopmylocMapview == null) {
        break missingId;
      }

      return new FragmentShopmylocBinding((LinearLayout) rootView, shopmylocButtonMylocation,
          shopmylocMapview);
    }
    // getResourceName turns the numeric ID into its package:type/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
