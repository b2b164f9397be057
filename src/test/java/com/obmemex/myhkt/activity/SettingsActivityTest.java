/*
 * Drives SettingsActivity with taps and checks each change through ClnEnv's stored preferences.
 * The notification change is followed by a wait for a session token and a check that no alert
 * dialog appeared. The reminder choice is made in a popup list and then shown on the screen, and
 * the language toggle's right side switches the locale to "zh".
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: notifications (sent with the push registration), reminder days and language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends ScreenTestBase {

    @Test
    public void userChangesTheSettings() {
        SettingsActivity act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(visibleTexts(act).containsAll(java.util.Arrays.asList("Settings", "Messages from us", "3 days before")));

        // no more messages from us: kept here and sent to the server
        CheckBox noti = act.findViewById(R.id.settings_checkbox_noti);
        tap(noti);
        // The default "Y" is returned only when nothing is stored, so reading "N" shows the tap
        // saved the opt-out.
        assertEquals("N", ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y"));
        // The test waits until ClnEnv holds a session token, then expects that no alert dialog has
        // been shown.
        waitFor(() -> ClnEnv.getSessTok() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // reminders five days ahead
        click(act, R.id.settings_popover_input);
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        ArrayList<View> found = new ArrayList<View>();
        picker.getContentView().findViewsWithText(found, "5 days before", View.FIND_VIEWS_WITH_TEXT);
        // The tap goes to the text's parent view, the row that holds it, rather than to the text
        // itself.
        tap((View) found.get(0).getParent());
        // The value is stored as an int; before this change the default of 3 matches the "3 days
        // before" checked on opening.
        assertEquals(5, ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_APPTIND_DAYS), 3));
        assertTrue(visibleTexts(act).contains("5 days before"));

        // Chinese
        click(act, R.id.lrbutton_right);
        assertEquals("zh", ClnEnv.getAppLocale(app));
    }
}
