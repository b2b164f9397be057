/*
 * Stands in for the device's secure key store (the "AndroidKeyStore" security provider), which a
 * JVM host such as Robolectric lacks: AES keys generated under an alias, kept in memory, and the
 * AES/CBC/PKCS7Padding cipher that uses them. Keys are not bound to a fingerprint here; the
 * fingerprint reader is Robolectric's. install() adds it once.
 */
package com.obmemex.myhkt.stub.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public class AndroidKeyStoreProvider extends Provider {

	static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

	public AndroidKeyStoreProvider() {
		super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
		put("KeyStore.AndroidKeyStore", Store.class.getName());
		put("KeyGenerator.AES", Generator.class.getName());
		put("Cipher.AES/CBC/PKCS7Padding", AesCbc.class.getName());
	}

	public static void install() {
		if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreProvider());
	}

	public static class Generator extends KeyGeneratorSpi {
		private String alias;

		@Override
		protected void engineInit(SecureRandom random) {
		}

		@Override
		protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
			alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
		}

		@Override
		protected void engineInit(int keysize, SecureRandom random) {
		}

		@Override
		protected SecretKey engineGenerateKey() {
			try {
				// The key comes from SunJCE at its default size, ignoring the key size and
				// purposes in the KeyGenParameterSpec, which the device key store enforces; its
				// bytes also stay readable through getEncoded, while keys held by the device store
				// expose none.
				SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
				if (alias != null) KEYS.put(alias, key);
				return key;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static class Store extends KeyStoreSpi {
		@Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
		@Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
		@Override public Certificate engineGetCertificate(String alias) { return null; }
		@Override public Date engineGetCreationDate(String alias) { return null; }
		@Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, (SecretKey) key); }
		@Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
		@Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
		@Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
		@Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
		@Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
		@Override public int engineSize() { return KEYS.size(); }
		@Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
		@Override public boolean engineIsCertificateEntry(String alias) { return false; }
		@Override public String engineGetCertificateAlias(Certificate cert) { return null; }
		@Override public void engineStore(OutputStream stream, char[] password) { }
		@Override public void engineLoad(InputStream stream, char[] password) { }
	}

	/** AES/CBC with PKCS#7 padding, done by the JDK's PKCS5Padding (the same for AES blocks). */
	public static class AesCbc extends CipherSpi {
		private final Cipher cipher;

		public AesCbc() throws Exception {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
		}

		@Override protected void engineSetMode(String mode) { }
		@Override protected void engineSetPadding(String padding) { }
		@Override protected int engineGetBlockSize() { return cipher.getBlockSize(); }
		@Override protected int engineGetOutputSize(int inputLen) { return cipher.getOutputSize(inputLen); }
		@Override protected byte[] engineGetIV() { return cipher.getIV(); }
		@Override protected AlgorithmParameters engineGetParameters() { return cipher.getParameters(); }

		@Override
		protected void engineInit(int opmode, Key key, SecureRandom random) throws java.security.InvalidKeyException {
			cipher.init(opmode, key, random);
		}

		@Override
		protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
			// Any AES key and any IV the caller chooses are accepted here, whereas the device key
			// store refuses keys it does not hold and, by default, refuses a caller-supplied IV
			// for encryption.
			cipher.init(opmode, key, params, random);
		}

		@Override
		protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
			cipher.init(opmode, key, params, random);
		}

		@Override
		protected byte[] engineUpdate(byte[] input, int offset, int len) {
			return cipher.update(input, offset, len);
		}

		@Override
		protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outOffset) throws javax.crypto.ShortBufferException {
			return cipher.update(input, offset, len, output, outOffset);
		}

		@Override
		protected byte[] engineDoFinal(byte[] input, int offset, int len) throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
			return cipher.doFinal(input, offset, len);
		}

		@Override
		protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outOffset) throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
			return cipher.doFinal(input, offset, len, output, outOffset);
		}
	}
}
