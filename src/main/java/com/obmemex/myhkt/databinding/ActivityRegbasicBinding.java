/*
 * Binds the views of the activity_regbasic layout to typed fields, so callers reach each view
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up every required child ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. Otherwise it passes all the views to the
 * private constructor, which only stores them. The navbar child is wrapped in its own
 * NavbarBinding.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.PopOverInputView;
import com.obmemex.myhkt.lib.ui.RegInputItem;

/**
 * Every field is final and is set once by the private constructor, so an instance always reflects
 * the view tree it was built from, and a new tree needs a new instance.
 */
public final class ActivityRegbasicBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same RelativeLayout as the public rootView field, because
   * bind passes one object for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final LinearLayout regaccServiceContainer;

  @NonNull
  public final LinearLayout regbasicContainer;

  @NonNull
  public final RegInputItem regbasicInputAccnum;

  @NonNull
  public final RegInputItem regbasicInputHkid;

  @NonNull
  public final RegInputItem regbasicInputLoginid;

  @NonNull
  public final RegInputItem regbasicInputMobileReset;

  @NonNull
  public final RegInputItem regbasicInputNickname;

  @NonNull
  public final RegInputItem regbasicInputPw;

  @NonNull
  public final RegInputItem regbasicInputRepw;

  @NonNull
  public final LinearLayout regbasicLangLayout;

  @NonNull
  public final PopOverInputView regbasicLangSpin;

  @NonNull
  public final TextView regbasicLangTxt;

  @NonNull
  public final ImageView regbasicLine;

  @NonNull
  public final LRButton regbasicLrBtn;

  @NonNull
  public final TextView regbasicTxt;

  @NonNull
  public final TextView regbasicTxt1;

  @NonNull
  public final RelativeLayout regserviceBotar;

  @NonNull
  public final HKTButton regserviceBtnNext;

  @NonNull
  public final LinearLayout regserviceContainer;

  @NonNull
  public final RelativeLayout regserviceFrame;

  /**
   * Held as a nested binding rather than a raw View, so the navbar's own views are reached through
   * it.
   */
  @NonNull
  public final NavbarBinding regserviceNavbar;

  @NonNull
  public final ScrollView regserviceScrollView;

  @NonNull
  public final TextView regserviceTextview;

  @NonNull
  public final TextView regserviceTextview1;

  /**
   * Same object as rootView_ and getRoot, since bind supplies the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Only bind calls this, and it does no checks of its own, relying on bind having found every
   * view. Many parameters share a type, such as the seven RegInputItem ones, so swapping two
   * arguments would still compile but bind the wrong views.
   */
  private ActivityRegbasicBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull LinearLayout regaccServiceContainer,
      @NonNull LinearLayout regbasicContainer, @NonNull RegInputItem regbasicInputAccnum,
      @NonNull RegInputItem regbasicInputHkid, @NonNull RegInputItem regbasicInputLoginid,
      @NonNull RegInputItem regbasicInputMobileReset, @NonNull RegInputItem regbasicInputNickname,
      @NonNull RegInputItem regbasicInputPw, @NonNull RegInputItem regbasicInputRepw,
      @NonNull LinearLayout regbasicLangLayout, @NonNull PopOverInputView regbasicLangSpin,
      @NonNull TextView regbasicLangTxt, @NonNull ImageView regbasicLine,
      @NonNull LRButton regbasicLrBtn, @NonNull TextView regbasicTxt, @NonNull TextView regbasicTxt1,
      @NonNull RelativeLayout regserviceBotar, @NonNull HKTButton regserviceBtnNext,
      @NonNull LinearLayout regserviceContainer, @NonNull RelativeLayout regserviceFrame,
      @NonNull NavbarBinding regserviceNavbar, @NonNull ScrollView regserviceScrollView,
      @NonNull TextView regserviceTextview, @NonNull TextView regserviceTextview1,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.regaccServiceContainer = regaccServiceContainer;
    this.regbasicContainer = regbasicContainer;
    this.regbasicInputAccnum = regbasicInputAccnum;
    this.regbasicInputHkid = regbasicInputHkid;
    this.regbasicInputLoginid = regbasicInputLoginid;
    this.regbasicInputMobileReset = regbasicInputMobileReset;
    this.regbasicInputNickname = regbasicInputNickname;
    this.regbasicInputPw = regbasicInputPw;
    this.regbasicInputRepw = regbasicInputRepw;
    this.regbasicLangLayout = regbasicLangLayout;
    this.regbasicLangSpin = regbasicLangSpin;
    this.regbasicLangTxt = regbasicLangTxt;
    this.regbasicLine = regbasicLine;
    this.regbasicLrBtn = regbasicLrBtn;
    this.regbasicTxt = regbasicTxt;
    this.regbasicTxt1 = regbasicTxt1;
    this.regserviceBotar = regserviceBotar;
    this.regserviceBtnNext = regserviceBtnNext;
    this.regserviceContainer = regserviceContainer;
    this.regserviceFrame = regserviceFrame;
    this.regserviceNavbar = regserviceNavbar;
    this.regserviceScrollView = regserviceScrollView;
    this.regserviceTextview = regserviceTextview;
    this.regserviceTextview1 = regserviceTextview1;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // For an instance made by inflate, this is the inflated layout root that bind cast to
    // RelativeLayout.
    return rootView_;
  }

  @NonNull
  public static ActivityRegbasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, and its layout_*
    // attributes are not turned into LayoutParams because there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegbasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater can still use parent
    // to build layout params but returns the layout root instead of parent. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_regbasic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is added to parent before bind runs, so if bind then throws for a
    // missing view, the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRegbasicBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each failed null check breaks out of this block, while success returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // The lookups run in a fixed order and the first miss ends the search. For example, if both
      // regbasic_txt and status_bar_background are absent, only regbasic_txt is reported.
      id = R.id.navigation_bar_background;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of taking the missingId path.
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.regacc_service_container;
      LinearLayout regaccServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (regaccServiceContainer == null) {
        break missingId;
      }

      id = R.id.regbasic_container;
      LinearLayout regbasicContainer = ViewBindings.findChildViewById(rootView, id);
      if (regbasicContainer == null) {
        break missingId;
      }

      id = R.id.regbasic_input_accnum;
      RegInputItem regbasicInputAccnum = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputAccnum == null) {
        break missingId;
      }

      id = R.id.regbasic_input_hkid;
      RegInputItem regbasicInputHkid = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputHkid == null) {
        break missingId;
      }

      id = R.id.regbasic_input_loginid;
      RegInputItem regbasicInputLoginid = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputLoginid == null) {
        break missingId;
      }

      id = R.id.regbasic_input_mobile_reset;
      RegInputItem regbasicInputMobileReset = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputMobileReset == null) {
        break missingId;
      }

      id = R.id.regbasic_input_nickname;
      RegInputItem regbasicInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputNickname == null) {
        break missingId;
      }

      id = R.id.regbasic_input_pw;
      RegInputItem regbasicInputPw = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputPw == null) {
        break missingId;
      }

      id = R.id.regbasic_input_repw;
      RegInputItem regbasicInputRepw = ViewBindings.findChildViewById(rootView, id);
      if (regbasicInputRepw == null) {
        break missingId;
      }

      id = R.id.regbasic_lang_layout;
      LinearLayout regbasicLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (regbasicLangLayout == null) {
        break missingId;
      }

      id = R.id.regbasic_lang_spin;
      PopOverInputView regbasicLangSpin = ViewBindings.findChildViewById(rootView, id);
      if (regbasicLangSpin == null) {
        break missingId;
      }

      id = R.id.regbasic_lang_txt;
      TextView regbasicLangTxt = ViewBindings.findChildViewById(rootView, id);
      if (regbasicLangTxt == null) {
        break missingId;
      }

      id = R.id.regbasic_line;
      ImageView regbasicLine = ViewBindings.findChildViewById(rootView, id);
      if (regbasicLine == null) {
        break missingId;
      }

      id = R.id.regbasic_lrBtn;
      LRButton regbasicLrBtn = ViewBindings.findChildViewById(rootView, id);
      if (regbasicLrBtn == null) {
        break missingId;
      }

      id = R.id.regbasic_txt;
      TextView regbasicTxt = ViewBindings.findChildViewById(rootView, id);
      if (regbasicTxt == null) {
        break missingId;
      }

      id = R.id.regbasic_txt1;
      TextView regbasicTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (regbasicTxt1 == null) {
        break missingId;
      }

      id = R.id.regservice_botar;
      RelativeLayout regserviceBotar = ViewBindings.findChildViewById(rootView, id);
      if (regserviceBotar == null) {
        break missingId;
      }

      id = R.id.regservice_btn_next;
      HKTButton regserviceBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (regserviceBtnNext == null) {
        break missingId;
      }

      id = R.id.regservice_container;
      LinearLayout regserviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (regserviceContainer == null) {
        break missingId;
      }

      id = R.id.regservice_frame;
      RelativeLayout regserviceFrame = ViewBindings.findChildViewById(rootView, id);
      if (regserviceFrame == null) {
        break missingId;
      }

      id = R.id.regservice_navbar;
      // Looked up as a plain View because it is wrapped in its own binding below, not stored
      // directly.
      View regserviceNavbar = ViewBindings.findChildViewById(rootView, id);
      if (regserviceNavbar == null) {
        break missingId;
      }
      // Any exception thrown while building the nested binding leaves bind unchanged and skips the
      // missingId path below.
      NavbarBinding binding_regserviceNavbar = NavbarBinding.bind(regserviceNavbar);

      id = R.id.regservice_scrollView;
      ScrollView regserviceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (regserviceScrollView == null) {
        break missingId;
      }

      id = R.id.regservice_textview;
      TextView regserviceTextview = ViewBindings.findChildViewById(rootView, id);
      if (regserviceTextview == null) {
        break missingId;
      }

      id = R.id.regservice_textview1;
      TextView regserviceTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (regserviceTextview1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout. Because the cast comes
      // before the status_bar_background lookup, a wrong root type is reported as a cast error
      // even if that view is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView_ is passed twice, filling both the
      // field behind getRoot and the public rootView field.
      return new ActivityRegbasicBinding(rootView_, navigationBarBackground, regaccServiceContainer,
          regbasicContainer, regbasicInputAccnum, regbasicInputHkid, regbasicInputLoginid,
          regbasicInputMobileReset, regbasicInputNickname, regbasicInputPw, regbasicInputRepw,
          regbasicLangLayout, regbasicLangSpin, regbasicLangTxt, regbasicLine, regbasicLrBtn,
          regbasicTxt, regbasicTxt1, regserviceBotar, regserviceBtnNext, regserviceContainer,
          regserviceFrame, binding_regserviceNavbar, regserviceScrollView, regserviceTextview,
          regserviceTextview1, rootView_, statusBarBackground);
    }
    // id still holds the failing lookup's ID. getResourceName turns it into a package:type/name
    // string and throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, and its message ends with the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
