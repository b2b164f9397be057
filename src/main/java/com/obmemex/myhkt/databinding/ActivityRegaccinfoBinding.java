/*
 * Provides typed access to the views of the activity_regaccinfo layout: text inputs with their
 * labels, two LRButton selectors, two RegInputItem fields, a checkbox and an HKTButton inside a
 * CustomScrollView. inflate creates the tree and passes its root to bind. bind walks the required
 * ids in a fixed order and returns a populated instance only when every one is present; otherwise
 * it throws with the resource name of the first one absent. The navbar subtree is exposed through
 * its own NavbarBinding. All fields are final and set once by the private constructor, so bind and
 * the two inflate overloads are the only ways to get an instance.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.CustomScrollView;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

public final class ActivityRegaccinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  @NonNull
  public final LinearLayout regAccInfoLayout;

  @NonNull
  public final EditText regaccinfoDocnumEtxt;

  @NonNull
  public final TextView regaccinfoDocnumTxt;

  /**
   * A custom view type. findChildViewById is generic, so if the layout holds another type at this
   * id, bind fails with ClassCastException at the assignment rather than with the missing-view
   * message.
   */
  @NonNull
  public final LRButton regaccinfoDoctypeLrbtn;

  @NonNull
  public final EditText regaccinfoEmailEtxt;

  @NonNull
  public final TextView regaccinfoEmailTxt;

  @NonNull
  public final TextView regaccinfoITOATH;

  @NonNull
  public final TextView regaccinfoLangDesc;

  @NonNull
  public final LRButton regaccinfoLangLrbtn;

  @NonNull
  public final TextView regaccinfoLoginidDesc;

  @NonNull
  public final TextView regaccinfoLoginidTxt;

  @NonNull
  public final EditText regaccinfoMobnoEtxt;

  @NonNull
  public final TextView regaccinfoMobnoTxt;

  /**
   * Wraps the navbar subtree, whose own child views are reached through this nested binding
   * instead of through fields here.
   */
  @NonNull
  public final NavbarBinding regaccinfoNavbar;

  /**
   * Typed as RegInputItem, not EditText like the other entry fields; the retype field below uses
   * the same type.
   */
  @NonNull
  public final RegInputItem regaccinfoNewpwdEtxt;

  @NonNull
  public final TextView regaccinfoNewpwdTxt;

  @NonNull
  public final EditText regaccinfoNicknameEtxt;

  @NonNull
  public final TextView regaccinfoNicknameTxt;

  @NonNull
  public final CheckBox regaccinfoPicsCb;

  @NonNull
  public final LinearLayout regaccinfoPicsLayout;

  @NonNull
  public final TextView regaccinfoPicsTxt;

  @NonNull
  public final LinearLayout regaccinfoPwdLayout;

  @NonNull
  public final RegInputItem regaccinfoRetypepwdEtxt;

  @NonNull
  public final TextView regaccinfoRetypepwdTxt;

  @NonNull
  public final CustomScrollView regaccinfoScrollview;

  @NonNull
  public final HKTButton regaccinfoSubmitBtn;

  @NonNull
  public final LinearLayout regaccinfoSubmitLayout;

  /**
   * Public alias of the root, the identical reference held in rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no field
   * here is ever null. The parameter order must match bind's argument list exactly. Several
   * neighbouring parameters share a type (for example, runs of TextView), so a swapped pair would
   * still compile but wire the wrong views.
   */
  private ActivityRegaccinfoBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull LinearLayout regAccInfoLayout,
      @NonNull EditText regaccinfoDocnumEtxt, @NonNull TextView regaccinfoDocnumTxt,
      @NonNull LRButton regaccinfoDoctypeLrbtn, @NonNull EditText regaccinfoEmailEtxt,
      @NonNull TextView regaccinfoEmailTxt, @NonNull TextView regaccinfoITOATH,
      @NonNull TextView regaccinfoLangDesc, @NonNull LRButton regaccinfoLangLrbtn,
      @NonNull TextView regaccinfoLoginidDesc, @NonNull TextView regaccinfoLoginidTxt,
      @NonNull EditText regaccinfoMobnoEtxt, @NonNull TextView regaccinfoMobnoTxt,
      @NonNull NavbarBinding regaccinfoNavbar, @NonNull RegInputItem regaccinfoNewpwdEtxt,
      @NonNull TextView regaccinfoNewpwdTxt, @NonNull EditText regaccinfoNicknameEtxt,
      @NonNull TextView regaccinfoNicknameTxt, @NonNull CheckBox regaccinfoPicsCb,
      @NonNull LinearLayout regaccinfoPicsLayout, @NonNull TextView regaccinfoPicsTxt,
      @NonNull LinearLayout regaccinfoPwdLayout, @NonNull RegInputItem regaccinfoRetypepwdEtxt,
      @NonNull TextView regaccinfoRetypepwdTxt, @NonNull CustomScrollView regaccinfoScrollview,
      @NonNull HKTButton regaccinfoSubmitBtn, @NonNull LinearLayout regaccinfoSubmitLayout,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.regAccInfoLayout = regAccInfoLayout;
    this.regaccinfoDocnumEtxt = regaccinfoDocnumEtxt;
    this.regaccinfoDocnumTxt = regaccinfoDocnumTxt;
    this.regaccinfoDoctypeLrbtn = regaccinfoDoctypeLrbtn;
    this.regaccinfoEmailEtxt = regaccinfoEmailEtxt;
    this.regaccinfoEmailTxt = regaccinfoEmailTxt;
    this.regaccinfoITOATH = regaccinfoITOATH;
    this.regaccinfoLangDesc = regaccinfoLangDesc;
    this.regaccinfoLangLrbtn = regaccinfoLangLrbtn;
    this.regaccinfoLoginidDesc = regaccinfoLoginidDesc;
    this.regaccinfoLoginidTxt = regaccinfoLoginidTxt;
    this.regaccinfoMobnoEtxt = regaccinfoMobnoEtxt;
    this.regaccinfoMobnoTxt = regaccinfoMobnoTxt;
    this.regaccinfoNavbar = regaccinfoNavbar;
    this.regaccinfoNewpwdEtxt = regaccinfoNewpwdEtxt;
    this.regaccinfoNewpwdTxt = regaccinfoNewpwdTxt;
    this.regaccinfoNicknameEtxt = regaccinfoNicknameEtxt;
    this.regaccinfoNicknameTxt = regaccinfoNicknameTxt;
    this.regaccinfoPicsCb = regaccinfoPicsCb;
    this.regaccinfoPicsLayout = regaccinfoPicsLayout;
    this.regaccinfoPicsTxt = regaccinfoPicsTxt;
    this.regaccinfoPwdLayout = regaccinfoPwdLayout;
    this.regaccinfoRetypepwdEtxt = regaccinfoRetypepwdEtxt;
    this.regaccinfoRetypepwdTxt = regaccinfoRetypepwdTxt;
    this.regaccinfoScrollview = regaccinfoScrollview;
    this.regaccinfoSubmitBtn = regaccinfoSubmitBtn;
    this.regaccinfoSubmitLayout = regaccinfoSubmitLayout;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRegaccinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the layout root's layout_* attributes are dropped
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegaccinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params for the root. attachToRoot stays
    // false, so the returned view is the layout root itself and is attached by hand below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_regaccinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegaccinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id set to the first view that
    // was not found, and only that one is reported even when several are absent. For example, if
    // regaccinfo_email_txt is missing, the first six lookups succeed, the seventh breaks, and the
    // thrown message ends with "<package>:id/regaccinfo_email_txt".
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      id = R.id.regAccInfo_layout;
      LinearLayout regAccInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (regAccInfoLayout == null) {
        break missingId;
      }

      id = R.id.regaccinfo_docnum_etxt;
      EditText regaccinfoDocnumEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoDocnumEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_docnum_txt;
      TextView regaccinfoDocnumTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoDocnumTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_doctype_lrbtn;
      LRButton regaccinfoDoctypeLrbtn = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoDoctypeLrbtn == null) {
        break missingId;
      }

      id = R.id.regaccinfo_email_etxt;
      EditText regaccinfoEmailEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoEmailEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_email_txt;
      TextView regaccinfoEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoEmailTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_ITO_ATH;
      TextView regaccinfoITOATH = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoITOATH == null) {
        break missingId;
      }

      id = R.id.regaccinfo_lang_desc;
      TextView regaccinfoLangDesc = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoLangDesc == null) {
        break missingId;
      }

      id = R.id.regaccinfo_lang_lrbtn;
      LRButton regaccinfoLangLrbtn = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoLangLrbtn == null) {
        break missingId;
      }

      id = R.id.regaccinfo_loginid_desc;
      TextView regaccinfoLoginidDesc = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoLoginidDesc == null) {
        break missingId;
      }

      id = R.id.regaccinfo_loginid_txt;
      TextView regaccinfoLoginidTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoLoginidTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_mobno_etxt;
      EditText regaccinfoMobnoEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoMobnoEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_mobno_txt;
      TextView regaccinfoMobnoTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoMobnoTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_navbar;
      View regaccinfoNavbar = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoNavbar == null) {
        break missingId;
      }
      // Runs as soon as the navbar view is found, before the remaining ids are checked. An
      // exception from NavbarBinding.bind therefore takes precedence over any later missing view.
      NavbarBinding binding_regaccinfoNavbar = NavbarBinding.bind(regaccinfoNavbar);

      id = R.id.regaccinfo_newpwd_etxt;
      // The result is assigned to RegInputItem. A view of another type under this id ends bind
      // with ClassCastException here, not with the missing-id message.
      RegInputItem regaccinfoNewpwdEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoNewpwdEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_newpwd_txt;
      TextView regaccinfoNewpwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoNewpwdTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_nickname_etxt;
      EditText regaccinfoNicknameEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoNicknameEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_nickname_txt;
      TextView regaccinfoNicknameTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoNicknameTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_pics_cb;
      CheckBox regaccinfoPicsCb = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoPicsCb == null) {
        break missingId;
      }

      id = R.id.regaccinfo_pics_layout;
      LinearLayout regaccinfoPicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoPicsLayout == null) {
        break missingId;
      }

      id = R.id.regaccinfo_pics_txt;
      TextView regaccinfoPicsTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoPicsTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_pwd_layout;
      LinearLayout regaccinfoPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoPwdLayout == null) {
        break missingId;
      }

      id = R.id.regaccinfo_retypepwd_etxt;
      RegInputItem regaccinfoRetypepwdEtxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoRetypepwdEtxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_retypepwd_txt;
      TextView regaccinfoRetypepwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoRetypepwdTxt == null) {
        break missingId;
      }

      id = R.id.regaccinfo_scrollview;
      CustomScrollView regaccinfoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoScrollview == null) {
        break missingId;
      }

      id = R.id.regaccinfo_submit_btn;
      HKTButton regaccinfoSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoSubmitBtn == null) {
        break missingId;
      }

      id = R.id.regaccinfo_submit_layout;
      LinearLayout regaccinfoSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (regaccinfoSubmitLayout == null) {
        break missingId;
      }

      // This cast comes before the status_bar_background check. A root that is not a
      // RelativeLayout but holds every earlier view therefore ends in ClassCastException, never
      // the missing-view message.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once through this second cast into rootView_ and
      // once through the local rootView_ into the public rootView. Both are the same object.
      return new ActivityRegaccinfoBinding((RelativeLayout) rootView, navigationBarBackground,
          regAccInfoLayout, regaccinfoDocnumEtxt, regaccinfoDocnumTxt, regaccinfoDoctypeLrbtn,
          regaccinfoEmailEtxt, regaccinfoEmailTxt, regaccinfoITOATH, regaccinfoLangDesc,
          regaccinfoLangLrbtn, regaccinfoLoginidDesc, regaccinfoLoginidTxt, regaccinfoMobnoEtxt,
          regaccinfoMobnoTxt, binding_regaccinfoNavbar, regaccinfoNewpwdEtxt, regaccinfoNewpwdTxt,
          regaccinfoNicknameEtxt, regaccinfoNicknameTxt, regaccinfoPicsCb, regaccinfoPicsLayout,
          regaccinfoPicsTxt, regaccinfoPwdLayout, regaccinfoRetypepwdEtxt, regaccinfoRetypepwdTxt,
          regaccinfoScrollview, regaccinfoSubmitBtn, regaccinfoSubmitLayout, rootView_,
          statusBarBackground);
    }
    // Reached only through a break. getResourceName turns the id left by the failed step into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
