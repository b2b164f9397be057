/*
 * Wraps the fragment_mymob_servicelist layout, giving typed access to its RelativeLayout root and
 * six child views. It follows the same path as the other binding: inflate without attaching, add
 * the root to the parent only when asked, then bind each id. bind builds the instance through the
 * private constructor, or throws with the name of the first id it could not find.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class FragmentMymobServicelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HKTButton mymobEditButton;

  @NonNull
  public final LinearLayout mymobEditbtnLayout;

  /**
   * Typed as the app's SwipeListView, so the layout must declare that class or a subclass for this
   * id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeListView mymobMyhktList;

  @NonNull
  public final TextView mymobServicelistAddBtn;

  @NonNull
  public final LinearLayout mymobServicelistAddLayout;

  @NonNull
  public final TextView mymobServicelistDesc;

  private FragmentMymobServicelistBinding(@NonNull RelativeLayout rootView,
      @NonNull HKTButton mymobEditButton, @NonNull LinearLayout mymobEditbtnLayout,
      @NonNull SwipeListView mymobMyhktList, @NonNull TextView mymobServicelistAddBtn,
      @NonNull LinearLayout mymobServicelistAddLayout, @NonNull TextView mymobServicelistDesc) {
    this.rootView = rootView;
    this.mymobEditButton = mymobEditButton;
    this.mymobEditbtnLayout = mymobEditbtnLayout;
    this.mymobMyhktList = mymobMyhktList;
    this.mymobServicelistAddBtn = mymobServicelistAddBtn;
    this.mymobServicelistAddLayout = mymobServicelistAddLayout;
    this.mymobServicelistDesc = mymobServicelistDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMymobServicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMymobServicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because attachToRoot is false, root is always the
    // layout's own root, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mymob_servicelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in the order shown. If mymob_edit_button and mymob_servicelist_desc were
   * both absent, the error would name mymob_edit_button, the first one tried.
   */
  @NonNull
  public static FragmentMymobServicelistBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.mymob_edit_button;
      HKTButton mymobEditButton = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditButton == null) {
        break missingId;
      }

      id = R.id.mymob_editbtn_layout;
      LinearLayout mymobEditbtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobEditbtnLayout == null) {
        break missingId;
      }

      id = R.id.mymob_myhkt_list;
      SwipeListView mymobMyhktList = ViewBindings.findChildViewById(rootView, id);
      if (mymobMyhktList == null) {
        break missingId;
      }

      id = R.id.mymob_servicelist_add_btn;
      TextView mymobServicelistAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (mymobServicelistAddBtn == null) {
        break missingId;
      }

      id = R.id.mymob_servicelist_add_layout;
      LinearLayout mymobServicelistAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymobServicelistAddLayout == null) {
        break missingId;
      }

      id = R.id.mymob_servicelist_desc;
      TextView mymobServicelistDesc = ViewBindings.findChildViewById(rootView, id);
      if (mymobServicelistDesc == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a RelativeLayout but has all six
      // children throws ClassCastException rather than the missing-view error.
      return new FragmentMymobServicelistBinding((RelativeLayout) rootView, mymobEditButton,
          mymobEditbtnLayout, mymobMyhktList, mymobServicelistAddBtn, mymobServicelistAddLayout,
          mymobServicelistDesc);
    }
    // The id still holds the value from the lookup that broke out, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
