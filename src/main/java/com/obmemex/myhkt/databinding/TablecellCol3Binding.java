/*
 * Binds the tablecell_col3 layout, a RelativeLayout root holding a title, three column text views
 * and a content layout. inflate creates the tree and can add it to a parent before calling bind.
 * bind checks five ids in order, reuses the root as tableCellLayout, and constructs the binding
 * only when every check passes. The first id whose lookup returns null becomes the subject of a
 * NullPointerException message.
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

public final class TablecellCol3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tableCellCol1;

  @NonNull
  public final TextView tableCellCol2;

  @NonNull
  public final TextView tableCellCol3;

  @NonNull
  public final LinearLayout tableCellContentLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  /**
   * Stores references that bind has already checked; being private, it is reachable only through
   * bind.
   */
  private TablecellCol3Binding(@NonNull RelativeLayout rootView, @NonNull TextView tableCellCol1,
      @NonNull TextView tableCellCol2, @NonNull TextView tableCellCol3,
      @NonNull LinearLayout tableCellContentLayout, @NonNull RelativeLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellCol1 = tableCellCol1;
    this.tableCellCol2 = tableCellCol2;
    this.tableCellCol3 = tableCellCol3;
    this.tableCellContentLayout = tableCellContentLayout;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellCol3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and attach false, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellCol3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablecell_col3, parent, false);
    // Attaching happens here rather than in the inflater, so root is always the inflated layout
    // root; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if table_cell_col2 is missing, the message reads "Missing required view with ID:
   * com.obmemex.myhkt:id/table_cell_col2", and the later ids are never checked.
   */
  @NonNull
  public static TablecellCol3Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.table_cell_col1;
      TextView tableCellCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol1 == null) {
        break missingId;
      }

      id = R.id.table_cell_col2;
      TextView tableCellCol2 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol2 == null) {
        break missingId;
      }

      id = R.id.table_cell_col3;
      TextView tableCellCol3 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol3 == null) {
        break missingId;
      }

      id = R.id.table_cell_content_layout;
      LinearLayout tableCellContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContentLayout == null) {
        break missingId;
      }

      // The cast happens before the title lookup, so a non-RelativeLayout root with a missing
      // title gives ClassCastException rather than the missing-view message.
      RelativeLayout tableCellLayout = (RelativeLayout) rootView;

      id = R.id.table_cell_title;
      TextView tableCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableCellTitle == null) {
        break missingId;
      }

      // The binding holds the five looked-up children plus the root, which appears in two fields.
      return new TablecellCol3Binding((RelativeLayout) rootView, tableCellCol1, tableCellCol2,
          tableCellCol3, tableCellContentLayout, tableCellLayout, tableCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If every view is present except table_cell_content_layout, the fourth check breaks out and
    // the message names table_cell_content_layout; the title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
