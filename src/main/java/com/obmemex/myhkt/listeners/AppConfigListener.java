/*
 * Single callback that receives a file path when a download succeeds.
 */
package com.obmemex.myhkt.listeners;

public interface AppConfigListener {

    void onDlSuccess(String filePath);

}
