/*
 * Handles a tap that starts fingerprint authentication. onClick first requires an enrolled
 * fingerprint. On the activation screen it also requires the typed password to equal the saved
 * one; on LoginActivity it goes straight on. showTouchIdDialogFragment then calls getCryptoObject,
 * which runs cipherInit, which in turn calls generateKey. That creates a new AES/CBC/PKCS7
 * Keystore key that needs user authentication, and mCipher is initialized with it for encryption.
 * The cipher is handed to TouchIdAuthDialogFragment inside a CryptoObject. mKeyStore and mCipher
 * carry state between these steps, so generateKey must run before the key is read back.
 */
package com.obmemex.myhkt.touchId;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;

import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.activity.TouchIdLoginActivationActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class TouchIDClickListener implements View.OnClickListener{
    /**
     * The host activity: its type picks the flow, and its fragment manager hosts the dialog.
     */
    Activity mContext;

    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    /**
     * Random UUID made once when the class loads, so every instance in the process uses the same
     * alias; each cipherInit call generates a key under it.
     */
    private static final String KEY_NAME = UUID.randomUUID().toString();
    /**
     * Set by generateKey and read again by cipherInit.
     */
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;
    /**
     * Set by cipherInit and wrapped in the CryptoObject passed to the dialog.
     */
    Cipher mCipher;

    public TouchIDClickListener(Activity context) {
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Without an enrolled fingerprint only the not-enrolled alert shows.
        if(Utils.isTouchIDEnrolledByUser(mContext)) {
            if(mContext instanceof TouchIdLoginActivationActivity) {
                TouchIdLoginActivationActivity context = (TouchIdLoginActivationActivity)mContext;
                String inputPwd = context.getInputPassword();
                // A mismatch shows the invalid-password alert instead of the prompt.
                if (inputPwd.equals(Utils.getSavedPassword(mContext))) {
                    showTouchIdDialogFragment();
                } else {
                    DialogHelper.createSimpleDialog(mContext, mContext.getString(R.string.fp_activation_invalid_pwd));
                }
            } else if(mContext instanceof LoginActivity) {
                showTouchIdDialogFragment();
            }
        } else {
                DialogHelper.createSimpleDialog(mContext, mContext.getString(R.string.fp_welcome_not_enrolled_alert_msg));
        }
    }

    private void showTouchIdDialogFragment() {
        // getCryptoObject runs the full key generation and cipher setup. Its returned object is
        // not kept; a new CryptoObject wraps the same mCipher. A null result shows the
        // lockout-title alert.
        if(getCryptoObject() != null) {
            // The flag passed is whether the host is LoginActivity.
            TouchIdAuthDialogFragment touchIdDialogFragment = TouchIdAuthDialogFragment.onInstance((mContext instanceof LoginActivity) ? true : false);
            touchIdDialogFragment.setCryptoObject(new FingerprintManager.CryptoObject(mCipher));
            touchIdDialogFragment.show(mContext.getFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            DialogHelper.createSimpleDialog(mContext, mContext.getString(R.string.fp_failure_lock_title));
        }
    }

    /**
     * Generates an AES key in the Android Keystore. Every use of the key must be authorized by
     * the user authenticating with fingerprint.
     * @param invalidatedByBiometricEnrollment if {@code false} is passed, the created key will not
     *                                         be invalidated even if a new fingerprint is enrolled.
     *                                         Only applied on API level 24 and above.
     *
     */
    private boolean generateKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        // Cleared first, so if getInstance throws the field stays null.
        mKeyStore = null;
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            return false;
        } catch (KeyStoreException e) {
            return false;
        }

        try {
            // AndroidKeyStore takes no input stream; load(null) just initializes it.
            mKeyStore.load(null);

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // cipherInit passes true, so on API 24+ enrolling a new fingerprint invalidates the
            // key and cipher init later fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
            }

            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException e) {
            // Any failure returns false, which makes getCryptoObject return null and leads to the
            // lockout alert.
            return false;
        }

        return true;
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the
     * {@link #generateKey(String, boolean)} method.
     *
     * @return {@code true} if initialization is successful, {@code false} if the lock screen has
     * been disabled or reset after the key was generated, or if a fingerprint got enrolled after
     * the key was generated.
     */
    private boolean cipherInit() {
        String keyName = KEY_NAME;
        // A key is generated on every call, before the cipher is created.
        if (!generateKey(keyName, true)) {
            return false;
        }

        try {
            // The transformation must match the block mode and padding set on the key, or init
            // fails.
            mCipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            return false;
        }

        try {
            // Keystore keys carry no password, hence the null argument to getKey.
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
            // Because the key requires user authentication, this cipher can only be used after the
            // fingerprint prompt authorizes it through the CryptoObject.
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException | KeyStoreException
                | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            // Covers a key invalidated by new enrollment or lock-screen changes, plus keystore
            // load failures.
            return false;
        } catch (InvalidKeyException e) {
            return false;
        }
    }

    /**
     * Returns a CryptoObject around mCipher when cipherInit succeeds, else null; each call
     * generates a new key.
     */
    private FingerprintManager.CryptoObject getCryptoObject() {
        if (cipherInit()) {
            return new FingerprintManager.CryptoObject(mCipher);
        }
        return null;
    }
}
