/*
 * Binds R.layout.tablecell_btns2, a cell with a left and a right HKTButton inside an inner
 * LinearLayout under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the three children in order and throws on the first one that is absent.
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

public final class TablecellBtns2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableCellLayout;

  /**
   * Typed as HKTButton, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HKTButton tableCellLayoutBtns2Left;

  @NonNull
  public final HKTButton tableCellLayoutBtns2Right;

  private TablecellBtns2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCellLayout, @NonNull HKTButton tableCellLayoutBtns2Left,
      @NonNull HKTButton tableCellLayoutBtns2Right) {
    this.rootView = rootView;
    this.tableCellLayout = tableCellLayout;
    this.tableCellLayoutBtns2Left = tableCellLayoutBtns2Left;
    this.tableCellLayoutBtns2Right = tableCellLayoutBtns2Right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellBtns2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellBtns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.tablecell_btns2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellBtns2Binding bind(@NonNull View rootView) {
    int id;
    // Order decides the message: a missing table_cell_layout is reported before either button is
    // looked up, even if both buttons are missing too.
    missingId: {
      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout);
      if (tableCellLayout == null) {
        id = R.id.table_cell_layout;
        break missingId;
      }

      HKTButton tableCellLayoutBtns2Left = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns2_left);
      if (tableCellLayoutBtns2Left == null) {
        id = R.id.table_cell_layout_btns2_left;
        break missingId;
      }

      HKTButton tableCellLayoutBtns2Right = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_btns2_right);
      if (tableCellLayoutBtns2Right == null) {
        id = R.id.table_cell_layout_btns2_right;
        break missingId;
      }

      return new TablecellBtns2Binding((LinearLayout) rootView, tableCellLayout,
          tableCellLayoutBtns2Left, tableCellLayoutBtns2Right);
    }
    // id comes from whichever check broke out; getResourceName expands it for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
