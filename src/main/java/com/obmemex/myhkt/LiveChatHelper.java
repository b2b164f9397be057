package com.obmemex.myhkt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.util.LiveChatWebViewClient;

/**
 * The live chat window: the chat page (UAT or PRD host, the screen's module and the app
 * language) in a WebView inside a dialog. Minimising hides the window and keeps the chat
 * (isPause); closing ends it. A file the chat asks for is picked through the screen, which hands
 * it to the waiting callback.
 */
public class LiveChatHelper {

	/** The chat is minimised and can be reopened. */
	public static boolean isPause = false;
	public static ValueCallback<Uri> mFileUploadCallbackFirst;
	public static ValueCallback<Uri[]> mFileUploadCallbackSecond;
	public static final int mRequestCodeFilePicker = 51426;

	private static LiveChatHelper instance = null;

	private Activity activity;
	private BaseActivity listener;
	private Dialog dialog;
	private WebView webView;
	private String moduleId;

	public static synchronized LiveChatHelper getInstance(Activity activity, BaseActivity listener) {
		if (instance == null) instance = new LiveChatHelper();
		if (instance.activity != activity && instance.dialog != null) {
			// The window belongs to the screen that opened it; another screen opens its own.
			instance.dismissDialog();
		}
		instance.activity = activity;
		instance.listener = listener;
		return instance;
	}

	/**
	 * Opens the chat of the module, or shows the minimised chat again.
	 */
	public void openLiveChat(String module) {
		if (activity == null || activity.isFinishing()) return;
		boolean resume = isPause && webView != null && module != null && module.equals(moduleId);
		moduleId = module;
		if (dialog == null) createDialog();
		if (!resume) webView.loadUrl(getChatUrl(module));
		setPause(false);
		dialog.show();
	}

	private String getChatUrl(String module) {
		String host = Utils.isUAT(activity) ? APIsManager.UAT_livechat : APIsManager.PRD_livechat;
		String lang = ClnEnv.getAppLocale(activity).equals(activity.getString(R.string.CONST_LOCALE_EN)) ? "en" : "zh";
		return String.format("%s?module=%s&lang=%s", host, Uri.encode(module == null ? "" : module), lang);
	}

	private void createDialog() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_livechat);
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		TextView title = dialog.findViewById(R.id.dialog_livechat_title);
		if (title != null) title.setText(activity.getString(R.string.TITLE_LIVE_CHAT));

		if (webView == null) {
			webView = new WebView(activity);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			webView.setWebViewClient(new LiveChatWebViewClient(activity));
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
					if (mFileUploadCallbackSecond != null) mFileUploadCallbackSecond.onReceiveValue(null);
					mFileUploadCallbackSecond = filePathCallback;
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("*/*");
					activity.startActivityForResult(Intent.createChooser(intent, null), mRequestCodeFilePicker);
					return true;
				}
			});
		} else if (webView.getParent() != null) {
			((ViewGroup) webView.getParent()).removeView(webView);
		}
		LinearLayout frame = dialog.findViewById(R.id.dialog_livechat_frame);
		frame.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		View mini = dialog.findViewById(R.id.dialog_livechat_mini);
		if (mini != null) mini.setOnClickListener(v -> {
			setPause(true);
			dialog.hide();
		});
		View close = dialog.findViewById(R.id.dialog_livechat_close);
		if (close != null) close.setOnClickListener(v -> closeLiveChat());
	}

	/**
	 * Ends the chat.
	 */
	private void closeLiveChat() {
		dismissDialog();
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		setPause(false);
	}

	private void dismissDialog() {
		if (dialog != null) {
			if (webView != null && webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
			dialog.dismiss();
			dialog = null;
		}
	}

	private void setPause(boolean pause) {
		isPause = pause;
		if (listener != null) listener.setLiveChangeIcon(pause);
	}
}
