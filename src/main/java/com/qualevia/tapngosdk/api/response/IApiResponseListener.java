package com.qualevia.tapngosdk.api.response;

/**
 * Receives a reply on the main thread.
 */
public interface IApiResponseListener {

    void onResponse(ApiResponse apiResponse);
}
