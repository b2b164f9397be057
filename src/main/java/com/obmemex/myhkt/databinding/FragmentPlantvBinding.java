/*
 * Holds typed references to the fragment_plantv layout: an included banner wrapped as a
 * BannerBinding, two LinearLayouts and a ScrollView, all beneath a LinearLayout root. bind
 * resolves them in declaration order, banner first, and builds the binding only once all four are
 * present. Any absent ID ends in a NullPointerException carrying that ID's resource name. The
 * inflate overloads are convenience entry points that create the tree and delegate to bind.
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

public final class FragmentPlantvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerBinding fragmentPlantvBanner;

  @NonNull
  public final LinearLayout fragmentPlantvFrame;

  @NonNull
  public final LinearLayout fragmentPlantvLayout;

  @NonNull
  public final ScrollView fragmentPlantvSv;

  private FragmentPlantvBinding(@NonNull LinearLayout rootView,
      @NonNull BannerBinding fragmentPlantvBanner, @NonNull LinearLayout fragmentPlantvFrame,
      @NonNull LinearLayout fragmentPlantvLayout, @NonNull ScrollView fragmentPlantvSv) {
    this.rootView = rootView;
    this.fragmentPlantvBanner = fragmentPlantvBanner;
    this.fragmentPlantvFrame = fragmentPlantvFrame;
    this.fragmentPlantvLayout = fragmentPlantvLayout;
    this.fragmentPlantvSv = fragmentPlantvSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the returned root is detached and the caller must add it
   * to a container.
   */
  @NonNull
  public static FragmentPlantvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plantv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_plantv_banner;
      View fragmentPlantvBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlantvBanner == null) {
        break missingId;
      }
      // BannerBinding.bind runs before the remaining lookups, so a failure while binding the
      // banner surfaces before any of the later IDs are checked.
      BannerBinding binding_fragmentPlantvBanner = BannerBinding.bind(fragmentPlantvBanner);

      id = R.id.fragment_plantv_frame;
      LinearLayout fragmentPlantvFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlantvFrame == null) {
        break missingId;
      }

      id = R.id.fragment_plantv_layout;
      LinearLayout fragmentPlantvLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlantvLayout == null) {
        break missingId;
      }

      id = R.id.fragment_plantv_sv;
      ScrollView fragmentPlantvSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlantvSv == null) {
        break missingId;
      }

      return new FragmentPlantvBinding((LinearLayout) rootView, binding_fragmentPlantvBanner,
          fragmentPlantvFrame, fragmentPlantvLayout, fragmentPlantvSv);
    }
    // Worked case: if fragment_plantv_sv is absent, id still equals R.id.fragment_plantv_sv here,
    // and the message ends with that view's full resource name in package:id/fragment_plantv_sv
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
