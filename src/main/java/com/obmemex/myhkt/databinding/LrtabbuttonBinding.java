/*
 * Binds the lrtabbutton layout, a LinearLayout root with a left part and a right part, each a
 * LinearLayout holding an ImageView and a TextView. inflate builds the view tree and passes the
 * root to bind. bind casts the root, looks up six views in a fixed order and either returns a
 * binding with every field set or throws naming the first missing id. The containers and their
 * icon and title views are separate fields, so callers can reach each one directly.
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

public final class LrtabbuttonBinding implements ViewBinding
{
  private final LinearLayout rootView;
  /**
   * Same object as rootView: bind sets it from the cast root rather than by a lookup.
   */
  public final LinearLayout  lrtabbuttonBg;
  /**
   * Found by its own id, separate from lrtabbuttonLeftIcon and lrtabbuttonLeftTitle; bind checks
   * each of them independently.
   */
  public final LinearLayout  lrtabbuttonLeft;
  public final ImageView     lrtabbuttonLeftIcon;
  public final TextView      lrtabbuttonLeftTitle;
  public final LinearLayout  lrtabbuttonRight;
  public final ImageView     lrtabbuttonRightIcon;
  public final TextView      lrtabbuttonRightTitle;
  
  private LrtabbuttonBinding(LinearLayout rootView, LinearLayout lrtabbuttonBg,
      LinearLayout lrtabbuttonLeft, ImageView lrtabbuttonLeftIcon, TextView lrtabbuttonLeftTitle,
      LinearLayout lrtabbuttonRight, ImageView lrtabbuttonRightIcon,
      TextView lrtabbuttonRightTitle)
  {
    this.rootView = rootView;
    this.lrtabbuttonBg = lrtabbuttonBg;
    this.lrtabbuttonLeft = lrtabbuttonLeft;
    this.lrtabbuttonLeftIcon = lrtabbuttonLeftIcon;
    this.lrtabbuttonLeftTitle = lrtabbuttonLeftTitle;
    this.lrtabbuttonRight = lrtabbuttonRight;
    this.lrtabbuttonRightIcon = lrtabbuttonRightIcon;
    this.lrtabbuttonRightTitle = lrtabbuttonRightTitle;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static LrtabbuttonBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static LrtabbuttonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The parent only supplies layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lrtabbutton, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static LrtabbuttonBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout lrtabbuttonBg = (LinearLayout) rootView;
      
      // Lookups run left container, left icon, left title, then the same three on the right. If
      // only the right icon and right title are missing, the message names lrtabbutton_right_icon.
      id = R.id.lrtabbutton_left;
      LinearLayout lrtabbuttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonLeft == null)
      {
        break missingId;
      }
      
      id = R.id.lrtabbutton_left_icon;
      ImageView lrtabbuttonLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonLeftIcon == null)
      {
        break missingId;
      }
      
      id = R.id.lrtabbutton_left_title;
      TextView lrtabbuttonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonLeftTitle == null)
      {
        break missingId;
      }
      
      id = R.id.lrtabbutton_right;
      LinearLayout lrtabbuttonRight = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonRight == null)
      {
        break missingId;
      }
      
      id = R.id.lrtabbutton_right_icon;
      ImageView lrtabbuttonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonRightIcon == null)
      {
        break missingId;
      }
      
      id = R.id.lrtabbutton_right_title;
      TextView lrtabbuttonRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (lrtabbuttonRightTitle == null)
      {
        break missingId;
      }
      
      // Only reached once all six lookups returned non-null views.
      return new LrtabbuttonBinding((LinearLayout) rootView, lrtabbuttonBg, lrtabbuttonLeft,
          lrtabbuttonLeftIcon, lrtabbuttonLeftTitle, lrtabbuttonRight, lrtabbuttonRightIcon,
          lrtabbuttonRightTitle);
    }
    // Converts the id held at the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
