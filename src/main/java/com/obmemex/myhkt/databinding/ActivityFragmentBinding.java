/*
 * Binds the activity_fragment layout, whose RelativeLayout root also serves as complianceLayout
 * and which has one required child, fragment_num. Both inflate overloads end in bind, which casts
 * the root, checks that child and throws a NullPointerException naming it when it is absent.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout complianceLayout;

  @NonNull
  public final TextView fragmentNum;

  private ActivityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout complianceLayout, @NonNull TextView fragmentNum) {
    this.rootView = rootView;
    this.complianceLayout = complianceLayout;
    this.fragmentNum = fragmentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // The root itself is complianceLayout, so this field and the private rootView are the same
    // object. A root of any other type fails here with ClassCastException, before the child lookup
    // runs.
    RelativeLayout complianceLayout = (RelativeLayout) rootView;

    int id = R.id.fragment_num;
    TextView fragmentNum = ViewBindings.findChildViewById(rootView, id);
    if (fragmentNum == null) {
      // With only one lookup, the exception is thrown directly and names fragment_num.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new ActivityFragmentBinding((RelativeLayout) rootView, complianceLayout, fragmentNum);
  }
}
