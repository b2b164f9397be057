/*
 * Wraps the dialog_checkbox layout: a LinearLayout root holding one CheckBox found by ID. Either
 * inflate overload passes its root to bind. bind returns the binding when the CheckBox exists and
 * otherwise throws, naming its ID.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogCheckboxRemember;

  private DialogCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dialogCheckboxRemember) {
    this.rootView = rootView;
    this.dialogCheckboxRemember = dialogCheckboxRemember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned View is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_checkbox, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so the only ID an exception can name is dialog_checkbox_remember.
    missingId: {
      id = R.id.dialog_checkbox_remember;
      CheckBox dialogCheckboxRemember = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckboxRemember == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCheckboxBinding((LinearLayout) rootView, dialogCheckboxRemember);
    }
    // Reports the CheckBox's full package:id/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
