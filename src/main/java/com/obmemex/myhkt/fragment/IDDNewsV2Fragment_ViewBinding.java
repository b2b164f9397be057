/*
 * Binds the two TextView fields of IDDNewsV2Fragment to views found by id in source, and nulls
 * them again on unbind.
 */
package com.obmemex.myhkt.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmemex.myhkt.R;

public class IDDNewsV2Fragment_ViewBinding implements Unbinder {
  private IDDNewsV2Fragment target;

  public IDDNewsV2Fragment_ViewBinding(IDDNewsV2Fragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws, naming the field.
    target.tvIddNewsC22 = Utils.findRequiredViewAsType(source, R.id.tv_idd_news_c22, "field 'tvIddNewsC22'", TextView.class);
    target.tvIddLocalDescriptor = Utils.findRequiredViewAsType(source, R.id.tv_idd_news_local_descriptor, "field 'tvIddLocalDescriptor'", TextView.class);
  }

  @Override
  public void unbind() {
    IDDNewsV2Fragment target = this.target;
    // Only one unbind is allowed; target is nulled so that a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIddNewsC22 = null;
    target.tvIddLocalDescriptor = null;
  }
}
