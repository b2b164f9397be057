/*
 * Binds the popover_input_view layout. Its LinearLayout root is kept both as rootView and as
 * popoverInputLayout, and its single required child is the popoverInputLayouttxt text view.
 * inflate builds the layout and hands the root to bind, which throws if that child is absent.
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

public final class PopoverInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, obtained by the cast in bind, not by a lookup.
   */
  @NonNull
  public final LinearLayout popoverInputLayout;

  @NonNull
  public final TextView popoverInputLayouttxt;

  private PopoverInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popoverInputLayout, @NonNull TextView popoverInputLayouttxt) {
    this.rootView = rootView;
    this.popoverInputLayout = popoverInputLayout;
    this.popoverInputLayouttxt = popoverInputLayouttxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is this layout's own. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static PopoverInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popover_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverInputViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before the child lookup.
    LinearLayout popoverInputLayout = (LinearLayout) rootView;

    // With only one lookup there is no labelled block. The ID constant is used directly in the
    // failure message below.
    TextView popoverInputLayouttxt = ViewBindings.findChildViewById(rootView, R.id.popover_input_layouttxt);
    if (popoverInputLayouttxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.popover_input_layouttxt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopoverInputViewBinding((LinearLayout) rootView, popoverInputLayout,
        popoverInputLayouttxt);
  }
}
