/*
 * Binds four RecyclerView fields of ContactUsPremierFragment to views found by id in source, and
 * sets them back to null on unbind.
 */
package com.obmemex.myhkt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmemex.myhkt.R;

public class ContactUsPremierFragment_ViewBinding implements Unbinder {
  private ContactUsPremierFragment target;

  public ContactUsPremierFragment_ViewBinding(ContactUsPremierFragment target, View source) {
    this.target = target;

    // Each view is required and must be a RecyclerView, or the lookup throws naming the field. The
    // email view uses the rv_cu_premium_ id, not rv_cu_premier_.
    target.rvLiveChat = Utils.findRequiredViewAsType(source, R.id.rv_cu_premier_live_chat, "field 'rvLiveChat'", RecyclerView.class);
    target.rvCsRelationsHotline = Utils.findRequiredViewAsType(source, R.id.rv_cu_premier_relation_hotlines, "field 'rvCsRelationsHotline'", RecyclerView.class);
    target.rvSales = Utils.findRequiredViewAsType(source, R.id.rv_cu_premier_sales_hotline, "field 'rvSales'", RecyclerView.class);
    target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_cu_premium_email_inquiries, "field 'rvEmail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactUsPremierFragment target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveChat = null;
    target.rvCsRelationsHotline = null;
    target.rvSales = null;
    target.rvEmail = null;
  }
}
