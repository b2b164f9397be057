package com.qualevia.tapngosdk.api.response;

/**
 * Base of the gateway's replies. responseSuccess tells whether a reply was received at all; the
 * outcome itself is in resultCode.
 */
public abstract class ApiResponse {
    public boolean responseSuccess;
    public String resultCode;
    public String messageEn;
    public String messageZh;
    public String messageInteral;
}
