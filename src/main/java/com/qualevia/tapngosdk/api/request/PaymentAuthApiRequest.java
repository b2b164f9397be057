/*
 * Builds the form body for the payment authorisation call and picks the sandbox or live endpoint.
 * getBodyMap collects the fields and then signs them with HMAC-SHA512 keyed by apiKey. The key
 * itself is never put in the body.
 */
package com.qualevia.tapngosdk.api.request;

import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.TimeFormatUtils;

import java.util.HashMap;

public class PaymentAuthApiRequest extends ApiRequest implements IHttpRequest {

    private String appId;
    private String apiKey;
    private String merTradeNo;
    private String payload;

    private String extras;
    private String sdkVer;

    private PaymentType paymentType;

    @Override
    public String getUrl() {
        // The sandbox flag is read on each call, so changing it after construction still changes
        // the target.
        if (TapNGoSdkSettings.isSandboxModeEnabled()) {
            return "https://gateway.sandbox.payment.example/paymentApi/payment/payAuth";
        } else {
            return "https://gateway.payment.example/paymentApi/payment/payAuth";
        }
    }

    @Override
    public HashMap<String, String> getBodyMap() {

        HashMap<String, String> bodyMap = new HashMap<>();

        bodyMap.put("appId", appId);
        bodyMap.put("merTradeNo", merTradeNo);

        // Payment types are sent as the short codes S, R and SR. An enum value not listed here
        // adds no paymentType entry.
        switch (paymentType) {
            case SINGLE_PAYMENT:
                bodyMap.put("paymentType", "S");
                break;
            case RECURRENT_PAYMENT:
                bodyMap.put("paymentType", "R");
                break;
            case SINGLE_AND_RECURRENT_PAYMENT:
                bodyMap.put("paymentType", "SR");
                break;
        }

        bodyMap.put("payload", payload);
        bodyMap.put("extras", extras);
        bodyMap.put("sdkVer", sdkVer);
        bodyMap.put("os", "A");
        bodyMap.put("osVer", Constants.getOSVersion());
        // A fresh timestamp on each call means repeated calls produce different signatures.
        bodyMap.put("timestamp", TimeFormatUtils.getCurrentTimestamp());
        // The signature covers every entry put before it, so any new field must be added above
        // this line to be signed.
        bodyMap.put("sign", getAuthPaymentSign(bodyMap));

        return bodyMap;
    }


    public PaymentAuthApiRequest(String appId, String apiKey, String merTradeNo, String payload, PaymentType paymentType, String extras, String sdkVer) {

        this.appId = appId;
        this.apiKey = apiKey;
        this.merTradeNo = merTradeNo;
        this.payload = payload;
        this.paymentType = paymentType;
        this.extras = extras;

        this.sdkVer = sdkVer;

    }

    private String getAuthPaymentSign(HashMap<String, String> bodyParams) {

        SignGenerator.HashType hashType = SignGenerator.HashType.HashTypeHMACSHA512;
        SignGenerator signGenerator = new SignGenerator(hashType, apiKey);

        String sign = null;
        // If signing throws, the exception is swallowed and the sign entry is null.
        try {
            sign = signGenerator.generateSignature(bodyParams);
        } catch (Exception e) {

        }

        return sign;
    }

    public String getApiKey() {
        return apiKey;
    }
}
