/*
 * Binds the fragment_billsum layout: a LinearLayout root containing a ScrollView and a
 * LinearLayout named fragmentBillListview. inflate creates the tree and hands its root to bind,
 * which finds both children by id, in that order, and throws naming the first missing one.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentBillsumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView fragmentBillLayout;

  @NonNull
  public final LinearLayout fragmentBillListview;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentBillsumBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView fragmentBillLayout, @NonNull LinearLayout fragmentBillListview) {
    this.rootView = rootView;
    this.fragmentBillLayout = fragmentBillLayout;
    this.fragmentBillListview = fragmentBillListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_billsum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsumBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_bill_layout;
      ScrollView fragmentBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBillLayout == null) {
        break missingId;
      }

      id = R.id.fragment_bill_listview;
      LinearLayout fragmentBillListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBillListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException
      // unless the top element is a LinearLayout.
      return new FragmentBillsumBinding((LinearLayout) rootView, fragmentBillLayout,
          fragmentBillListview);
    }
    // id holds the last lookup attempted, so if only fragment_bill_listview is absent, the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
