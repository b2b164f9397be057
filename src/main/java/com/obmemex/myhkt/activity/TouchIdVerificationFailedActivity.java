/*
 * onCreate reads the lockout extra once, and that one value picks the title, the message and
 * whether retry is shown. Every button ends in close or onBackPressed, and each of these finishes
 * with the same slide-back animation.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityTouchIdVerificationFailedBinding;

/**
 * Shown to LoginActivity (request 1114) when fingerprint login failed too often. Retry and live
 * chat answer RESULT_OK, with com.obmemex.is_to_show_live_chat telling which; OK closes it. After
 * a lockout (com.obmemex.touch_id.retry.count) there is no retry.
 */
public class TouchIdVerificationFailedActivity extends BaseActivity {

	private ActivityTouchIdVerificationFailedBinding binding;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityTouchIdVerificationFailedBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// A missing extra reads as false, which means an ordinary failure with retry offered.
		boolean isLockout = getIntent().getBooleanExtra("com.obmemex.touch_id.retry.count", false);
		binding.title.setText(getResString(isLockout ? R.string.fp_failure_lock_title : R.string.fp_failure_title));
		binding.message.setText(getResString(isLockout ? R.string.fp_failure_lock_msg : R.string.fp_failure_msg));
		binding.liveChatMessage.setText(getResString(R.string.fp_failure_live_chat_msg));
		binding.btnLiveChat.setText(getResString(R.string.TITLE_LIVE_CHAT));
		binding.btnRetry.initViews(this, getResString(R.string.fp_failure_retry), -1);
		binding.btnOk.initViews(this, 1, getResString(R.string.btn_ok), -1);
		binding.btnRetry.setVisibility(isLockout ? View.GONE : View.VISIBLE);
		binding.btnRetry.setOnClickListener(v -> close(false));
		binding.btnLiveChat.setOnClickListener(v -> close(true));
		binding.btnOk.setOnClickListener(v -> onBackPressed());
	}

	/**
	 * Both retry (false) and live chat (true) answer RESULT_OK, so the caller must read the extra
	 * to tell them apart.
	 */
	private void close(boolean isToShowLiveChat) {
		Intent data = new Intent();
		data.putExtra("com.obmemex.is_to_show_live_chat", isToShowLiveChat);
		setResult(RESULT_OK, data);
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	@Override
	public final void onBackPressed() {
		// Back and OK both answer RESULT_CANCELED with no data.
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}
