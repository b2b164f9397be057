/*
 * Builds a fresh CommonQR template for payment QR codes. It sets fixed header codes, one FPS
 * merchant account entry, one more merchant account entry with a pay-initiator value, an empty
 * additional-data template, and fixed country, city, postal code, merchant name and currency. Each
 * call returns a new object, so changes to one result never reach another.
 */
package com.obmemex.myhkt.util;

import com.dortenor.tlv.CommonQR;
import com.dortenor.tlv.TlvException;

import model.AdditionalDataFieldTemplate;
import model.MerchantAccountInfo;
import model.MerchantAccountInfoFPS;

public class CommonQrProvider {
    public final static String Country_Code = "HK";
    public static final String Merchant_City = "HK";
    public static final String Postal_Code = "000000";
    public static final String Transaction_Currency = "344";
    public static final String Language_Preference = "ZH";
    public static final String Merchant_Category_Code = "0000";

    /**
     * FPS_CLEARING_CODE and FPS_GLOBALLY_UNIQUE_IDENTIFIER fill the FPS entry.
     * TAP_AND_GO_IDENTIFIER and PAY_INITIATOR fill the separate entry added through
     * addMerchantAccountInfo.
     */
    public static final String FPS_CLEARING_CODE = "935";
    public static final String FPS_GLOBALLY_UNIQUE_IDENTIFIER = "hk.com.hkicl";
    public static final String TAP_AND_GO_IDENTIFIER = "hk.com.tapngo";
    public static final String PAY_INITIATOR = "INPUTAMT";
    public static final String DEFAULT_MERCHANT_CATEGORY_CODE = "0000";

    /**
     * Nothing here is caught, so any TlvException from the CommonQR library propagates to the
     * caller.
     */
    public static CommonQR getInstance() throws TlvException {
        CommonQR commonQR = new CommonQR();

        commonQR.setPayloadFormatIndictor("01");
        commonQR.setPointOfInitationMethod("12");
        // Merchant_Category_Code and DEFAULT_MERCHANT_CATEGORY_CODE hold the same value; only the
        // former is read here.
        commonQR.setMerchantCategoryCode(Merchant_Category_Code);

        MerchantAccountInfoFPS merchantAccountInfoFPS = new MerchantAccountInfoFPS();
        merchantAccountInfoFPS.setGloballyUniqueIdentifier(FPS_GLOBALLY_UNIQUE_IDENTIFIER);
        merchantAccountInfoFPS.setClearingCode(FPS_CLEARING_CODE);
        commonQR.setMerchantAccountInfoFPS(merchantAccountInfoFPS);

        MerchantAccountInfo merchantAccountInfo = new MerchantAccountInfo();
        merchantAccountInfo.setGloballyUniqueIdentifier(TAP_AND_GO_IDENTIFIER);
        merchantAccountInfo.setPayInitiator(PAY_INITIATOR);
        commonQR.addMerchantAccountInfo(merchantAccountInfo);

        commonQR.setAdditionalDataFieldTemplate(new AdditionalDataFieldTemplate());
        commonQR.setCountryCode(Country_Code);
        commonQR.setMerchantCity(Merchant_City);
        commonQR.setPostalCode(Postal_Code);
        commonQR.setMerchantName("NA");
        commonQR.setTransactionCurrency(Transaction_Currency);
        return commonQR;
    }
}
