/*
 * Describes a payment that carries a currency but no total price or notify URL. validPayState adds
 * a three-letter currency check after the shared checks. getExtras and getPayload build the
 * encrypted fields that PayStatement.callAuthPaymentAPI places in the request.
 */
package com.qualevia.tapngosdk.payment;

import android.content.Context;
import android.text.TextUtils;

import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.security.PayloadGenerator;

import java.util.HashMap;
import java.util.Locale;

public class RecurrentPayStatement  extends PayStatement implements IPayStatement{

    private String currency;

    public RecurrentPayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentTypes, String extras, String remark , String currency) {
        super(appId, apiKey, publicKey, merTradeNo,  paymentTypes, extras, remark);
        // currency is upper-cased at construction; a null currency is kept as null
        // and rejected by validPayState.
        this.currency = currency == null ? null : currency.toUpperCase(Locale.ROOT);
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

        // 2. Validate currency
        if (this.currency ==null || this.currency.length() != 3 ){
            // Only the length is checked: "hkd" became "HKD" in the constructor and passes, while
            // "HK" gives INVALID_CURRENCY.
            result = PayStateValidationResult.INVALID_CURRENCY;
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
     * encrypted with the RSA public key. Any failure returns null instead of throwing.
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
     * The payload map holds merTradeNo, currency, the trimmed remark and the device language; a
     * null remark is stored as null. Any exception during generation yields null, which
     * callAuthPaymentAPI forwards as is.
     */
    @Override
    public String getPayload(){
        // 1. get RSA PublicKey and Initiate PayloadGenerator
        PayloadGenerator payloadGenerator = new PayloadGenerator(PayloadGenerator.EncryptionType.RSA_ECB_OAEPWithSHA1AndMGF1Padding,this.publicKey);

        // 2. Init PayloadArgs
        HashMap<String, String> payloadArgs = new HashMap<String, String>();
        payloadArgs.put("merTradeNo",this.merTradeNo);
        payloadArgs.put("currency",this.currency);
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
