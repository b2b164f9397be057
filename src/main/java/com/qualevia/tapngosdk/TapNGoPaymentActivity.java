/*
 * Runs a prepared TapNGoPayment from an activity and reports results through the two abstract
 * callbacks that subclasses implement. doPayment hands this activity and a failure listener to
 * TapNGoPayment.doPayment. Checks that fail before any request are mapped to SS codes from the
 * exception text. Auth failures arrive through the listener and are posted to the UI thread. The
 * wallet's answer comes back through onActivityResult under request code 100 and is split into
 * success or failure.
 */
package com.qualevia.tapngosdk;

import android.app.Activity;
import android.content.Intent;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.exception.DoPaymentException;
import com.qualevia.tapngosdk.listener.IPaymentAuthFailListener;
import com.qualevia.tapngosdk.utils.Logger;

public abstract class TapNGoPaymentActivity extends Activity {

    protected abstract void onPaymentSuccess(TapNGoPayResult payResult);

    protected abstract void onPaymentFail(TapNGoPayResult payResult);

    /**
     * Receives auth failures whose code and message the payment object has already translated into
     * SM codes, such as "461" becoming SM103.
     */
    private IPaymentAuthFailListener paymentAuthFailListener = new IPaymentAuthFailListener() {
        @Override
        public void onReceivePaymentAuthFail(String resultCode_temp, String resultMessage_temp, String merTradeNo_temp) {


            // The constructor takes code, merTradeNo and message in that order, which differs from
            // the listener's parameter order.
            final TapNGoPayResult payResult = new TapNGoPayResult(resultCode_temp, merTradeNo_temp, resultMessage_temp);

            // Posting through runOnUiThread lets subclasses touch views in onPaymentFail, whatever
            // thread the listener is called on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.d("onPaymentFail, result code:" + payResult.resultCode);
                    onPaymentFail(payResult);
                }
            });

        }
    };

    /**
     * @param tapNGoPayment this param is what you had just new and set payment.
     */
    protected void doPayment(TapNGoPayment tapNGoPayment) {

        Logger.d("doPayment, SandboxMode:" + TapNGoSdkSettings.isSandboxModeEnabled());

        try {
            tapNGoPayment.doPayment(this, paymentAuthFailListener);
        } catch (DoPaymentException e) {
            TapNGoPayResult payResult;
            Logger.d("TapNGoPaymentActivity, doPayment error:" + e.getMessage());

            // These branches match the exact message strings thrown by TapNGoPayment.doPayment, so
            // rewording a message there sends that case to SS999. For example, a missing wallet
            // gives SS200 and an unset payment gives SS500.
            if (e.getMessage().equals("You should payment for TapNGoPayment Object before call doPayment")) {
                payResult = new TapNGoPayResult("SS500", this);
            } else if (e.getMessage().equals("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version")) {
                payResult = new TapNGoPayResult("SS200", this);
            } else if (e.getMessage().equals("PayStatement info not valid")) {
                // The exception carries the failed validation result, which is turned into a
                // field-specific code by getPayStateInvalidResultCode.
                payResult = new TapNGoPayResult(getPayStateInvalidResultCode(e.payStateValidationResult), this);
            } else {
                payResult = new TapNGoPayResult("SS999", this);
            }


            Logger.d("onPaymentFail, result code:" + payResult.resultCode);
            onPaymentFail(payResult);
            return;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.d("Received onAcitivtyResult");

        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used when launching the wallet payment screen
        if (requestCode == 100) {

            // RESULT_OK only means the wallet returned normally. Success is decided afterwards
            // from the result code carried in data.
            if (resultCode == Activity.RESULT_OK) {

                TapNGoPayResult payResult = new TapNGoPayResult(data, this);

                // The result code may be null, so it is checked before equals. Only "0" counts as
                // success, and any other value, such as "1", goes to onPaymentFail.
                if (payResult.resultCode != null && payResult.resultCode.equals("0")) {

                    Logger.d("onPaymentSuccess, result code:" + payResult.resultCode);

                    onPaymentSuccess(payResult);
                } else {

                    Logger.d("onPaymentFail, result code:" + payResult.resultCode);
                    onPaymentFail(payResult);
                }

            } else {

                // For any non-OK result, such as a cancel, data is ignored and a fixed SA998
                // failure is reported.
                TapNGoPayResult payResult = new TapNGoPayResult("SA998", this);
                Logger.d("onPaymentFail, result code:" + payResult.resultCode);
                onPaymentFail(payResult);
            }
        }
    }

    /**
     * Maps each invalid field to its SS code. The numbers do not follow enum order; for example,
     * INVALID_REMARK gives SS106 and INVALID_PAYMENT_TYPE gives SS107. VALID and any unlisted
     * value give SS999.
     */
    private String getPayStateInvalidResultCode(PayStateValidationResult payStateValidationResult) {
        String resultCode;

        switch (payStateValidationResult) {
            case INVALID_APP_ID:
                resultCode = "SS100";
                break;
            case INVALID_API_KEY:
                resultCode = "SS101";
                break;
            case INVALID_PUBLIC_KEY:
                resultCode = "SS102";
                break;
            case INVALID_MERTRADE_NO:
                resultCode = "SS103";
                break;
            case INVALID_PAYMENT_TYPE:
                resultCode = "SS107";
                break;
            case INVALID_EXTRA:
                resultCode = "SS108";
                break;
            case INVALID_REMARK:
                resultCode = "SS106";
                break;
            case INVALID_TOTAL_PRICE:
                resultCode = "SS104";
                break;
            case INVALID_CURRENCY:
                resultCode = "SS105";
                break;
            case INVALID_NOTIFYURL:
                resultCode = "SS109";
                break;
            case VALID:
                resultCode = "SS999";
                break;
            default:
                resultCode = "SS999";
                break;
        }

        return resultCode;
    }


}
