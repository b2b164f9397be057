package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;

/**
 * A payment request that can check itself and ask the payment auth API for a payment.
 */
public interface IPayStatement {

    PayStateValidationResult validPayState();

    void authPayment(IAuthPaymentListener authPaymentListener, Context context);
}
