/*
 * Holds the fields shared by every payment kind, checks them, and sends the authorisation request.
 * Subclasses supply getPayload and getExtras, which are called only when callAuthPaymentAPI builds
 * the request, and they add their own checks after validatePayState. The API response arrives
 * through an anonymous listener that turns it into a success or fail callback on the caller's
 * IAuthPaymentListener.
 */
package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.api.PaymentAuthApi;
import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.api.response.ApiResponse;
import com.qualevia.tapngosdk.api.response.IApiResponseListener;
import com.qualevia.tapngosdk.api.response.PaymentAuthResponse;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.utils.TextFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayStatement {
    public String appId;
    public String apiKey;
    public String publicKey;
    public String merTradeNo;
    public PaymentType paymentType;
    public String extras;
    public String remark;

    public PayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentType, String extras, String remark ) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.publicKey = publicKey;
        this.merTradeNo = merTradeNo;
        this.paymentType = paymentType;
        this.extras = extras;
        // Only remark is trimmed, so its 80 character limit is measured after trimming.
        this.remark = TextFormatUtils.trimLeadingAndTrailingWhiteSpaceAndNewlineCharacters(remark);
    }

    abstract String getExtras();
    abstract String getPayload();

    /**
     * Returns the first rule that fails. The basic fields are checked in a fixed order with exact
     * lengths: appId must be 10 characters, apiKey 88, publicKey 736, merTradeNo 1 to 64, and
     * paymentType must be non-null.
     */
    protected PayStateValidationResult validatePayState(){
        PayStateValidationResult result = PayStateValidationResult.VALID;

        // 1. Basic checking,
        if (this.appId == null || this.appId.length() != 10){
            result = PayStateValidationResult.INVALID_APP_ID;
        } else if (this.apiKey ==null || this.apiKey.length() != 88 ) {
            result = PayStateValidationResult.INVALID_API_KEY;
        } else if (this.publicKey ==null || this.publicKey.length() != 736 ){
            result = PayStateValidationResult.INVALID_PUBLIC_KEY;
        } else if (this.merTradeNo ==null || this.merTradeNo.length() == 0 || this.merTradeNo.length() > 64){
            result = PayStateValidationResult.INVALID_MERTRADE_NO;
        } else if (this.paymentType == null ){
            result = PayStateValidationResult.INVALID_PAYMENT_TYPE;
        }

        // Extras and remark are examined only after every basic field passes.
        if (result != PayStateValidationResult.VALID){
            return result;
        }

        // 2. EXTRAS Check
        if (this.extras != null && this.extras.length() > 4000 ){
            result = PayStateValidationResult.INVALID_EXTRA;
        } else if (this.remark != null && this.remark .length() > 80 ) {
            result = PayStateValidationResult.INVALID_REMARK;
        } else if (this.extras != null && this.extras.length() > 0) {
            // Non-empty extras must parse as a JSON object or, failing that, a JSON array: "[1,2]"
            // fails the object parse but passes the array parse and stays VALID, while "abc" fails
            // both and gives INVALID_EXTRA. The 4000 length limit is checked first, so an
            // over-long extras reports INVALID_EXTRA even when remark is also too long.
            try {
                new JSONObject(this.extras);
            } catch (JSONException e) {
                try {
                    new JSONArray(this.extras);
                } catch (JSONException e2) {
                    result = PayStateValidationResult.INVALID_EXTRA;
                }
            }
        }

        return result;
    }

    /**
     * No validation runs on this path; the request is built from whatever the fields hold.
     */
    protected void authPayment(IAuthPaymentListener authPaymentListener, Context context) {
        callAuthPaymentAPI(authPaymentListener,context);
    }

    private void callAuthPaymentAPI(final IAuthPaymentListener authPaymentListener, Context context) {
        // getPayload and getExtras run here, so encryption happens on each call; either may return
        // null if its generator threw, and that null is passed into the request unchanged.
        PaymentAuthApiRequest paymentAuthApiRequest = new PaymentAuthApiRequest(
                appId,apiKey,merTradeNo,getPayload(), paymentType,getExtras(),Constants.getSDKVersion());
        PaymentAuthApi paymentAuthApi = new PaymentAuthApi(new IApiResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                PaymentAuthResponse paymentAuthResponse = (PaymentAuthResponse)apiResponse;
                if (paymentAuthResponse.responseSuccess) {
                    // Only a resultCode of exactly "0" counts as success; a signature error or any
                    // other gateway code goes to authPaymentFail even though responseSuccess is
                    // true.
                    if (paymentAuthResponse.resultCode.equals("0")){
                        authPaymentListener.authPaymentSuccess(paymentAuthResponse.resultCode,paymentAuthResponse.messageEn,
                                paymentAuthResponse.messageZh,paymentAuthResponse.paymentInfoId,paymentAuthResponse.appId,paymentAuthResponse.merTradeNo);
                    } else {
                        // Fail callbacks pass this statement's own merTradeNo, not the one from
                        // the response, so it is present even when the response could not be
                        // parsed.
                        authPaymentListener.authPaymentFail(paymentAuthResponse.resultCode,paymentAuthResponse.messageEn,
                                paymentAuthResponse.messageZh,merTradeNo);
                    }
                } else {
                    authPaymentListener.authPaymentFail(paymentAuthResponse.resultCode,paymentAuthResponse.messageEn,
                            paymentAuthResponse.messageZh,merTradeNo);
                }
            }
        },context);
        paymentAuthApi.call(paymentAuthApiRequest);
    }
}
