/*
 * Binds the lrbutton layout, a LinearLayout root holding a left Button and a right Button. inflate
 * builds the view tree and hands the root to bind. bind casts the root, looks up both buttons in
 * order and either returns a binding with every field set or throws naming the first missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class LrbuttonBinding implements ViewBinding
{
  private final LinearLayout rootView;
  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  public final LinearLayout  lrbuttonBg;
  public final Button        lrbuttonLeft;
  public final Button        lrbuttonRight;
  
  private LrbuttonBinding(LinearLayout rootView, LinearLayout lrbuttonBg, Button lrbuttonLeft,
      Button lrbuttonRight)
  {
    this.rootView = rootView;
    this.lrbuttonBg = lrbuttonBg;
    this.lrbuttonLeft = lrbuttonLeft;
    this.lrbuttonRight = lrbuttonRight;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static LrbuttonBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static LrbuttonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // false keeps the inflater from attaching; when attachToParent is true the addView below does
    // it and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.lrbutton, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static LrbuttonBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      LinearLayout lrbuttonBg = (LinearLayout) rootView;
      
      // The left button is checked first: if both buttons are absent, the message names
      // lrbutton_left only.
      id = R.id.lrbutton_left;
      Button lrbuttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (lrbuttonLeft == null)
      {
        break missingId;
      }
      
      id = R.id.lrbutton_right;
      Button lrbuttonRight = ViewBindings.findChildViewById(rootView, id);
      if (lrbuttonRight == null)
      {
        break missingId;
      }
      
      return new LrbuttonBinding((LinearLayout) rootView, lrbuttonBg, lrbuttonLeft, lrbuttonRight);
    }
    // getResourceName turns the id left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
