/*
 * Decodes a QR payload string made of back-to-back entries, each a two-digit tag, a two-digit
 * decimal length and that many value characters. parseTLV checks the CRC and walks the top-level
 * entries. For tags listed in TagConstants.subTLV it calls parseSubTLV, which splits the value
 * into inner entries and fills a model object chosen by the tag; other tags become plain TLV
 * objects. The resulting tag-keyed TreeMap goes to CommonQR. decodeToMerchantAccountInfo is a
 * separate entry point for a single merchant account information element, and every loop shares
 * the header positions in tagIndex and lengthIndex.
 */
package com.dortenor.tlv;

import java.util.Map;
import java.util.TreeMap;

import model.AdditionalDataFieldTemplate;
import model.MerchantAccountInfo;
import model.MerchantAccountInfoFPS;
import model.MerchantLanguage;
import model.SubTLV;
import model.UnreservedTemplate_80;
import model.UnreservedTemplate_81;

import util.Helper;

public class TLVParser {
    /**
     * End index of the four-character entry header (two tag digits, then two length digits), so a
     * value always starts at index 4.
     */
    public final static int lengthIndex = 4;
    /**
     * End index of the tag; characters 2 and 3 hold the value length in decimal.
     */
    public final static int tagIndex = 2;
    public static final boolean debugMode = false;

    /**
     * Entries are stored by tag in a TreeMap, so if a tag repeats, the later entry replaces the
     * earlier one, and iteration follows ascending tag strings rather than input order.
     */
    public static CommonQR parseTLV(String tlvOriginalString) throws TlvException {
        // The CRC is checked over the whole input before any structure is read, so a string that
        // fails both checks reports the CRC message.
        if(!Helper.verifyCRC(tlvOriginalString)){
            throw new TlvException("CRC not match");
        }

        String tlvString = tlvOriginalString;

        // Requires more than one bare header; shorter input would otherwise make the substring
        // calls below run past the end.
        if(tlvString.length() <= lengthIndex){
            throw new TlvException(String.format("TLV value is %s, length is %s, should be more than %s."
                    , tlvString, tlvString.length(), lengthIndex));
        }
        TreeMap<String, Object> tlvTreeMap = new TreeMap<>();
        // Trace for "000201010211": the first pass reads tag "00", length "02" and value "01". The
        // second reads "01", "02" and "11". The remainder is then empty and the loop ends.
        while(true){
            //decode tag key
            String tagKey = tlvString.substring(0, tagIndex);
            //get length
            String valueLength = tlvString.substring(tagIndex, lengthIndex);
            //go through each Tag & Length(first to second index)
            if(tlvString.length() < lengthIndex+Integer.parseInt(valueLength)){
                // A declared length longer than what remains is rejected. A length field with
                // non-digits instead makes Integer.parseInt throw an unchecked
                // NumberFormatException, which is not wrapped in TlvException.
                throw new TlvException(String.format("TLV Tag & value is %s length is %s, should be %s. "
                        , tlvString, tlvString.length()-(tagIndex+lengthIndex), lengthIndex+Integer.parseInt(valueLength)));
            }
            // The value is the slice right after the header; with length "05" it is characters 4
            // through 8.
            String value = tlvString.substring(lengthIndex, lengthIndex+Integer.valueOf(valueLength));
            //subTLV
            if(isSubTLV(tagKey)){
                // Nested templates are decoded immediately. If parseSubTLV returns null for a
                // listed tag, that null becomes the map value.
                tlvTreeMap.put(tagKey, parseSubTLV(tagKey,value));
            }else{
                // Leaf values are kept as raw text; the tag's meaning and the value's format are
                // not checked here.
                tlvTreeMap.put(tagKey, new TLV(tagKey, value));
            }


            //read next tag & length
            tlvString = tlvString.substring(Integer.parseInt(valueLength)+lengthIndex, tlvString.length());

            // After each entry, the remainder must be empty or long enough for another header plus
            // one character. Here 1 to 4 leftover characters is an error, whereas parseSubTLV
            // ignores them.
            if(tlvString.length() <= lengthIndex){
                if(tlvString.length() == 0 ){
                    break;
                }else{
                    throw new TlvException(String.format("TLV value incorrect"
                            ));
                }
            }
        }//TLV length fixed 2+2(tag + length)
        // CommonQR receives a map whose values mix plain TLV objects and SubTLV model objects.
        return new CommonQR(tlvTreeMap);
    }

    /**
     * Takes one complete element, header included, and parses its inner entries, all as leaves.
     * The outer length digits are skipped and never compared with the real value length. It
     * returns a MerchantAccountInfo only for outer tags 32 through 51 and null otherwise.
     */
    public static MerchantAccountInfo decodeToMerchantAccountInfo(String tlvString) throws TlvException {
        if(tlvString.length() <= lengthIndex){
            throw new TlvException(String.format("TLV value is %s, length is %s, should be more than %s."
                    , tlvString, tlvString.length(), lengthIndex));
        }
        TreeMap<String, TLV> tlvTreeMap = new TreeMap<>();

        //decode MAI string
        String maiTag = tlvString.substring(0, tagIndex);
        // Drops the outer tag and length, leaving only the inner entries to loop over.
        String value = tlvString.substring(lengthIndex, tlvString.length());

        while(true){
            //decode tag key
            String tagKey = value.substring(0, tagIndex);
            //get length
            String valueLength = value.substring(tagIndex, lengthIndex);
            //go through each Tag & Length(first to second index)
            if(value.length() < lengthIndex+Integer.parseInt(valueLength)){
                throw new TlvException(String.format("TLV Tag & value is %s length is %s, should be %s. "
                        , value, value.length()-(tagIndex+lengthIndex), lengthIndex+Integer.parseInt(valueLength)));
            }
            // Inner entries are always stored as leaf TLV, even when an inner tag equals a subTLV
            // code.
            String subValue = value.substring(lengthIndex, lengthIndex+Integer.valueOf(valueLength));

            //only non-subTLV in Merchant Account Information
            tlvTreeMap.put(tagKey, new TLV(tagKey, subValue));

            //read next tag & length
            value = value.substring(Integer.parseInt(valueLength)+lengthIndex,value.length());

            // Same end-of-input rule as parseTLV: an empty remainder ends the loop, and 1 to 4
            // stray characters throw.
            if(value.length() <= lengthIndex){
                if(value.length() == 0 ){
                    break;
                }else{
                    throw new TlvException(String.format("TLV value incorrect"
                            ));
                }
            }
        }//TLV length fixed 2+2(tag + length)

        // The range test runs only after the full inner parse, so a bad inner layout throws even
        // when the outer tag would have produced null. A non-numeric outer tag throws
        // NumberFormatException here.
        if (Integer.parseInt(maiTag) >=32 && Integer.parseInt(maiTag) <= 51) {
            MerchantAccountInfo merchantAccountInfo = new MerchantAccountInfo();
            merchantAccountInfo.setTag(maiTag);
            // Each named field falls back to "" when its subtag is absent, so callers get empty
            // strings rather than null.
            merchantAccountInfo.setGloballyUniqueIdentifier((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_GLOBALLY_UNIQUE_IDENTIFIER) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_GLOBALLY_UNIQUE_IDENTIFIER).getValue()));
            merchantAccountInfo.setAppId((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_APP_ID) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_APP_ID).getValue()));
            merchantAccountInfo.setUserId((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_USER_ID) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_USER_ID).getValue()));
            merchantAccountInfo.setPayInitiator((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAY_INITIATOR) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAY_INITIATOR).getValue()));
            merchantAccountInfo.setShopId((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_SHOP_ID) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_SHOP_ID).getValue()));
            merchantAccountInfo.setPosId((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_POS_ID) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_POS_ID).getValue()));
            merchantAccountInfo.setPaymentInfoId((tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAYMENT_INFO_ID) == null ? "" : tlvTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAYMENT_INFO_ID).getValue()));
            // Every inner entry, including subtags without a named setter, is also passed to
            // addTlv in ascending tag order.
            for (Map.Entry<String, TLV> entry : tlvTreeMap.entrySet()) {
                merchantAccountInfo.addTlv(entry.getKey(), entry.getValue());
            }
            return merchantAccountInfo;
        } else {
            return null;
        }


    }

    /**
     * Linear scan using exact string equality, so "26" matches but " 26" or "026" never does.
     */
    private static boolean isSubTLV(String tagKey){
        for(String subTLV: TagConstants.subTLV){
            if(tagKey.equals(subTLV)){
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a template value into leaf TLV entries, then builds the model object chosen by
     * rootKey. Its only caller is parseTLV, which passes it only tags from TagConstants.subTLV.
     */
    private static SubTLV parseSubTLV(String rootKey, String value) throws TlvException {
        String tlvString = value;
        // This bound is looser than the top-level one: exactly four characters pass. For example,
        // "0000" yields one entry with tag "00" and an empty value, after which the empty
        // remainder ends the loop.
        if(tlvString.length() < lengthIndex){
            throw new TlvException(String.format("SubTLV value is %s, length is %s, should be at least %s."
                    , tlvString, tlvString.length(), lengthIndex));
        }
        TreeMap<String, TLV> subTLVTreeMap = new TreeMap<>();
        while(true){
            //decode tag key
            String tagKey = tlvString.substring(0, tagIndex);
            //get length
            String valueLength = tlvString.substring(tagIndex, lengthIndex);
            if(tlvString.length() < lengthIndex+Integer.parseInt(valueLength)){
                throw new TlvException(String.format("SubTLV Tag & value is %s length is %s, should be %s. "
                        , tlvString, tlvString.length()-(tagIndex+lengthIndex), lengthIndex+Integer.parseInt(valueLength)));
            }
            //go through each Tag & Length(first to second index)
            String subValue = tlvString.substring(lengthIndex, lengthIndex+Integer.parseInt(valueLength));

            // A repeated subtag replaces the earlier entry in the map.
            subTLVTreeMap.put(tagKey, new TLV(tagKey, subValue));

            //read next tag & length
            tlvString = tlvString.substring(Integer.parseInt(valueLength)+lengthIndex,tlvString.length());

            // up to 4 trailing characters are ignored
            if(tlvString.length() <= lengthIndex){
                break;
            }
        }//TLV length fixed 2+2(tag + length)

        // Branch order matters. The literal tags 26, 64 and 62 are compared first, and only then
        // is rootKey parsed as a number. parseTLV only supplies digit tags from
        // TagConstants.subTLV, so that Integer.parseInt call does not throw on input from
        // parseTLV.
        if("26".equals(rootKey)){
            // Tag 26 fills the FPS model from subtags 00 to 05, each defaulting to "" when
            // missing.
            MerchantAccountInfoFPS merchantAccountInfoFPS = new MerchantAccountInfoFPS();
            merchantAccountInfoFPS.setTag(rootKey);
            merchantAccountInfoFPS.setGloballyUniqueIdentifier((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_GLOBALLY_UNIQUE_ID)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_GLOBALLY_UNIQUE_ID).getValue()));
            merchantAccountInfoFPS.setClearingCode((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_CLEARING_CODE)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_CLEARING_CODE).getValue()));
            merchantAccountInfoFPS.setFpsIdentifier((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_FPS_IDENTIFIER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_FPS_IDENTIFIER).getValue()));
            merchantAccountInfoFPS.setMobileNumber((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_MOBILE_NUMBER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_MOBILE_NUMBER).getValue()));
            merchantAccountInfoFPS.setEmailAddress((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_EMAIL_ADDRESS)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_EMAIL_ADDRESS).getValue()));
            merchantAccountInfoFPS.setImeOutTime((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_IME_OUT_TIME)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_FPS_IME_OUT_TIME).getValue()));
            for(Map.Entry<String, TLV> entry : subTLVTreeMap.entrySet()) {
                merchantAccountInfoFPS.addTlv(entry.getKey(),entry.getValue());
            }
            return merchantAccountInfoFPS;
        }else if("64".equals(rootKey)){
            // Tag 64 fills the language model from subtags 00 to 02.
            MerchantLanguage merchantLanguage = new MerchantLanguage();
            merchantLanguage.setTag(rootKey);
            merchantLanguage.setLanguagePreference((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_PREFERENCE)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_PREFERENCE).getValue()));
            merchantLanguage.setMerchantNameAlternateLanguage((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_MERCHANT_NAME)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_MERCHANT_NAME).getValue()));
            merchantLanguage.setMerchantCityAlternateLanguage((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_MERCHANT_CITY)==null ? "":subTLVTreeMap.get(TagConstants.TAG_MERCHANT_LANGUAGE_MERCHANT_CITY).getValue()));
            for(Map.Entry<String, TLV> entry : subTLVTreeMap.entrySet()) {
                merchantLanguage.addTlv(entry.getKey(),entry.getValue());
            }
            return merchantLanguage;
        }else if("62".equals(rootKey)) {
            // Tag 62 fills the additional data model from subtags 00 to 09.
            AdditionalDataFieldTemplate additionalDataFieldTemplate = new AdditionalDataFieldTemplate();
            additionalDataFieldTemplate.setTag(rootKey);
            additionalDataFieldTemplate.setGloballyUniqueIdentifier((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_GLOBALLY_UNIQUE_IDENTIFIER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_GLOBALLY_UNIQUE_IDENTIFIER).getValue()));
            additionalDataFieldTemplate.setBillNumber((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_BILL_NUMBER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_BILL_NUMBER).getValue()));
            additionalDataFieldTemplate.setMobileNumber((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_MOBILE_NUMBER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_MOBILE_NUMBER).getValue()));
            additionalDataFieldTemplate.setStoreLabel((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_STORE_LABEL)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_STORE_LABEL).getValue()));
            additionalDataFieldTemplate.setLoyaltyNumber((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_LOYALTY_NUMBER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_LOYALTY_NUMBER).getValue()));
            additionalDataFieldTemplate.setReferenceLabel((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_REFERENCE_LABEL)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_REFERENCE_LABEL).getValue()));
            additionalDataFieldTemplate.setCustomerLabel((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_CUSTOMER_LABEL)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_CUSTOMER_LABEL).getValue()));
            additionalDataFieldTemplate.setTerminalLabel((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_TERMINAL_LABEL)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_TERMINAL_LABEL).getValue()));
            additionalDataFieldTemplate.setPurposeOfTransaction((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_PURPOSE_OF_TRANSACTION)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_PURPOSE_OF_TRANSACTION).getValue()));
            additionalDataFieldTemplate.setAdditionalConsumerDataRequest((subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_ADDITIONAL_CUSTOMER_DATA_REQUEST)==null ? "":subTLVTreeMap.get(TagConstants.TAG_ADDITIONAL_DATA_FIELD_ADDITIONAL_CUSTOMER_DATA_REQUEST).getValue()));

            for(Map.Entry<String, TLV> entry : subTLVTreeMap.entrySet()) {
                additionalDataFieldTemplate.addTlv(entry.getKey(), entry.getValue());
            }
            return additionalDataFieldTemplate;
        }else if (Integer.parseInt(rootKey) >=32 && Integer.parseInt(rootKey) <=51) {
            // Tags 32 through 51 map to MerchantAccountInfo, using the same subtag set as
            // decodeToMerchantAccountInfo.
            MerchantAccountInfo merchantAccountInfo = new MerchantAccountInfo();
            merchantAccountInfo.setTag(rootKey);
            merchantAccountInfo.setGloballyUniqueIdentifier((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_GLOBALLY_UNIQUE_IDENTIFIER) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_GLOBALLY_UNIQUE_IDENTIFIER).getValue()));
            merchantAccountInfo.setAppId((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_APP_ID) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_APP_ID).getValue()));
            merchantAccountInfo.setUserId((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_USER_ID) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_USER_ID).getValue()));
            merchantAccountInfo.setPayInitiator((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAY_INITIATOR) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAY_INITIATOR).getValue()));
            merchantAccountInfo.setShopId((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_SHOP_ID) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_SHOP_ID).getValue()));
            merchantAccountInfo.setPosId((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_POS_ID) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_POS_ID).getValue()));
            merchantAccountInfo.setPaymentInfoId((subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAYMENT_INFO_ID) == null ? "" : subTLVTreeMap.get(TagConstants.TAG_MERCHANT_ACCOUNT_INFORMATION_PAYMENT_INFO_ID).getValue()));
            for (Map.Entry<String, TLV> entry : subTLVTreeMap.entrySet()) {
                merchantAccountInfo.addTlv(entry.getKey(), entry.getValue());
            }
            return merchantAccountInfo;
        }else if("80".equals(rootKey)){
            // Templates 80 and 81 set only the identifier (subtag 00) and signature (subtag 01).
            // Their entries are not passed to addTlv, so other subtags under them are not kept.
            UnreservedTemplate_80 unreservedTemplate_80 = new UnreservedTemplate_80();
            unreservedTemplate_80.setTag(rootKey);
            unreservedTemplate_80.setGloballyUniqueIdentifier((subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_GLOBALLY_UNIQUE_IDENTIFIER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_GLOBALLY_UNIQUE_IDENTIFIER).getValue()));
            unreservedTemplate_80.setSignature((subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_SIGNATURE)==null ? "":subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_SIGNATURE).getValue()));
            return unreservedTemplate_80;
        }else if("81".equals(rootKey)){
            UnreservedTemplate_81 unreservedTemplate_81 = new UnreservedTemplate_81();
            unreservedTemplate_81.setTag(rootKey);
            unreservedTemplate_81.setGloballyUniqueIdentifier((subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_GLOBALLY_UNIQUE_IDENTIFIER)==null ? "":subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_GLOBALLY_UNIQUE_IDENTIFIER).getValue()));
            unreservedTemplate_81.setSignature((subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_SIGNATURE)==null ? "":subTLVTreeMap.get(TagConstants.TAG_UNRESERVED_TEMPLATES_SIGNATURE).getValue()));
            return unreservedTemplate_81;
        }else{
            // Reached for any other rootKey; parseTLV then stores null under that tag.
            return null;
        }
    }
}
