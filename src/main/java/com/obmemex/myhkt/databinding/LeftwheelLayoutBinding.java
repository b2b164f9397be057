/*
 * Binds the leftwheel_layout layout, a LinearLayout root with one TextView, so callers reach that
 * TextView through a field instead of a lookup. inflate builds the view tree and calls bind. bind
 * throws, naming the id, if the TextView is absent.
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

public final class LeftwheelLayoutBinding implements ViewBinding
{
  private final LinearLayout rootView;
  public final TextView      leftwheelName;
  
  private LeftwheelLayoutBinding(LinearLayout rootView, TextView leftwheelName)
  {
    this.rootView = rootView;
    this.leftwheelName = leftwheelName;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static LeftwheelLayoutBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static LeftwheelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.leftwheel_layout, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static LeftwheelLayoutBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // This is the only required child, so the exception can only ever name leftwheel_name.
      id = R.id.leftwheel_name;
      TextView leftwheelName = ViewBindings.findChildViewById(rootView, id);
      if (leftwheelName == null)
      {
        break missingId;
      }
      
      // The cast to LinearLayout runs after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new LeftwheelLayoutBinding((LinearLayout) rootView, leftwheelName);
    }
    // getResourceName makes the message show the id's resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
