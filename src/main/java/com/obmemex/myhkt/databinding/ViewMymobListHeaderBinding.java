/*
 * Inflates the view_mymob_list_header layout and binds the one TextView under its LinearLayout
 * root. inflate hands the new tree to bind, which either returns a holder with that TextView or
 * throws naming mymob_list_headertext.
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

public final class ViewMymobListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every holder, because bind throws rather than construct one when this view is
   * missing.
   */
  @NonNull
  public final TextView mymobListHeadertext;

  private ViewMymobListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mymobListHeadertext) {
    this.rootView = rootView;
    this.mymobListHeadertext = mymobListHeadertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMymobListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMymobListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView, so callers passing true
    // must supply a container.
    View root = inflater.inflate(R.layout.view_mymob_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMymobListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mymob_list_headertext;
      TextView mymobListHeadertext = ViewBindings.findChildViewById(rootView, id);
      if (mymobListHeadertext == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing header text is reported
      // before a wrong root type would be.
      return new ViewMymobListHeaderBinding((LinearLayout) rootView, mymobListHeadertext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
