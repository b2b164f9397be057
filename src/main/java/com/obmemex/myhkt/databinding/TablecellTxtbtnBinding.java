/*
 * Inflates the tablecell_txtbtn layout and binds a left TextView, an HKTButton and a second
 * TextView under its LinearLayout root. Construction goes inflate, then bind, then the private
 * constructor; bind can also be used alone on a view already inflated from this layout. A holder
 * whose bind finished has all three fields non-null, since a failed lookup throws instead of
 * returning.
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
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class TablecellTxtbtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView celltxtbtnLeft;

  @NonNull
  public final HKTButton celltxtbtnRight1;

  @NonNull
  public final TextView celltxtbtnRight2;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private TablecellTxtbtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView celltxtbtnLeft, @NonNull HKTButton celltxtbtnRight1,
      @NonNull TextView celltxtbtnRight2) {
    this.rootView = rootView;
    this.celltxtbtnLeft = celltxtbtnLeft;
    this.celltxtbtnRight1 = celltxtbtnRight1;
    this.celltxtbtnRight2 = celltxtbtnRight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellTxtbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellTxtbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses R.layout.tablecell_txtbtn, so the ids looked up in bind must exist in
    // that layout or the call throws.
    View root = inflater.inflate(R.layout.tablecell_txtbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellTxtbtnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.celltxtbtn_left;
      TextView celltxtbtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (celltxtbtnLeft == null) {
        break missingId;
      }

      id = R.id.celltxtbtn_right1;
      HKTButton celltxtbtnRight1 = ViewBindings.findChildViewById(rootView, id);
      if (celltxtbtnRight1 == null) {
        break missingId;
      }

      id = R.id.celltxtbtn_right2;
      TextView celltxtbtnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (celltxtbtnRight2 == null) {
        break missingId;
      }

      return new TablecellTxtbtnBinding((LinearLayout) rootView, celltxtbtnLeft, celltxtbtnRight1,
          celltxtbtnRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a view from a different layout get this exception rather than a holder
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
