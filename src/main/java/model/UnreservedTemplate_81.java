/*
 * Models an unreserved template under outer tag "81" with a globally unique identifier at nested
 * tag "00" and a signature at "01". It does not support extra TLVs. Both fields are checked by
 * Helper.checkValueLength when set, when passed to the full constructor, and again on every
 * getTLVString call, which rebuilds and caches the inherited tlv.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

import java.util.TreeMap;

import util.Helper;

public class UnreservedTemplate_81 extends SubTLV {
    private String globallyUniqueIdentifier;
    private String signature;

    /**
     * Starts empty, with tlv unset until getTLVString runs.
     */
    public UnreservedTemplate_81() {
        this.globallyUniqueIdentifier = "";
        this.signature = "";
    }

    public UnreservedTemplate_81(String globallyUniqueIdentifier, String signature) throws TlvException {
        this.globallyUniqueIdentifier = globallyUniqueIdentifier;
        this.signature = signature;
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(signature)));
        this.tlv = new TLV("81", tlvMap);
    }

    public String getGloballyUniqueIdentifier() {
        return globallyUniqueIdentifier;
    }

    /**
     * A TlvException from the check leaves the previous value in place; setSignature behaves the
     * same way.
     */
    public void setGloballyUniqueIdentifier(String globallyUniqueIdentifier) throws TlvException {
        this.globallyUniqueIdentifier = Helper.checkValueLength(globallyUniqueIdentifier);
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) throws TlvException {
        this.signature = Helper.checkValueLength(signature);
    }

    @Override
    public String getTLVString() throws TlvException {
        // Rebuilds the map on each call, so values changed through the setters since construction
        // are what get encoded.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(signature)));
        this.tlv = new TLV("81", tlvMap);
        return this.tlv.getTLVString();
    }
}
