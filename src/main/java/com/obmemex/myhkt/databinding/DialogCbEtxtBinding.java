/*
 * Wraps the dialog_cb_etxt layout: a LinearLayout root with a CheckBox, an EditText and a
 * TextView, all found by ID. Either inflate overload passes the root to bind. bind returns a
 * binding only when all three views exist and otherwise throws, naming the first missing ID. Only
 * bind calls the private constructor, so no field of a returned binding is null.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DialogCbEtxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogCbRemember;

  @NonNull
  public final EditText dialogEtxtPassword;

  @NonNull
  public final TextView dialogTvMsg;

  /**
   * Called only from bind after every lookup has succeeded.
   */
  private DialogCbEtxtBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dialogCbRemember,
      @NonNull EditText dialogEtxtPassword, @NonNull TextView dialogTvMsg) {
    this.rootView = rootView;
    this.dialogCbRemember = dialogCbRemember;
    this.dialogEtxtPassword = dialogEtxtPassword;
    this.dialogTvMsg = dialogTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCbEtxtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ width and height are not applied until it is attached
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCbEtxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_cb_etxt, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCbEtxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is CheckBox, EditText, then TextView. If both the CheckBox and the message
    // TextView are absent, the exception names dialog_cb_remember, because that lookup fails
    // first.
    missingId: {
      id = R.id.dialog_cb_remember;
      CheckBox dialogCbRemember = ViewBindings.findChildViewById(rootView, id);
      if (dialogCbRemember == null) {
        break missingId;
      }

      id = R.id.dialog_etxt_password;
      EditText dialogEtxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtxtPassword == null) {
        break missingId;
      }

      id = R.id.dialog_tv_msg;
      TextView dialogTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new DialogCbEtxtBinding((LinearLayout) rootView, dialogCbRemember, dialogEtxtPassword,
          dialogTvMsg);
    }
    // The name comes from the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
