/*
 * Binds the menu_list_row layout, a LinearLayout root holding an ImageView and a TextView, and
 * exposes both as fields. inflate builds the view tree and hands the root to bind. bind casts the
 * root, looks up the icon and then the title, and either returns a binding with every field set or
 * throws naming the first missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class MenuListRowBinding implements ViewBinding
{
  private final LinearLayout rootView;
  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  public final LinearLayout  linearMenuLayout;
  public final ImageView     menuListRowIcon;
  public final TextView      menuListRowTitle;
  
  private MenuListRowBinding(LinearLayout rootView, LinearLayout linearMenuLayout,
      ImageView menuListRowIcon, TextView menuListRowTitle)
  {
    this.rootView = rootView;
    this.linearMenuLayout = linearMenuLayout;
    this.menuListRowIcon = menuListRowIcon;
    this.menuListRowTitle = menuListRowTitle;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static MenuListRowBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static MenuListRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // Passing false means the parent here only supplies layout params; the addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_list_row, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static MenuListRowBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      LinearLayout linearMenuLayout = (LinearLayout) rootView;
      
      // The icon is checked before the title. If both are absent, only menu_list_row_icon is
      // reported.
      id = R.id.menu_list_row_icon;
      ImageView menuListRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuListRowIcon == null)
      {
        break missingId;
      }
      
      id = R.id.menu_list_row_title;
      TextView menuListRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuListRowTitle == null)
      {
        break missingId;
      }
      
      return new MenuListRowBinding((LinearLayout) rootView, linearMenuLayout, menuListRowIcon, menuListRowTitle);
    }
    // getResourceName turns the id left by the break into its resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
