/*
 * Binds the newhktbutton layout. The inflate methods build it and pass its root to bind, which
 * finds the icon and text children by ID under a ConstraintLayout root. That root is stored both
 * as rootView and as clBtnStruct. Binding fails with a NullPointerException naming the first
 * absent ID, with the icon checked before the text.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class NewhktbuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBtnStruct;

  @NonNull
  public final ImageView ivBtnActionIcon;

  @NonNull
  public final TextView tvBtnActionText;

  private NewhktbuttonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnStruct, @NonNull ImageView ivBtnActionIcon,
      @NonNull TextView tvBtnActionText) {
    this.rootView = rootView;
    this.clBtnStruct = clBtnStruct;
    this.ivBtnActionIcon = ivBtnActionIcon;
    this.tvBtnActionText = tvBtnActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhktbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, so bind receives the layout's root. If attachToParent is
   * true, parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static NewhktbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhktbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhktbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a non-ConstraintLayout root throws ClassCastException before either
      // child is looked up.
      ConstraintLayout clBtnStruct = (ConstraintLayout) rootView;

      id = R.id.iv_btn_action_icon;
      ImageView ivBtnActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_action_text;
      TextView tvBtnActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnActionText == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null, so neither field of the result is null.
      return new NewhktbuttonBinding((ConstraintLayout) rootView, clBtnStruct, ivBtnActionIcon,
          tvBtnActionText);
    }
    // Yields a message such as one ending in :id/tv_btn_action_text when only the text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
