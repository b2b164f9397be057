package com.obmemex.myhkt.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obmemex.myhkt.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeDisplayNameDialogTest {

	/** The field starts with the alias; a blank name is refused, a new one goes back trimmed with its position. */
	@Test
	public void okRefusesABlankNameAndHandsOnTheTrimmedOne() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		List<String> got = new ArrayList<>();
		ChangeDisplayNameDialog cdd = ChangeDisplayNameDialog.newInstance("Home line", 2);
		cdd.setCallback((nickname, position) -> got.add(nickname + "@" + position));
		cdd.show(activity.getSupportFragmentManager(), "dialog");
		activity.getSupportFragmentManager().executePendingTransactions();

		Dialog dialog = cdd.getDialog();
		EditText field = dialog.findViewById(R.id.et_change_display_name);
		assertEquals("Home line", field.getText().toString());

		field.setText("   ");
		dialog.findViewById(R.id.ok_button).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(got.isEmpty());
		assertNotNull(field.getError());
		assertTrue(dialog.isShowing());

		field.setText("  Office  ");
		dialog.findViewById(R.id.ok_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("Office@2"), got);
		assertFalse(dialog.isShowing());
	}
}
