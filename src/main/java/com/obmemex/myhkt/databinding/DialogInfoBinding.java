/*
 * Binds the dialog_info layout: the inflate overloads create the view tree, and bind collects the
 * root and three named children into final fields. The root RelativeLayout serves as dialogInfoBg.
 * bind throws a NullPointerException naming the first of dialog_info_close, dialog_info_frame or
 * dialog_info_title that it cannot find.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogInfoBg;

  @NonNull
  public final ImageView dialogInfoClose;

  @NonNull
  public final LinearLayout dialogInfoFrame;

  @NonNull
  public final TextView dialogInfoTitle;

  private DialogInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogInfoBg,
      @NonNull ImageView dialogInfoClose, @NonNull LinearLayout dialogInfoFrame,
      @NonNull TextView dialogInfoTitle) {
    this.rootView = rootView;
    this.dialogInfoBg = dialogInfoBg;
    this.dialogInfoClose = dialogInfoClose;
    this.dialogInfoFrame = dialogInfoFrame;
    this.dialogInfoTitle = dialogInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, only supplies layout params during inflation; attaching is done
   * afterwards by addView and then requires a non-null parent.
   */
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first and sets no id, since no break follows it; a root of another class
    // throws ClassCastException.
    missingId: {
      RelativeLayout dialogInfoBg = (RelativeLayout) rootView;

      id = R.id.dialog_info_close;
      ImageView dialogInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoClose == null) {
        break missingId;
      }

      id = R.id.dialog_info_frame;
      LinearLayout dialogInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoFrame == null) {
        break missingId;
      }

      id = R.id.dialog_info_title;
      TextView dialogInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoTitle == null) {
        break missingId;
      }

      return new DialogInfoBinding((RelativeLayout) rootView, dialogInfoBg, dialogInfoClose,
          dialogInfoFrame, dialogInfoTitle);
    }
    // id still holds the lookup that broke out, e.g. R.id.dialog_info_frame when the frame is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
