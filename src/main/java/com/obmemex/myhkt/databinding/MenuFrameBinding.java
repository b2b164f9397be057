/*
 * Binds the menu_frame layout, whose root is a FrameLayout with no required children, so the
 * binding holds only that root under two names. inflate builds the view tree and calls bind, and
 * bind needs no id lookups.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.obmemex.myhkt.R;

public final class MenuFrameBinding implements ViewBinding
{
  private final FrameLayout rootView;
  /**
   * Same object as rootView; no lookup is involved.
   */
  public final FrameLayout  menuFrame;
  
  private MenuFrameBinding(FrameLayout rootView, FrameLayout menuFrame)
  {
    this.rootView = rootView;
    this.menuFrame = menuFrame;
  }
  
  @Override
  public FrameLayout getRoot()
  {
    return rootView;
  }
  
  public static MenuFrameBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static MenuFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // false leaves attaching to the addView below, which throws NullPointerException if parent is
    // null and attachToParent is true.
    View root = inflater.inflate(R.layout.menu_frame, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static MenuFrameBinding bind(View rootView)
  {
    // With no child ids to check, the only failure left is a null root, and its message is
    // "rootView" rather than a missing id.
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout menuFrame = (FrameLayout) rootView;
    
    return new MenuFrameBinding((FrameLayout) rootView, menuFrame);
  }
}
