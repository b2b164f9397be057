package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obmemex.dango.shared.cra.SpssCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivitySplashBinding;
import com.obmemex.myhkt.model.PushData;
import com.obmemex.myhkt.service.InitGCMAsyncTask;
import com.obmemex.myhkt.service.VersionCheckService;

/**
 * The launcher. It shows the logos while it fetches the push token (InitGCMAsyncTask), registers it
 * (SPSS_UPD, which opens a session with HELO only when no login holds one) and loads the app
 * config, then opens the main menu. A notification starts it with its extras: the pushed message
 * is kept and its notice flag set for the main menu to show, and the extras are passed on.
 */
public class SplashActivity extends BaseActivity {

	private ActivitySplashBinding binding;
	private boolean isMainMenuOpened = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivitySplashBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		handleNotification(getIntent());
		startService(new Intent(this, VersionCheckService.class));
		APIsManager.requestAppConfigJSON(getApplicationContext(), this);
		new InitGCMAsyncTask(getApplicationContext(), gcmHandler).execute(getApplicationContext());
	}

	// The GCM token comes back here: it is kept as the device's push token (an empty one, on
	// failure, leaves the kept token) and then registered.
	private final Handler gcmHandler = new Handler(Looper.getMainLooper(), msg -> {
		Bundle b = msg.getData();
		if (!InitGCMAsyncTask.asyncid.equals(b.getString("CALLER"))) return false;
		String regId = b.getString("REGID", "");
		if (!regId.isEmpty()) ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_GCM_REGID), regId);
		APIsManager.doUpdSmph(this, new SpssCra());
		return true;
	});

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleNotification(intent);
	}

	// GENMSG and BILLMSG carry their PushData; LTRS finds its result already saved by the line test
	// service. Each sets the flag that MainMenuActivity checks.
	private void handleNotification(Intent intent) {
		Bundle b = intent.getExtras();
		if (b == null) return;
		if (b.getBoolean("GENMSG_READNOW", false)) {
			ClnEnv.setPushDataGen((PushData) b.getSerializable("SERIAL_GENMSG"));
			ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_GENMSG_NOTICEFLAG), true);
		}
		if (b.getBoolean("BILLMSG_READNOW", false)) {
			ClnEnv.setPushDataBill((PushData) b.getSerializable("SERIAL_BILLMSG"));
			ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), true);
		}
		if (b.getBoolean("LTRS_READNOW", false)) {
			ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_LNTT_NOTICEFLAG), true);
		}
	}

	@Override
	public void onSuccess(APIsResponse response) {
		if (response == null) return;
		if (APIsManager.SPSS_UPD.equals(response.getActionTy())) {
			openMainMenu();
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		// The home screen works as a guest, so a failed start-up call still opens it.
		if (response != null && !APIsManager.API_APP_CONFIG.equals(response.getActionTy())) {
			openMainMenu();
		}
	}

	private void openMainMenu() {
		if (isMainMenuOpened) return;
		isMainMenuOpened = true;
		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
		if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
		finish();
	}
}
