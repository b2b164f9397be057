/*
 * Gives typed access to the dialog_lobselection layout: a LinearLayout root holding a
 * RecyclerView, a title TextView and a cancel TextView. The inflate overloads produce the tree and
 * pass it to bind. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class DialogLobselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.rv_images and R.id.tv_cancel ids as DialogLobselectioncompatBinding, whose
   * binding has no title field.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView titleDialogEnquiry;

  @NonNull
  public final TextView tvCancel;

  private DialogLobselectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView titleDialogEnquiry,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.titleDialogEnquiry = titleDialogEnquiry;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLobselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is added to parent after
   * inflation, not by the inflater.
   */
  @NonNull
  public static DialogLobselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lobselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLobselectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title_dialog_enquiry;
      TextView titleDialogEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when rv_images, title_dialog_enquiry and tv_cancel were all found; the root
      // is then cast to LinearLayout.
      return new DialogLobselectionBinding((LinearLayout) rootView, rvImages, titleDialogEnquiry,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
