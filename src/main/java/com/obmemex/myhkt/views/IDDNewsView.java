package com.obmemex.myhkt.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * View that shows a popup dialog with the given title and message.
 */
public interface IDDNewsView extends MvpView {
    /**
     * @param title   The title of the Popup Dialog
     * @param message The message of the Popup Dialog
     */
    void doPopupDialog(String title, String message);
}
