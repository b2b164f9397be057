package com.obmemex.myhkt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.LiveChatHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.HomeButtonItem;

/**
 * The base of every screen: the screen in front (me), the app language, the live chat module of
 * the screen, common dialogs, the live chat hooks and the API callbacks. initUI2 builds the
 * screen once its layout is set, on the first start.
 */
public class BaseActivity extends FragmentActivity implements APIsManager.OnAPIsListener {

	/** The screen in front. */
	public static BaseActivity me;
	/** The live chat icon is shown on the screen. */
	public static boolean isLiveChatShown = false;

	protected Boolean isZh = false;
	/** The live chat module of the screen. */
	protected String moduleId = "";
	protected int basePadding = 0;
	protected int extralinespace = 0;
	protected Gson gson = new Gson();
	protected boolean debug = false;

	private boolean isUIInit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		debug = getResources().getBoolean(R.bool.DEBUG);
		isZh = !ClnEnv.getAppLocale(this).equals(getString(R.string.CONST_LOCALE_EN));
		basePadding = (int) getResources().getDimension(R.dimen.basePadding);
		extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
		moduleId = getResString(R.string.MODULE_HOME);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!isUIInit) {
			isUIInit = true;
			// A screen that shows the live chat entry says so in its initUI2; its right navbar
			// button then gets the chat picture.
			isLiveChatShown = false;
			initUI2();
			if (isLiveChatShown) new AAQuery(this).navBarButton(R.id.navbar_button_right, R.drawable.chat);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		me = this;
	}

	/**
	 * Builds the screen; runs once, on the first start after the layout is set.
	 */
	protected void initUI2() {
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
	}

	public void displayDialog(Context context, String message) {
		DialogHelper.createSimpleDialog(context, message);
	}

	public void debugLog(String tag, String log) {
		if (debug) Log.d(tag, log);
	}

	/**
	 * Opens the login screen; after login the app goes on to the menu item given.
	 */
	protected void loginFirstDialog(HomeButtonItem.MAINMENU clickButton) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		if (clickButton != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("CLICKBUTTON", clickButton);
			intent.putExtras(bundle);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
	}

	/**
	 * Keeps the session of a login made from this screen (not the login screen) and opens the main menu.
	 */
	protected void keepLoginAndGoHome(LgiCra cra, String loginId, String pwd, boolean isSavePwd) {
		ClnEnv.setLgiCra(cra);
		ClnEnv.setSessionLoginID(loginId);
		ClnEnv.setSessionPassword(pwd);
		ClnEnv.setSessionSavePw(isSavePwd);
		ClnEnv.setSessionPremierFlag(ClnEnv.getQualSvee().getCustRec().isPremier());
		ClnEnv.setPref(this, getString(R.string.CONST_PREF_SAVELOGINID), true);
		ClnEnv.setPref(this, getString(R.string.CONST_PREF_LOGINID), loginId);
		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
		finish();
	}

	/**
	 * Tells that the session is no longer valid, then logs out and goes back to the main menu.
	 */
	public static void ivSessDialog() {
		final Activity activity = me;
		if (activity == null || activity.isFinishing()) return;
		DialogHelper.createSimpleDialog(activity, activity.getString(R.string.DLGM_ABORT_IVSESS),
				activity.getString(R.string.btn_ok), (dialog, which) -> {
					ClnEnv.clear(activity);
					Intent intent = new Intent(activity.getApplicationContext(), MainMenuActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				});
	}

	public void openLiveChat() {
		openLiveChat(moduleId);
	}

	public void openLiveChat(String module) {
		LiveChatHelper.getInstance(this, this).openLiveChat(module);
	}

	/**
	 * Shows whether live chat is paused (minimised); screens with a live chat icon show it.
	 */
	public void setLiveChangeIcon(Boolean isPause) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A file picked for the live chat goes to the waiting chooser, or null when cancelled.
		if (requestCode == LiveChatHelper.mRequestCodeFilePicker) {
			Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
			if (LiveChatHelper.mFileUploadCallbackFirst != null) {
				LiveChatHelper.mFileUploadCallbackFirst.onReceiveValue(uri);
				LiveChatHelper.mFileUploadCallbackFirst = null;
			} else if (LiveChatHelper.mFileUploadCallbackSecond != null) {
				LiveChatHelper.mFileUploadCallbackSecond.onReceiveValue(uri == null ? null : new Uri[]{uri});
				LiveChatHelper.mFileUploadCallbackSecond = null;
			}
		}
	}

	@Override
	public void onSuccess(APIsResponse response) {
	}

	@Override
	public void onFail(APIsResponse response) {
	}
}
