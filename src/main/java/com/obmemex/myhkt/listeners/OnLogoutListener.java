/*
 * Single no-argument callback that is invoked on logout.
 */
package com.obmemex.myhkt.listeners;

public interface OnLogoutListener {
    void onLogout();
}
