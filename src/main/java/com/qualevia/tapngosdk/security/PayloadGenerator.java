/*
 * Turns caller data into an RSA-encrypted, Base64 text payload using a public key given at
 * construction. generatePayload() first serialises a string map into JSON object text, while
 * generateExtras() takes a ready string; both pick the cipher from the encryption type, build an
 * RSACipher with only the public key, and return its encryptStr() result.
 */
package com.qualevia.tapngosdk.security;

import com.qualevia.tapngosdk.security.cipher.spi.RSACipher;

import java.util.HashMap;

import org.json.JSONObject;

public class PayloadGenerator {

    EncryptionType encryptionType;
    public static enum EncryptionType {
        RSA_ECB_OAEPWithSHA1AndMGF1Padding;
    }
    String publicKey;
    private HashMap map;

    public PayloadGenerator(EncryptionType type, String publicKey) {
        this.encryptionType = type;
        this.publicKey = publicKey;
    }

    /**
     *
     * @param map
     * @return Encrypted string
     * @throws Exception
     */
    public  String generateExtras(String map) throws Exception {
        // A null input is rejected with an unchecked exception before any key work starts.
        if (map == null)
            throw new RuntimeException();
        switch (encryptionType) {
            case RSA_ECB_OAEPWithSHA1AndMGF1Padding:
                RSACipher.RSAAlgorithm algorithm = RSACipher.RSAAlgorithm.RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING;
                // A new cipher, and so a new parse of the key string, is made on every call; null
                // is passed for the private key because only encryption is done here.
                RSACipher rsaCipher = new RSACipher(algorithm, publicKey, null);
                String reuslt = rsaCipher.encryptStr(map);
                return reuslt;
            default:
                throw new RuntimeException();
        }
    }

    public  String generatePayload(HashMap<String, String> map) throws Exception {
        if (map == null)
            throw new RuntimeException();
        String encryptedStr = getPreEncrptionString(map);
        switch (encryptionType) {
            case RSA_ECB_OAEPWithSHA1AndMGF1Padding:
                RSACipher.RSAAlgorithm algorithm = RSACipher.RSAAlgorithm.RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING;
                RSACipher rsaCipher = new RSACipher(algorithm, publicKey, null);
                String reuslt = rsaCipher.encryptStr(encryptedStr);
                return reuslt;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Convert the map to a JSON string
     * @param map
     * @return
     */
    private String getPreEncrptionString(HashMap<String, String> map) {
        // Each map entry becomes a JSON string member; key order in the output text is not
        // guaranteed, since neither HashMap nor JSONObject fixes it.
        JSONObject obj = new JSONObject();
        for(String key : map.keySet()) {
            try {
                obj.put(key, map.get(key));
            } catch (Exception error) {

            }
        }
        return obj.toString();
    }
}
