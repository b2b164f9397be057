/*
 * Binds the tablecell_circleview layout. inflate creates the view tree and hands its root to bind,
 * which looks up three text views and a CircularProgressBar and builds the binding from them. The
 * root serves twice, as rootView and as tableCellLayout, so both fields refer to the same
 * RelativeLayout. Any missing child ends binding with a NullPointerException that names its
 * resource id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.CircularProgressBar;

public final class TablecellCircleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView complianceLabel;

  @NonNull
  public final TextView compliancePercentage;

  @NonNull
  public final TextView complianceUsage;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking up an id, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final CircularProgressBar tablecellCircleviewBar;

  private TablecellCircleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView complianceLabel, @NonNull TextView compliancePercentage,
      @NonNull TextView complianceUsage, @NonNull RelativeLayout tableCellLayout,
      @NonNull CircularProgressBar tablecellCircleviewBar) {
    this.rootView = rootView;
    this.complianceLabel = complianceLabel;
    this.compliancePercentage = compliancePercentage;
    this.complianceUsage = complianceUsage;
    this.tableCellLayout = tableCellLayout;
    this.tablecellCircleviewBar = tablecellCircleviewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellCircleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellCircleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root itself. Attaching is done by addView
    // only when requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.tablecell_circleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellCircleviewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.compliance_label;
      TextView complianceLabel = ViewBindings.findChildViewById(rootView, id);
      if (complianceLabel == null) {
        break missingId;
      }

      id = R.id.compliance_percentage;
      TextView compliancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (compliancePercentage == null) {
        break missingId;
      }

      id = R.id.compliance_usage;
      TextView complianceUsage = ViewBindings.findChildViewById(rootView, id);
      if (complianceUsage == null) {
        break missingId;
      }

      // The cast runs here, before the progress bar lookup, so a root of another type throws
      // ClassCastException even when the bar is missing. id is left at compliance_usage, but the
      // next assignment overwrites it before any further break.
      RelativeLayout tableCellLayout = (RelativeLayout) rootView;

      id = R.id.tablecell_circleview_bar;
      CircularProgressBar tablecellCircleviewBar = ViewBindings.findChildViewById(rootView, id);
      if (tablecellCircleviewBar == null) {
        break missingId;
      }

      // Reached after all four id lookups succeed; rootView is passed twice, once as the root and
      // once as tableCellLayout.
      return new TablecellCircleviewBinding((RelativeLayout) rootView, complianceLabel,
          compliancePercentage, complianceUsage, tableCellLayout, tablecellCircleviewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only the progress bar produces a message ending in
    // id/tablecell_circleview_bar, since that was the last id assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
