/*
 * Wraps the item_srplan layout, a RelativeLayout root with three TextViews, in fields that a
 * single pass of id lookups fills. inflate builds the view tree and passes its root to bind. bind
 * either returns a binding with all three views set or throws an exception naming the first one it
 * could not find.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ItemSrplanBinding implements ViewBinding
{
  /**
   * Returned by getRoot; unlike the other fields it is not looked up but is the view passed to
   * bind.
   */
  private final RelativeLayout rootView;
  public final TextView        itemSrplanRate;
  public final TextView        itemSrplanTime;
  public final TextView        itemSrplanTitle;
  
  private ItemSrplanBinding(RelativeLayout rootView, TextView itemSrplanRate,
      TextView itemSrplanTime, TextView itemSrplanTitle)
  {
    this.rootView = rootView;
    this.itemSrplanRate = itemSrplanRate;
    this.itemSrplanTime = itemSrplanTime;
    this.itemSrplanTitle = itemSrplanTitle;
  }
  
  @Override
  public RelativeLayout getRoot()
  {
    return rootView;
  }
  
  public static ItemSrplanBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemSrplanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The parent only supplies layout params here; attaching happens in the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_srplan, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ItemSrplanBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The rate, time, title order decides which id is reported. If time and title are both
      // missing, the message names item_srplan_time.
      id = R.id.item_srplan_rate;
      TextView itemSrplanRate = ViewBindings.findChildViewById(rootView, id);
      if (itemSrplanRate == null)
      {
        break missingId;
      }
      
      id = R.id.item_srplan_time;
      TextView itemSrplanTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSrplanTime == null)
      {
        break missingId;
      }
      
      id = R.id.item_srplan_title;
      TextView itemSrplanTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSrplanTitle == null)
      {
        break missingId;
      }
      
      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // but has all three children throws ClassCastException here.
      return new ItemSrplanBinding((RelativeLayout) rootView, itemSrplanRate, itemSrplanTime,
          itemSrplanTitle);
    }
    // Turns the id held at the break into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
