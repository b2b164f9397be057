package com.obmemex.myhkt.more;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.activity.ScreenTestBase;

/** The screen tests of appointments, profile, My Mobile, inbox and IDD: type into plain fields, find a text. */
public abstract class MoreTestBase extends ScreenTestBase {

	/** The session lives in statics: log out, so that no later test finds it. */
	@After
	public void logOut() {
		ClnEnv.clear(app);
		ClnEnv.setHeloCra(null);
		ClnEnv.setSessionPremierFlag(false);
	}

	protected static void typeText(Activity activity, int id, String text) {
		EditText field = activity.findViewById(id);
		reach(field);
		field.setText(text);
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
