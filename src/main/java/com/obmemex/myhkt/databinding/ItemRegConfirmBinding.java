/*
 * Wraps the item_reg_confirm layout, whose LinearLayout root holds a title TextView and a content
 * TextView, and exposes each view as a field after one id lookup. inflate builds the view tree,
 * can attach the root to a parent, and then calls bind. bind either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ItemRegConfirmBinding implements ViewBinding
{
  private final LinearLayout rootView;
  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking it up.
   */
  public final LinearLayout  regConfirmLayout;
  public final TextView      regConfirmLayoutcontent;
  public final TextView      regConfirmLayouttitle;
  
  private ItemRegConfirmBinding(LinearLayout rootView, LinearLayout regConfirmLayout,
      TextView regConfirmLayoutcontent, TextView regConfirmLayouttitle)
  {
    this.rootView = rootView;
    this.regConfirmLayout = regConfirmLayout;
    this.regConfirmLayoutcontent = regConfirmLayoutcontent;
    this.regConfirmLayouttitle = regConfirmLayouttitle;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static ItemRegConfirmBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemRegConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // false stops the inflater from attaching; the addView below attaches when asked and throws
    // NullPointerException if asked with a null parent.
    View root = inflater.inflate(R.layout.item_reg_confirm, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ItemRegConfirmBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout regConfirmLayout = (LinearLayout) rootView;
      
      // Content is checked before title. If both are absent, only the content id is named.
      id = R.id.reg_confirm_layoutcontent;
      TextView regConfirmLayoutcontent = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmLayoutcontent == null)
      {
        break missingId;
      }
      
      id = R.id.reg_confirm_layouttitle;
      TextView regConfirmLayouttitle = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmLayouttitle == null)
      {
        break missingId;
      }
      
      return new ItemRegConfirmBinding((LinearLayout) rootView, regConfirmLayout,
          regConfirmLayoutcontent, regConfirmLayouttitle);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
