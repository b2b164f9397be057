/*
 * Provides typed references to the fragment_shopdistrict_child layout: a ListView and two
 * TextViews beneath a LinearLayout root. bind resolves the empty text first, then the list, then
 * the shop-type text, and constructs the binding only if all three are found. Otherwise it throws
 * a NullPointerException with the missing view's resource name. The inflate overloads create the
 * view tree from the layout and pass it to bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentShopdistrictChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopdistrictEmptyTxt;

  @NonNull
  public final ListView shopdistrictListview;

  @NonNull
  public final TextView shopdistrictShoptypeTxt;

  /**
   * All fields are set once here and never reassigned, so the binding holds exactly the views that
   * bind located.
   */
  private FragmentShopdistrictChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopdistrictEmptyTxt, @NonNull ListView shopdistrictListview,
      @NonNull TextView shopdistrictShoptypeTxt) {
    this.rootView = rootView;
    this.shopdistrictEmptyTxt = shopdistrictEmptyTxt;
    this.shopdistrictListview = shopdistrictListview;
    this.shopdistrictShoptypeTxt = shopdistrictShoptypeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater applies no parent layout parameters to the root, and the
   * root comes back detached.
   */
  @NonNull
  public static FragmentShopdistrictChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopdistrictChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopdistrict_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopdistrictChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopdistrict_empty_txt;
      // findChildViewById searches within the root's children, so the root view itself is never
      // matched by these IDs.
      TextView shopdistrictEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopdistrictEmptyTxt == null) {
        break missingId;
      }

      id = R.id.shopdistrict_listview;
      ListView shopdistrictListview = ViewBindings.findChildViewById(rootView, id);
      if (shopdistrictListview == null) {
        break missingId;
      }

      id = R.id.shopdistrict_shoptype_txt;
      TextView shopdistrictShoptypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopdistrictShoptypeTxt == null) {
        break missingId;
      }

      return new FragmentShopdistrictChildBinding((LinearLayout) rootView, shopdistrictEmptyTxt,
          shopdistrictListview, shopdistrictShoptypeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
