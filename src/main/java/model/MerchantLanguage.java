/*
 * Models the merchant language template under outer tag "64". A language preference and the
 * alternate-language merchant name and city map to the nested tags "00", "01" and "02", and
 * caller-added nested TLVs can extend the template. Values are checked by Helper.checkValueLength
 * when set or passed to the full constructor. getTLVString rebuilds and caches the inherited tlv
 * from the current state on each call.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

import java.util.Map;
import java.util.TreeMap;

import util.Helper;

public class MerchantLanguage extends SubTLV {

    private String languagePreference;
    private String merchantNameAlternateLanguage;
    private String merchantCityAlternateLanguage;
    /**
     * Holds the extra nested TLVs in ascending tag order; a repeated tag replaces the earlier
     * entry.
     */
    private TreeMap<String, TLV> otherTlvMap;

    /**
     * Starts with empty values and no tlv. Encoding still works because getTLVString builds tlv
     * itself.
     */
    public MerchantLanguage() {
        this.languagePreference = "";
        this.merchantNameAlternateLanguage = "";
        this.merchantCityAlternateLanguage = "";
        this.otherTlvMap = new TreeMap<>();
    }

    /**
     * A value that fails Helper.checkValueLength throws TlvException here, so no partially built
     * object is returned.
     */
    public MerchantLanguage(String languagePreference, String merchantNameAlternateLanguage, String merchantCityAlternateLanguage) throws TlvException {
        this.languagePreference = languagePreference;
        this.merchantNameAlternateLanguage = merchantNameAlternateLanguage;
        this.merchantCityAlternateLanguage = merchantCityAlternateLanguage;
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(languagePreference)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(merchantNameAlternateLanguage)));
        tlvMap.put("02", new TLV("02", Helper.checkValueLength(merchantCityAlternateLanguage)));
        this.tlv = new TLV("64", tlvMap);
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    /**
     * Stores the checked value. A TlvException leaves the old value, as in the other two setters.
     */
    public void setLanguagePreference(String languagePreference) throws TlvException {
        this.languagePreference = Helper.checkValueLength(languagePreference);
    }

    public String getMerchantNameAlternateLanguage() {
        return merchantNameAlternateLanguage;
    }

    public void setMerchantNameAlternateLanguage(String merchantNameAlternateLanguage) throws TlvException {
        this.merchantNameAlternateLanguage = Helper.checkValueLength(merchantNameAlternateLanguage);
    }

    public String getMerchantCityAlternateLanguage() {
        return merchantCityAlternateLanguage;
    }

    public void setMerchantCityAlternateLanguage(String merchantCityAlternateLanguage) throws TlvException {
        this.merchantCityAlternateLanguage = Helper.checkValueLength(merchantCityAlternateLanguage);
    }

    /**
     * Adding tag "00", "01" or "02" replaces the matching field's TLV when the template is
     * encoded; a tag "03" would be written after "02".
     */
    public void addTlv(String tag, TLV tlv) {
        otherTlvMap.put(tag, tlv);
    }

    public TLV getOtherTlvByTag(String tag) {
        return otherTlvMap.get(tag);
    }

    @Override
    public String getTLVString() throws TlvException {
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        // Fields go in first and extras after, so the TreeMap keeps the last put for any shared
        // tag.
        tlvMap.put("00", new TLV("00", languagePreference));
        tlvMap.put("01", new TLV("01", merchantNameAlternateLanguage));
        tlvMap.put("02", new TLV("02", merchantCityAlternateLanguage));
        if (!otherTlvMap.isEmpty()) {
            for (Map.Entry<String, TLV> entry : otherTlvMap.entrySet()) {
                tlvMap.put(entry.getKey(), entry.getValue());
            }
        }
        this.tlv = new TLV("64", tlvMap);
        return this.tlv.getTLVString();
    }
}
