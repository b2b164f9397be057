/*
 * Describes a payment with a total price, a currency and an optional notify URL on top of the
 * shared fields. validPayState runs the shared checks first and then checks price, currency and
 * notify URL in that order, returning the first failure. getExtras and getPayload encrypt the data
 * with the RSA public key, and PayStatement calls them when it builds the authorisation request.
 */
package com.qualevia.tapngosdk.payment;

import android.content.Context;
import android.text.TextUtils;

import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.security.PayloadGenerator;
import com.qualevia.tapngosdk.utils.StringValidationUtils;

import java.util.HashMap;
import java.util.Locale;

public class SinglePayStatement extends PayStatement implements IPayStatement{

    private String totalPrice;
    private String currency;
    private String notifyUrl;

    public SinglePayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentTypes, String extras, String remark , String totalPrice, String currency, String notifyUrl) {
        super(appId, apiKey, publicKey, merTradeNo,  paymentTypes, extras, remark);
        this.totalPrice = totalPrice;
        // A null currency is kept as null and reported by validPayState.
        this.currency = currency == null ? null : currency.toUpperCase(Locale.ROOT);
        this.notifyUrl = notifyUrl;
    }

    /**
     * This function is to check PayStateObject is valid or not
     */
    @Override
    public PayStateValidationResult validPayState(){
        // 1. Basic check
        PayStateValidationResult result = super.validatePayState();
        if (result != PayStateValidationResult.VALID ){
            return result;
        }

        // 2. Validate totalPrice
        if (!StringValidationUtils.validateTotalPrice(this.totalPrice)){
            // The price format rule lives in StringValidationUtils.validateTotalPrice; this code
            // only maps a false result to INVALID_TOTAL_PRICE.
            result = PayStateValidationResult.INVALID_TOTAL_PRICE;
            return result;
        }

        // 3. Validate currency
        if (this.currency ==null || this.currency.length() != 3 ){
            // Only the length is checked: "hkd" was upper-cased to "HKD" and passes, while "HK"
            // gives INVALID_CURRENCY.
            result = PayStateValidationResult.INVALID_CURRENCY;
            return result;
        }

        // 4. Validate notifyUrl
        if (this.notifyUrl!=null && this.notifyUrl .length() > 80 ){
            // notifyUrl is optional: null passes, and only a value longer than 80 characters
            // fails.
            result = PayStateValidationResult.INVALID_NOTIFYURL;
            return result;
        }

        return result;
    }

    /**
     * Makes the inherited protected authPayment public without changing its behaviour.
     */
    @Override
    public void authPayment(IAuthPaymentListener authPaymentListener, Context context) {
        super.authPayment( authPaymentListener,  context);
    }

    /**
     * Null or empty extras become an empty string without encryption; otherwise the JSON text is
     * encrypted with the public key, and any failure returns null instead of throwing.
     */
    @Override
    public String getExtras(){
        // generate extras field

        PayloadGenerator payloadGenerator = new PayloadGenerator(PayloadGenerator.EncryptionType.RSA_ECB_OAEPWithSHA1AndMGF1Padding,this.publicKey);
        String tmp_extras = this.extras;
        if (this.extras==null || TextUtils.isEmpty(this.extras) ){
            tmp_extras = "";
        } else {
            try {
                tmp_extras = payloadGenerator.generateExtras(tmp_extras);
            } catch (Exception e) {
                return null;
            }
        }
        return tmp_extras;
    }

    /**
     * totalPrice and notifyUrl go into the map as given, and a null notifyUrl or remark is stored
     * as null. lang comes from the device locale at call time. Any exception during generation
     * yields null, which the request then carries.
     */
    @Override
    public String getPayload(){
        // 1. get RSA PublicKey and Initiate PayloadGenerator
        PayloadGenerator payloadGenerator = new PayloadGenerator(PayloadGenerator.EncryptionType.RSA_ECB_OAEPWithSHA1AndMGF1Padding,this.publicKey);

        // 2. Init PayloadArgs
        HashMap<String, String> payloadArgs = new HashMap<String, String>();
        payloadArgs.put("merTradeNo",this.merTradeNo);
        payloadArgs.put("totalPrice",this.totalPrice);
        payloadArgs.put("currency",this.currency);
        payloadArgs.put("notifyUrl",this.notifyUrl);
        payloadArgs.put("remark",this.remark);
        payloadArgs.put("lang",Constants.getSystemLanguage());

        // 3. generate payload
        String tmp_payload = null;
        try {
            tmp_payload = payloadGenerator.generatePayload(payloadArgs);
        } catch (Exception e) {
            return null;
        }
        return tmp_payload;
    }
}
