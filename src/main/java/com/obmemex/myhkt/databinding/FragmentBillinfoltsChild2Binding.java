/*
 * Binds the fragment_billinfolts_child2 layout, whose LinearLayout root holds two TextView labels,
 * a RelativeLayout frame and an EditText named paymodeMaskedCc. inflate creates the tree and
 * passes its root to bind; bind looks up all four children by id and builds the holder only when
 * each is found, otherwise throwing with the name of the first missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentBillinfoltsChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymodeClicktochage;

  @NonNull
  public final RelativeLayout paymodeLabelFrame;

  @NonNull
  public final TextView paymodeLabelPaymethod;

  @NonNull
  public final EditText paymodeMaskedCc;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null.
   */
  private FragmentBillinfoltsChild2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView paymodeClicktochage, @NonNull RelativeLayout paymodeLabelFrame,
      @NonNull TextView paymodeLabelPaymethod, @NonNull EditText paymodeMaskedCc) {
    this.rootView = rootView;
    this.paymodeClicktochage = paymodeClicktochage;
    this.paymodeLabelFrame = paymodeLabelFrame;
    this.paymodeLabelPaymethod = paymodeLabelPaymethod;
    this.paymodeMaskedCc = paymodeMaskedCc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillinfoltsChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillinfoltsChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root; attaching, when
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billinfolts_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillinfoltsChild2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path with id still set to the missing view.
    missingId: {
      id = R.id.paymode_clicktochage;
      TextView paymodeClicktochage = ViewBindings.findChildViewById(rootView, id);
      if (paymodeClicktochage == null) {
        break missingId;
      }

      id = R.id.paymode_label_frame;
      RelativeLayout paymodeLabelFrame = ViewBindings.findChildViewById(rootView, id);
      if (paymodeLabelFrame == null) {
        break missingId;
      }

      id = R.id.paymode_label_paymethod;
      TextView paymodeLabelPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (paymodeLabelPaymethod == null) {
        break missingId;
      }

      id = R.id.paymode_masked_cc;
      // If a view with this id is not an EditText, the generic lookup's result fails this
      // assignment with ClassCastException.
      EditText paymodeMaskedCc = ViewBindings.findChildViewById(rootView, id);
      if (paymodeMaskedCc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; getRoot returns it with that type.
      return new FragmentBillinfoltsChild2Binding((LinearLayout) rootView, paymodeClicktochage,
          paymodeLabelFrame, paymodeLabelPaymethod, paymodeMaskedCc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
