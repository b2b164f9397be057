/*
 * Inflates the view_email_list_item_title layout and binds its single TextView, exposing the
 * LinearLayout root both as the root and as tableCellLayout. bind needs only text_email_title to
 * be present; the root field comes from a cast and cannot fail as a lookup.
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

public final class ViewEmailListItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout tableCellLayout;

  @NonNull
  public final TextView textEmailTitle;

  private ViewEmailListItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCellLayout, @NonNull TextView textEmailTitle) {
    this.rootView = rootView;
    this.tableCellLayout = tableCellLayout;
    this.textEmailTitle = textEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not filled in from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_email_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailListItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id is
      // checked, so the missing-id message never appears in that case.
      LinearLayout tableCellLayout = (LinearLayout) rootView;

      id = R.id.text_email_title;
      TextView textEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmailTitle == null) {
        break missingId;
      }

      return new ViewEmailListItemTitleBinding((LinearLayout) rootView, tableCellLayout,
          textEmailTitle);
    }
    // The only id that can reach this line is text_email_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
