/*
 * Binds the fragment_billinfolts layout to typed references: a RelativeLayout root holding a
 * bottom layout, two HKTButton views, a CirclePageIndicator and a ViewPager. Either inflate
 * overload creates the view tree and passes its root to bind, or a caller with an existing tree
 * calls bind directly. bind looks up each required child by id and constructs the holder only once
 * all five are found; otherwise it throws, naming the first missing id. getRoot returns the same
 * root view that bind received.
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.pageindicator.CirclePageIndicator;

public final class FragmentBillinfoltsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout billinfoltsBotLayout;

  @NonNull
  public final HKTButton billinfoltsBtnLeft;

  @NonNull
  public final HKTButton billinfoltsBtnRight;

  @NonNull
  public final CirclePageIndicator billinfoltsIndicator;

  @NonNull
  public final ViewPager billinfoltsViewpager;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every field.
   */
  private FragmentBillinfoltsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout billinfoltsBotLayout, @NonNull HKTButton billinfoltsBtnLeft,
      @NonNull HKTButton billinfoltsBtnRight, @NonNull CirclePageIndicator billinfoltsIndicator,
      @NonNull ViewPager billinfoltsViewpager) {
    this.rootView = rootView;
    this.billinfoltsBotLayout = billinfoltsBotLayout;
    this.billinfoltsBtnLeft = billinfoltsBtnLeft;
    this.billinfoltsBtnRight = billinfoltsBtnRight;
    this.billinfoltsIndicator = billinfoltsIndicator;
    this.billinfoltsViewpager = billinfoltsViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillinfoltsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout params are not
    // generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillinfoltsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of being passed to the inflater, because inflating
    // with true would return the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_billinfolts, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillinfoltsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.billinfolts_bot_layout;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      RelativeLayout billinfoltsBotLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoltsBotLayout == null) {
        break missingId;
      }

      id = R.id.billinfolts_btn_left;
      HKTButton billinfoltsBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (billinfoltsBtnLeft == null) {
        break missingId;
      }

      id = R.id.billinfolts_btn_right;
      HKTButton billinfoltsBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (billinfoltsBtnRight == null) {
        break missingId;
      }

      id = R.id.billinfolts_indicator;
      CirclePageIndicator billinfoltsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (billinfoltsIndicator == null) {
        break missingId;
      }

      id = R.id.billinfolts_viewpager;
      ViewPager billinfoltsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (billinfoltsViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentBillinfoltsBinding((RelativeLayout) rootView, billinfoltsBotLayout,
          billinfoltsBtnLeft, billinfoltsBtnRight, billinfoltsIndicator, billinfoltsViewpager);
    }
    // Resolves the last id assigned above to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
