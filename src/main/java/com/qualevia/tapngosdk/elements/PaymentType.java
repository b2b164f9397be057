package com.qualevia.tapngosdk.elements;

/**
 * Kind of payment a statement asks for; sent as paymentType S, R or SR.
 */
public enum PaymentType {
    SINGLE_PAYMENT,
    RECURRENT_PAYMENT,
    SINGLE_AND_RECURRENT_PAYMENT
}
