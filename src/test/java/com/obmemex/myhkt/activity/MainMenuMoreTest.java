package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Browser;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.VersionCheckService;
import com.obmemex.myhkt.stub.server.StubServer;
import com.obmemex.myhkt.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the home menu: the update check starts, Contact us opens, and the wallet opens with its token after login. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuMoreTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        app = RuntimeEnvironment.getApplication();
        ClnEnv.clear(app); // the session of an earlier test class
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_FTP), server.getFtp());
        // what work-runtime's manifest provider does on a device
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInThisSandbox) {
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void tap(MainMenuActivity act, HomeButtonItem.MAINMENU type) {
        GridView grid = act.findViewById(R.id.mainmenu_gridlayout);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomeButtonItem) grid.getAdapter().getItem(i)).type == type) {
                shadowOf(grid).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(type + " is not on the menu");
    }

    private Intent nextActivity(String action) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent in = shadowOf(app).getNextStartedActivity();
            if (in != null && (action == null || action.equals(in.getAction()))) return in;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @Test
    public void contactUsAndUpdateCheck() throws Exception {
        MainMenuActivity act = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(VersionCheckService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(app).clearNextStartedActivities();
        tap(act, HomeButtonItem.MAINMENU.CONTACTUS);
        Intent in = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), in.getComponent().getClassName());
        ContactUsActivity cu = Robolectric.buildActivity(ContactUsActivity.class, in).setup().get();
        assertEquals("Contact Us", ((TextView) cu.findViewById(R.id.navbar_title)).getText().toString());
        assertEquals("Consumer", ((TextView) cu.findViewById(R.id.cu_button0)).getText().toString());
        assertEquals("Premier", ((TextView) cu.findViewById(R.id.cu_button1)).getText().toString());
    }

    @Test
    public void walletOpensWithTheTokenAfterLogin() throws Exception {
        MainMenuActivity act = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        tap(act, HomeButtonItem.MAINMENU.MYWALLET);
        // a guest logs in first
        Intent toLogin = nextActivity(null);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_input_userid).findViewById(R.id.reg_input_layoutet)).setText("alice@example.com");
        ((EditText) login.findViewById(R.id.login_input_pw).findViewById(R.id.reg_input_layoutet)).setText("Passw0rd1");
        login.findViewById(R.id.login_login_btn).performClick();
        Intent wallet = nextActivity(Intent.ACTION_VIEW);
        assertNotNull(wallet);
        assertTrue(wallet.getDataString().startsWith("https://wallet.example/myewallet?lang=en&timestamp="));
        String auth = wallet.getBundleExtra(Browser.EXTRA_HEADERS).getString(Constant.HEADER_AUTHORIZATION);
        assertTrue(auth, auth.startsWith("Bearer ey"));
    }
}
