/*
 * Binds the quickaction layout. The inflate methods build R.layout.quickaction and pass its root
 * to bind, which looks up six required children: two image lines, a PopOverView, a ScrollView and
 * two LinearLayouts. The root must be a RelativeLayout and is reachable only through getRoot,
 * since no field repeats it. Binding stops at the first absent ID with a NullPointerException
 * naming it, so a returned instance has every field set.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.PopOverView;

public final class QuickactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final PopOverView popOverView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final LinearLayout tracks;

  @NonNull
  public final ImageView upperLine;

  /**
   * Called only from bind after all six lookups succeed. Several arguments share a type, so the
   * order must match the call in bind.
   */
  private QuickactionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomLine,
      @NonNull PopOverView popOverView, @NonNull ScrollView scroll,
      @NonNull LinearLayout scrollLayout, @NonNull LinearLayout tracks,
      @NonNull ImageView upperLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.popOverView = popOverView;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
    this.tracks = tracks;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to LayoutInflater, so bind always sees the layout's root.
   * Attachment follows separately, and a true flag with a null parent fails at the dereference.
   */
  @NonNull
  public static QuickactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quickaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickactionBinding bind(@NonNull View rootView) {
    // Reassigned before each search so that, after a break, it still identifies the child that was
    // not found.
    int id;
    // Lookups run in the listed order, bottom_line first, and the first null breaks out of this
    // block to the exception below.
    missingId: {
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.popOverView;
      // PopOverView is the app's own view class. The ID must resolve to an instance of it, or the
      // inferred cast fails with ClassCastException.
      PopOverView popOverView = ViewBindings.findChildViewById(rootView, id);
      if (popOverView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tracks;
      LinearLayout tracks = ViewBindings.findChildViewById(rootView, id);
      if (tracks == null) {
        break missingId;
      }

      id = R.id.upper_line;
      ImageView upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException only when all six children exist.
      return new QuickactionBinding((RelativeLayout) rootView, bottomLine, popOverView, scroll,
          scrollLayout, tracks, upperLine);
    }
    // Produces a message such as one ending in :id/upper_line when that view is the first absent
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
