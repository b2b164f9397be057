/*
 * Wraps one inflated dialog_fps view tree and exposes twenty public view fields, so callers reach
 * each view without repeated findViewById calls. Either inflate overload builds the tree from
 * R.layout.dialog_fps and hands it to bind. bind can also be called on a tree inflated elsewhere.
 * It looks up each required id below the root and passes the results to the private constructor.
 * The root itself becomes dialog7elevenBg, so that field and getRoot return the same
 * RelativeLayout. bind only constructs an instance once every lookup has succeeded; a missing id
 * ends it with a NullPointerException naming that id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class DialogFpsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object as dialog7elevenBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved in bind like the other children, so a layout without a view of this id fails binding
   * even if nothing reads this field.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not a child lookup: bind casts the root itself into this field, so a root that is not a
   * RelativeLayout fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout dialog7elevenBg;

  @NonNull
  public final ImageView dialog7elevenClose;

  @NonNull
  public final ImageView dialog7elevenLob;

  @NonNull
  public final ImageView dialog7elevenQrcode;

  @NonNull
  public final LinearLayout fpsQrLayout;

  @NonNull
  public final ConstraintLayout frsDetailsLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView qrMessage;

  @NonNull
  public final Button saveQrBtn;

  @NonNull
  public final TextView tvAccnumLabel;

  @NonNull
  public final TextView tvAccnumValue;

  @NonNull
  public final TextView tvBilldateLabel;

  @NonNull
  public final TextView tvBilldateValue;

  @NonNull
  public final TextView tvBilltypeLabel;

  @NonNull
  public final TextView tvBilltypeValue;

  @NonNull
  public final TextView tvPaymentamntLabel;

  @NonNull
  public final TextView tvPaymentamntValue;

  @NonNull
  public final TextView tvServicetypeLabel;

  @NonNull
  public final TextView tvServicetypeValue;

  /**
   * Private so that bind is the only way in; it only stores references and checks nothing itself,
   * relying on bind to have rejected every null.
   */
  private DialogFpsBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull RelativeLayout dialog7elevenBg, @NonNull ImageView dialog7elevenClose,
      @NonNull ImageView dialog7elevenLob, @NonNull ImageView dialog7elevenQrcode,
      @NonNull LinearLayout fpsQrLayout, @NonNull ConstraintLayout frsDetailsLayout,
      @NonNull Guideline guideline, @NonNull TextView qrMessage, @NonNull Button saveQrBtn,
      @NonNull TextView tvAccnumLabel, @NonNull TextView tvAccnumValue,
      @NonNull TextView tvBilldateLabel, @NonNull TextView tvBilldateValue,
      @NonNull TextView tvBilltypeLabel, @NonNull TextView tvBilltypeValue,
      @NonNull TextView tvPaymentamntLabel, @NonNull TextView tvPaymentamntValue,
      @NonNull TextView tvServicetypeLabel, @NonNull TextView tvServicetypeValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dialog7elevenBg = dialog7elevenBg;
    this.dialog7elevenClose = dialog7elevenClose;
    this.dialog7elevenLob = dialog7elevenLob;
    this.dialog7elevenQrcode = dialog7elevenQrcode;
    this.fpsQrLayout = fpsQrLayout;
    this.frsDetailsLayout = frsDetailsLayout;
    this.guideline = guideline;
    this.qrMessage = qrMessage;
    this.saveQrBtn = saveQrBtn;
    this.tvAccnumLabel = tvAccnumLabel;
    this.tvAccnumValue = tvAccnumValue;
    this.tvBilldateLabel = tvBilldateLabel;
    this.tvBilldateValue = tvBilldateValue;
    this.tvBilltypeLabel = tvBilltypeLabel;
    this.tvBilltypeValue = tvBilltypeValue;
    this.tvPaymentamntLabel = tvPaymentamntLabel;
    this.tvPaymentamntValue = tvPaymentamntValue;
    this.tvServicetypeLabel = tvServicetypeLabel;
    this.tvServicetypeValue = tvServicetypeValue;
  }

  /**
   * Returns the root held since construction, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from
   * one, and the tree is left unattached for the caller to place.
   */
  @NonNull
  public static DialogFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build the root's layout params
    // from parent without attaching it, so attaching happens in one place below.
    View root = inflater.inflate(R.layout.dialog_fps, parent, false);
    // When attaching, parent must be non-null since addView is called on it; the root is appended
    // as its last child, and bind then runs on the attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order and returns a binding only if all are found; the
   * first lookup that comes back null jumps out of the labeled block. A view of the wrong class is
   * not reported that way: the generic lookup result is cast on assignment, so it raises
   * ClassCastException instead.
   */
  @NonNull
  public static DialogFpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after any break, it names the lookup that failed;
    // e.g. if tv_billdate_label is absent, the break from its check leaves id equal to
    // R.id.tv_billdate_label.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root needs no lookup because it is the background view itself; this cast runs after
      // the barrier lookup, so a missing barrier is reported before a wrongly typed root.
      RelativeLayout dialog7elevenBg = (RelativeLayout) rootView;

      id = R.id.dialog_7eleven_close;
      ImageView dialog7elevenClose = ViewBindings.findChildViewById(rootView, id);
      if (dialog7elevenClose == null) {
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

      id = R.id.fps_qr_layout;
      LinearLayout fpsQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpsQrLayout == null) {
        break missingId;
      }

      id = R.id.frs_details_layout;
      ConstraintLayout frsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (frsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.qr_message;
      TextView qrMessage = ViewBindings.findChildViewById(rootView, id);
      if (qrMessage == null) {
        break missingId;
      }

      id = R.id.save_qr_btn;
      Button saveQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveQrBtn == null) {
        break missingId;
      }

      id = R.id.tv_accnum_label;
      TextView tvAccnumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccnumLabel == null) {
        break missingId;
      }

      id = R.id.tv_accnum_value;
      TextView tvAccnumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccnumValue == null) {
        break missingId;
      }

      id = R.id.tv_billdate_label;
      TextView tvBilldateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBilldateLabel == null) {
        break missingId;
      }

      id = R.id.tv_billdate_value;
      TextView tvBilldateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBilldateValue == null) {
        break missingId;
      }

      id = R.id.tv_billtype_label;
      TextView tvBilltypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBilltypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_billtype_value;
      TextView tvBilltypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBilltypeValue == null) {
        break missingId;
      }

      id = R.id.tv_paymentamnt_label;
      TextView tvPaymentamntLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentamntLabel == null) {
        break missingId;
      }

      id = R.id.tv_paymentamnt_value;
      TextView tvPaymentamntValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentamntValue == null) {
        break missingId;
      }

      id = R.id.tv_servicetype_label;
      TextView tvServicetypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServicetypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_servicetype_value;
      TextView tvServicetypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServicetypeValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast again for the private
      // root field, giving the same object as dialog7elevenBg.
      return new DialogFpsBinding((RelativeLayout) rootView, barrier, dialog7elevenBg,
          dialog7elevenClose, dialog7elevenLob, dialog7elevenQrcode, fpsQrLayout, frsDetailsLayout,
          guideline, qrMessage, saveQrBtn, tvAccnumLabel, tvAccnumValue, tvBilldateLabel,
          tvBilldateValue, tvBilltypeLabel, tvBilltypeValue, tvPaymentamntLabel, tvPaymentamntValue,
          tvServicetypeLabel, tvServicetypeValue);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // says which view was missing, e.g. ending in id/save_qr_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
