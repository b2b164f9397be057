package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.stub.server.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: notifications (sent with the push registration), reminder days and language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        app = RuntimeEnvironment.getApplication();
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void userChangesTheSettings() throws Exception {
        SettingsActivity act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", ((TextView) act.findViewById(R.id.navbar_title)).getText().toString());
        TextView days = act.findViewById(R.id.popover_input_layouttxt);
        assertEquals("3 days before", days.getText().toString());

        // no more messages from us: kept here and sent to the server
        android.widget.CheckBox noti = act.findViewById(R.id.settings_checkbox_noti);
        assertTrue(noti.isChecked());
        noti.performClick();
        assertEquals("N", ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y"));
        for (int i = 0; i < 300 && ClnEnv.getSessTok() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // reminders five days ahead
        act.findViewById(R.id.settings_popover_input).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        clickText(picker.getContentView(), "5 days before");
        assertEquals(5, ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_APPTIND_DAYS), 3));
        assertEquals("5 days before", days.getText().toString());

        // Chinese
        act.findViewById(R.id.lrbutton_right).performClick();
        assertEquals("zh", ClnEnv.getAppLocale(app));
        assertFalse(ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_LOCALE), "en").equals("en"));
    }
}
