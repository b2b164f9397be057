/*
 * Tests the live chat dialog opened from the contact screen. Its WebView first loads the chat
 * page. Its WebViewClient keeps links from the chat provider inside the view and hands other links
 * to the browser as an ACTION_VIEW intent. The close control dismisses the dialog. The second test
 * sends a download request that cannot connect and expects the error dialog.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obmemex.myhkt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Live chat from the contact screen: the chat page opens in the chat window; other links go to the browser. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest extends ScreenTestBase {

    @Test
    public void chatStaysInTheWindowAndOtherLinksLeave() {
        ContactUsActivity cu = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        cu.openLiveChat();
        // The WebView is the first child of the frame in the latest dialog, where openLiveChat
        // puts it.
        LinearLayout frame = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_livechat_frame);
        WebView web = (WebView) frame.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://livechat.example/chat/?module="));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false leaves the load to the WebView, so the chat session stays in the window.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://messaging1.provider.example/chat/session"));
        // Cleared so the next started activity read below is the browser intent and not an earlier
        // start.
        shadowOf(app).clearNextStartedActivities();
        // true means the client handled the link itself, here by starting a browser activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/offers"));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://www.example.com/offers", out.getDataString());

        // the user ends the chat
        Dialog chat = ShadowDialog.getLatestDialog();
        tap(chat.findViewById(R.id.dialog_livechat_close));
        assertFalse(chat.isShowing());
    }

    @Test
    public void downloadWithoutCookiesShowsTheError() {
        ContactUsActivity cu = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        cu.openLiveChat();
        WebView web = (WebView) ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_livechat_frame)).getChildAt(0);
        // the chat's download link (no cookies set for it), on a local port where nothing listens
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://messaginghost.provider.example@127.0.0.1:1/download");
        assertEquals(app.getString(R.string.livechat_download_error), dialogText());
    }
}
