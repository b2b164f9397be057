package com.qualevia.tapngosdk.security;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request fields and reply content. SHA-256 is a plain digest (the key is not used);
 * HMAC-SHA512 is keyed with the merchant's apiKey. Signatures are lowercase hex.
 */
public class SignGenerator {

    public enum HashType {
        HashTypeSHA256,
        HashTypeHMACSHA512
    }

    private HashType hashType;
    private String key;

    public SignGenerator(HashType hashType, String key) {
        this.hashType = hashType;
        this.key = key;
    }

    /**
     * Signs the fields sorted by name as name=value joined by "&". Fields whose value is null or
     * empty are left out.
     */
    public String generateSignature(HashMap<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return generateSignatureForString(sb.toString());
    }

    public String generateSignatureForString(String text) throws Exception {
        byte[] hash;
        switch (hashType) {
            case HashTypeHMACSHA512:
                Mac mac = Mac.getInstance("HmacSHA512");
                mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA512"));
                hash = mac.doFinal(text.getBytes("UTF-8"));
                break;
            default:
                hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
                break;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
