/*
 * Binds the tablecell_cellx layout to typed fields. inflate builds the view tree and can add it to
 * a parent, then hands the root to bind. bind finds fourteen required children under a
 * RelativeLayout root and passes them, with the root, to the private constructor. A binding can
 * only be obtained through these static methods, so every public field it exposes is non-null. The
 * fields are the three column groups (text, note and layout for each column), plus a title, an
 * arrow, a content layout, an inner layout and a getheight text view.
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

public final class TablecellCellxBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it. bind casts it to RelativeLayout, so a root of
   * any other type throws ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tableCellArrow;

  @NonNull
  public final TextView tableCellCol1;

  @NonNull
  public final LinearLayout tableCellCol1Layout;

  @NonNull
  public final TextView tableCellCol1Note;

  @NonNull
  public final TextView tableCellCol2;

  @NonNull
  public final LinearLayout tableCellCol2Layout;

  @NonNull
  public final TextView tableCellCol2Note;

  @NonNull
  public final TextView tableCellCol3;

  @NonNull
  public final LinearLayout tableCellCol3Layout;

  @NonNull
  public final TextView tableCellCol3Note;

  @NonNull
  public final LinearLayout tableCellContentLayout;

  @NonNull
  public final TextView tableCellGetheight;

  /**
   * Found by the table_cell_layout lookup under the root, not taken from the root itself as in the
   * circle-view and three-column bindings.
   */
  @NonNull
  public final RelativeLayout tableCellLayout;

  @NonNull
  public final TextView tableCellTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check;
   * the constructor just stores the references.
   */
  private TablecellCellxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tableCellArrow,
      @NonNull TextView tableCellCol1, @NonNull LinearLayout tableCellCol1Layout,
      @NonNull TextView tableCellCol1Note, @NonNull TextView tableCellCol2,
      @NonNull LinearLayout tableCellCol2Layout, @NonNull TextView tableCellCol2Note,
      @NonNull TextView tableCellCol3, @NonNull LinearLayout tableCellCol3Layout,
      @NonNull TextView tableCellCol3Note, @NonNull LinearLayout tableCellContentLayout,
      @NonNull TextView tableCellGetheight, @NonNull RelativeLayout tableCellLayout,
      @NonNull TextView tableCellTitle) {
    this.rootView = rootView;
    this.tableCellArrow = tableCellArrow;
    this.tableCellCol1 = tableCellCol1;
    this.tableCellCol1Layout = tableCellCol1Layout;
    this.tableCellCol1Note = tableCellCol1Note;
    this.tableCellCol2 = tableCellCol2;
    this.tableCellCol2Layout = tableCellCol2Layout;
    this.tableCellCol2Note = tableCellCol2Note;
    this.tableCellCol3 = tableCellCol3;
    this.tableCellCol3Layout = tableCellCol3Layout;
    this.tableCellCol3Note = tableCellCol3Note;
    this.tableCellContentLayout = tableCellContentLayout;
    this.tableCellGetheight = tableCellGetheight;
    this.tableCellLayout = tableCellLayout;
    this.tableCellTitle = tableCellTitle;
  }

  /**
   * Returns the same root object bind was given, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attach false, so the returned root is left detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static TablecellCellxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellCellxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach stays false so the inflater returns the
    // new root rather than the parent, and bind therefore always runs on the layout's own root.
    View root = inflater.inflate(R.layout.tablecell_cellx, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellCellxBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block cannot
    // fall through, because its last statement returns.
    missingId: {
      // Lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several are absent.
      id = R.id.table_cell_arrow;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of producing the missing-view message.
      ImageView tableCellArrow = ViewBindings.findChildViewById(rootView, id);
      if (tableCellArrow == null) {
        break missingId;
      }

      id = R.id.table_cell_col1;
      TextView tableCellCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol1 == null) {
        break missingId;
      }

      id = R.id.table_cell_col1_layout;
      LinearLayout tableCellCol1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol1Layout == null) {
        break missingId;
      }

      id = R.id.table_cell_col1_note;
      TextView tableCellCol1Note = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol1Note == null) {
        break missingId;
      }

      id = R.id.table_cell_col2;
      TextView tableCellCol2 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol2 == null) {
        break missingId;
      }

      id = R.id.table_cell_col2_layout;
      LinearLayout tableCellCol2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol2Layout == null) {
        break missingId;
      }

      id = R.id.table_cell_col2_note;
      TextView tableCellCol2Note = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol2Note == null) {
        break missingId;
      }

      id = R.id.table_cell_col3;
      TextView tableCellCol3 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol3 == null) {
        break missingId;
      }

      id = R.id.table_cell_col3_layout;
      LinearLayout tableCellCol3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol3Layout == null) {
        break missingId;
      }

      id = R.id.table_cell_col3_note;
      TextView tableCellCol3Note = ViewBindings.findChildViewById(rootView, id);
      if (tableCellCol3Note == null) {
        break missingId;
      }

      id = R.id.table_cell_content_layout;
      LinearLayout tableCellContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContentLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_getheight;
      TextView tableCellGetheight = ViewBindings.findChildViewById(rootView, id);
      if (tableCellGetheight == null) {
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

      // Reached only when all fourteen lookups returned non-null.
      return new TablecellCellxBinding((RelativeLayout) rootView, tableCellArrow, tableCellCol1,
          tableCellCol1Layout, tableCellCol1Note, tableCellCol2, tableCellCol2Layout,
          tableCellCol2Note, tableCellCol3, tableCellCol3Layout, tableCellCol3Note,
          tableCellContentLayout, tableCellGetheight, tableCellLayout, tableCellTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if only the title
    // is missing, this gives "com.obmemex.myhkt:id/table_cell_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named: with both table_cell_arrow and
    // table_cell_title absent, the message names the arrow, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
