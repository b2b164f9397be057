package com.obmemex.myhkt.activity;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsBridge {
    // Called from page JavaScript; only logs the value passed in.
    @JavascriptInterface
    public void onButtonClick(String buttonId) {
        Log.d("lwg", "Button clicked: " + buttonId);
    }
}
