/*
 * Binds the fragment_shopdetail layout, exposing four text views and a FrameLayout under a
 * LinearLayout root as final fields. bind looks up the views in the order address, bushrs,
 * mapview, shopname, tel. It stops at the first one that is null and throws a NullPointerException
 * with its resource name. Only when all five are found does it call the private constructor.
 * inflate builds the tree from the layout resource and routes it through the same bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentShopdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopdetailAddress;

  @NonNull
  public final TextView shopdetailBushrs;

  /**
   * Typed only as a FrameLayout; whatever is placed inside it is not held by this binding.
   */
  @NonNull
  public final FrameLayout shopdetailMapview;

  @NonNull
  public final TextView shopdetailShopname;

  @NonNull
  public final TextView shopdetailTel;

  private FragmentShopdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopdetailAddress, @NonNull TextView shopdetailBushrs,
      @NonNull FrameLayout shopdetailMapview, @NonNull TextView shopdetailShopname,
      @NonNull TextView shopdetailTel) {
    this.rootView = rootView;
    this.shopdetailAddress = shopdetailAddress;
    this.shopdetailBushrs = shopdetailBushrs;
    this.shopdetailMapview = shopdetailMapview;
    this.shopdetailShopname = shopdetailShopname;
    this.shopdetailTel = shopdetailTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root itself, so the addView below is
    // the only place attachment can happen, and it happens at most once.
    View root = inflater.inflate(R.layout.fragment_shopdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopdetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With several checks in sequence, only the first missing view is reported; for example, if
      // both shopdetail_bushrs and shopdetail_tel are absent, the exception names
      // shopdetail_bushrs.
      id = R.id.shopdetail_address;
      TextView shopdetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopdetailAddress == null) {
        break missingId;
      }

      id = R.id.shopdetail_bushrs;
      TextView shopdetailBushrs = ViewBindings.findChildViewById(rootView, id);
      if (shopdetailBushrs == null) {
        break missingId;
      }

      id = R.id.shopdetail_mapview;
      FrameLayout shopdetailMapview = ViewBindings.findChildViewById(rootView, id);
      if (shopdetailMapview == null) {
        break missingId;
      }

      id = R.id.shopdetail_shopname;
      TextView shopdetailShopname = ViewBindings.findChildViewById(rootView, id);
      if (shopdetailShopname == null) {
        break missingId;
      }

      id = R.id.shopdetail_tel;
      TextView shopdetailTel = ViewBindings.findChildViewById(rootView, id);
      if (shopdetailTel == null) {
        break missingId;
      }

      return new FragmentShopdetailBinding((LinearLayout) rootView, shopdetailAddress,
          shopdetailBushrs, shopdetailMapview, shopdetailShopname, shopdetailTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
