package com.obmemex.myhkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClnEnvTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The password is kept encrypted under the login id, reads back with it and not with another. */
    @Test
    public void encryptedPasswordRoundTrip() {
        ClnEnv.setEncPref(ctx, "user01", "pwd.key", "S3cret!");
        String stored = ClnEnv.getPref(ctx, "pwd.key", "");
        assertNotEquals("S3cret!", stored);
        assertTrue(stored.matches("-?\\d+(##-?\\d+)+"));
        assertEquals("S3cret!", ClnEnv.getEncPref(ctx, "user01", "pwd.key", "dflt"));
        assertEquals("", ClnEnv.getEncPref(ctx, "user02", "pwd.key", "dflt"));
        assertEquals("dflt", ClnEnv.getEncPref(ctx, "user01", "no.such.key", "dflt"));
        // An empty login id keeps the text as it is.
        ClnEnv.setEncPref(ctx, "", "plain.key", "open");
        assertEquals("open", ClnEnv.getEncPref(ctx, "", "plain.key", "dflt"));
    }
}
