/*
 * Binds the fragment_plan_pcd layout, which has a frame, a scroll view and an included banner. The
 * banner is wrapped in its own BannerBinding, so its children are reached through that nested
 * object. Callers either inflate through one of the inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which resolves the views in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentPlanPcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentPlanPcdTpFrame;

  @NonNull
  public final ScrollView fragmentPlanPcdTpSv;

  /**
   * Nested binding for the included banner layout, which exposes that layout's views rather than a
   * raw View.
   */
  @NonNull
  public final BannerBinding fragmentPlanpcdBanner;

  private FragmentPlanPcdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPlanPcdTpFrame, @NonNull ScrollView fragmentPlanPcdTpSv,
      @NonNull BannerBinding fragmentPlanpcdBanner) {
    this.rootView = rootView;
    this.fragmentPlanPcdTpFrame = fragmentPlanPcdTpFrame;
    this.fragmentPlanPcdTpSv = fragmentPlanPcdTpSv;
    this.fragmentPlanpcdBanner = fragmentPlanpcdBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanPcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanPcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // parameters on the root, while leaving attachment to this method.
    View root = inflater.inflate(R.layout.fragment_plan_pcd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanPcdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_plan_pcd_tp_frame;
      LinearLayout fragmentPlanPcdTpFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlanPcdTpFrame == null) {
        break missingId;
      }

      id = R.id.fragment_plan_pcd_tp_sv;
      ScrollView fragmentPlanPcdTpSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlanPcdTpSv == null) {
        break missingId;
      }

      id = R.id.fragment_planpcd_banner;
      // The banner is looked up as a plain View and only turned into a BannerBinding after the
      // null check, so a missing include reports this ID rather than failing inside BannerBinding.
      View fragmentPlanpcdBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlanpcdBanner == null) {
        break missingId;
      }
      BannerBinding binding_fragmentPlanpcdBanner = BannerBinding.bind(fragmentPlanpcdBanner);

      return new FragmentPlanPcdBinding((LinearLayout) rootView, fragmentPlanPcdTpFrame,
          fragmentPlanPcdTpSv, binding_fragmentPlanpcdBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
