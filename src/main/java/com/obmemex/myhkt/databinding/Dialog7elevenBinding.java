/*
 * Wraps a dialog layout whose RelativeLayout root also serves as the background field, plus ten
 * views found by ID: three ImageViews, four LinearLayouts and three TextViews. Either inflate
 * overload passes the root to bind. bind looks the children up in a fixed order and stops at the
 * first one it cannot find. It then throws with that view's resource name, so a binding exists
 * only when the whole set is present. Each public field of a returned instance is therefore
 * non-null, and the private constructor is reachable only through bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class Dialog7elevenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout dialog7elevenBg;

  @NonNull
  public final ImageView dialog7elevenClose;

  @NonNull
  public final LinearLayout dialog7elevenFrame;

  /**
   * Typed as LinearLayout, so list methods such as setAdapter are not available on it; children
   * are added as plain views.
   */
  @NonNull
  public final LinearLayout dialog7elevenListview;

  @NonNull
  public final ImageView dialog7elevenLob;

  @NonNull
  public final ImageView dialog7elevenQrcode;

  @NonNull
  public final LinearLayout dialog7elevenQrcodeLayout;

  @NonNull
  public final LinearLayout dialog7elevenQrcodeLobLayout;

  @NonNull
  public final TextView dialog7elevenRemark;

  @NonNull
  public final TextView dialog7elevenRemarkZh;

  @NonNull
  public final TextView dialog7elevenTitle;

  /**
   * Takes eleven views by position, and several share a type. Swapping two LinearLayout or two
   * TextView arguments still compiles but binds the wrong views, so order here must match bind.
   */
  private Dialog7elevenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialog7elevenBg, @NonNull ImageView dialog7elevenClose,
      @NonNull LinearLayout dialog7elevenFrame, @NonNull LinearLayout dialog7elevenListview,
      @NonNull ImageView dialog7elevenLob, @NonNull ImageView dialog7elevenQrcode,
      @NonNull LinearLayout dialog7elevenQrcodeLayout,
      @NonNull LinearLayout dialog7elevenQrcodeLobLayout, @NonNull TextView dialog7elevenRemark,
      @NonNull TextView dialog7elevenRemarkZh, @NonNull TextView dialog7elevenTitle) {
    this.rootView = rootView;
    this.dialog7elevenBg = dialog7elevenBg;
    this.dialog7elevenClose = dialog7elevenClose;
    this.dialog7elevenFrame = dialog7elevenFrame;
    this.dialog7elevenListview = dialog7elevenListview;
    this.dialog7elevenLob = dialog7elevenLob;
    this.dialog7elevenQrcode = dialog7elevenQrcode;
    this.dialog7elevenQrcodeLayout = dialog7elevenQrcodeLayout;
    this.dialog7elevenQrcodeLobLayout = dialog7elevenQrcodeLobLayout;
    this.dialog7elevenRemark = dialog7elevenRemark;
    this.dialog7elevenRemarkZh = dialog7elevenRemarkZh;
    this.dialog7elevenTitle = dialog7elevenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog7elevenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are not applied until it is attached with
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog7elevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind gets the RelativeLayout root, not the parent. The parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_7eleven, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog7elevenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout dialog7eleven_bg = (RelativeLayout) rootView;

    // Holds the ID being looked up, so the failure path below can report which view was absent.
    int id;
    // The ten lookups run in the order shown, and the first null result breaks out. For example,
    // if only the title TextView is absent, all nine earlier lookups succeed and id is left at the
    // title's ID for the message.
    missingId: {
      id = R.id.dialog_7eleven_close;
      ImageView dialog7elevenClose = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenClose == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_frame;
      LinearLayout dialog7elevenFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenFrame == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_listview;
      LinearLayout dialog7elevenListview = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenListview == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_lob;
      ImageView dialog7elevenLob = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenLob == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_qrcode;
      ImageView dialog7elevenQrcode = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenQrcode == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_qrcode_layout;
      LinearLayout dialog7elevenQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_qrcode_lob_layout;
      LinearLayout dialog7elevenQrcodeLobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenQrcodeLobLayout == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_remark;
      TextView dialog7elevenRemark = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenRemark == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_remark_zh;
      TextView dialog7elevenRemarkZh = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenRemarkZh == null) {
        break missingId;
      }

      id = R.id.dialog_7eleven_title;
      TextView dialog7elevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the binding root and as the background field.
      return new Dialog7elevenBinding((RelativeLayout) rootView, dialog7eleven_bg,
          dialog7elevenClose, dialog7elevenFrame, dialog7elevenListview, dialog7elevenLob,
          dialog7elevenQrcode, dialog7elevenQrcodeLayout, dialog7elevenQrcodeLobLayout,
          dialog7elevenRemark, dialog7elevenRemarkZh, dialog7elevenTitle);
    }
    // Converts the numeric ID into its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
