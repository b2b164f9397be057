/*
 * Models the additional data template written under outer tag "62". Ten string fields map to the
 * nested tags "00" through "09", and caller-added nested TLVs are kept in a sorted side map. The
 * setters and the full constructor pass each value through Helper.checkValueLength, which can
 * throw TlvException. The full constructor builds the inherited tlv at once. getTLVString rebuilds
 * tlv from the current fields and the extra entries on every call, so setter changes reach the
 * encoded output only when that method runs again.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

import java.util.Map;
import java.util.TreeMap;

import util.Helper;

public class AdditionalDataFieldTemplate extends SubTLV {

    private String globallyUniqueIdentifier;
    private String billNumber;
    private String mobileNumber;
    private String storeLabel;
    private String loyaltyNumber;
    private String referenceLabel;
    private String customerLabel;
    private String terminalLabel;
    private String purposeOfTransaction;
    private String additionalConsumerDataRequest;
    /**
     * Holds the extra nested TLVs keyed by tag. The TreeMap keeps them in ascending tag order, and
     * a later addTlv with the same tag replaces the earlier entry.
     */
    private TreeMap<String, TLV> otherTlvMap;

    /**
     * Leaves every field as an empty string and leaves tlv unset. The overriding getTLVString
     * builds tlv itself, so the object can still be encoded without the full constructor.
     */
    public AdditionalDataFieldTemplate() {
        this.globallyUniqueIdentifier = "";
        this.billNumber = "";
        this.mobileNumber = "";
        this.storeLabel = "";
        this.loyaltyNumber = "";
        this.referenceLabel = "";
        this.customerLabel = "";
        this.terminalLabel = "";
        this.purposeOfTransaction = "";
        this.additionalConsumerDataRequest = "";
        this.otherTlvMap = new TreeMap<>();
    }

    /**
     * Stores the raw arguments, then length-checks each one while building the nested map. If any
     * check throws TlvException, construction fails and no object is returned.
     */
    public AdditionalDataFieldTemplate(String globallyUniqueIdentifier, String billNumber, String mobileNumber, String storeLabel, String loyaltyNumber, String referenceLabel, String customerLabel, String terminalLabel, String purposeOfTransaction, String additionalConsumerDataRequest) throws TlvException {
        this.globallyUniqueIdentifier = globallyUniqueIdentifier;
        this.billNumber = billNumber;
        this.mobileNumber = mobileNumber;
        this.storeLabel = storeLabel;
        this.loyaltyNumber = loyaltyNumber;
        this.referenceLabel = referenceLabel;
        this.customerLabel = customerLabel;
        this.terminalLabel = terminalLabel;
        this.purposeOfTransaction = purposeOfTransaction;
        this.additionalConsumerDataRequest = additionalConsumerDataRequest;
        // Insertion order does not matter here. The TreeMap orders keys as strings, and two-digit
        // tags such as "00" to "09" sort the same as their numbers.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(billNumber)));
        tlvMap.put("02", new TLV("02", Helper.checkValueLength(mobileNumber)));
        tlvMap.put("03", new TLV("03", Helper.checkValueLength(storeLabel)));
        tlvMap.put("04", new TLV("04", Helper.checkValueLength(loyaltyNumber)));
        tlvMap.put("05", new TLV("05", Helper.checkValueLength(referenceLabel)));
        tlvMap.put("06", new TLV("06", Helper.checkValueLength(customerLabel)));
        tlvMap.put("07", new TLV("07", Helper.checkValueLength(terminalLabel)));
        tlvMap.put("08", new TLV("08", Helper.checkValueLength(purposeOfTransaction)));
        tlvMap.put("09", new TLV("09", Helper.checkValueLength(additionalConsumerDataRequest)));
        this.tlv = new TLV("62", tlvMap);
    }

    public String getGloballyUniqueIdentifier() {
        return globallyUniqueIdentifier;
    }

    /**
     * Stores whatever Helper.checkValueLength returns, so a rejected value throws TlvException and
     * leaves the old field unchanged. Every setter below works the same way.
     */
    public void setGloballyUniqueIdentifier(String globallyUniqueIdentifier) throws TlvException {
        this.globallyUniqueIdentifier = Helper.checkValueLength(globallyUniqueIdentifier);
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) throws TlvException {
        this.billNumber = Helper.checkValueLength(billNumber);
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) throws TlvException {
        this.mobileNumber = Helper.checkValueLength(mobileNumber);
    }

    public String getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(String storeLabel) throws TlvException {
        this.storeLabel = Helper.checkValueLength(storeLabel);
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String loyaltyNumber) throws TlvException {
        this.loyaltyNumber = Helper.checkValueLength(loyaltyNumber);
    }

    public String getReferenceLabel() {
        return referenceLabel;
    }

    public void setReferenceLabel(String referenceLabel) throws TlvException {
        this.referenceLabel = Helper.checkValueLength(referenceLabel);
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(String customerLabel) throws TlvException {
        this.customerLabel = Helper.checkValueLength(customerLabel);
    }

    public String getTerminalLabel() {
        return terminalLabel;
    }

    public void setTerminalLabel(String terminalLabel) throws TlvException {
        this.terminalLabel = Helper.checkValueLength(terminalLabel);
    }

    public String getPurposeOfTransaction() {
        return purposeOfTransaction;
    }

    public void setPurposeOfTransaction(String purposeOfTransaction) throws TlvException {
        this.purposeOfTransaction = Helper.checkValueLength(purposeOfTransaction);
    }

    public String getAdditionalConsumerDataRequest() {
        return additionalConsumerDataRequest;
    }

    public void setAdditionalConsumerDataRequest(String additionalConsumerDataRequest) throws TlvException {
        this.additionalConsumerDataRequest = Helper.checkValueLength(additionalConsumerDataRequest);
    }

    /**
     * Adds an extra nested TLV that getTLVString merges after the fixed fields. A tag from "00" to
     * "09" therefore overrides the matching field, and a tag such as "10" is written after "09".
     */
    public void addTlv(String tag, TLV tlv) {
        otherTlvMap.put(tag, tlv);
    }

    /**
     * Returns null when no extra TLV was added under the tag. The fixed fields are not looked up
     * here.
     */
    public TLV getOtherTlvByTag(String tag) {
        return otherTlvMap.get(tag);
    }

    @Override
    public String getTLVString() throws TlvException {
        // Builds a fresh map on each call, so the output reflects the current field values.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        // Only the identifier is length-checked again here. The other fields got their check in
        // the setters or the full constructor, or hold the empty defaults.
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", billNumber));
        tlvMap.put("02", new TLV("02", mobileNumber));
        tlvMap.put("03", new TLV("03", storeLabel));
        tlvMap.put("04", new TLV("04", loyaltyNumber));
        tlvMap.put("05", new TLV("05", referenceLabel));
        tlvMap.put("06", new TLV("06", customerLabel));
        tlvMap.put("07", new TLV("07", terminalLabel));
        tlvMap.put("08", new TLV("08", purposeOfTransaction));
        tlvMap.put("09", new TLV("09", additionalConsumerDataRequest));
        // Extra entries go in last, so on a shared tag the extra TLV replaces the fixed one.
        if (!otherTlvMap.isEmpty()) {
            for (Map.Entry<String, TLV> entry : otherTlvMap.entrySet()) {
                tlvMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Caches the rebuilt template under tag "62" before encoding it, so tlv matches the string
        // last returned.
        this.tlv = new TLV("62", tlvMap);
        return this.tlv.getTLVString();
    }
}
