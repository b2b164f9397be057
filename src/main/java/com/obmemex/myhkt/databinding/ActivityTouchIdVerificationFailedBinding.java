/*
 * Gives typed access to the views of the R.layout.activity_touch_id_verification_failed layout
 * through final fields, with a LinearLayout as the root. The inflate overloads build the tree and
 * pass its root to bind. bind resolves each required view by id in field order and constructs the
 * binding only when every one is found. The first absent view ends binding with an exception
 * naming its id.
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
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class ActivityTouchIdVerificationFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnLiveChat;

  @NonNull
  public final HKTButton btnOk;

  @NonNull
  public final HKTButton btnRetry;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final ImageView imageViewFailIcon;

  @NonNull
  public final TextView liveChatMessage;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ActivityTouchIdVerificationFailedBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnLiveChat, @NonNull HKTButton btnOk, @NonNull HKTButton btnRetry,
      @NonNull LinearLayout buttonsBottom, @NonNull ImageView imageViewFailIcon,
      @NonNull TextView liveChatMessage, @NonNull TextView message, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.btnLiveChat = btnLiveChat;
    this.btnOk = btnOk;
    this.btnRetry = btnRetry;
    this.buttonsBottom = buttonsBottom;
    this.imageViewFailIcon = imageViewFailIcon;
    this.liveChatMessage = liveChatMessage;
    this.message = message;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTouchIdVerificationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned detached, and the caller must attach getRoot to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchIdVerificationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_touch_id_verification_failed, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchIdVerificationFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the missing view; with
    // several views absent, the earliest in field order is reported.
    missingId: {
      id = R.id.btn_live_chat;
      Button btnLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChat == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      HKTButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      HKTButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.buttons_bottom;
      LinearLayout buttonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottom == null) {
        break missingId;
      }

      id = R.id.image_view_fail_icon;
      ImageView imageViewFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFailIcon == null) {
        break missingId;
      }

      id = R.id.live_chat_message;
      TextView liveChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (liveChatMessage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a LinearLayout, and the
      // local becomes the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private field, so both root fields reference one object.
      return new ActivityTouchIdVerificationFailedBinding((LinearLayout) rootView, btnLiveChat,
          btnOk, btnRetry, buttonsBottom, imageViewFailIcon, liveChatMessage, message,
          rootView_, title);
    }
    // Example: if btn_retry is absent, id still holds R.id.btn_retry, and the message reads
    // "Missing required view with ID: " followed by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
