/*
 * onCreate reads the extras, sets up the navbar, and loads the link into a JavaScript-enabled
 * WebView. onBackPressed steps back through the page history and closes the screen only when no
 * earlier page is left.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;

/**
 * The in-app browser for the terms, the club pictures and help pages: it shows INTENTLINK under
 * the INTENTTITLE navbar, with the live chat button when SHOW_LIVE_CHAT asks for it. Opened for a
 * result (the club pictures), it hands the CLICKBUTTON it got back with RESULT_OK when closed.
 */
public class BrowserActivity extends BaseEdgeActivity {

	/**
	 * Keys of the intent extras that callers use to start this screen.
	 */
	public static final String INTENTLINK = "com.obmemex.browser.link";
	public static final String INTENTTITLE = "com.obmemex.browser.title";
	public static final String INTENTMODULEID = "com.obmemex.browser.module_id";
	public static final String SHOW_LIVE_CHAT = "com.obmemex.browser.show_live_chat";
	public static final String CLUB_PICS = "com.obmemex.browser.club_pics";

	private WebView webView;

	@Override
	protected View getContentView() {
		return findViewById(R.id.browser_frame);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		setContentView(R.layout.activity_browser);
		applyEdgeToEdge(getRootView());

		Intent intent = getIntent();
		// The module id is replaced only when the caller gives one; otherwise the MODULE_HOME
		// default from BaseActivity stays.
		if (intent.getStringExtra(INTENTMODULEID) != null) {
			moduleId = intent.getStringExtra(INTENTMODULEID);
		}
		((TextView) findViewById(R.id.navbar_title)).setText(intent.getStringExtra(INTENTTITLE));
		((ImageView) findViewById(R.id.navbar_button_left)).setImageResource(R.drawable.btn_back);
		findViewById(R.id.navbar_button_left).setOnClickListener(v -> onBackPressed());
		ImageView liveChatBtn = findViewById(R.id.navbar_button_right);
		if (intent.getBooleanExtra(SHOW_LIVE_CHAT, false)) {
			liveChatBtn.setImageResource(R.drawable.chat);
			liveChatBtn.setOnClickListener(v -> openLiveChat(moduleId));
		} else {
			// INVISIBLE, not GONE, so the button still takes up its place in the navbar.
			liveChatBtn.setVisibility(View.INVISIBLE);
		}

		webView = findViewById(R.id.browser_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links open inside this WebView instead of being handed to an
		// outside browser.
		webView.setWebViewClient(new WebViewClient());
		// Without a link, the WebView stays blank.
		if (intent.getStringExtra(INTENTLINK) != null) {
			webView.loadUrl(intent.getStringExtra(INTENTLINK));
		}
	}

	@Override
	public final void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		// A result is set only when the caller passed CLICKBUTTON, and the same value is echoed
		// back; otherwise the caller gets the default cancelled result.
		if (getIntent().hasExtra("CLICKBUTTON")) {
			Intent data = new Intent();
			data.putExtra("CLICKBUTTON", getIntent().getSerializableExtra("CLICKBUTTON"));
			setResult(RESULT_OK, data);
		}
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}
