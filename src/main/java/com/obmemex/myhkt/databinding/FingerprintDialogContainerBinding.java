/*
 * Binds the fingerprint_dialog_container layout, which holds a fingerprint icon, a title, a
 * description and a button panel with cancel and enter-password buttons. inflate builds the view
 * tree from the layout and passes it to bind; bind finds each of the six children by id, in field
 * order, and builds the binding only when all are present. Callers then use the public fields
 * directly, and getRoot gives the top LinearLayout for placing in a parent.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FingerprintDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button enterPasswordButton;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintTitle;

  private FingerprintDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull Button cancelButton,
      @NonNull Button enterPasswordButton, @NonNull TextView fingerprintDescription,
      @NonNull ImageView fingerprintIcon, @NonNull TextView fingerprintTitle) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.cancelButton = cancelButton;
    this.enterPasswordButton = enterPasswordButton;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintTitle = fingerprintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root is returned; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build the root's layout params; the one attach,
    // if any, is the addView call below.
    View root = inflater.inflate(R.layout.fingerprint_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogContainerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // The buttons are looked up from the root, not from buttonPanel, so they are found wherever
      // they sit under the root.
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enter_password_button;
      Button enterPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_title;
      TextView fingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast expects the layout's top view to be a LinearLayout,
      // else a ClassCastException is thrown.
      return new FingerprintDialogContainerBinding((LinearLayout) rootView, buttonPanel,
          cancelButton, enterPasswordButton, fingerprintDescription, fingerprintIcon,
          fingerprintTitle);
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:id/fingerprint_icon, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
