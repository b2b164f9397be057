/*
 * Binds the fragment_shoptype layout, whose RelativeLayout root holds three text views, a
 * LinearLayout, a FrameLayout and a ListView. bind resolves the six IDs in a fixed order, the
 * shopregion ones first and the shoptype ones after, and builds the binding only when all are
 * found. The first missing ID produces a NullPointerException carrying its resource name. The
 * inflate overloads create the tree and route it through bind, so both entry points apply the same
 * checks.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentShoptypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopregionGoogleprivacy;

  /**
   * Unlike its two neighbouring shopregion fields, which are TextViews, this one is a
   * LinearLayout; a layout that swaps these types fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout shopregionGooglestacs;

  @NonNull
  public final TextView shopregionGoogletacs;

  @NonNull
  public final FrameLayout shoptypeFramelayout;

  @NonNull
  public final ListView shoptypeListview;

  @NonNull
  public final TextView shoptypeRemark;

  /**
   * The argument order matches the lookup order in bind; swapping two TextView arguments of the
   * same type would compile but bind the wrong views.
   */
  private FragmentShoptypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopregionGoogleprivacy, @NonNull LinearLayout shopregionGooglestacs,
      @NonNull TextView shopregionGoogletacs, @NonNull FrameLayout shoptypeFramelayout,
      @NonNull ListView shoptypeListview, @NonNull TextView shoptypeRemark) {
    this.rootView = rootView;
    this.shopregionGoogleprivacy = shopregionGoogleprivacy;
    this.shopregionGooglestacs = shopregionGooglestacs;
    this.shopregionGoogletacs = shopregionGoogletacs;
    this.shoptypeFramelayout = shoptypeFramelayout;
    this.shoptypeListview = shoptypeListview;
    this.shoptypeRemark = shoptypeRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoptypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoptypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment, if requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_shoptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoptypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for any missing view; for example, a missing
    // shoptype_listview leaves id as R.id.shoptype_listview and skips the shoptype_remark lookup
    // entirely.
    missingId: {
      id = R.id.shopregion_googleprivacy;
      TextView shopregionGoogleprivacy = ViewBindings.findChildViewById(rootView, id);
      if (shopregionGoogleprivacy == null) {
        break missingId;
      }

      id = R.id.shopregion_googlestacs;
      LinearLayout shopregionGooglestacs = ViewBindings.findChildViewById(rootView, id);
      if (shopregionGooglestacs == null) {
        break missingId;
      }

      id = R.id.shopregion_googletacs;
      TextView shopregionGoogletacs = ViewBindings.findChildViewById(rootView, id);
      if (shopregionGoogletacs == null) {
        break missingId;
      }

      id = R.id.shoptype_framelayout;
      FrameLayout shoptypeFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (shoptypeFramelayout == null) {
        break missingId;
      }

      id = R.id.shoptype_listview;
      ListView shoptypeListview = ViewBindings.findChildViewById(rootView, id);
      if (shoptypeListview == null) {
        break missingId;
      }

      id = R.id.shoptype_remark;
      TextView shoptypeRemark = ViewBindings.findChildViewById(rootView, id);
      if (shoptypeRemark == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed, so every argument is non-null, as
      // the constructor's annotations require.
      return new FragmentShoptypeBinding((RelativeLayout) rootView, shopregionGoogleprivacy,
          shopregionGooglestacs, shopregionGoogletacs, shoptypeFramelayout, shoptypeListview,
          shoptypeRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
