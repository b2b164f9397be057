/*
 * Holds a payment outcome: its code, the merchant trade number and a text for the user. The two
 * shorter constructors look that text up from the code through PaymentResultMessage.
 */
package com.qualevia.tapngosdk;

import android.content.Context;
import android.content.Intent;

import com.qualevia.tapngosdk.constants.PaymentResultMessage;

/**
 * Outcome handed to onPaymentSuccess/onPaymentFail. resultCode "0" is a paid payment.
 */
public class TapNGoPayResult {
    public String resultCode;
    public String merTradeNo;
    public String message;

    public TapNGoPayResult(String resultCode, String merTradeNo, String message) {
        this.resultCode = resultCode;
        this.merTradeNo = merTradeNo;
        this.message = message;
    }

    public TapNGoPayResult(String resultCode, Context context) {
        this(resultCode, null, PaymentResultMessage.getMessage(resultCode, context));
    }

    /**
     * Reads the wallet's reply: its resultCode and merTradeNo extras.
     */
    public TapNGoPayResult(Intent data, Context context) {
        // A null Intent gives a null code and trade number. The message is set after this(), since
        // it needs the resultCode field; a null code finds no entry and gets the general failure
        // text.
        this(data == null ? null : data.getStringExtra("resultCode"), data == null ? null : data.getStringExtra("merTradeNo"), null);
        this.message = PaymentResultMessage.getMessage(resultCode, context);
    }
}
