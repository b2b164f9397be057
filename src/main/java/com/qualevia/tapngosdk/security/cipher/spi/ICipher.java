package com.qualevia.tapngosdk.security.cipher.spi;

/**
 * A cipher over bytes, and over text given and returned as Base64.
 */
public interface ICipher {

    byte[] encrypt(byte[] bytes);

    byte[] decrypt(byte[] bytes);

    String encryptStr(String str);

    String decryptStr(String str);
}
