/*
 * Binds the dialog_lobselectioncompat layout: a LinearLayout root with a RecyclerView at rv_images
 * and a TextView at tv_cancel. These are the same ids and field names as
 * DialogLobselectionBinding, without the title. inflate creates the tree, and bind resolves both
 * views, throwing a NullPointerException with the resource name of whichever is missing first.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DialogLobselectioncompatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCancel;

  private DialogLobselectioncompatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLobselectioncompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attachToParent only decides whether the root is then appended to
   * parent, which must be non-null in that case.
   */
  @NonNull
  public static DialogLobselectioncompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lobselectioncompat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_images is checked before tv_cancel, so if both are absent the message names rv_images.
   */
  @NonNull
  public static DialogLobselectioncompatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new DialogLobselectioncompatBinding((LinearLayout) rootView, rvImages, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
