package com.obmemex.myhkt.listeners;

/**
 * Alert Dialog Selection Listener
 */
public interface OnDialogSelectionListener {
    /**
     * callback when AlertDialog is cancelled
     */
    void onCancelClickListener();

    /**
     * callback when AlertDialog Selection is positive
     *
     * @param isPositive indicate what kind of option is selected
     *                   true--positive button has been confirmed
     */
    void onPositiveClickListener(boolean isPositive);
}
