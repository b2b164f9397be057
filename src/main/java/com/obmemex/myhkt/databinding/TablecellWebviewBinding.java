/*
 * Inflates the tablecell_webview layout and binds a LinearLayout container and a WebView under its
 * LinearLayout root. Both inflate overloads delegate to bind, which needs both ids present and
 * otherwise throws with the first missing one.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableCellLayout;

  /**
   * Holding this reference keeps the WebView reachable for as long as the holder itself is.
   */
  @NonNull
  public final WebView tableCellWebview;

  private TablecellWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCellLayout, @NonNull WebView tableCellWebview) {
    this.rootView = rootView;
    this.tableCellLayout = tableCellLayout;
    this.tableCellWebview = tableCellWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, typed as LinearLayout instead of the plain View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static TablecellWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablecell_webview, parent, false);
    // With attachToParent true the root is added as the last child of parent; a null parent in
    // that case fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.table_cell_layout;
      LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableCellLayout == null) {
        break missingId;
      }

      id = R.id.table_cell_webview;
      // Checked second, so it is reported only when table_cell_layout was found.
      WebView tableCellWebview = ViewBindings.findChildViewById(rootView, id);
      if (tableCellWebview == null) {
        break missingId;
      }

      return new TablecellWebviewBinding((LinearLayout) rootView, tableCellLayout,
          tableCellWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
