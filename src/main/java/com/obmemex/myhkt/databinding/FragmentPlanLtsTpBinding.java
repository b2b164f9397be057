/*
 * Wraps the view tree of the fragment_plan_lts_tp layout so callers reach its frame and scroll
 * view through typed final fields instead of repeated lookups. Either inflate overload builds the
 * tree and hands the root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first one that is missing. Otherwise it returns an immutable
 * holder whose getRoot is the LinearLayout root.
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

public final class FragmentPlanLtsTpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentPlanLtsTpFrame;

  @NonNull
  public final ScrollView fragmentPlanLtsTpSv;

  private FragmentPlanLtsTpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPlanLtsTpFrame, @NonNull ScrollView fragmentPlanLtsTpSv) {
    this.rootView = rootView;
    this.fragmentPlanLtsTpFrame = fragmentPlanLtsTpFrame;
    this.fragmentPlanLtsTpSv = fragmentPlanLtsTpSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanLtsTpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, and attachment happens separately
   * through addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentPlanLtsTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_lts_tp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanLtsTpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, and id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.fragment_plan_lts_tp_frame;
      LinearLayout fragmentPlanLtsTpFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlanLtsTpFrame == null) {
        break missingId;
      }

      id = R.id.fragment_plan_lts_tp_sv;
      ScrollView fragmentPlanLtsTpSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlanLtsTpSv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentPlanLtsTpBinding((LinearLayout) rootView, fragmentPlanLtsTpFrame,
          fragmentPlanLtsTpSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
