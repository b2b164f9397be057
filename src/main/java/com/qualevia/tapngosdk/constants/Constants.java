/*
 * Holds the fixed identifiers, gateway URLs and error codes shared across the SDK, plus small
 * helpers that report the SDK version, the OS release and the device language.
 */
package com.qualevia.tapngosdk.constants;

import android.os.Build;

import java.util.Locale;

public class Constants {
    public static final String LOG_TAG = "testing";
    public static final String WALLET_PACKAGE_NAME = "com.qualevia.tapngo";
    public static final String PAYMENT_INTENT_ACTION = "com.qualevia.action.TAP_N_GO_PAY";
   public static final  String WALLET_AUTH_CLASS_NAME = "com.dortenor.tapandgo.activity.ptom.MerchantPaymentActivity";

    public static final String OS ="A";
    public static final String PAY_INITIATOR = "APP";

    public static final String PAYMENT_AUTH_API_SANDBOX_URL = "https://gateway.sandbox.tapngo.com.hk/paymentApi/payment/payAuth";
    public static final String PAYMENT_AUTH_API_PROD_URL = "https://gateway.tapngo.com.hk/paymentApi/payment/payAuth";

    /**
     * PaymentAuthResponse assigns the signature code on a signature mismatch and the unknown code
     * on a parse failure or a failed response.
     */
    public static final String API_ERRORCODE_TIMEOUT = "API998";
    public static final String API_ERRORCODE_SIGNATURE = "API997";
    public static final String API_ERRORCODE_UNKNOWN = "API999";

    public static final String PAYMENT_AUTH_API_ERRORCODE_TIME_NOT_ALLOW = "461";

    public static String getSDKVersion() {
        return "1.6.0";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Collapses the default locale to one of two values: any language starting with "zh" gives
     * "zh", and every other language, for example "fr", gives "en". Payload builders send this
     * value as the lang field.
     */
    public static String getSystemLanguage() {
        Locale defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage();
        if (language.startsWith("zh")){
            return "zh";
        } else {
            return "en";
        }
    }
}
