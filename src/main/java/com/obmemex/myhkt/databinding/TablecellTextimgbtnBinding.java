/*
 * Inflates the tablecell_textimgbtn layout and holds typed references to its LinearLayout root, an
 * ImageView, a RelativeLayout and a TextView. Both inflate overloads end in bind. bind looks up
 * each child by id, then either builds the holder through the private constructor or throws naming
 * the first missing id. The references are final and set once, so a holder stays tied to the view
 * tree it was bound to.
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

public final class TablecellTextimgbtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tableCellImgbtn;

  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  private TablecellTextimgbtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tableCellImgbtn, @NonNull RelativeLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellImgbtn = tableCellImgbtn;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellTextimgbtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellTextimgbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is left
    // to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tablecell_textimgbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellTextimgbtnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.table_cell_imgbtn;
      ImageView tableCellImgbtn = ViewBindings.findChildViewById(rootView, id);
      if (tableCellImgbtn == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new TablecellTextimgbtnBinding((LinearLayout) rootView, tableCellImgbtn,
          tableCellLayout, tableCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
