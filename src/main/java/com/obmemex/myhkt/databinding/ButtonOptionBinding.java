/*
 * Wraps the button_option layout and holds typed references to its LinearLayout root and five
 * views found by ID: two TextViews and three LinearLayouts. Either inflate overload produces the
 * view tree and passes its root to bind. bind resolves each ID in turn and builds the binding only
 * when all five were found. Otherwise it throws an exception naming the missing ID. Since the
 * constructor is private and called only from bind, no public field of a returned binding is null.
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

public final class ButtonOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionBtnLeftTxt;

  @NonNull
  public final TextView optionBtnRightTxt;

  @NonNull
  public final LinearLayout optionButtonLeft;

  @NonNull
  public final LinearLayout optionButtonRight;

  @NonNull
  public final LinearLayout optionLinearlayout;

  private ButtonOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionBtnLeftTxt,
      @NonNull TextView optionBtnRightTxt, @NonNull LinearLayout optionButtonLeft,
      @NonNull LinearLayout optionButtonRight, @NonNull LinearLayout optionLinearlayout) {
    this.rootView = rootView;
    this.optionBtnLeftTxt = optionBtnLeftTxt;
    this.optionBtnRightTxt = optionBtnRightTxt;
    this.optionButtonLeft = optionButtonLeft;
    this.optionButtonRight = optionButtonRight;
    this.optionLinearlayout = optionLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ size attributes are not applied until it is
    // attached with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so the returned View is the LinearLayout root that bind expects.
    // Returning the parent instead would make the cast in bind fail or bind the wrong tree.
    View root = inflater.inflate(R.layout.button_option, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in the order shown, and the first null one breaks out of the block with
    // id still set to that view's ID. For example, if only option_button_right is absent, the two
    // TextViews and option_button_left are found first, and the error then names
    // option_button_right.
    missingId: {
      id = R.id.option_btn_left_txt;
      TextView optionBtnLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (optionBtnLeftTxt == null) {
        break missingId;
      }

      id = R.id.option_btn_right_txt;
      TextView optionBtnRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (optionBtnRightTxt == null) {
        break missingId;
      }

      id = R.id.option_button_left;
      LinearLayout optionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonLeft == null) {
        break missingId;
      }

      id = R.id.option_button_right;
      LinearLayout optionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonRight == null) {
        break missingId;
      }

      id = R.id.option_linearlayout;
      LinearLayout optionLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLinearlayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ButtonOptionBinding((LinearLayout) rootView, optionBtnLeftTxt, optionBtnRightTxt,
          optionButtonLeft, optionButtonRight, optionLinearlayout);
    }
    // Turns the numeric ID into a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
