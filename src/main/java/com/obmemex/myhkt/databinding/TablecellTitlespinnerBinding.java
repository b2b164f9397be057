/*
 * Inflates the tablecell_titlespinner layout and binds two TextViews and a LinearLayout found
 * under its LinearLayout root. Callers either inflate, which goes through bind, or call bind on a
 * view already inflated from this layout. bind checks the three ids in a fixed order and builds
 * the holder only when all are present.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellTitlespinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tableCellContant;

  @NonNull
  public final LinearLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellTitlespinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tableCellContant, @NonNull LinearLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellContant = tableCellContant;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellTitlespinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellTitlespinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the two steps apart. That
    // way the returned binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.tablecell_titlespinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellTitlespinnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If both table_cell_contant and table_cell_title are missing, the exception names
      // table_cell_contant, because it is checked first and the later lookups never run.
      id = R.id.table_cell_contant;
      TextView tableCellContant = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContant == null) {
        break missingId;
      }

      id = R.id.table_cell_layout;
      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_title;
      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableCellTitle == null) {
        break missingId;
      }

      return new TablecellTitlespinnerBinding((LinearLayout) rootView, tableCellContant,
          tableCellLayout, tableCellTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as
    // package:type/entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
