package com.obmemex.myhkt.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.activity.ScreenTestBase;
import com.obmemex.myhkt.model.HomeButtonItem;

/** The screen tests of appointments, profile, My Mobile, inbox and IDD: log in for a menu item, type into plain fields, find a text. */
public abstract class MoreTestBase extends ScreenTestBase {

	/** The session lives in statics: log out, so that no later test finds it. */
	@After
	public void logOut() {
		ClnEnv.clear(app);
		ClnEnv.setHeloCra(null);
	}

	/** Logs in as alice for the menu item and opens the screen the login screen goes to. */
	protected <T extends Activity> T login(HomeButtonItem.MAINMENU target, Class<T> screen) {
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("CLICKBUTTON", target));
		type(login, R.id.login_input_userid, "alice@example.com");
		type(login, R.id.login_input_pw, "Passw0rd1");
		click(login, R.id.login_login_btn);
		return next(screen);
	}

	protected static void typeText(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void ok() {
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
	}

	/** The view showing the text, or null. */
	protected static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
