/*
 * Binds R.layout.tab_item_shadow, which has only the background and the image. inflate builds the
 * tree, and bind checks that the image child exists before wrapping the references. With a single
 * required child, bind throws directly instead of using a labeled block.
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

public final class TabItemShadowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so the layout's top element must be a RelativeLayout or bind fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public final RelativeLayout tabItemBg;

  @NonNull
  public final ImageView tabItemImageview;

  private TabItemShadowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabItemBg, @NonNull ImageView tabItemImageview) {
    this.rootView = rootView;
    this.tabItemBg = tabItemBg;
    this.tabItemImageview = tabItemImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_item_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemShadowBinding bind(@NonNull View rootView) {
    RelativeLayout tabItemBg = (RelativeLayout) rootView;

    ImageView tabItemImageview = ViewBindings.findChildViewById(rootView, R.id.tab_item_imageview);
    if (tabItemImageview == null) {
      // getResourceName turns the numeric id into its package:type/entry name so the message shows
      // which view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_item_imageview)));
    }

    return new TabItemShadowBinding((RelativeLayout) rootView, tabItemBg, tabItemImageview);
  }
}
