/*
 * Binds R.layout.tablecell_btns3, a cell with left, middle and right buttons. Each button is a
 * LinearLayout that holds an icon ImageView and a label TextView. inflate creates the tree and
 * calls bind, which resolves ten children in order: the container, then each button's own
 * container, icon and text. Any missing child stops the search and raises a NullPointerException
 * naming that id, so a holder exists only when all ten were found.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellBtns3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableCellLayout;

  /**
   * Container of the left button; its icon and label are held as separate fields so each can be
   * updated without searching the tree.
   */
  @NonNull
  public final LinearLayout tableCellLayoutLeftBtn;

  @NonNull
  public final ImageView tableCellLayoutLeftBtnIcon;

  @NonNull
  public final TextView tableCellLayoutLeftBtnText;

  /**
   * The middle group follows the same container, icon and text pattern as the left one.
   */
  @NonNull
  public final LinearLayout tableCellLayoutMidBtn;

  @NonNull
  public final ImageView tableCellLayoutMidBtnIcon;

  @NonNull
  public final TextView tableCellLayoutMidBtnText;

  /**
   * The right group repeats that pattern again, with its own ids for container, icon and text.
   */
  @NonNull
  public final LinearLayout tableCellLayoutRightBtn;

  @NonNull
  public final ImageView tableCellLayoutRightBtnIcon;

  @NonNull
  public final TextView tableCellLayoutRightBtnText;

  /**
   * Private, so instances come only from bind, which checks every argument against null before
   * calling it.
   */
  private TablecellBtns3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCellLayout, @NonNull LinearLayout tableCellLayoutLeftBtn,
      @NonNull ImageView tableCellLayoutLeftBtnIcon, @NonNull TextView tableCellLayoutLeftBtnText,
      @NonNull LinearLayout tableCellLayoutMidBtn, @NonNull ImageView tableCellLayoutMidBtnIcon,
      @NonNull TextView tableCellLayoutMidBtnText, @NonNull LinearLayout tableCellLayoutRightBtn,
      @NonNull ImageView tableCellLayoutRightBtnIcon,
      @NonNull TextView tableCellLayoutRightBtnText) {
    this.rootView = rootView;
    this.tableCellLayout = tableCellLayout;
    this.tableCellLayoutLeftBtn = tableCellLayoutLeftBtn;
    this.tableCellLayoutLeftBtnIcon = tableCellLayoutLeftBtnIcon;
    this.tableCellLayoutLeftBtnText = tableCellLayoutLeftBtnText;
    this.tableCellLayoutMidBtn = tableCellLayoutMidBtn;
    this.tableCellLayoutMidBtnIcon = tableCellLayoutMidBtnIcon;
    this.tableCellLayoutMidBtnText = tableCellLayoutMidBtnText;
    this.tableCellLayoutRightBtn = tableCellLayoutRightBtn;
    this.tableCellLayoutRightBtnIcon = tableCellLayoutRightBtnIcon;
    this.tableCellLayoutRightBtnText = tableCellLayoutRightBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellBtns3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellBtns3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.tablecell_btns3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellBtns3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: the container, then the left, middle and right groups. For
    // example, a layout without table_cell_layout_mid_btn_icon passes the first five checks and
    // fails on the sixth, naming that id.
    missingId: {
      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout);
      if (tableCellLayout == null) {
        id = R.id.table_cell_layout;
        break missingId;
      }

      // Each lookup assigns to a typed local, so a view of the wrong class at one of these ids
      // throws ClassCastException instead of reaching the null check.
      LinearLayout tableCellLayoutLeftBtn = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_left_btn);
      if (tableCellLayoutLeftBtn == null) {
        id = R.id.table_cell_layout_left_btn;
        break missingId;
      }

      ImageView tableCellLayoutLeftBtnIcon = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_left_btn_icon);
      if (tableCellLayoutLeftBtnIcon == null) {
        id = R.id.table_cell_layout_left_btn_icon;
        break missingId;
      }

      TextView tableCellLayoutLeftBtnText = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_left_btn_text);
      if (tableCellLayoutLeftBtnText == null) {
        id = R.id.table_cell_layout_left_btn_text;
        break missingId;
      }

      LinearLayout tableCellLayoutMidBtn = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_mid_btn);
      if (tableCellLayoutMidBtn == null) {
        id = R.id.table_cell_layout_mid_btn;
        break missingId;
      }

      ImageView tableCellLayoutMidBtnIcon = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_mid_btn_icon);
      if (tableCellLayoutMidBtnIcon == null) {
        id = R.id.table_cell_layout_mid_btn_icon;
        break missingId;
      }

      TextView tableCellLayoutMidBtnText = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_mid_btn_text);
      if (tableCellLayoutMidBtnText == null) {
        id = R.id.table_cell_layout_mid_btn_text;
        break missingId;
      }

      LinearLayout tableCellLayoutRightBtn = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_right_btn);
      if (tableCellLayoutRightBtn == null) {
        id = R.id.table_cell_layout_right_btn;
        break missingId;
      }

      ImageView tableCellLayoutRightBtnIcon = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_right_btn_icon);
      if (tableCellLayoutRightBtnIcon == null) {
        id = R.id.table_cell_layout_right_btn_icon;
        break missingId;
      }

      TextView tableCellLayoutRightBtnText = ViewBindings.findChildViewById(rootView, R.id.table_cell_layout_right_btn_text);
      if (tableCellLayoutRightBtnText == null) {
        id = R.id.table_cell_layout_right_btn_text;
        break missingId;
      }

      // Every argument was checked above; the root cast still requires the layout's top element to
      // be a LinearLayout.
      return new TablecellBtns3Binding((LinearLayout) rootView, tableCellLayout,
          tableCellLayoutLeftBtn, tableCellLayoutLeftBtnIcon, tableCellLayoutLeftBtnText,
          tableCellLayoutMidBtn, tableCellLayoutMidBtnIcon, tableCellLayoutMidBtnText,
          tableCellLayoutRightBtn, tableCellLayoutRightBtnIcon, tableCellLayoutRightBtnText);
    }
    // id was assigned by whichever check broke out; getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
