/*
 * Binds the tablecell_image layout, a LinearLayout root holding a ScalableImageView and a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind checks the two ids in
 * order and builds the binding, or throws a NullPointerException naming the first id that was not
 * found.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.ScalableImageView;

public final class TablecellImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned by a generic lookup, so a view of another class under table_cell_imageview fails with
   * ClassCastException at the assignment in bind rather than with the missing-view message.
   */
  @NonNull
  public final ScalableImageView tableCellImageview;

  @NonNull
  public final RelativeLayout tableCellLayout;

  private TablecellImageBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableImageView tableCellImageview, @NonNull RelativeLayout tableCellLayout) {
    this.rootView = rootView;
    this.tableCellImageview = tableCellImageview;
    this.tableCellLayout = tableCellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so root is the layout's own root; addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tablecell_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellImageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.table_cell_imageview;
      ScalableImageView tableCellImageview = ViewBindings.findChildViewById(rootView, id);
      if (tableCellImageview == null) {
        break missingId;
      }

      id = R.id.table_cell_layout;
      RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellLayout == null) {
        break missingId;
      }

      // Reached only with both children found; the LinearLayout cast is the last check.
      return new TablecellImageBinding((LinearLayout) rootView, tableCellImageview,
          tableCellLayout);
    }
    // If only table_cell_layout is missing, the image lookup passes, id is then table_cell_layout,
    // and that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
