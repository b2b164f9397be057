/*
 * Inflates the tablecell_twotextbtn layout and binds five views under its LinearLayout root: an
 * HKTButton, two TextViews, a RelativeLayout and an inner LinearLayout. inflate builds the view
 * tree and hands it to bind. bind resolves the five ids one by one and passes them with the root
 * to the private constructor. The public fields are final, so code that changes the cell reaches
 * its views only through this holder.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class TablecellTwotextbtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the HKTButton type, so the view under table_cell_btn in the layout must be of
   * that type for the assignment in bind to succeed.
   */
  @NonNull
  public final HKTButton tableCellBtn;

  @NonNull
  public final TextView tableCellContent;

  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final LinearLayout tableCellTextLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellTwotextbtnBinding(@NonNull LinearLayout rootView,
      @NonNull HKTButton tableCellBtn, @NonNull TextView tableCellContent,
      @NonNull RelativeLayout tableCellLayout, @NonNull LinearLayout tableCellTextLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellBtn = tableCellBtn;
    this.tableCellContent = tableCellContent;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTextLayout = tableCellTextLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellTwotextbtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a cell that will be added to a container later, or used without
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellTwotextbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablecell_twotextbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellTwotextbtnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in this order. If table_cell_content and table_cell_title were both
      // absent, the chain would stop at content, the second check, and the exception would name
      // only that id.
      id = R.id.table_cell_btn;
      HKTButton tableCellBtn = ViewBindings.findChildViewById(rootView, id);
      if (tableCellBtn == null) {
        break missingId;
      }

      id = R.id.table_cell_content;
      TextView tableCellContent = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent == null) {
        break missingId;
      }

      id = R.id.table_cell_layout;
      RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_text_layout;
      LinearLayout tableCellTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellTextLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_title;
      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableCellTitle == null) {
        break missingId;
      }

      return new TablecellTwotextbtnBinding((LinearLayout) rootView, tableCellBtn,
          tableCellContent, tableCellLayout, tableCellTextLayout, tableCellTitle);
    }
    // Reached only by a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
