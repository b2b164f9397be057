/*
 * Holds the top-level fields of a tag-length-value payload keyed by two-digit tag, and writes them
 * out as one string that ends in a CRC-16 checksum under tag 63. Each setter updates both a typed
 * field, which the getters read, and the sorted tag map, which generateTlvString walks in
 * ascending tag order; the two stay in step only while every change goes through these setters.
 * The map constructor adopts a parsed map and fills the fields by casting each known tag. Merchant
 * account entries occupy tags 32 to 51, and addMerchantAccountInfo fills the first free slot.
 * validateCRC and getBase64QrCodeString both regenerate the string before using it.
 */
package com.dortenor.tlv;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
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

public class CommonQR {

    /**
     * Keys are two-character tag strings, and a TreeMap orders them as strings, which for
     * two-digit tags matches numeric order: 00, 01, 26, 52, 59, 64, 80 are emitted in that
     * sequence.
     */
    private TreeMap<String, Object> tlv = new TreeMap<>();
    /**
     * Merchant account entries found at or added to tags 32 to 51, in the order they were found or
     * added; this is a separate list, so changes made to it through getMerchantAccountInfos do not
     * reach the map.
     */
    private List<MerchantAccountInfo> merchantAccountInfos = new ArrayList<>();
    private MerchantAccountInfoFPS merchantAccountInfoFPS;
    private MerchantLanguage merchantLanguage;
    private AdditionalDataFieldTemplate additionalDataFieldTemplate;
    private UnreservedTemplate_80 unreservedTemplate_80;
    private UnreservedTemplate_81 unreservedTemplate_81;
    /**
     * Each string field below mirrors the value of the TLV under its tag, and is null when a
     * parsed map lacks that tag.
     */
    private String payloadFormatIndictor;
    private String pointOfInitationMethod;
    private String merchantCategoryCode;
    private String countryCode;
    private String merchantName;
    private String merchantCity;
    private String postalCode;
    private String transactionCurrency;
    private String transactionAmount;
    private String tipOrConvenienceIndicator;
    private String valueOfConvenienceFeeFixed;
    private String valueOfConvenienceFeePercentage;
    private String CRC;

    public CommonQR(){

    }

    /**
     * Keeps the given map itself, so later setters also change the caller's map. Each known tag is
     * cast to its expected type, so an entry of another type under tag 26 or tag 00, for example,
     * throws ClassCastException here.
     */
    public CommonQR(TreeMap<String, Object> tlv) {
        this.tlv = tlv;
        merchantAccountInfoFPS = (MerchantAccountInfoFPS) tlv.get("26");
        merchantLanguage = (MerchantLanguage) tlv.get("64");
        additionalDataFieldTemplate = (AdditionalDataFieldTemplate) tlv.get("62");
        unreservedTemplate_80 = (UnreservedTemplate_80) tlv.get("80");
        unreservedTemplate_81 = (UnreservedTemplate_81) tlv.get("81");
        // merchant account info tags 32..51
        for (int i=32;i<=51;i++){
            // Builds the keys "32" through "51". Entries there that are not MerchantAccountInfo
            // stay out of the list, but are still serialized if they are TLV or SubTLV.
            String k = ""+i;
            if (tlv.get(k) != null && tlv.get(k) instanceof MerchantAccountInfo){
                merchantAccountInfos.add((MerchantAccountInfo) tlv.get(k));
            }
        }
        payloadFormatIndictor = tlv.get("00")==null ? null : ((TLV) tlv.get("00")).getValue();
        pointOfInitationMethod = tlv.get("01")==null ? null : ((TLV) tlv.get("01")).getValue();
        merchantCategoryCode = tlv.get("52")==null ? null : ((TLV) tlv.get("52")).getValue();
        countryCode = tlv.get("58")==null ? null : ((TLV) tlv.get("58")).getValue();
        merchantName = tlv.get("59")==null ? null : ((TLV) tlv.get("59")).getValue();
        merchantCity = tlv.get("60")==null ? null : ((TLV) tlv.get("60")).getValue();
        postalCode = tlv.get("61")==null ? null : ((TLV) tlv.get("61")).getValue();
        transactionCurrency = tlv.get("53")==null ? null : ((TLV) tlv.get("53")).getValue();
        transactionAmount = tlv.get("54")==null ? null : ((TLV) tlv.get("54")).getValue();
        tipOrConvenienceIndicator = tlv.get("55")==null ? null : ((TLV) tlv.get("55")).getValue();
        valueOfConvenienceFeeFixed = tlv.get("56")==null ? null : ((TLV) tlv.get("56")).getValue();
        valueOfConvenienceFeePercentage = tlv.get("57")==null ? null : ((TLV) tlv.get("57")).getValue();
        CRC = tlv.get("63") == null ? null : ((TLV) tlv.get("63")).getValue();
    }

    public String getPayloadFormatIndictor() {
        return payloadFormatIndictor;
    }

    /**
     * The value passes Helper.checkValueLength before anything is stored, and the field keeps the
     * checked result. If the check throws, neither the field nor the map changes. Otherwise the
     * tag's map entry is replaced, so each tag keeps a single value. The other string setters
     * below follow the same pattern for their own tags.
     */
    public void setPayloadFormatIndictor(String value) throws TlvException {
        this.payloadFormatIndictor = Helper.checkValueLength(value);
        this.tlv.put("00"
                , new TLV("00", Helper.checkValueLength(value)));
    }

    public String getPointOfInitationMethod() {
        return pointOfInitationMethod;
    }

    public void setPointOfInitationMethod(String value) throws TlvException {
        this.pointOfInitationMethod = Helper.checkValueLength(value);
        this.tlv.put("01"
                , new TLV("01", Helper.checkValueLength(value)));
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(String value) throws TlvException {
        this.merchantCategoryCode = Helper.checkValueLength(value);
        this.tlv.put("52"
                , new TLV("52", Helper.checkValueLength(value)));
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) throws TlvException {
        this.countryCode = Helper.checkValueLength(value);
        this.tlv.put("58"
                , new TLV("58", Helper.checkValueLength(value)));
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String value) throws TlvException {
        this.merchantName = Helper.checkValueLength(value);
        this.tlv.put("59"
                , new TLV("59", Helper.checkValueLength(value)));
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String value) throws TlvException {
        this.merchantCity = Helper.checkValueLength(value);
        this.tlv.put("60"
                , new TLV("60", Helper.checkValueLength(value)));
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) throws TlvException {
        this.postalCode = Helper.checkValueLength(value);
        this.tlv.put("61"
                , new TLV("61", Helper.checkValueLength(value)));
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String value) throws TlvException {
        this.transactionCurrency = Helper.checkValueLength(value);
        this.tlv.put("53"
                , new TLV("53", Helper.checkValueLength(value)));
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String value) throws TlvException {
        this.transactionAmount = Helper.checkValueLength(value);
        this.tlv.put("54"
                , new TLV("54", Helper.checkValueLength(value)));
    }

    public String getTipOrConvenienceIndicator() {
        return tipOrConvenienceIndicator;
    }

    public void setTipOrConvenienceIndicator(String value) throws TlvException {
        this.tipOrConvenienceIndicator = Helper.checkValueLength(value);
        this.tlv.put("55"
                , new TLV("55", Helper.checkValueLength(value)));
    }

    public String getValueOfConvenienceFeeFixed() {
        return valueOfConvenienceFeeFixed;
    }

    public void setValueOfConvenienceFeeFixed(String value) throws TlvException {
        this.valueOfConvenienceFeeFixed = Helper.checkValueLength(value);
        this.tlv.put("56"
                , new TLV("56", Helper.checkValueLength(value)));
    }

    public String getValueOfConvenienceFeePercentage() {
        return valueOfConvenienceFeePercentage;
    }

    public void setValueOfConvenienceFeePercentage(String value) throws TlvException {
        this.valueOfConvenienceFeePercentage = Helper.checkValueLength(value);
        this.tlv.put("57"
                , new TLV("57", Helper.checkValueLength(value)));
    }

    public String getCRC() {
        return CRC;
    }

    /**
     * A stored tag 63 value is only what validateCRC compares against; generateTlvString never
     * writes it.
     */
    public void setCRC(String value) throws TlvException {
        this.CRC = Helper.checkValueLength(value);
        this.tlv.put("63"
                , new TLV("63", Helper.checkValueLength(value)));
    }

    public MerchantAccountInfoFPS getMerchantAccountInfoFPS() {
        return merchantAccountInfoFPS;
    }

    /**
     * A null argument is kept under tag 26 as a null entry, which serialization skips because it
     * is neither a TLV nor a SubTLV.
     */
    public void setMerchantAccountInfoFPS(MerchantAccountInfoFPS merchantAccountInfoFPS) throws TlvException {
        this.merchantAccountInfoFPS = merchantAccountInfoFPS;
        this.tlv.put("26", merchantAccountInfoFPS);
    }

    /**
     * Takes the first tag from 32 to 51 whose map entry is null, so a slot set to null is reused.
     * With 32 and 33 taken, for example, the info is retagged "34". When all twenty slots are in
     * use, TlvException is thrown and nothing changes.
     */
    public void addMerchantAccountInfo(MerchantAccountInfo merchantAccountInfo) throws TlvException {
        Map<String,Object> map = new TreeMap<>();
        // take the first free tag in 32..51
        for (int i=32;i<=51;i++){
            String k = ""+i;
            if (tlv.get(k) == null){
                merchantAccountInfo.setTag(k);
                tlv.put(k, merchantAccountInfo);
                merchantAccountInfos.add(merchantAccountInfo);
                return;
            }
        }

        throw new TlvException("can't add Merchant Account Info, over tag limit");
    }

    public List<MerchantAccountInfo> getMerchantAccountInfos() {
        return merchantAccountInfos;
    }

    public MerchantLanguage getMerchantLanguage() {
        return merchantLanguage;
    }

    public void setMerchantLanguage(MerchantLanguage merchantLanguage) {
        this.merchantLanguage = merchantLanguage;
        // Tag 64 sorts after tag 63, but 63 is skipped and the checksum is appended at the end, so
        // this entry still comes before the checksum.
        tlv.put("64", merchantLanguage);
    }

    public AdditionalDataFieldTemplate getAdditionalDataFieldTemplate() {
        return additionalDataFieldTemplate;
    }

    public void setAdditionalDataFieldTemplate(AdditionalDataFieldTemplate additionalDataFieldTemplate) {
        this.additionalDataFieldTemplate = additionalDataFieldTemplate;
        tlv.put("62", additionalDataFieldTemplate);
    }

    public String generateTlvString() {
        StringBuilder sb = new StringBuilder();
        // Entries arrive in ascending tag order. Any value that is neither a TLV nor a SubTLV,
        // null included, is left out without error.
        for (Map.Entry<String, Object> entry : tlv.entrySet()) {
            String k = entry.getKey();
            // a stored CRC (e.g. from parsing) is replaced by the one computed below
            if("63".equals(k)) continue;
            if(tlv.get(k) instanceof TLV) {
                try {
                    sb.append(((TLV)tlv.get(k)).getTLVString());
                } catch (TlvException e) {
                    // Wrapping the checked TlvException lets callers use this method without a
                    // throws clause; one failing entry aborts the whole string.
                    throw new RuntimeException(e);
                }
            } else if(tlv.get(k) instanceof SubTLV) {
                try {
                    sb.append(((SubTLV)tlv.get(k)).getTLVString());
                } catch (TlvException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // CRC (tag 63, length 04) is appended last
        String crc = Helper.getCRC16CCITT(sb.toString() + "6304", 0x1021, 0xFFFF, false);
        // The checksum was computed over the body plus the literal "6304", so the header written
        // here must match that literal exactly for the checksum to cover everything before it.
        sb.append("6304").append(crc);
        return sb.toString();
    }

    /**
     * Like generateTlvString but keeps any stored tag 63 in its sorted place and appends no
     * computed CRC.
     */
    private String getFullTLV() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : tlv.entrySet()) {
            String k = entry.getKey();
            if(tlv.get(k) instanceof TLV) {
                try {
                    sb.append(((TLV)tlv.get(k)).getTLVString());
                } catch (TlvException e) {
                    throw new RuntimeException(e);
                }
            } else if(tlv.get(k) instanceof SubTLV) {
                try {
                    sb.append(((SubTLV)tlv.get(k)).getTLVString());
                } catch (TlvException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * generateTlvString already ends its output with a freshly computed checksum over the same
     * prefix, so the stored tag 63 value is in effect compared with the checksum of the current
     * map contents.
     */
    public boolean validateCRC() throws TlvException {
        String s = generateTlvString();
        // Checksums the serialization minus its final four characters and compares the result,
        // with case-sensitive String.equals, to the stored tag 63 value. An empty stored CRC or
        // a mismatch throws TlvException, so a normal return is always true.
        String calcCRC = Helper.getCRC16CCITT(s.substring(0,s.length()-4), 0x1021, 0xFFFF, false);
        // The empty check runs only after serialization, so a serialization failure surfaces as
        // RuntimeException before any TlvException.
        if (getCRC() == null || getCRC().isEmpty()) throw new TlvException("TLV CRC validation error");
        else if(!calcCRC.equals(getCRC())) throw new TlvException("TLV CRC not match");

        return true;
    }

    public UnreservedTemplate_80 getUnreservedTemplate_80() {
        return unreservedTemplate_80;
    }

    public void setUnreservedTemplate_80(UnreservedTemplate_80 unreservedTemplate_80) {
        this.unreservedTemplate_80 = unreservedTemplate_80;
        // Tags 80 and 81 sort after 64, so they are the last entries before the checksum.
        tlv.put("80", unreservedTemplate_80);
    }

    public UnreservedTemplate_81 getUnreservedTemplate_81() {
        return unreservedTemplate_81;
    }

    public void setUnreservedTemplate_81(UnreservedTemplate_81 unreservedTemplate_81) {
        this.unreservedTemplate_81 = unreservedTemplate_81;
        tlv.put("81", unreservedTemplate_81);
    }

    public String getBase64QrCodeString() {
        // getBytes with no argument uses the platform default charset, so non-ASCII text such as a
        // merchant name may produce different bytes on different machines.
        return Base64.getEncoder().encodeToString(this.generateTlvString().getBytes());
    }
}
