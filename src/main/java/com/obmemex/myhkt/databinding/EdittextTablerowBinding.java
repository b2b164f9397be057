/*
 * Gives typed access to one edittext_tablerow row, whose TableRow root holds a label text and an
 * edit field. inflate creates the row from the layout and passes it to bind, which resolves both
 * children once; callers may instead bind a row they already inflated.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class EdittextTablerowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final EditText edittextrowEt;

  @NonNull
  public final TextView edittextrowTxt;

  private EdittextTablerowBinding(@NonNull TableRow rootView, @NonNull EditText edittextrowEt,
      @NonNull TextView edittextrowTxt) {
    this.rootView = rootView;
    this.edittextrowEt = edittextrowEt;
    this.edittextrowTxt = edittextrowTxt;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextTablerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextTablerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the row is not attached until
    // addView runs, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.edittext_tablerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextTablerowBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.edittextrow_et;
      EditText edittextrowEt = ViewBindings.findChildViewById(rootView, id);
      if (edittextrowEt == null) {
        break missingId;
      }

      id = R.id.edittextrow_txt;
      TextView edittextrowTxt = ViewBindings.findChildViewById(rootView, id);
      if (edittextrowTxt == null) {
        break missingId;
      }

      // The cast requires the bound view to be a TableRow; a view of another type with the same
      // children throws ClassCastException here.
      return new EdittextTablerowBinding((TableRow) rootView, edittextrowEt, edittextrowTxt);
    }
    // If edittextrow_et is missing, edittextrow_txt is never looked up and the message names
    // edittextrow_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
