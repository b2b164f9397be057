package com.qualevia.tapngosdk.payment;

/**
 * Result of the payment auth API call for one statement.
 */
public interface IAuthPaymentListener {

    void authPaymentSuccess(String resultCode, String resultMessage, String payload, String paymentInfoId, String appId, String merTradeNo);

    void authPaymentFail(String resultCode, String resultMessage, String payload, String merTradeNo);
}
