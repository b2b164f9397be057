/*
 * Binds R.layout.tablecell_bigtext, a cell whose arrow is a TextView rather than an image and
 * whose inner layout is a LinearLayout. inflate creates the view tree and calls bind. bind checks
 * the four children in order and either wraps them or throws, naming the first missing id.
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

public final class TablecellBigtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same table_cell_arrow id as the image in the bigtext1 binding but is typed TextView;
   * the assignment in bind casts to this type, so this layout must put a TextView there.
   */
  @NonNull
  public final TextView tableCellArrow;

  @NonNull
  public final TextView tableCellContant;

  @NonNull
  public final LinearLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellBigtextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tableCellArrow, @NonNull TextView tableCellContant,
      @NonNull LinearLayout tableCellLayout, @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellArrow = tableCellArrow;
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
  public static TablecellBigtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellBigtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null because it is then
    // used to add the view.
    View root = inflater.inflate(R.layout.tablecell_bigtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellBigtextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets four lookups share one failure path: any miss sets id and jumps to
    // the throw after the block.
    missingId: {
      TextView tableCellArrow = ViewBindings.findChildViewById(rootView, R.id.table_cell_arrow);
      if (tableCellArrow == null) {
        id = R.id.table_cell_arrow;
        break missingId;
      }

      TextView tableCellContant = ViewBindings.findChildViewById(rootView, R.id.table_cell_contant);
      if (tableCellContant == null) {
        id = R.id.table_cell_contant;
        break missingId;
      }

      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout);
      if (tableCellLayout == null) {
        id = R.id.table_cell_layout;
        break missingId;
      }

      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, R.id.table_cell_title);
      if (tableCellTitle == null) {
        id = R.id.table_cell_title;
        break missingId;
      }

      // Only reached when all four lookups returned views; the root must also be a LinearLayout
      // for the cast to succeed.
      return new TablecellBigtextBinding((LinearLayout) rootView, tableCellArrow, tableCellContant,
          tableCellLayout, tableCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
