/*
 * Binds the two RecyclerView fields of ContactUsBusinessFragment to views in an inflated layout,
 * and clears them again on unbind.
 */
package com.obmemex.myhkt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmemex.myhkt.R;

public class ContactUsBusinessFragment_ViewBinding implements Unbinder {
  private ContactUsBusinessFragment target;

  public ContactUsBusinessFragment_ViewBinding(ContactUsBusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView. The
    // quoted field name appears in that error.
    target.rvCsHotline = Utils.findRequiredViewAsType(source, R.id.rv_cu_business_relation_hotlines, "field 'rvCsHotline'", RecyclerView.class);
    target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_cu_business_email_inquiries, "field 'rvEmail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactUsBusinessFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCsHotline = null;
    target.rvEmail = null;
  }
}
