/*
 * Pair of callbacks that report whether an account deletion succeeded or failed.
 */
package com.obmemex.myhkt.listeners;

public interface OnAccountDeleteListener {

    void onAccountDeleted();
    void onFailedDeleted();


}
