/*
 * Builds the settings view from stored preferences and writes each change back as it is made. The
 * two notification checkboxes share one listener that stores both flags and sends an SPSS update.
 * That update is built from the session's registration when logged in, or from a blank record when
 * not. Switching language also sends such an update and then recreates the screen. A successful
 * update while logged in replaces the session's registration with the server's reply.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.obmemex.dango.shared.cra.SpssCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.MyHKTApplication;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.ActivitySettingsBinding;
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.myhkt.util.Constant;

/**
 * The settings: display language, general-message and new-bill notifications, how many days
 * ahead an appointment is reminded, and Touch ID login. The notification choices are sent to the
 * server with this device's push registration (SPSS_UPD); the others stay on the device.
 */
public class SettingsActivity extends BaseEdgeActivity implements LRButton.OnLRButtonClickListener {

	private ActivitySettingsBinding binding;
	private QuickAction mQuickAction;

	@Override
	protected View getContentView() {
		return binding.settingsParentlayout;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		// Any locale other than English counts as Chinese here.
		isZh = !ClnEnv.getAppLocale(this).equals(getString(R.string.CONST_LOCALE_EN));
		binding = ActivitySettingsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(binding.getRoot());
		initViews();
	}

	@Override
	public final void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings back an existing main menu and drops the screens above
		// it, rather than stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	private void initViews() {
		binding.settingsNavbar.navbarTitle.setText(getResString(R.string.myhkt_settings_title));
		binding.settingsNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.settingsNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());

		binding.settingsDislangText.setText(getResString(R.string.myhkt_settings_dislang));
		binding.settingsLrbtn.initViews(this, getResString(R.string.myhkt_settings_lang_en), getResString(R.string.myhkt_settings_lang_zh));
		// If the click reaches onLRBtnRightClick, switchLocale returns at once because the locale
		// already matches, so only the button state changes.
		if (isZh) binding.settingsLrbtn.findViewById(R.id.lrbutton_right).performClick();

		binding.settingsLBLNOTIFICATIONText.setText(getResString(R.string.myhkt_settings_notification));
		binding.settingsCheckboxNoti.setText(getResString(R.string.myhkt_settings_noti));
		// The general flag is stored as a "Y"/"N" string defaulting to "Y", while the new-bill
		// flag is a boolean defaulting to true.
		binding.settingsCheckboxNoti.setChecked("Y".equals(ClnEnv.getPref(this, getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y")));
		// The listener is attached after setChecked, so loading the saved state sends no update.
		binding.settingsCheckboxNoti.setOnCheckedChangeListener(onNotiChanged);
		binding.settingsCheckboxNewbill.setText(getResString(R.string.myhkt_settings_newbill));
		binding.settingsCheckboxNewbill.setChecked(ClnEnv.getPref(this, getString(R.string.CONST_PREF_NEWBILLIND_FLAG), true));
		binding.settingsCheckboxNewbill.setOnCheckedChangeListener(onNotiChanged);

		binding.settingsApptText.setText(getResString(R.string.myhkt_settings_appt));
		// Defaults to 3 days when nothing is stored.
		binding.settingsPopoverInput.initViews(this, (int) getResources().getDimension(R.dimen.buttonblue_height), apptDaysText(ClnEnv.getPref(this, getString(R.string.CONST_PREF_APPTIND_DAYS), 3)));
		binding.settingsPopoverInput.setOnClickListener(v -> openApptDaysPicker(v));

		// Touch ID shows only where the device has a fingerprint reader
		binding.settingsTouchIdLayout.setVisibility(Utils.isTouchIDAvailableOnSystem(this) ? View.VISIBLE : View.GONE);
		binding.settingsTouchIdText.setText(getResString(R.string.myhkt_settings_touch_id));
		binding.settingsCheckboxTouchId.setChecked(Utils.isTouchIdLoginEnabled(this));
		// Stored at once on the device; no server call.
		binding.settingsCheckboxTouchId.setOnCheckedChangeListener((buttonView, isChecked) ->
				ClnEnv.setPref(getApplicationContext(), Constant.TOUCH_ID_SETTING_ENABLED, isChecked));
	}

	private String apptDaysText(int days) {
		// Maps 7 and 5 to their labels and any other value to the 3-day label, so a stored 4 shows
		// as 3 days.
		return getResString(days == 7 ? R.string.myhkt_settings_appt_7days
				: days == 5 ? R.string.myhkt_settings_appt_5days : R.string.myhkt_settings_appt_3days);
	}

	private void openApptDaysPicker(View v) {
		// The action ids are the days.
		mQuickAction = new QuickAction(this, getResources().getDisplayMetrics().widthPixels / 2, 0);
		mQuickAction.addActionItem(new ActionItem(3, getResString(R.string.myhkt_settings_appt_3days)));
		mQuickAction.addActionItem(new ActionItem(5, getResString(R.string.myhkt_settings_appt_5days)));
		mQuickAction.addActionItem(new ActionItem(7, getResString(R.string.myhkt_settings_appt_7days)));
		mQuickAction.setOnActionItemClickListener((source, pos, actionId) -> {
			// The action id is the day count that gets stored, so the labels shown and the value
			// saved stay in step.
			ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_APPTIND_DAYS), actionId);
			binding.settingsPopoverInput.setText(apptDaysText(actionId));
		});
		mQuickAction.show(v, binding.settingsParentlayout);
		mQuickAction.setAnimStyle(2);
	}

	private final CompoundButton.OnCheckedChangeListener onNotiChanged = (buttonView, isChecked) -> {
		// Both boxes are read, not just the one that changed, so every update carries the full
		// current state.
		String gni = binding.settingsCheckboxNoti.isChecked() ? "Y" : "N";
		boolean bni = binding.settingsCheckboxNewbill.isChecked();
		ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_GENNOTI_FLAG), gni);
		ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_NEWBILLIND_FLAG), bni);
		SpssCra spss = new SpssCra();
		// Logged in, the session's registration is copied and only gni and bni are overwritten;
		// logged out, a blank record carries just these two.
		if (ClnEnv.isLoggedIn()) spss.getISpssRec().copyFrom(ClnEnv.getLgiCra().getISpssRec());
		spss.getISpssRec().gni = gni;
		spss.getISpssRec().bni = bni ? "Y" : "N";
		APIsManager.doUpdSmph(this, spss);
	};

	private void switchLocale(String locale) {
		// Choosing the current language returns before anything is stored, sent or recreated.
		if (locale.equals(ClnEnv.getAppLocale(this))) return;
		ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_LOCALE), locale);
		MyHKTApplication.setLocale(this, locale);
		// the push messages follow the language too
		SpssCra spss = new SpssCra();
		if (ClnEnv.isLoggedIn()) spss.getISpssRec().copyFrom(ClnEnv.getLgiCra().getISpssRec());
		// Sent with the copied registration and no change to gni or bni.
		APIsManager.doUpdSmph(this, spss);
		// Rebuilds the activity so its strings come out in the new locale.
		recreate();
	}

	@Override
	public void onLRBtnLeftClick() {
		switchLocale(getString(R.string.CONST_LOCALE_EN));
	}

	@Override
	public void onLRBtnRightClick() {
		switchLocale(getString(R.string.CONST_LOCALE_ZH));
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		// Only the SPSS_UPD reply is handled, and only while logged in, since logged out there is
		// no session to update.
		if (response != null && APIsManager.SPSS_UPD.equals(response.getActionTy()) && ClnEnv.isLoggedIn()) {
			// the session keeps the registration as the server now has it
			ClnEnv.getLgiCra().setISpssRec(((SpssCra) response.getCra()).getISpssRec());
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Precedence: a server message first, then the session-expired code, then the general
		// interpretation of the reply code.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, InterpretRCManager.interpretRC(this, response.getReply()));
		}
	}
}
