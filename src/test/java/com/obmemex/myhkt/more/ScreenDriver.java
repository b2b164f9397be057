package com.obmemex.myhkt.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.stub.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app's screens against the stand-in backend: points the host preferences at it, logs
 * in through the login screen and follows the screen it opens, waits for replies, reads texts.
 */
public class ScreenDriver {

	public final StubServer server;

	public ScreenDriver() throws Exception {
		server = new StubServer().start(0);
		Context ctx = RuntimeEnvironment.getApplication();
		ClnEnv.clear(ctx);
		ClnEnv.setPref(ctx, ctx.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
		ClnEnv.setPref(ctx, ctx.getString(R.string.CONST_PREF_FTP), server.getFtp());
		ClnEnv.setPref(ctx, ctx.getString(R.string.CONST_PREF_SHOPHOST), server.getShopHost());
		ClnEnv.setPref(ctx, ctx.getString(R.string.CONST_PREF_SALT), "salt");
	}

	public void stop() throws Exception {
		server.stop();
	}

	/** Logs in on the login screen with the menu item to go to, and opens the screen it starts. */
	public <T extends Activity> T login(String loginId, String pwd, HomeButtonItem.MAINMENU target, Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		intent.putExtra("CLICKBUTTON", target);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		type(login.findViewById(R.id.login_input_userid), loginId);
		type(login.findViewById(R.id.login_input_pw), pwd);
		login.findViewById(R.id.login_login_btn).performClick();
		waitFor(ClnEnv::isLoggedIn);
		return open(login, screen);
	}

	/** The next screen the activity started, built and shown. */
	public <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent next;
		do {
			idle();
			next = shadowOf(from.getApplication()).getNextStartedActivity();
		} while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
		if (next == null) throw new AssertionError(screen.getSimpleName() + " was not started");
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Types into the edit text of a field (the field itself or the first edit text inside it). */
	public static void type(View field, String text) {
		EditText et = field instanceof EditText ? (EditText) field : first(field, EditText.class);
		et.setText(text);
	}

	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		idle();
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog in front. */
	public static AlertDialog dialog() {
		idle();
		List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
		}
		return null;
	}

	/** The message of the dialog in front, or null. */
	public static String dialogText() {
		AlertDialog dialog = dialog();
		return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/** Presses the positive button of the dialog in front. */
	public static void confirm() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The view showing the text, or null. */
	public static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The texts shown under a view, in order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	private static <V extends View> V first(View v, Class<V> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				V found = first(((ViewGroup) v).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
