/*
 * Binds the settings screen layout to typed fields, one per required view, including checkboxes,
 * help and divider images, custom button and popover input views, and the included navigation bar.
 * The inflate overloads create the view tree from the layout and always finish in bind. bind
 * resolves every id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. Only a fully resolved tree produces a binding, and every public field is
 * then set once and is final.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.PopOverInputView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object here and to rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View navigationBarBackground;

  /**
   * Filled from the root itself rather than from a child lookup, so it is the same object as
   * rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout settingsApptLayout;

  @NonNull
  public final TextView settingsApptText;

  /**
   * The three CheckBox fields share a type, as do the seven ImageView fields, the five TextView
   * fields and the five LinearLayout fields. The compiler will not catch two of them swapped in
   * the constructor call, so any edit must keep the argument order matching the parameter order.
   */
  @NonNull
  public final CheckBox settingsCheckboxNewbill;

  @NonNull
  public final CheckBox settingsCheckboxNoti;

  @NonNull
  public final CheckBox settingsCheckboxTouchId;

  @NonNull
  public final TextView settingsDislangText;

  @NonNull
  public final ImageView settingsDividerAppt;

  @NonNull
  public final ImageView settingsDividerNewbill;

  @NonNull
  public final ImageView settingsDividerNoti;

  @NonNull
  public final ImageView settingsHelpAppt;

  @NonNull
  public final ImageView settingsHelpNewbill;

  @NonNull
  public final ImageView settingsHelpNoti;

  @NonNull
  public final ImageView settingsHelpTouchId;

  @NonNull
  public final TextView settingsLBLNOTIFICATIONText;

  /**
   * A layout view with this id that is not an LRButton fails with a ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final LRButton settingsLrbtn;

  /**
   * Stores the binding made from the included navigation bar view, so callers reach the navbar's
   * children through it.
   */
  @NonNull
  public final NavbarBinding settingsNavbar;

  @NonNull
  public final LinearLayout settingsNewbillLayout;

  @NonNull
  public final TextView settingsNewbillText;

  @NonNull
  public final LinearLayout settingsNotiLayout;

  @NonNull
  public final LinearLayout settingsParentlayout;

  /**
   * Same rule as settingsLrbtn: the declared PopOverInputView type drives the cast when bind
   * assigns the lookup result.
   */
  @NonNull
  public final PopOverInputView settingsPopoverInput;

  @NonNull
  public final LinearLayout settingsTouchIdLayout;

  @NonNull
  public final TextView settingsTouchIdText;

  @NonNull
  public final View statusBarBackground;

  /**
   * Parameters are positional and mostly share types, so each one must line up with its field.
   * bind's call is the only place that supplies them.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView_,
      @NonNull View navigationBarBackground, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout settingsApptLayout, @NonNull TextView settingsApptText,
      @NonNull CheckBox settingsCheckboxNewbill, @NonNull CheckBox settingsCheckboxNoti,
      @NonNull CheckBox settingsCheckboxTouchId, @NonNull TextView settingsDislangText,
      @NonNull ImageView settingsDividerAppt, @NonNull ImageView settingsDividerNewbill,
      @NonNull ImageView settingsDividerNoti, @NonNull ImageView settingsHelpAppt,
      @NonNull ImageView settingsHelpNewbill, @NonNull ImageView settingsHelpNoti,
      @NonNull ImageView settingsHelpTouchId, @NonNull TextView settingsLBLNOTIFICATIONText,
      @NonNull LRButton settingsLrbtn, @NonNull NavbarBinding settingsNavbar,
      @NonNull LinearLayout settingsNewbillLayout, @NonNull TextView settingsNewbillText,
      @NonNull LinearLayout settingsNotiLayout, @NonNull LinearLayout settingsParentlayout,
      @NonNull PopOverInputView settingsPopoverInput, @NonNull LinearLayout settingsTouchIdLayout,
      @NonNull TextView settingsTouchIdText, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.navigationBarBackground = navigationBarBackground;
    this.rootView = rootView;
    this.settingsApptLayout = settingsApptLayout;
    this.settingsApptText = settingsApptText;
    this.settingsCheckboxNewbill = settingsCheckboxNewbill;
    this.settingsCheckboxNoti = settingsCheckboxNoti;
    this.settingsCheckboxTouchId = settingsCheckboxTouchId;
    this.settingsDislangText = settingsDislangText;
    this.settingsDividerAppt = settingsDividerAppt;
    this.settingsDividerNewbill = settingsDividerNewbill;
    this.settingsDividerNoti = settingsDividerNoti;
    this.settingsHelpAppt = settingsHelpAppt;
    this.settingsHelpNewbill = settingsHelpNewbill;
    this.settingsHelpNoti = settingsHelpNoti;
    this.settingsHelpTouchId = settingsHelpTouchId;
    this.settingsLBLNOTIFICATIONText = settingsLBLNOTIFICATIONText;
    this.settingsLrbtn = settingsLrbtn;
    this.settingsNavbar = settingsNavbar;
    this.settingsNewbillLayout = settingsNewbillLayout;
    this.settingsNewbillText = settingsNewbillText;
    this.settingsNotiLayout = settingsNotiLayout;
    this.settingsParentlayout = settingsParentlayout;
    this.settingsPopoverInput = settingsPopoverInput;
    this.settingsTouchIdLayout = settingsTouchIdLayout;
    this.settingsTouchIdText = settingsTouchIdText;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params are derived from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. This
    // keeps inflate returning the layout root, which bind needs, instead of the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the view that was absent.
    // Reaching the return inside the block skips the throw below.
    missingId: {
      id = R.id.navigation_bar_background;
      View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackground == null) {
        break missingId;
      }

      // The root needs no lookup and is never reported missing. A root that is not a
      // RelativeLayout throws a ClassCastException here, after navigation_bar_background has
      // already been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.settings_appt_layout;
      LinearLayout settingsApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsApptLayout == null) {
        break missingId;
      }

      id = R.id.settings_appt_text;
      TextView settingsApptText = ViewBindings.findChildViewById(rootView, id);
      if (settingsApptText == null) {
        break missingId;
      }

      id = R.id.settings_checkbox_newbill;
      CheckBox settingsCheckboxNewbill = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckboxNewbill == null) {
        break missingId;
      }

      id = R.id.settings_checkbox_noti;
      CheckBox settingsCheckboxNoti = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckboxNoti == null) {
        break missingId;
      }

      id = R.id.settings_checkbox_touch_id;
      CheckBox settingsCheckboxTouchId = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckboxTouchId == null) {
        break missingId;
      }

      id = R.id.settings_dislang_text;
      TextView settingsDislangText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDislangText == null) {
        break missingId;
      }

      id = R.id.settings_divider_appt;
      ImageView settingsDividerAppt = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerAppt == null) {
        break missingId;
      }

      id = R.id.settings_divider_newbill;
      ImageView settingsDividerNewbill = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerNewbill == null) {
        break missingId;
      }

      id = R.id.settings_divider_noti;
      ImageView settingsDividerNoti = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerNoti == null) {
        break missingId;
      }

      id = R.id.settings_help_appt;
      ImageView settingsHelpAppt = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpAppt == null) {
        break missingId;
      }

      id = R.id.settings_help_newbill;
      ImageView settingsHelpNewbill = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpNewbill == null) {
        break missingId;
      }

      id = R.id.settings_help_noti;
      ImageView settingsHelpNoti = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpNoti == null) {
        break missingId;
      }

      id = R.id.settings_help_touch_id;
      ImageView settingsHelpTouchId = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpTouchId == null) {
        break missingId;
      }

      // The resource name is used as it stands, uppercase part included. The error message reports
      // it in the same spelling.
      id = R.id.settings_LBL_NOTIFICATION_text;
      TextView settingsLBLNOTIFICATIONText = ViewBindings.findChildViewById(rootView, id);
      if (settingsLBLNOTIFICATIONText == null) {
        break missingId;
      }

      id = R.id.settings_lrbtn;
      LRButton settingsLrbtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsLrbtn == null) {
        break missingId;
      }

      id = R.id.settings_navbar;
      View settingsNavbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsNavbar == null) {
        break missingId;
      }
      // The navbar's binding is built in sequence, before the nine lookups that follow it. A
      // failure inside NavbarBinding.bind stops bind before those later ids are checked.
      NavbarBinding binding_settingsNavbar = NavbarBinding.bind(settingsNavbar);

      id = R.id.settings_newbill_layout;
      LinearLayout settingsNewbillLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsNewbillLayout == null) {
        break missingId;
      }

      id = R.id.settings_newbill_text;
      TextView settingsNewbillText = ViewBindings.findChildViewById(rootView, id);
      if (settingsNewbillText == null) {
        break missingId;
      }

      id = R.id.settings_noti_layout;
      LinearLayout settingsNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotiLayout == null) {
        break missingId;
      }

      id = R.id.settings_parentlayout;
      LinearLayout settingsParentlayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsParentlayout == null) {
        break missingId;
      }

      id = R.id.settings_popover_input;
      PopOverInputView settingsPopoverInput = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopoverInput == null) {
        break missingId;
      }

      id = R.id.settings_touch_id_layout;
      LinearLayout settingsTouchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTouchIdLayout == null) {
        break missingId;
      }

      id = R.id.settings_touch_id_text;
      TextView settingsTouchIdText = ViewBindings.findChildViewById(rootView, id);
      if (settingsTouchIdText == null) {
        break missingId;
      }

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same root object. The rest follow the
      // constructor's parameter order, with binding_settingsNavbar standing in for the raw navbar
      // view.
      return new ActivitySettingsBinding((RelativeLayout) rootView, navigationBarBackground,
          rootLayout, settingsApptLayout, settingsApptText, settingsCheckboxNewbill,
          settingsCheckboxNoti, settingsCheckboxTouchId, settingsDislangText, settingsDividerAppt,
          settingsDividerNewbill, settingsDividerNoti, settingsHelpAppt, settingsHelpNewbill,
          settingsHelpNoti, settingsHelpTouchId, settingsLBLNOTIFICATIONText, settingsLrbtn,
          binding_settingsNavbar, settingsNewbillLayout, settingsNewbillText, settingsNotiLayout,
          settingsParentlayout, settingsPopoverInput, settingsTouchIdLayout, settingsTouchIdText,
          statusBarBackground);
    }
    // Maps the failing id to its resource name. For example, with settings_touch_id_text absent,
    // the lookups before it succeed, id holds R.id.settings_touch_id_text, and the message ends
    // with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
