/*
 * Binds the menu_list layout, whose root is itself a ListView, so the binding holds that one view
 * as both the root and the list field. inflate builds the view tree and calls bind, and bind
 * performs no id lookups.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.obmemex.myhkt.R;

public final class MenuListBinding implements ViewBinding
{
  private final ListView rootView;
  /**
   * The same object as rootView, taken from the cast root.
   */
  public final ListView  list;
  
  private MenuListBinding(ListView rootView, ListView list)
  {
    this.rootView = rootView;
    this.list = list;
  }
  
  @Override
  public ListView getRoot()
  {
    return rootView;
  }
  
  public static MenuListBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static MenuListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.menu_list, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static MenuListBinding bind(View rootView)
  {
    // This null check is the only guard, because there are no children to look up.
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a ListView throws ClassCastException here.
    ListView list = (ListView) rootView;
    
    return new MenuListBinding((ListView) rootView, list);
  }
}
