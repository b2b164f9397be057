/*
 * Wraps javax.crypto RSA with OAEP padding behind the ICipher interface. The constructor turns
 * Base64 key strings into a public key (X.509 form) and a private key (PKCS#8 form); encrypt()
 * uses the public key, decrypt() the private key, and encryptStr() encodes text as UTF-8, encrypts
 * it and Base64-encodes the result. Key parsing and cipher errors give null rather than an
 * exception.
 */
package com.qualevia.tapngosdk.security.cipher.spi;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 *  RSACipher
 *
 */
public class RSACipher implements ICipher {

    private static final String ALGORITHM_RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    public static final String SECURITY_PROVIDER = "SunJCE";
    public enum RSAAlgorithm{
        RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING;
    }
    
    private PublicKey publicKey;
    private PrivateKey privateKey;
    private RSAAlgorithm algorithm;

    public RSACipher(RSAAlgorithm algorithm, String publicKey, String privateKey) {
        this.algorithm = algorithm;
        this.publicKey = convertStringToPublicKey(publicKey);
        // A key string that is null or does not parse leaves its field null; construction still
        // succeeds, and the problem only shows later as a null result from encrypt() or decrypt().
        this.privateKey = convertStringToPrivacyKey(privateKey);
    }


    @Override
    public byte[] encrypt(byte[] bytes) {
        try {
            return doCipher(Cipher.ENCRYPT_MODE, publicKey, bytes);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        try {
            return doCipher(Cipher.DECRYPT_MODE, privateKey, bytes);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String encryptStr(String str) {
        String result = null;
        try {
            // String bytes are taken as UTF-8 so the ciphertext does not depend on the platform
            // charset. OAEP with SHA-1 limits one block, for example a 2048-bit key gives 256 -
            // 2*20 - 2 = 214 bytes; longer input fails in doFinal and encrypt() returns null.
            byte[] bytes = encrypt(str.getBytes("UTF-8"));
            // A null from encrypt() is passed through as null; Base64.DEFAULT inserts line breaks
            // into long output, while the keys are decoded with NO_WRAP.
            result = bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    @Override
    public String decryptStr(String str) {
        return null; // Not implemented
    }

    private PublicKey convertStringToPublicKey(String str) {
        PublicKey publicKey = null;
        try {
            String PUBLIC_KEY = str;
            byte[] publicBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
        }
        return publicKey;
    }

    private PrivateKey convertStringToPrivacyKey(String str) {

        PrivateKey privateKey = null;
        try {
            String PRIVATE_KEY = str;
            byte[] privateBytes = Base64.decode(PRIVATE_KEY, Base64.NO_WRAP);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
        }
        return privateKey;

    }

    private byte[] doCipher(int mode, Key key, byte[] bytes) throws Exception {
        // A new Cipher is obtained and initialised on every call, so no cipher state is shared
        // between calls.
        Cipher cipher = Cipher.getInstance(getAlgorithmStr(algorithm));
        cipher.init(mode,key);
        return cipher.doFinal(bytes);
    }

    /**
     * Maps the enum to the JCA transformation string that Cipher.getInstance() expects.
     */
    private String getAlgorithmStr(RSAAlgorithm algorithm) {
        switch (algorithm) {
            case RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING:
                return ALGORITHM_RSA_ECB_OAEP_WITH_SHA1_AND_MGF1_PADDING;
            default:
                return "";
        }
    }
}
