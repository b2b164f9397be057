/*
 * Wraps a view tree inflated from R.layout.tab_item so callers reach its background, image and
 * text views through typed fields. Both inflate methods create the tree and hand it to bind. bind
 * resolves each child once and fails at once if one is missing. The returned object only holds
 * these references and does no further searching.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView: the layout's top element doubles as the background, so no
   * child lookup is needed for it.
   */
  @NonNull
  public final RelativeLayout tabItemBg;

  @NonNull
  public final ImageView tabItemImageview;

  @NonNull
  public final TextView tabItemTxt;

  private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tabItemBg,
      @NonNull ImageView tabItemImageview, @NonNull TextView tabItemTxt) {
    this.rootView = rootView;
    this.tabItemBg = tabItemBg;
    this.tabItemImageview = tabItemImageview;
    this.tabItemTxt = tabItemTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Casts the root directly, so a layout whose top element is not a RelativeLayout fails here
    // with ClassCastException before any child is searched.
    RelativeLayout tabItemBg = (RelativeLayout) rootView;

    int id;
    // Lookups run in order and the first miss breaks out with its id, so if both children are
    // absent the exception names tab_item_imageview only.
    missingId: {
      ImageView tabItemImageview = ViewBindings.findChildViewById(rootView, R.id.tab_item_imageview);
      if (tabItemImageview == null) {
        id = R.id.tab_item_imageview;
        break missingId;
      }

      TextView tabItemTxt = ViewBindings.findChildViewById(rootView, R.id.tab_item_txt);
      if (tabItemTxt == null) {
        id = R.id.tab_item_txt;
        break missingId;
      }

      return new TabItemBinding((RelativeLayout) rootView, tabItemBg, tabItemImageview, tabItemTxt);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns the numeric id
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
