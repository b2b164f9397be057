/*
 * Single callback that passes on a phone number to be called.
 */
package com.obmemex.myhkt.listeners;

public interface OnCallPhoneListener {
    void onCallPhoneNumber(String phoneNumber);
}
