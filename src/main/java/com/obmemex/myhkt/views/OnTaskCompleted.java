package com.obmemex.myhkt.views;

/**
 * Callback that receives the connection status as a string once a task ends.
 */
public interface OnTaskCompleted {
    /**
     * @param result The connection status
     */
    void connectionStatus(String result);
}
