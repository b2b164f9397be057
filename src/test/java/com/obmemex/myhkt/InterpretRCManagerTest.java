/*
 * Checks how InterpretRCManager turns reply codes into user messages, comparing against string
 * resources read from the application context rather than fixed text.
 */
package com.obmemex.myhkt;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.obmemex.wheat.shared.tool.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterpretRCManagerTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Known codes map to their texts; an unknown one gives the general text with the code. */
    @Test
    public void replyCodesMapToTexts() {
        assertEquals(ctx.getString(R.string.PAMM_PWD_NO_CHANGE),
                InterpretRCManager.interpretRC_AcMainMdu(ctx, new Reply("RC_SVEE_IVPWDCBN")));
        assertEquals(ctx.getString(R.string.DLGM_RC_GENERAL) + ": RC_XYZ",
                InterpretRCManager.interpretRC_AcMainMdu(ctx, new Reply("RC_XYZ")));
        // The session-expiry code gets the session-end text; APIsManager reports this code after
        // an HTTP 500 reply.
        assertEquals(ctx.getString(R.string.DLGM_ABORT_SESSEND),
                InterpretRCManager.interpretRC_AcMainMdu(ctx, new Reply("RC_TCSESS_EXP")));
    }

    /** Mobile billing texts depend on the line of business for the LOB-specific codes only. */
    @Test
    public void mobileBillingTextsFollowTheLob() {
        // RC_NOT_AUTH has its own text for CONST_LOB_1010 and the general not-authorised text for
        // CONST_LOB_O2F.
        assertEquals(ctx.getString(R.string.PLNMBM_NOTAUT_101),
                InterpretRCManager.interpretRC_BinqMobMdu(ctx, "RC_NOT_AUTH", R.string.CONST_LOB_1010));
        assertEquals(ctx.getString(R.string.PLNMBM_NOTAUT_GNL),
                InterpretRCManager.interpretRC_BinqMobMdu(ctx, "RC_NOT_AUTH", R.string.CONST_LOB_O2F));
        // This O2F-specific text shows that the lob also picks the text for RC_CVI_UNSUCC.
        assertEquals(ctx.getString(R.string.MYMOB_RC_CVI_UNSUCC_O2F),
                InterpretRCManager.interpretRC_BinqMobMdu(ctx, "RC_CVI_UNSUCC", R.string.CONST_LOB_O2F));
        // RC_LTSA_UNSUCC maps to the gateway text; it is checked only under CONST_LOB_1010.
        assertEquals(ctx.getString(R.string.BIMBM_GW_UNSUCC),
                InterpretRCManager.interpretRC_BinqMobMdu(ctx, "RC_LTSA_UNSUCC", R.string.CONST_LOB_1010));
    }
}
