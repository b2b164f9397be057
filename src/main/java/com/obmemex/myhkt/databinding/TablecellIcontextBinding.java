/*
 * Binds the tablecell_icontext layout, a LinearLayout root with an icon, a title and a
 * RelativeLayout found by table_cell_layout. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind looks up the three ids in order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class TablecellIcontextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tableCellIcon;

  /**
   * Found under the root by id, so it is a descendant of the LinearLayout root rather than the
   * root.
   */
  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellIcontextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tableCellIcon, @NonNull RelativeLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellIcon = tableCellIcon;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellIcontextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellIcontextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablecell_icontext, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the inflater itself never attaches,
      // so root stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellIcontextBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.table_cell_icon;
      ImageView tableCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableCellIcon == null) {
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

      return new TablecellIcontextBinding((LinearLayout) rootView, tableCellIcon, tableCellLayout,
          tableCellTitle);
    }
    // For example, if the icon and title are both missing, the icon check comes first and the
    // message names id/table_cell_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
