/*
 * onInstance stores the fromLogin flag in the arguments, and setCryptoObject must be called before
 * the dialog resumes. onResume starts a scan only when both a FingerprintManager and a
 * CryptoObject exist, and onPause cancels it, so each resume starts a fresh scan. Every outcome
 * dismisses the dialog before it reaches the hosting activity, which is cast to
 * OnTouchIdActivityListener.
 */
package com.obmemex.myhkt.touchId;

import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.FingerprintDialogContainerBinding;
import com.obmemex.myhkt.util.Constant;

/**
 * Asks for a fingerprint with the given CryptoObject while shown, and tells the activity (an
 * OnTouchIdActivityListener) how it went. Each prompt starts the stored failure count afresh, and
 * each failed attempt adds one to it; at the third the dialog closes with onTouchIdFailed.
 * "Enter password" is offered only on the login screen.
 */
public class TouchIdAuthDialogFragment extends DialogFragment {
	private static final String ARG_FROM_LOGIN = "fromLogin";
	private static final int MAX_FAILURES = 3;

	/**
	 * Set only through setCryptoObject; while it is null, onResume starts no scan.
	 */
	private FingerprintManager.CryptoObject cryptoObject;
	/**
	 * Non-null only while a scan runs, between onResume and onPause.
	 */
	private CancellationSignal cancellationSignal;

	public static TouchIdAuthDialogFragment onInstance(boolean fromLogin) {
		TouchIdAuthDialogFragment fragment = new TouchIdAuthDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_FROM_LOGIN, fromLogin);
		fragment.setArguments(args);
		return fragment;
	}

	public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
		this.cryptoObject = cryptoObject;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reset happens on creation, not on each resume, so failures before and after a pause
		// add up within one dialog.
		ClnEnv.setPref(getActivity(), Constant.TOUCH_ID_FAILURE_COUNT, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FingerprintDialogContainerBinding binding = FingerprintDialogContainerBinding.inflate(inflater, container, false);
		binding.fingerprintTitle.setText(R.string.fp_login_button);
		binding.cancelButton.setText(R.string.MYHKT_BTN_CANCEL);
		binding.cancelButton.setOnClickListener(v -> dismiss());
		// Relies on the arguments set by onInstance; they are non-null only for fragments created
		// through it.
		binding.enterPasswordButton.setVisibility(getArguments().getBoolean(ARG_FROM_LOGIN) ? View.VISIBLE : View.GONE);
		binding.enterPasswordButton.setOnClickListener(v -> {
			dismiss();
			getListener().onEnterPassword();
		});
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		FingerprintManager manager = getActivity().getSystemService(FingerprintManager.class);
		// With either missing the dialog stays open without a scan, and only its buttons act.
		if (manager == null || cryptoObject == null) return;
		cancellationSignal = new CancellationSignal();
		manager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
			@Override
			public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
				dismiss();
				getListener().onTouchIdSuccess();
			}

			@Override
			public void onAuthenticationFailed() {
				// Example: after two failures the stored count is 2; the third reads 2, stores 3
				// and closes with onTouchIdFailed(3). Below three the scan keeps running.
				int count = ClnEnv.getPref(getActivity(), Constant.TOUCH_ID_FAILURE_COUNT, 0) + 1;
				ClnEnv.setPref(getActivity(), Constant.TOUCH_ID_FAILURE_COUNT, count);
				if (count >= MAX_FAILURES) {
					dismiss();
					getListener().onTouchIdFailed(count);
				}
			}

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString) {
				// A cancel is this dialog's own, on pause or close.
				if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) return;
				dismiss();
				// Temporary and permanent lockouts both go to onFingerprintLockout with the
				// system's message; other errors pass only the code.
				if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
						|| errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
					getListener().onFingerprintLockout(String.valueOf(errString));
				} else {
					getListener().onFingerprintError(errorCode);
				}
			}
		}, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling stops the scan while the dialog is not in front; the next onResume creates a
		// new signal and scan.
		if (cancellationSignal != null) {
			cancellationSignal.cancel();
			cancellationSignal = null;
		}
	}

	private OnTouchIdActivityListener getListener() {
		// The hosting activity must implement OnTouchIdActivityListener, or the first callback
		// throws ClassCastException.
		return (OnTouchIdActivityListener) getActivity();
	}
}
