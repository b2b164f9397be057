/*
 * Gives typed access to the fragment_servlist layout, whose RelativeLayout root holds a swipeable
 * list, a text view, a button with its own container and a FrameLayout. The inflate overloads
 * create the tree and pass it to bind. bind checks the five IDs in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first absent one. References are final,
 * so a binding stays tied to the tree it was built from, and a new tree needs a new inflate or
 * bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class FragmentServlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HKTButton fragmentServlistBtn;

  @NonNull
  public final RelativeLayout fragmentServlistBtnLayout;

  @NonNull
  public final TextView fragmentServlistEmpty;

  @NonNull
  public final FrameLayout fragmentServlistLayout;

  @NonNull
  public final SwipeListView fragmentServlistListview;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private FragmentServlistBinding(@NonNull RelativeLayout rootView,
      @NonNull HKTButton fragmentServlistBtn,
      @NonNull RelativeLayout fragmentServlistBtnLayout, @NonNull TextView fragmentServlistEmpty,
      @NonNull FrameLayout fragmentServlistLayout, @NonNull SwipeListView fragmentServlistListview) {
    this.rootView = rootView;
    this.fragmentServlistBtn = fragmentServlistBtn;
    this.fragmentServlistBtnLayout = fragmentServlistBtnLayout;
    this.fragmentServlistEmpty = fragmentServlistEmpty;
    this.fragmentServlistLayout = fragmentServlistLayout;
    this.fragmentServlistListview = fragmentServlistListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_servlist, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_servlist_btn;
      HKTButton fragmentServlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServlistBtn == null) {
        break missingId;
      }

      id = R.id.fragment_servlist_btn_layout;
      RelativeLayout fragmentServlistBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServlistBtnLayout == null) {
        break missingId;
      }

      id = R.id.fragment_servlist_empty;
      TextView fragmentServlistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServlistEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_servlist_layout;
      FrameLayout fragmentServlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServlistLayout == null) {
        break missingId;
      }

      id = R.id.fragment_servlist_listview;
      // findChildViewById returns a generic type, so a view of another class at this ID fails with
      // a ClassCastException at this assignment, not at the null check.
      SwipeListView fragmentServlistListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServlistListview == null) {
        break missingId;
      }

      return new FragmentServlistBinding((RelativeLayout) rootView, fragmentServlistBtn,
          fragmentServlistBtnLayout, fragmentServlistEmpty, fragmentServlistLayout,
          fragmentServlistListview);
    }
    // This line is reached only through a break, so id is the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
