/*
 * Runs VersionCheckService against a version file planted in the base class's server store. It
 * then waits until the service either starts an activity or sets ClnEnv.isVCFinish. The started
 * activity is the update dialog, and its DIALOGTYPE extra tells force-update from optional-update.
 */
package com.obmemex.myhkt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The update check against the stand-in's version file (this build is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckServiceTest extends ScreenTestBase {

    private Intent check(String versionFile) throws InterruptedException {
        server.getStore().getData().appVersion = JsonParser.parseString(versionFile).getAsJsonObject();
        // Clears the flag left by an earlier run, so the loop below waits for this run's own
        // result.
        ClnEnv.isVCFinish = false;
        ServiceController<VersionCheckService> sc = Robolectric.buildService(VersionCheckService.class).create().startCommand(0, 1);
        Intent next = null;
        // Polls at most 500 times with 10 ms sleeps, about 5 s, idling the main looper so the
        // service's posted work runs. The loop stops on the first started activity or once the
        // flag is set.
        for (int i = 0; i < 500 && next == null && !ClnEnv.isVCFinish; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        sc.destroy();
        return next;
    }

    @Test
    public void blockedVersionForcesTheUpdate() throws Exception {
        Intent dialog = check("{\"blockedVersion\":[\"0.9.0\",\"1.0.0\"],\"forcedCheck\":false,\"headVersion\":\"1.0.0\"}");
        assertNotNull(dialog);
        assertEquals(GlobalDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(R.string.CONST_DIALOG_VC_FORCE_UPDATE, dialog.getIntExtra("DIALOGTYPE", 0));
        // A blocked version must also be written to preferences under this key.
        assertEquals("1.0.0", ClnEnv.getPref(app, "com.obmemex.block_version.app", ""));
    }

    @Test
    public void newerHeadOffersTheUpdateAndCurrentOneFinishes() throws Exception {
        Intent dialog = check("{\"blockedVersion\":[],\"forcedCheck\":true,\"headVersion\":\"1.2.0\"}");
        assertEquals(R.string.CONST_DIALOG_VC_OPTION_UPDATE, dialog.getIntExtra("DIALOGTYPE", 0));

        // Here the head version equals the running one and is not blocked, so no dialog starts,
        // check returns null, and the finish flag is set.
        assertNull(check("{\"blockedVersion\":[\"0.9.0\"],\"forcedCheck\":true,\"headVersion\":\"1.0.0\"}"));
        assertTrue(ClnEnv.isVCFinish);
    }
}
