/*
 * Looks up three required buttons by id in the contact-us activity's view tree, assigns them to
 * its fields, and nulls those fields again on unbind. The single-argument constructor searches
 * from the window's decor view.
 */
package com.obmemex.myhkt.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmemex.myhkt.R;

public class ContactUsNewActivity_ViewBinding implements Unbinder {
    private ContactUsNewActivity target;

    public ContactUsNewActivity_ViewBinding(ContactUsNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsNewActivity_ViewBinding(ContactUsNewActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view isn't a Button; the quoted text names the field
        // in that error.
        target.btnConsumer = Utils.findRequiredViewAsType(source, R.id.cu_button0, "field 'btnConsumer'", Button.class);
        target.btnPremier = Utils.findRequiredViewAsType(source, R.id.cu_button1, "field 'btnPremier'", Button.class);
        target.btnBusiness = Utils.findRequiredViewAsType(source, R.id.cu_button2, "field 'btnBusiness'", Button.class);
    }

    @Override
    public void unbind() {
        ContactUsNewActivity target = this.target;
        // A second unbind call throws, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConsumer = null;
        target.btnPremier = null;
        target.btnBusiness = null;
    }
}
