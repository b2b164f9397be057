/*
 * Gives typed access to the four views of the
 * R.layout.activity_touch_id_login_activation_completed layout, whose root is a LinearLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each required view by
 * id and constructs the binding only when all of them are found; otherwise it throws an exception
 * naming the missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class ActivityTouchIdLoginActivationCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final HKTButton buttonDone;

  @NonNull
  public final TextView mainViewTitle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView welcomeMessage;

  private ActivityTouchIdLoginActivationCompletedBinding(@NonNull LinearLayout rootView_,
      @NonNull HKTButton buttonDone, @NonNull TextView mainViewTitle,
      @NonNull LinearLayout rootView, @NonNull TextView welcomeMessage) {
    this.rootView_ = rootView_;
    this.buttonDone = buttonDone;
    this.mainViewTitle = mainViewTitle;
    this.rootView = rootView;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTouchIdLoginActivationCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned tree is detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchIdLoginActivationCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_touch_id_login_activation_completed, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchIdLoginActivationCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.button_done;
      HKTButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.main_view_title;
      TextView mainViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainViewTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view passed in is a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      return new ActivityTouchIdLoginActivationCompletedBinding((LinearLayout) rootView, buttonDone,
          mainViewTitle, rootView_, welcomeMessage);
    }
    // Example: if welcome_message is absent, id holds R.id.welcome_message, and the message ends
    // with that package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
