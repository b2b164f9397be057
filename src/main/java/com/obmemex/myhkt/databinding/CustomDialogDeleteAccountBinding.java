/*
 * Wraps the custom_dialog_delete_account layout: a LinearLayout root with two TextViews,
 * txtViewEmail and txtViewHeader, found by ID. Either inflate overload passes the root to bind.
 * bind returns a binding only when both views exist and otherwise throws, naming the missing one.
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

public final class CustomDialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewEmail;

  @NonNull
  public final TextView txtViewHeader;

  private CustomDialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtViewEmail, @NonNull TextView txtViewHeader) {
    this.rootView = rootView;
    this.txtViewEmail = txtViewEmail;
    this.txtViewHeader = txtViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the LinearLayout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_dialog_delete_account, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txtViewEmail is checked first, so if both TextViews are absent the exception names
    // txtViewEmail, and id still holds that ID after the break.
    missingId: {
      id = R.id.txtViewEmail;
      TextView txtViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtViewEmail == null) {
        break missingId;
      }

      id = R.id.txtViewHeader;
      TextView txtViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new CustomDialogDeleteAccountBinding((LinearLayout) rootView, txtViewEmail,
          txtViewHeader);
    }
    // Builds the package:id/entry name from the last ID tried, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
