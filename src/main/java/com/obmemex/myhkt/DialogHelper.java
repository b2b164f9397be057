package com.obmemex.myhkt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.obmemex.myhkt.listeners.OnLogoutListener;

/**
 * The app's alert dialogs: a message with one or two buttons, with or without a title, the
 * logout confirmation, the redirect to activation and an information text in given alignment.
 */
public class DialogHelper {

	public static void createSimpleDialog(Context context, String message) {
		createSimpleDialog(context, message, context.getString(R.string.btn_ok));
	}

	public static void createSimpleDialog(Context context, String message, String btnText) {
		createSimpleDialog(context, message, btnText, (DialogInterface.OnClickListener) null);
	}

	public static void createSimpleDialog(Context context, String title, String message, String btnText) {
		createSimpleDialog(context, title, message, btnText, null);
	}

	public static void createSimpleDialog(Context context, String message, String okText, DialogInterface.OnClickListener okListener) {
		show(context, new AlertDialog.Builder(context).setMessage(message).setPositiveButton(okText, okListener));
	}

	public static void createSimpleDialog(Context context, String message, String okText, DialogInterface.OnClickListener okListener,
			String cancelText) {
		show(context, new AlertDialog.Builder(context).setMessage(message).setPositiveButton(okText, okListener)
				.setNegativeButton(cancelText, null));
	}

	public static void createSimpleDialog(Context context, String title, String message, String btnText,
			DialogInterface.OnClickListener listener) {
		show(context, new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(btnText, listener));
	}

	public static void createSimpleDialog(Context context, String title, String posText, DialogInterface.OnClickListener posListener,
			String negText, DialogInterface.OnClickListener negListener) {
		show(context, new AlertDialog.Builder(context).setTitle(title).setPositiveButton(posText, posListener)
				.setNegativeButton(negText, negListener));
	}

	public static void createTitleDialog(Context context, String title, String message, String posText,
			DialogInterface.OnClickListener posListener, String negText, DialogInterface.OnClickListener negListener) {
		show(context, new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(posText, posListener).setNegativeButton(negText, negListener));
	}

	/**
	 * The text with the given gravity (Gravity.LEFT for 3) and an OK button.
	 */
	public static void createAlignedInfoDialog(Context context, String info, int gravity) {
		AlertDialog dialog = show(context, new AlertDialog.Builder(context).setMessage(info)
				.setPositiveButton(context.getString(R.string.btn_ok), null));
		if (dialog != null) {
			TextView textView = dialog.findViewById(android.R.id.message);
			if (textView != null) textView.setGravity(gravity);
		}
	}

	/**
	 * Asks whether to log out; yes sends the logout (LGO, its reply goes to the activity) and calls
	 * the listener.
	 */
	public static void createLogoutDialog(Activity activity, String message, String yesText, String noText,
			final OnLogoutListener listener) {
		show(activity, new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(yesText, (dialog, which) -> {
					APIsManager.doLogout((FragmentActivity) activity);
					if (listener != null) listener.onLogout();
				})
				.setNegativeButton(noText, null));
	}

	/**
	 * Tells that the login is not activated yet and opens the activation screen with the login
	 * id and password.
	 */
	public static void createRedirectActivationDialog(final Activity activity, final String loginId, final String pwd) {
		show(activity, new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.LGI_INACTIVE_SVEE))
				.setCancelable(false)
				.setPositiveButton(activity.getString(R.string.btn_ok), (dialog, which) -> {
					Intent intent = new Intent();
					// The activation screen is named, not linked, so this helper stands apart from it.
					intent.setClassName(activity, "com.obmemex.myhkt.activity.ActivationActivity");
					intent.putExtra("LOGINID", loginId);
					intent.putExtra("PWD", pwd);
					activity.startActivity(intent);
				}));
	}

	private static AlertDialog show(Context context, AlertDialog.Builder builder) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) return null;
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
}
