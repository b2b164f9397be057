/*
 * Binds six RecyclerView fields of ContactUsConsumerFragment to views in source by id. unbind sets
 * each field back to null, so the fragment no longer holds the views.
 */
package com.obmemex.myhkt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmemex.myhkt.R;

public class ContactUsConsumerFragment_ViewBinding implements Unbinder {
  private ContactUsConsumerFragment target;

  public ContactUsConsumerFragment_ViewBinding(ContactUsConsumerFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a RecyclerView, throws with the
    // field named in the message.
    target.rvWhatsApp = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_whats_app, "field 'rvWhatsApp'", RecyclerView.class);
    target.rvLiveChat = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_live_chat, "field 'rvLiveChat'", RecyclerView.class);
    target.rvCsHotline = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_support_hotlines, "field 'rvCsHotline'", RecyclerView.class);
    target.rvSales = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_sales_hotline, "field 'rvSales'", RecyclerView.class);
    target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_support_email_enquiries, "field 'rvEmail'", RecyclerView.class);
    target.rvOthers = Utils.findRequiredViewAsType(source, R.id.rv_cu_consumer_support_consumer_others, "field 'rvOthers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactUsConsumerFragment target = this.target;
    // Throws on a second call, since target is cleared first. The local copy still lets the fields
    // be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there must be added here
    // too.
    target.rvWhatsApp = null;
    target.rvLiveChat = null;
    target.rvCsHotline = null;
    target.rvSales = null;
    target.rvEmail = null;
    target.rvOthers = null;
  }
}
