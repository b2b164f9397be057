/*
 * Binds the fragment_shopdistrict layout, a RelativeLayout root holding a ViewPager and an
 * HKTIndicator, so callers get both as typed final fields. Inflation and direct binding both end
 * in bind. bind resolves the pager first and the indicator second, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTIndicator;

public final class FragmentShopdistrictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A pager from the androidx viewpager library; this binding stores only the view, with no
   * adapter or page state.
   */
  @NonNull
  public final ViewPager shopdistrictCommonview;

  @NonNull
  public final HKTIndicator shopdistrictIndictaor;

  private FragmentShopdistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager shopdistrictCommonview, @NonNull HKTIndicator shopdistrictIndictaor) {
    this.rootView = rootView;
    this.shopdistrictCommonview = shopdistrictCommonview;
    this.shopdistrictIndictaor = shopdistrictIndictaor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopdistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopdistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopdistrict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopdistrictBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // tried.
    int id;
    missingId: {
      id = R.id.shopdistrict_commonview;
      ViewPager shopdistrictCommonview = ViewBindings.findChildViewById(rootView, id);
      if (shopdistrictCommonview == null) {
        break missingId;
      }

      id = R.id.shopdistrict_indictaor;
      HKTIndicator shopdistrictIndictaor = ViewBindings.findChildViewById(rootView, id);
      if (shopdistrictIndictaor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, which matches the return type of
      // getRoot.
      return new FragmentShopdistrictBinding((RelativeLayout) rootView, shopdistrictCommonview,
          shopdistrictIndictaor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
