/*
 * Wraps the inflated item_profile_contact layout, a LinearLayout root holding five TextViews, an
 * ImageView and an inner LinearLayout, in one object with a public final field per view. Callers
 * either use inflate, which builds the view tree and passes its root to bind, or call bind on a
 * root they already have. bind looks up each child by id once, so later code reads fields instead
 * of repeating lookups. If any lookup fails, bind throws an exception naming that id, so a binding
 * it returns never holds a null field.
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

public final class ItemProfileContactBinding implements ViewBinding
{
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it holds
   * the same object as profileContactLayout.
   */
  private final LinearLayout rootView;
  public final TextView      itemProfilecontactEmail;
  public final TextView      itemProfilecontactHeader;
  public final TextView      itemProfilecontactHomenum;
  public final ImageView     itemProfilecontactLine;
  public final TextView      itemProfilecontactMobilenum;
  public final TextView      itemProfilecontactOfficenum;
  /**
   * Not found by a child lookup: bind sets it to the root view itself, so it is the same object as
   * rootView under a public name.
   */
  public final LinearLayout  profileContactLayout;
  public final LinearLayout  profilecontactInfo;
  
  /**
   * Private so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemProfileContactBinding(LinearLayout rootView, TextView itemProfilecontactEmail,
      TextView itemProfilecontactHeader, TextView itemProfilecontactHomenum,
      ImageView itemProfilecontactLine, TextView itemProfilecontactMobilenum,
      TextView itemProfilecontactOfficenum, LinearLayout profileContactLayout,
      LinearLayout profilecontactInfo)
  {
    this.rootView = rootView;
    this.itemProfilecontactEmail = itemProfilecontactEmail;
    this.itemProfilecontactHeader = itemProfilecontactHeader;
    this.itemProfilecontactHomenum = itemProfilecontactHomenum;
    this.itemProfilecontactLine = itemProfilecontactLine;
    this.itemProfilecontactMobilenum = itemProfilecontactMobilenum;
    this.itemProfilecontactOfficenum = itemProfilecontactOfficenum;
    this.profileContactLayout = profileContactLayout;
    this.profilecontactInfo = profilecontactInfo;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
  
  public static ItemProfileContactBinding inflate(LayoutInflater inflater)
  {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }
  
  public static ItemProfileContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // Passing false means the parent here only supplies layout params; the addView below does the
    // attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_contact, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same root either way.
    return bind(root);
  }
  
  public static ItemProfileContactBinding bind(View rootView)
  {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // Ids are checked in this fixed order. If email is present and header is absent, id still
      // holds item_profilecontact_header when the break runs, and the later ids are never looked
      // up.
      id = R.id.item_profilecontact_email;
      TextView itemProfilecontactEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactEmail == null)
      {
        break missingId;
      }
      
      id = R.id.item_profilecontact_header;
      TextView itemProfilecontactHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactHeader == null)
      {
        break missingId;
      }
      
      id = R.id.item_profilecontact_homenum;
      TextView itemProfilecontactHomenum = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactHomenum == null)
      {
        break missingId;
      }
      
      id = R.id.item_profilecontact_line;
      ImageView itemProfilecontactLine = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactLine == null)
      {
        break missingId;
      }
      
      id = R.id.item_profilecontact_mobilenum;
      TextView itemProfilecontactMobilenum = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactMobilenum == null)
      {
        break missingId;
      }
      
      id = R.id.item_profilecontact_officenum;
      TextView itemProfilecontactOfficenum = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilecontactOfficenum == null)
      {
        break missingId;
      }
      
      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout profileContactLayout = (LinearLayout) rootView;
      
      id = R.id.profilecontactInfo;
      LinearLayout profilecontactInfo = ViewBindings.findChildViewById(rootView, id);
      if (profilecontactInfo == null)
      {
        break missingId;
      }
      
      return new ItemProfileContactBinding((LinearLayout) rootView, itemProfilecontactEmail,
          itemProfilecontactHeader, itemProfilecontactHomenum, itemProfilecontactLine,
          itemProfilecontactMobilenum, itemProfilecontactOfficenum, profileContactLayout,
          profilecontactInfo);
    }
    // Reached only through a break. The label and this local share a name, which Java allows
    // because labels have their own namespace. getResourceName turns the int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
