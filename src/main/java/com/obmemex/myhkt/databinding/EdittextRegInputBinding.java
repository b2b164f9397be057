/*
 * Binds the edittext_reg_input layout, a labelled input row with a text field, a clear button and
 * a show-password check box. inflate builds the view tree and passes it to bind, which fetches
 * each child by id once and returns an object whose public fields point at them. The root itself
 * doubles as regInputLayout, so that field and getRoot return the same LinearLayout.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class EdittextRegInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox regInputButtonShowPwd;

  @NonNull
  public final Button regInputButtonclear;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout regInputLayout;

  @NonNull
  public final EditText regInputLayoutet;

  @NonNull
  public final TextView regInputLayouttxt;

  private EdittextRegInputBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox regInputButtonShowPwd, @NonNull Button regInputButtonclear,
      @NonNull LinearLayout regInputLayout, @NonNull EditText regInputLayoutet,
      @NonNull TextView regInputLayouttxt) {
    this.rootView = rootView;
    this.regInputButtonShowPwd = regInputButtonShowPwd;
    this.regInputButtonclear = regInputButtonclear;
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
  public static EdittextRegInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextRegInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false applies the parent's layout params while leaving
    // attachment to the addView call, so the root is attached only once and only when asked.
    View root = inflater.inflate(R.layout.edittext_reg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextRegInputBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.reg_input_button_show_pwd;
      CheckBox regInputButtonShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (regInputButtonShowPwd == null) {
        break missingId;
      }

      id = R.id.reg_input_buttonclear;
      Button regInputButtonclear = ViewBindings.findChildViewById(rootView, id);
      if (regInputButtonclear == null) {
        break missingId;
      }

      // The root serves as this field, so there is no lookup and no null check; id still holds the
      // clear button's id but is overwritten before the next possible break.
      LinearLayout regInputLayout = (LinearLayout) rootView;

      id = R.id.reg_input_layoutet;
      EditText regInputLayoutet = ViewBindings.findChildViewById(rootView, id);
      if (regInputLayoutet == null) {
        break missingId;
      }

      id = R.id.reg_input_layouttxt;
      TextView regInputLayouttxt = ViewBindings.findChildViewById(rootView, id);
      if (regInputLayouttxt == null) {
        break missingId;
      }

      return new EdittextRegInputBinding((LinearLayout) rootView, regInputButtonShowPwd,
          regInputButtonclear, regInputLayout, regInputLayoutet, regInputLayouttxt);
    }
    // Because lookups stop at the first failure, a layout lacking both the check box and the text
    // field reports only reg_input_button_show_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
