/*
 * Binds R.layout.tablecell_bigtext1, a cell whose LinearLayout root holds a title, a content text,
 * an arrow image, an inner RelativeLayout and one more TextView. inflate creates the tree and
 * hands it to bind. bind resolves the five children in a fixed order and either builds the holder
 * or throws, naming the first id it could not find. Callers then read the public fields directly,
 * and nothing is looked up again.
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

public final class TablecellBigtext1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tableCellArrow;

  @NonNull
  public final TextView tableCellContant;

  /**
   * Required as strictly as the others: a layout without table_cell_getheight makes bind throw
   * even if every other child is present.
   */
  @NonNull
  public final TextView tableCellGetheight;

  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellBigtext1Binding(@NonNull LinearLayout rootView,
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
  public static TablecellBigtext1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellBigtext1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.tablecell_bigtext1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellBigtext1Binding bind(@NonNull View rootView) {
    int id;
    // Each miss stores its id and breaks out of the block, skipping the constructor. For example,
    // a layout lacking both table_cell_contant and table_cell_title fails on table_cell_contant,
    // the earlier check.
    missingId: {
      ImageView tableCellArrow = ViewBindings.findChildViewById(rootView, R.id.table_cell_arrow);
      if (tableCellArrow == null) {
        id = R.id.table_cell_arrow;
        break missingId;
      }

      TextView tableCellContant = ViewBindings.findChildViewById(rootView, R.id.table_cell_contant);
      if (tableCellContant == null) {
        id = R.id.table_cell_contant;
        break missingId;
      }

      TextView tableCellGetheight = ViewBindings.findChildViewById(rootView, R.id.table_cell_getheight);
      if (tableCellGetheight == null) {
        id = R.id.table_cell_getheight;
        break missingId;
      }

      RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout);
      if (tableCellLayout == null) {
        id = R.id.table_cell_layout;
        break missingId;
      }

      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, R.id.table_cell_title);
      if (tableCellTitle == null) {
        id = R.id.table_cell_title;
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after every child was already found.
      return new TablecellBigtext1Binding((LinearLayout) rootView, tableCellArrow, tableCellContant,
          tableCellGetheight, tableCellLayout, tableCellTitle);
    }
    // Reached only through a break, so id always holds the first missing child; the name lookup
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
