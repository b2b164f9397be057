/*
 * Runs the payment SDK inside a Robolectric activity against a local PaymentAuthServer.
 * MerchantActivity records whichever callback fires, and startGateway points TapNGoSdkSettings at
 * the running server. Tests call doPayment and, where the result arrives asynchronously, poll the
 * main looper with await(). Validation failures are checked synchronously. The declined and
 * approved gateway paths are also covered, including the wallet handoff via startActivityForResult
 * and the mapping of wallet results back to callbacks.
 */
package com.qualevia.tapngosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.qualevia.gateway.PaymentAuthServer;
import com.qualevia.tapngosdk.api.response.PaymentAuthResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapNGoPaymentTest {

    /** A merchant screen, as a merchant app writes one. */
    public static class MerchantActivity extends TapNGoPaymentActivity {
        /**
         * Each callback overwrites its field, so a test that pays several times reads the latest
         * result.
         */
        TapNGoPayResult success;
        TapNGoPayResult fail;

        void pay(TapNGoPayment payment) {
            doPayment(payment);
        }

        @Override
        protected void onPaymentSuccess(TapNGoPayResult payResult) {
            success = payResult;
        }

        @Override
        protected void onPaymentFail(TapNGoPayResult payResult) {
            fail = payResult;
        }
    }

    private static final String APP_ID = "1234567890";
    /**
     * Builds a key of 88 'k' characters.
     */
    private static final String API_KEY = new String(new char[88]).replace('\0', 'k');
    private static KeyPair keys;
    private static String publicKey;

    private PaymentAuthServer server;
    private MerchantActivity activity;

    @BeforeClass
    public static void merchantKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The key pair is generated once for the class and shared by all tests. The public half
        // goes to each payment, and the private half goes to the gateway.
        generator.initialize(4096);
        keys = generator.generateKeyPair();
        publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.qualevia.tapngo";
        // Registers the wallet package so the SDK finds it installed. One test removes it again to
        // reach SS200.
        shadowOf(activity.getPackageManager()).installPackage(wallet);
    }

    @After
    public void tearDown() {
        // Clears the API host so no later test talks to a stopped server.
        TapNGoSdkSettings.setPaymentAuthApiHost(null);
        if (server != null) {
            server.stop();
        }
    }

    private void startGateway(PaymentAuthServer gateway) throws Exception {
        server = gateway;
        // start() returns the host that the SDK is then told to use.
        TapNGoSdkSettings.setPaymentAuthApiHost(server.start());
    }

    private TapNGoPayment singlePayment(String appId, String merTradeNo) {
        TapNGoPayment payment = new TapNGoPayment(appId, API_KEY, publicKey);
        // The lowercase currency and the padded remark let the payload check show normalization:
        // HKD in uppercase and "top-up" trimmed.
        payment.setSinglePayment(merTradeNo, "12.30", "hkd", " top-up\n", null);
        return payment;
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Waits up to 400 × 25 ms, about 10 s, idling the main looper so results posted from the
        // network thread get delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void unpaidPaymentIsSignedEncryptedAndDeclined() throws Exception {
        startGateway(new PaymentAuthServer(APP_ID, API_KEY, keys.getPrivate()));

        activity.pay(singlePayment(APP_ID, "T001"));
        await(() -> activity.fail != null);

        // This gateway declines the order with SM101, and no wallet activity is started.
        assertEquals("SM101", activity.fail.resultCode);
        assertEquals("T001", activity.fail.merTradeNo);
        assertNull(activity.success);
        String payload = server.getLastPayload();
        assertTrue(payload, payload.contains("\"totalPrice\":\"12.30\"") && payload.contains("\"currency\":\"HKD\"")
                && payload.contains("\"remark\":\"top-up\""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidPaymentOrMissingWalletFailsBeforeTheGateway() throws Exception {
        // Validation fails before pay returns, so no await is needed. A three-digit app id gives
        // SS100, and a missing currency gives SS105.
        activity.pay(singlePayment("123", "T002"));
        assertEquals("SS100", activity.fail.resultCode);
        TapNGoPayment noCurrency = new TapNGoPayment(APP_ID, API_KEY, publicKey);
        noCurrency.setSinglePayment("T002", "12.30", null, "top-up", null);
        activity.pay(noCurrency);
        assertEquals("SS105", activity.fail.resultCode);

        shadowOf(activity.getPackageManager()).removePackage("com.qualevia.tapngo");
        activity.pay(singlePayment(APP_ID, "T002"));
        assertEquals("SS200", activity.fail.resultCode);
    }

    @Test
    public void walletResultIsMapped() throws Exception {
        startGateway(new PaymentAuthServer(APP_ID, API_KEY, keys.getPrivate()) {
            @Override
            protected boolean isPaid(String merTradeNo, String payload) {
                return true;
            }
        });
        activity.pay(singlePayment(APP_ID, "T003"));
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent toWallet = started.intent;
        // Wallet results come back under request code 100.
        assertEquals(100, started.requestCode);
        assertEquals("com.dortenor.tapandgo.activity.ptom.MerchantPaymentActivity", toWallet.getComponent().getClassName());
        assertEquals("T003", toWallet.getStringExtra("merTradeNo"));
        assertNotNull(toWallet.getStringExtra("paymentInfoId"));
        assertEquals(64, toWallet.getStringExtra("sign").length());

        // A result code of "0" maps to onPaymentSuccess. Any other code is passed to onPaymentFail
        // as it is. A cancel with no data becomes SA998.
        shadow.receiveResult(toWallet, Activity.RESULT_OK, new Intent().putExtra("resultCode", "0").putExtra("merTradeNo", "T003"));
        assertEquals("T003", activity.success.merTradeNo);

        shadow.receiveResult(toWallet, Activity.RESULT_OK, new Intent().putExtra("resultCode", "SA001"));
        assertEquals("SA001", activity.fail.resultCode);
        shadow.receiveResult(toWallet, Activity.RESULT_CANCELED, null);
        assertEquals("SA998", activity.fail.resultCode);
    }

    @Test
    public void authReplyKeepsEachMessageInItsLanguage() {
        // The sign element is empty. Both language messages must still survive parsing unchanged.
        PaymentAuthResponse response = PaymentAuthResponse.getSuccessResponse("<response><content><resultCode>0</resultCode>"
                + "<engMessage>Declined</engMessage><chiMessage>拒絕</chiMessage></content><sign></sign></response>", API_KEY, activity);
        assertEquals("Declined", response.messageEn);
        assertEquals("拒絕", response.messageZh);
    }
}
