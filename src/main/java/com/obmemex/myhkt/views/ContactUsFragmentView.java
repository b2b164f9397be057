package com.obmemex.myhkt.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * ContactUsFragmentView.java used for declaring various actions on the
 * Contact Us Fragment view
 *
 */
public interface ContactUsFragmentView extends MvpView {
    /**
     * Launches the Chat screen
     *
     * @param chatType the type of chat to start
     */
    void onTriggeredLiveChat(int chatType);

    /**
     * Launches the WhatsApp app
     */
    void onTriggeredWhatsApp(String whatsApp);

    /**
     * Launches the Call intent
     */
    void onTriggeredCall(String callNo);

    /**
     * Launches the Email Client
     */
    void onTriggeredEmail(String emailAddress);

    /**
     * Launches the Instagram app
     */
    void onTriggeredInstagram();

    /**
     * Launches the Facebook app
     */
    void onTriggeredFacebook();

}
