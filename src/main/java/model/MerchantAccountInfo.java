/*
 * Models a merchant account template whose seven string fields map to the nested tags "00" to
 * "06", plus caller-added nested TLVs. Unlike the sibling templates, the outer tag is not a
 * literal: it is read from the inherited tag field at the moment the TLV is built, and only setTag
 * assigns that field. Call setTag before getTLVString. The setters and the full constructor pass
 * values through Helper.checkValueLength, and getTLVString rebuilds the nested map from the
 * current fields on each call.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

import java.util.Map;
import java.util.TreeMap;

import util.Helper;

public class MerchantAccountInfo extends SubTLV {

    private String globallyUniqueIdentifier;
    private String appId;
    private String userId;
    private String payInitiator;
    private String shopId;
    private String posId;
    private String paymentInfoId;
    /**
     * Declared as Map but filled as a TreeMap, so extra tags iterate in ascending string order.
     * Adding the same tag again replaces the earlier entry.
     */
    private Map<String, TLV> otherTlvMap;

    /**
     * All fields start empty, and tlv stays unset until getTLVString builds it.
     */
    public MerchantAccountInfo() {
        this.globallyUniqueIdentifier = "";
        this.appId = "";
        this.payInitiator = "";
        this.shopId = "";
        this.posId = "";
        this.userId = "";
        this.paymentInfoId = "";
        this.otherTlvMap = new TreeMap<>();
    }

    /**
     * The parameter order differs from the tag numbers: userId goes to "05", after posId's "04".
     */
    public MerchantAccountInfo(String globallyUniqueIdentifier, String appId, String userId, String payInitiator, String shopId, String posId, String paymentInfoId) throws TlvException {
        this.globallyUniqueIdentifier = globallyUniqueIdentifier;
        this.appId = appId;
        this.userId = userId;
        this.payInitiator = payInitiator;
        this.shopId = shopId;
        this.posId = posId;
        this.paymentInfoId = paymentInfoId;
        // Keys are put out of numeric order ("05" before "02"), but the TreeMap sorts them, so the
        // encoded order is "00" through "06".
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", Helper.checkValueLength(globallyUniqueIdentifier)));
        tlvMap.put("01", new TLV("01", Helper.checkValueLength(appId)));
        tlvMap.put("05", new TLV("05", Helper.checkValueLength(userId)));
        tlvMap.put("02", new TLV("02", Helper.checkValueLength(payInitiator)));
        tlvMap.put("03", new TLV("03", Helper.checkValueLength(shopId)));
        tlvMap.put("04", new TLV("04", Helper.checkValueLength(posId)));
        tlvMap.put("06", new TLV("06", Helper.checkValueLength(paymentInfoId)));
        // The outer tag comes from the inherited field as it stands at this moment, not from a
        // fixed literal as in the sibling templates.
        this.tlv = new TLV(this.tag, tlvMap);

    }

    public String getGloballyUniqueIdentifier() {
        return globallyUniqueIdentifier;
    }

    /**
     * The checked value is stored only if Helper.checkValueLength returns. A TlvException leaves
     * the previous value in place, as in every setter here.
     */
    public void setGloballyUniqueIdentifier(String globallyUniqueIdentifier) throws TlvException {
        this.globallyUniqueIdentifier = Helper.checkValueLength(globallyUniqueIdentifier);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) throws TlvException {
        this.appId = Helper.checkValueLength(appId);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) throws TlvException {
        this.userId = Helper.checkValueLength(userId);
    }

    public String getPayInitiator() {
        return payInitiator;
    }

    public void setPayInitiator(String payInitiator) throws TlvException {
        this.payInitiator = Helper.checkValueLength(payInitiator);
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) throws TlvException {
        this.shopId = Helper.checkValueLength(shopId);
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) throws TlvException {
        this.posId = Helper.checkValueLength(posId);
    }

    public String getPaymentInfoId() {
        return paymentInfoId;
    }

    public void setPaymentInfoId(String paymentInfoId) throws TlvException {
        this.paymentInfoId = Helper.checkValueLength(paymentInfoId);
    }

    /**
     * Extra entries with a tag from "00" to "06" override the matching fixed field when
     * getTLVString merges them.
     */
    public void addTlv(String tag, TLV tlv) {
        otherTlvMap.put(tag, tlv);
    }

    /**
     * Looks only in the extra-TLV map and returns null for an unknown tag.
     */
    public TLV getOtherTlvByTag(String tag) {
        return otherTlvMap.get(tag);
    }


    @Override
    public String getTLVString() throws TlvException {
        // The fields are not length-checked again here; they were checked when set or constructed.
        TreeMap<String, TLV> tlvMap = new TreeMap<>();
        tlvMap.put("00", new TLV("00", globallyUniqueIdentifier));
        tlvMap.put("01", new TLV("01", appId));
        tlvMap.put("05", new TLV("05", userId));
        tlvMap.put("02", new TLV("02", payInitiator));
        tlvMap.put("03", new TLV("03", shopId));
        tlvMap.put("04", new TLV("04", posId));
        tlvMap.put("06", new TLV("06", paymentInfoId));
        if (!otherTlvMap.isEmpty()) {
            for (Map.Entry<String, TLV> entry : otherTlvMap.entrySet()) {
                tlvMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Reads this.tag at call time, so a later setTag changes the outer tag of the next
        // encoding.
        this.tlv = new TLV(this.tag, tlvMap);
        return this.tlv.getTLVString();
    }
}
