package com.qualevia.tapngosdk.listener;

/**
 * Told when the payment auth API refuses a payment, with the SDK's SMxxx result code.
 */
public interface IPaymentAuthFailListener {

    void onReceivePaymentAuthFail(String resultCode, String message, String merTradeNo);
}
