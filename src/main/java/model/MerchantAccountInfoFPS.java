/*
 * Models the merchant account template written under outer tag "26". Six string fields map to the
 * nested tags "00" to "05", alongside a sorted map of caller-added nested TLVs. The setters and
 * the full constructor pass values through Helper.checkValueLength, which may throw TlvException.
 * getTLVString rebuilds the nested map from the current fields, merges the extra TLVs over them,
 * and caches the result in the inherited tlv before encoding.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

import java.util.Map;
import java.util.TreeMap;

import util.Helper;

public class MerchantAccountInfoFPS extends SubTLV {

    private String globallyUniqueIdentifier;
    private String clearingCode;
    private String fpsIdentifier;
    private String mobileNumber;
    private String emailAddress;
    private String imeOutTime;
    /**
     * Holds the extra nested TLVs sorted by tag string; re-adding a tag replaces its entry.
     */
    private TreeMap<String, TLV> otherTlvMap;

    /**
     * Fields start empty and tlv is unset; getTLVString creates tlv on demand.
     */
    public MerchantAccountInfoFPS() {
        this.globallyUniqueIdentifier = "";
        this.clearingCode = "";
        this.fpsIdentifier = "";
        this.mobileNumber = "";
        this.emailAddress = "";
        this.imeOutTime = "";
        this.otherTlvMap = new TreeMap<>();
    }

    /**
     * Values are stored before their length checks. A failing check throws out of the constructor,
     * so the object is never handed back.
     */
    public MerchantAccountInfoFPS(String globallyUniqueIdentifier, String clearingCode, String fpsIdentifier, String mobileNumber, String emailAddress, String imeOutTime) throws TlvException {
        this.globallyUniqueIdentifier = globallyUniqueIdentifier;
        this.clearingCode = clearingCode;
        this.fpsIdentifier = fpsIdentifier;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.imeOutTime = imeOutTime;
        // Builds tlv eagerly, though getTLVString replaces it on every call.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(clearingCode)));
        tlvMap.put("02", new TLV("02", Helper.checkValueLength(fpsIdentifier)));
        tlvMap.put("03", new TLV("03", Helper.checkValueLength(mobileNumber)));
        tlvMap.put("04", new TLV("04", Helper.checkValueLength(emailAddress)));
        tlvMap.put("05", new TLV("05", Helper.checkValueLength(imeOutTime)));
        this.tlv = new TLV("26", tlvMap);

    }

    public String getGloballyUniqueIdentifier() {
        return globallyUniqueIdentifier;
    }

    /**
     * Stores the value returned by Helper.checkValueLength. On TlvException the old value stays,
     * and every setter below works the same way.
     */
    public void setGloballyUniqueIdentifier(String globallyUniqueIdentifier) throws TlvException {
        this.globallyUniqueIdentifier = Helper.checkValueLength(globallyUniqueIdentifier);
    }

    public String getClearingCode() {
        return clearingCode;
    }

    public void setClearingCode(String clearingCode) throws TlvException {
        this.clearingCode = Helper.checkValueLength(clearingCode);
    }

    public String getFpsIdentifier() {
        return fpsIdentifier;
    }

    public void setFpsIdentifier(String fpsIdentifier) throws TlvException {
        this.fpsIdentifier = Helper.checkValueLength(fpsIdentifier);
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) throws TlvException {
        this.mobileNumber = Helper.checkValueLength(mobileNumber);
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) throws TlvException {
        this.emailAddress = Helper.checkValueLength(emailAddress);
    }

    public String getImeOutTime() {
        return imeOutTime;
    }

    public void setImeOutTime(String imeOutTime) throws TlvException {
        this.imeOutTime = Helper.checkValueLength(imeOutTime);
    }

    /**
     * A tag in "00" to "05" overrides the matching field when the template is encoded. A tag such
     * as "06" or "10" is appended after "05" in sorted order.
     */
    public void addTlv(String tag, TLV tlv) {
        otherTlvMap.put(tag, tlv);
    }

    /**
     * Returns null when the tag was never added; the fixed fields are not reachable here.
     */
    public TLV getOtherTlvByTag(String tag) {
        return otherTlvMap.get(tag);
    }

    @Override
    public String getTLVString() throws TlvException {
        // Creates a fresh map per call, so the encoding always reflects the latest setter values.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", globallyUniqueIdentifier));
        tlvMap.put("01", new TLV("01", clearingCode));
        tlvMap.put("02", new TLV("02", fpsIdentifier));
        tlvMap.put("03", new TLV("03", mobileNumber));
        tlvMap.put("04", new TLV("04", emailAddress));
        tlvMap.put("05", new TLV("05", imeOutTime));

        // Extra entries are merged last, so they win on a duplicated tag.
        if (!otherTlvMap.isEmpty()) {
            for (Map.Entry<String, TLV> entry : otherTlvMap.entrySet()) {
                tlvMap.put(entry.getKey(), entry.getValue());
            }
        }
        this.tlv = new TLV("26", tlvMap);
        return this.tlv.getTLVString();
    }
}
