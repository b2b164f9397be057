/*
 * Binds R.layout.tablecell_btns4, a cell with four HKTButtons inside an inner LinearLayout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks the container and
 * then the buttons, and either returns the holder or throws for the first missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class TablecellBtns4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableCellLayout;

  /**
   * Buttons are declared and checked in alphabetical order of their names, first, fourth, second,
   * third, not in position order. With the second and fourth both missing, the error names fourth.
   */
  @NonNull
  public final HKTButton tableCellLayoutBtns4First;

  @NonNull
  public final HKTButton tableCellLayoutBtns4Fourth;

  @NonNull
  public final HKTButton tableCellLayoutBtns4Second;

  @NonNull
  public final HKTButton tableCellLayoutBtns4Third;

  /**
   * Parameters follow the same first, fourth, second, third order as the fields, and bind, the
   * only caller, passes them that way; adding a button means keeping both lists in step.
   */
  private TablecellBtns4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCellLayout, @NonNull HKTButton tableCellLayoutBtns4First,
      @NonNull HKTButton tableCellLayoutBtns4Fourth,
      @NonNull HKTButton tableCellLayoutBtns4Second,
      @NonNull HKTButton tableCellLayoutBtns4Third) {
    this.rootView = rootView;
    this.tableCellLayout = tableCellLayout;
    this.tableCellLayoutBtns4First = tableCellLayoutBtns4First;
    this.tableCellLayoutBtns4Fourth = tableCellLayoutBtns4Fourth;
    this.tableCellLayoutBtns4Second = tableCellLayoutBtns4Second;
    this.tableCellLayoutBtns4Third = tableCellLayoutBtns4Third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellBtns4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellBtns4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; with attachToParent true it must be
    // non-null because it then receives the view.
    View root = inflater.inflate(R.layout.tablecell_btns4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellBtns4Binding bind(@NonNull View rootView) {
    int id;
    // Any miss sets id and breaks to the shared throw, so the constructor runs only after the
    // container and all four buttons were found.
    missingId: {
      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout);
      if (tableCellLayout == null) {
        id = R.id.table_cell_layout;
        break missingId;
      }

      // Each button must be an HKTButton or a subclass, or this assignment throws
      // ClassCastException before the null check.
      HKTButton tableCellLayoutBtns4First = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns4_first);
      if (tableCellLayoutBtns4First == null) {
        id = R.id.table_cell_layout_btns4_first;
        break missingId;
      }

      HKTButton tableCellLayoutBtns4Fourth = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns4_fourth);
      if (tableCellLayoutBtns4Fourth == null) {
        id = R.id.table_cell_layout_btns4_fourth;
        break missingId;
      }

      HKTButton tableCellLayoutBtns4Second = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns4_second);
      if (tableCellLayoutBtns4Second == null) {
        id = R.id.table_cell_layout_btns4_second;
        break missingId;
      }

      HKTButton tableCellLayoutBtns4Third = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns4_third);
      if (tableCellLayoutBtns4Third == null) {
        id = R.id.table_cell_layout_btns4_third;
        break missingId;
      }

      return new TablecellBtns4Binding((LinearLayout) rootView, tableCellLayout,
          tableCellLayoutBtns4First, tableCellLayoutBtns4Fourth, tableCellLayoutBtns4Second,
          tableCellLayoutBtns4Third);
    }
    // Reached only through a break, so id is set; the resource name makes the exception identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
