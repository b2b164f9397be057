/*
 * Binds the list_item layout, a ConstraintLayout root holding one RadioButton, exposing the root
 * under a public name and the button as a field. inflate builds the view tree and calls bind. bind
 * returns a complete binding or throws, naming the button's id if it is missing.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ListItemBinding implements ViewBinding
{
  private final ConstraintLayout rootView;
  /**
   * Same object as rootView: bind sets it from the cast root, not from a lookup.
   */
  public final ConstraintLayout  constraintLayout;
  public final RadioButton       itemRadio;
  
  private ListItemBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
      RadioButton itemRadio)
  {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.itemRadio = itemRadio;
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
  
  public static ListItemBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // Passing false means the parent only provides layout params; the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ListItemBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before the RadioButton is searched for.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      
      // The only lookup in bind, so item_radio is the only id the exception can name.
      id = R.id.item_radio;
      RadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null)
      {
        break missingId;
      }
      
      return new ListItemBinding((ConstraintLayout) rootView, constraintLayout, itemRadio);
    }
    // Reached only through the break above, with id still set to item_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
