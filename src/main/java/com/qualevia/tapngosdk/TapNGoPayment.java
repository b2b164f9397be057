package com.qualevia.tapngosdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.constants.PaymentResultMessage;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.exception.DoPaymentException;
import com.qualevia.tapngosdk.listener.IPaymentAuthFailListener;
import com.qualevia.tapngosdk.payment.IAuthPaymentListener;
import com.qualevia.tapngosdk.payment.IPayStatement;
import com.qualevia.tapngosdk.payment.RecurrentPayStatement;
import com.qualevia.tapngosdk.payment.SingleAndRecurrentPayStatement;
import com.qualevia.tapngosdk.payment.SinglePayStatement;
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.Logger;

import java.util.HashMap;

public class TapNGoPayment {


    private IPayStatement payStatement; // a TapNGoPayment object only have one paystatement at a payment time

    private String appId;
    private String apiKey;
    private String publicKey;


    /**
     * TapNGoPayment SDK is using app ID, app license key and application public key, and will use to connect Tap N Go Gateway
     */
    public TapNGoPayment(String appId, String apiKey, String publicKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.publicKey = publicKey;
    }

    /**
     * This method is for setting a single payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param totalPrice : the price your want charge
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     * @param notifyUrl  : the url for receiving payment result notification
     */
    public void setSinglePayment(String merTradeNo, String totalPrice, String currency, String remark, String notifyUrl) {
        Logger.d(String.format("setSinglePayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",
                merTradeNo,
                totalPrice,
                currency,
                remark,
                notifyUrl));

        payStatement = new SinglePayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.SINGLE_PAYMENT, null, remark, totalPrice, currency, notifyUrl);
    }

    /**
     * This method is for setting a single payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param totalPrice : the price your want charge
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     * @param notifyUrl  : the url for receiving payment result notification
     * @param extras     : customize your data
     */
    public void setSinglePayment(String merTradeNo, String totalPrice, String currency, String remark, String notifyUrl, String extras) {
        Logger.d(String.format("setSinglePayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",
                merTradeNo,
                totalPrice,
                currency,
                remark,
                notifyUrl));

        payStatement = new SinglePayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.SINGLE_PAYMENT, extras, remark, totalPrice, currency, notifyUrl);
    }


    /**
     * This method is for setting a recurrent payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     */
    public void setRecurrentPayment(String merTradeNo, String currency, String remark) {
        Logger.d(String.format("setRecurrentPayment, merTradeNo:%s, currency:%s, remark:%s",
                merTradeNo,
                currency,
                remark));

        payStatement = new RecurrentPayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.RECURRENT_PAYMENT, null, remark, currency);
    }

    /**
     * This method is for setting a recurrent payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     * @param extras     : customize your data
     */
    public void setRecurrentPayment(String merTradeNo, String currency, String remark, String extras) {
        Logger.d(String.format("setRecurrentPayment, merTradeNo:%s, currency:%s, remark:%s",
                merTradeNo,
                currency,
                remark));

        payStatement = new RecurrentPayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.RECURRENT_PAYMENT, extras, remark, currency);
    }


    /**
     * This method is for setting a single+recurrent payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param totalPrice : the first price your want charge
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     * @param notifyUrl  : the url for receiving payment result notification
     */
    public void setSingleAndRecurrentPayment(String merTradeNo, String totalPrice, String currency, String remark, String notifyUrl) {
        Logger.d(String.format("setSingleAndRecurrentPayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",
                merTradeNo,
                totalPrice,
                currency,
                remark,
                notifyUrl));

        payStatement = new SingleAndRecurrentPayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.SINGLE_AND_RECURRENT_PAYMENT, null, remark, totalPrice, currency, notifyUrl);
    }

    /**
     * This method is for setting a single+recurrent payment to a TapNGoPayment Object
     *
     * @param merTradeNo : Merchant Transaction NO
     * @param totalPrice : the first price your want charge
     * @param currency   : currency of the payment
     * @param remark     : remark for this payment
     * @param notifyUrl  : the url for receiving payment result notification
     * @param extras     : customize your data
     */
    public void setSingleAndRecurrentPayment(String merTradeNo, String totalPrice, String currency, String remark, String notifyUrl, String extras) {
        Logger.d(String.format("setSingleAndRecurrentPayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",
                merTradeNo,
                totalPrice,
                currency,
                remark,
                notifyUrl));

        payStatement = new SingleAndRecurrentPayStatement(appId, apiKey, publicKey, merTradeNo, PaymentType.SINGLE_AND_RECURRENT_PAYMENT, extras, remark, totalPrice, currency, notifyUrl);
    }


    /**
     * @param activity  : activity context
     * @param listener  : to listen the payment fail error in calling payment auth api
     */
    public void doPayment(final Activity activity, final IPaymentAuthFailListener listener) throws DoPaymentException {

        if (!isWalletAvailable(activity)) {
            throw new DoPaymentException("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version");
        }

        if (payStatement == null) {
            throw new DoPaymentException("You should payment for TapNGoPayment Object before call doPayment");
        }

        PayStateValidationResult payStateValidationResult = payStatement.validPayState();
        if (payStateValidationResult != PayStateValidationResult.VALID) {
            throw new DoPaymentException("PayStatement info not valid", payStateValidationResult);
        }

        callAuthPaymentAPI(activity, listener);
    }

    private void callAuthPaymentAPI(final Activity activity, final IPaymentAuthFailListener paymentAuthFailListener) {

        IAuthPaymentListener authPaymentListener = new IAuthPaymentListener() {
            @Override
            public void authPaymentSuccess(String resultCode, String resultMessage, String payload, String paymentInfoId, String appId, String merTradeNo) {
                sendPaymentIntent(activity, appId, merTradeNo, paymentInfoId);
            }

            @Override
            public void authPaymentFail(String resultCode, String resultMessage, String payload, String merTradeNo) {

                String merTradeNo_temp = merTradeNo;
                String resultCode_temp;
                String resultMessage_temp;

                if (resultCode.equals("461")) {
                    resultCode_temp = "SM103";
                    resultMessage_temp = PaymentResultMessage.getMessage(resultCode_temp, activity);
                } else if (resultCode.equals("API997")) {
                    resultCode_temp = "SM102";
                    resultMessage_temp = PaymentResultMessage.getMessage(resultCode_temp, activity);
                } else if (resultCode.equals("API998")) {
                    resultCode_temp = "SM100";
                    resultMessage_temp = PaymentResultMessage.getMessage(resultCode_temp, activity);
                } else if (resultCode.equals("API999")) {
                    resultCode_temp = "SM999";
                    resultMessage_temp = PaymentResultMessage.getMessage(resultCode_temp, activity);
                } else {
                    resultCode_temp = "SM101";
                    resultMessage_temp = PaymentResultMessage.getMessage(resultCode_temp, activity);
                }
                paymentAuthFailListener.onReceivePaymentAuthFail(resultCode_temp, resultMessage_temp, merTradeNo_temp);
            }
        };

        payStatement.authPayment(authPaymentListener, activity);
    }


    private void sendPaymentIntent(Activity activity, String appId, String merTradeNo, String paymentInfoId) throws ActivityNotFoundException {
        try {
            Intent intent = getPaymentIntent(appId, merTradeNo, paymentInfoId, activity.getBaseContext());
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            Logger.d("Send payment intent fail");
        }
    }

    private Intent getPaymentIntent(String appId, String merTradeNo, String paymentInfoId, Context context) {

        Intent intent = new Intent();
        intent.setClassName("com.qualevia.tapngo", "com.dortenor.tapandgo.activity.ptom.MerchantPaymentActivity");
        intent.setAction("com.qualevia.action.TAP_N_GO_PAY");
        intent.putExtra("appId", appId);
        intent.putExtra("merTradeNo", merTradeNo);
        intent.putExtra("paymentInfoId", paymentInfoId);
        intent.putExtra("sdkVer", Constants.getSDKVersion());
        intent.putExtra("payInitiator", "APP");
        intent.putExtra("sign", getPaymentIntentSign(merTradeNo, paymentInfoId, Constants.getSDKVersion()));


        intent.setType("text/plain");
        return intent;
    }

    private boolean isWalletAvailable(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();

        boolean installed = false;
        try {
            packageManager.getPackageInfo("com.qualevia.tapngo", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }


    private String getPaymentIntentSign(String merTradeNo, String paymentInfoId, String sdkVer) {

        SignGenerator.HashType hashType = SignGenerator.HashType.HashTypeSHA256;
        SignGenerator signGenerator = new SignGenerator(hashType, null);

        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("merTradeNo", merTradeNo);
        params.put("paymentInfoId", paymentInfoId);
        params.put("sdkVer", sdkVer);
        params.put("payInitiator", "APP");


        String sign = null;
        try {
            sign = signGenerator.generateSignature(params);
        } catch (Exception e) {

        }

        return sign;
    }


}
