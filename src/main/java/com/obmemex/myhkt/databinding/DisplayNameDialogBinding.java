/*
 * Holds typed references to the views of the display_name_dialog layout: a prompt text, a text
 * field for the new display name, and OK and cancel buttons inside a button container. inflate
 * creates the tree from the layout and hands it to bind, which looks up each child by id once;
 * callers then read the public fields instead of searching the tree. Every field is set at
 * construction and none is null, because the private constructor is reached only after all lookups
 * succeed.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DisplayNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText etChangeDisplayName;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tvChangeDisplayName;

  private DisplayNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull Button cancelButton,
      @NonNull EditText etChangeDisplayName, @NonNull Button okButton,
      @NonNull TextView tvChangeDisplayName) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.cancelButton = cancelButton;
    this.etChangeDisplayName = etChangeDisplayName;
    this.okButton = okButton;
    this.tvChangeDisplayName = tvChangeDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root itself; addView below attaches it
    // only on request, so it is never added twice.
    View root = inflater.inflate(R.layout.display_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayNameDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_change_display_name;
      EditText etChangeDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etChangeDisplayName == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_change_display_name;
      TextView tvChangeDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDisplayName == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root cast expects the layout's top
      // view to be a LinearLayout.
      return new DisplayNameDialogBinding((LinearLayout) rootView, btnContainer, cancelButton,
          etChangeDisplayName, okButton, tvChangeDisplayName);
    }
    // id still holds the lookup that failed, so getResourceName yields a full name of the form
    // package:id/ok_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
