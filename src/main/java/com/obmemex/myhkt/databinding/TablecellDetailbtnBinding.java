/*
 * Binds the tablecell_detailbtn layout, whose root is a LinearLayout, to an arrow image, a title,
 * a content text view, a getheight text view and an inner RelativeLayout. inflate creates the tree
 * and passes its root to bind. bind looks up the five ids in turn and builds the binding only when
 * each is found; the first missing one raises a NullPointerException naming it.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellDetailbtnBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the RelativeLayout roots of the column and circle-view cells; bind
   * casts to it, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tableCellArrow;

  @NonNull
  public final TextView tableCellContant;

  @NonNull
  public final TextView tableCellGetheight;

  /**
   * Found by the table_cell_layout lookup under the root, so it sits below the LinearLayout root
   * rather than being the root.
   */
  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellDetailbtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tableCellArrow, @NonNull TextView tableCellContant,
      @NonNull TextView tableCellGetheight, @NonNull RelativeLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellArrow = tableCellArrow;
    this.tableCellContant = tableCellContant;
    this.tableCellGetheight = tableCellGetheight;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellDetailbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellDetailbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.tablecell_detailbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellDetailbtnBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.table_cell_arrow;
      ImageView tableCellArrow = ViewBindings.findChildViewById(rootView, id);
      if (tableCellArrow == null) {
        break missingId;
      }

      id = R.id.table_cell_contant;
      TextView tableCellContant = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContant == null) {
        break missingId;
      }

      id = R.id.table_cell_getheight;
      TextView tableCellGetheight = ViewBindings.findChildViewById(rootView, id);
      if (tableCellGetheight == null) {
        break missingId;
      }

      id = R.id.table_cell_layout;
      RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_title;
      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableCellTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the LinearLayout cast is the last check.
      return new TablecellDetailbtnBinding((LinearLayout) rootView, tableCellArrow,
          tableCellContant, tableCellGetheight, tableCellLayout, tableCellTitle);
    }
    // With table_cell_contant and table_cell_title both missing, the second check breaks first, so
    // only id/table_cell_contant appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
