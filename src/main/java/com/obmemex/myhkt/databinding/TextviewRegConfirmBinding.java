/*
 * Inflates the textview_reg_confirm layout and binds an EditText and a TextView under its
 * LinearLayout root, exposing the root a second time as regInputLayout. bind looks up only the two
 * inner ids. The root field needs no lookup, so it can never be the reported missing view.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TextviewRegConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout regInputLayout;

  @NonNull
  public final EditText regInputLayoutet;

  @NonNull
  public final TextView regInputLayouttxt;

  private TextviewRegConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout regInputLayout, @NonNull EditText regInputLayoutet,
      @NonNull TextView regInputLayouttxt) {
    this.rootView = rootView;
    this.regInputLayout = regInputLayout;
    this.regInputLayoutet = regInputLayoutet;
    this.regInputLayouttxt = regInputLayouttxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewRegConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewRegConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a LinearLayout, because bind casts it twice, once for each field.
    View root = inflater.inflate(R.layout.textview_reg_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewRegConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so this step never breaks out of the
      // block and leaves id unassigned until the next statement.
      LinearLayout regInputLayout = (LinearLayout) rootView;

      id = R.id.reg_input_layoutet;
      EditText regInputLayoutet = ViewBindings.findChildViewById(rootView, id);
      // If reg_input_layoutet is missing, reg_input_layouttxt is never looked up and the message
      // names the first.
      if (regInputLayoutet == null) {
        break missingId;
      }

      id = R.id.reg_input_layouttxt;
      TextView regInputLayouttxt = ViewBindings.findChildViewById(rootView, id);
      if (regInputLayouttxt == null) {
        break missingId;
      }

      return new TextviewRegConfirmBinding((LinearLayout) rootView, regInputLayout, regInputLayoutet,
          regInputLayouttxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
