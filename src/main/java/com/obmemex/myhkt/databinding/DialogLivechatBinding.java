/*
 * Holds direct references to the dialog_livechat view tree. The root RelativeLayout is stored both
 * privately and as dialogLivechatBg, and seven descendants are found by id, including a
 * BuubleSpeakIcon view. inflate builds the tree from R.layout.dialog_livechat, optionally appends
 * it to a parent, and delegates to bind. bind checks the ids in field order and throws a
 * NullPointerException naming the first absent one. Because the fields are final and filled once
 * in the private constructor, a binding keeps pointing at the same views for its whole life;
 * replacing a view in the tree does not update it.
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
import com.obmemex.myhkt.lib.ui.BuubleSpeakIcon;

public final class DialogLivechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout dialogLivechatBg;

  @NonNull
  public final ImageView dialogLivechatClose;

  @NonNull
  public final LinearLayout dialogLivechatFrame;

  @NonNull
  public final RelativeLayout dialogLivechatHeader;

  /**
   * Typed as BuubleSpeakIcon, so the view at dialog_livechat_iv must be that class or a subclass;
   * a plain ImageView there fails in bind with ClassCastException.
   */
  @NonNull
  public final BuubleSpeakIcon dialogLivechatIv;

  @NonNull
  public final RelativeLayout dialogLivechatMainBg;

  @NonNull
  public final ImageView dialogLivechatMini;

  @NonNull
  public final TextView dialogLivechatTitle;

  private DialogLivechatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLivechatBg, @NonNull ImageView dialogLivechatClose,
      @NonNull LinearLayout dialogLivechatFrame, @NonNull RelativeLayout dialogLivechatHeader,
      @NonNull BuubleSpeakIcon dialogLivechatIv, @NonNull RelativeLayout dialogLivechatMainBg,
      @NonNull ImageView dialogLivechatMini, @NonNull TextView dialogLivechatTitle) {
    this.rootView = rootView;
    this.dialogLivechatBg = dialogLivechatBg;
    this.dialogLivechatClose = dialogLivechatClose;
    this.dialogLivechatFrame = dialogLivechatFrame;
    this.dialogLivechatHeader = dialogLivechatHeader;
    this.dialogLivechatIv = dialogLivechatIv;
    this.dialogLivechatMainBg = dialogLivechatMainBg;
    this.dialogLivechatMini = dialogLivechatMini;
    this.dialogLivechatTitle = dialogLivechatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static DialogLivechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_livechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in field order. Each failure breaks out with id naming that view, while a
   * wrongly typed view fails the cast on assignment instead.
   */
  @NonNull
  public static DialogLivechatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout dialogLivechatBg = (RelativeLayout) rootView;

      id = R.id.dialog_livechat_close;
      ImageView dialogLivechatClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatClose == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_frame;
      LinearLayout dialogLivechatFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatFrame == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_header;
      RelativeLayout dialogLivechatHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatHeader == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_iv;
      BuubleSpeakIcon dialogLivechatIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatIv == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_main_bg;
      RelativeLayout dialogLivechatMainBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatMainBg == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_mini;
      ImageView dialogLivechatMini = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatMini == null) {
        break missingId;
      }

      id = R.id.dialog_livechat_title;
      TextView dialogLivechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLivechatTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root is passed twice, once as the private root and once
      // as dialogLivechatBg.
      return new DialogLivechatBinding((RelativeLayout) rootView, dialogLivechatBg,
          dialogLivechatClose, dialogLivechatFrame, dialogLivechatHeader, dialogLivechatIv,
          dialogLivechatMainBg, dialogLivechatMini, dialogLivechatTitle);
    }
    // The message names the view, e.g. it ends in id/dialog_livechat_mini when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
