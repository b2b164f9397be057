/*
 * Runs APIsManager's logout call against a local JDK HttpServer. Each case sets the server's
 * status and body in volatile fields, which are read on the server's thread. The Host activity
 * records whichever of onSuccess or onFail is called. setUp clears the stored session, points the
 * domain preference at the server's port and gives APIsManager a progress manager before any call
 * is made.
 */
package com.obmemex.myhkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.obmemex.dango.shared.cra.HeloCra;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** APIsManager.doAction against a tiny server on 127.0.0.1 that answers each request as told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIsManagerTest {

    public static class Host extends FragmentActivity implements APIsManager.OnAPIsListener {
        APIsResponse succ, fail;
        public void onSuccess(APIsResponse r) { succ = r; }
        public void onFail(APIsResponse r) { fail = r; }
    }

    private HttpServer server;
    private volatile int status;
    private volatile String body;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system choose a free port, which is read back through getAddress when
        // the domain is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // In this server API a response length of -1 means no body is sent, while 0 would mean
            // a chunked body, so an empty body must map to -1.
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        host = Robolectric.buildActivity(Host.class).setup().get();
        ClnEnv.clear(host); // the session of an earlier test class
        ClnEnv.setPref(host, host.getString(R.string.CONST_PREF_DOMAIN), "http://127.0.0.1:" + server.getAddress().getPort());
        APIsManager.progressManager = ProgressManager.getInstance(host);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void logout() throws InterruptedException {
        APIsManager.doLogout(host);
        // Polls up to 500 rounds of 10 ms, about 5 seconds, until a callback arrives. The reply
        // arrives on another thread, so each round idles the main looper, letting work posted to
        // it run.
        for (int i = 0; i < 500 && host.succ == null && host.fail == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A reply without a body is a failure with the general text, not a success; HTTP 500 ends the
     *  session: the session token is dropped and, logged out, RC_TCSESS_EXP is reported. */
    @Test
    public void emptyBodyAndHttp500Fail() throws Exception {
        status = 200;
        body = "";
        logout();
        assertNull(host.succ);
        assertEquals(APIsManager.HTTPSTATUS_NOT_200, host.fail.getReply().getCode());
        assertTrue(host.fail.getMessage().startsWith(host.getString(R.string.DLGM_RC_GENERAL)));

        // A HELO reply whose OGwtGud is "tok" gives the session a token to drop, so the null token
        // checked at the end shows that the 500 reply removed it.
        HeloCra helo = new HeloCra();
        helo.setOGwtGud("tok");
        ClnEnv.setHeloCra(helo);
        // The earlier failure is cleared; otherwise the poll in logout would stop at once on the
        // old result.
        host.fail = null;
        status = 500;
        body = "oops";
        logout();
        assertEquals("RC_TCSESS_EXP", host.fail.getReply().getCode());
        assertNull(ClnEnv.getSessTok());
    }
}
