/*
 * Checked exception for failures when starting a payment, with fixed message texts for the common
 * cases.
 */
package com.qualevia.tapngosdk.exception;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;

public class DoPaymentException extends Exception {

    public static final String EXCEPTION_WALLET_NOT_FOUND = "Cannot find Wallet on this device, or the installed Wallet do not support this SDK version";
    public static final String EXCEPTION_PAYMENT_NOT_SET = "You should payment for TapNGoPayment Object before call doPayment";
    public static final String EXCEPTION_PAY_STATE_INVALID = "PayStatement info not valid";
    /**
     * Set only by the constructor that takes a message and a PayStateValidationResult; every other
     * constructor leaves it null, so handlers must check for null before reading it.
     */
    public PayStateValidationResult payStateValidationResult;

    public DoPaymentException() {
        super();
    }

    public DoPaymentException(String message)
    {
        super(message);
    }

    public DoPaymentException(String message, PayStateValidationResult payStateValidationResult)
    {
        super(message);
        this.payStateValidationResult = payStateValidationResult;
    }

    public DoPaymentException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DoPaymentException(Throwable cause)
    {
        super(cause);
    }
}
