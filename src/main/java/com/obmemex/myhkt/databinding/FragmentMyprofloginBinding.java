/*
 * Binds the fragment_myproflogin layout, whose one required view is a FrameLayout, to a typed
 * reference. inflate passes the inflated root to bind, which looks that id up and either builds
 * the binding or throws a NullPointerException naming the id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentMyprofloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMyprofloginFragment;

  private FragmentMyprofloginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMyprofloginFragment) {
    this.rootView = rootView;
    this.fragmentMyprofloginFragment = fragmentMyprofloginFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprofloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myproflogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofloginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_myproflogin_fragment;
      FrameLayout fragmentMyprofloginFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyprofloginFragment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup succeeds, so a different root
      // type fails here with a ClassCastException.
      return new FragmentMyprofloginBinding((RelativeLayout) rootView,
          fragmentMyprofloginFragment);
    }
    // Reachable only when the lookup returned null, so id holds that view's identifier for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
