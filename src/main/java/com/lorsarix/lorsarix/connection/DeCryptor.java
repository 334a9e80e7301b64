/*
 * Encrypts and decrypts strings with AES-GCM using a key created once in Android Keystore. Both
 * doEncryption and doDecryption call initializekeystore first, which loads the keystore and
 * generates the key only when the alias is missing. Encryption saves the cipher's IV as Base64
 * through AppUtils and decryption reads it back from there, so a ciphertext decrypts only while
 * the IV saved with it is the one returned. Exceptions inside the cipher steps are swallowed:
 * encryption then returns "" and decryption returns null.
 */
package com.lorsarix.lorsarix.connection;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.lorsarix.lorsarix.Utilities.AppUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a single key held in Android Keystore under LORSARIX_ALIAS. The key material stays
 * inside the keystore.
 */
public class DeCryptor {
    /**
     * Holds the same provider name as AndroidKeyStore below.
     */
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private static final String LORSARIX_ALIAS = "Assetsadmalias";
    /**
     * Cipher from the latest doEncryption, exposed through getCe.
     */
    Cipher ce;
    SecretKey sKey;
    private KeyStore keyStore;

    /**
     * Exceptions are printed and not rethrown, so callers see a failure only when a later key
     * lookup or cipher step fails.
     */
    public void initializekeystore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        try {
            keyStore.load(null);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // The key is generated once per alias and reused afterward, so data encrypted earlier
            // stays decryptable while the entry exists.
            if (!keyStore.containsAlias(LORSARIX_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);

                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                keyGenerator.init(new KeyGenParameterSpec.Builder(LORSARIX_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                // The key is created and held inside the keystore under the alias; nothing is
                // returned to the caller.
                keyGenerator.generateKey();
            }

        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public String doEncryption(String usertext, Context context) throws UnsupportedEncodingException {
        SecureRandom r = new SecureRandom();
        byte[] ivBytes = new byte[16];
        r.nextBytes(ivBytes);
        initializekeystore();
        AppUtils app = new AppUtils(context);
        String encryptedString = "";
        try {

            ce = Cipher.getInstance(TRANSFORMATION);
            sKey = (SecretKey) keyStore.getKey(LORSARIX_ALIAS, null);
            // No IV is passed, so the keystore provider picks one; getIV reads it back after init.
            ce.init(Cipher.ENCRYPT_MODE, sKey);
            setCe(ce);
            // The saved IV is what doDecryption pairs with this ciphertext, so it must be stored
            // before the ciphertext is handed out.
            app.setIv(Base64.encodeToString(ce.getIV(), Base64.DEFAULT));
            // getBytes uses the platform default charset, while decryption decodes as UTF-8, which
            // is Android's default. GCM appends the authentication tag to the output.
            byte[] encryption = ce.doFinal(usertext.getBytes());
            return encryptedString = Base64.encodeToString(encryption, Base64.DEFAULT);

        } catch (final Exception e) {
        }
        return encryptedString;
    }

    public String doDecryption(String encryptedtext, Context context) {
        //If Keystore Not available reintialize everything
        initializekeystore();

        // Decoded before the try, so malformed Base64 throws IllegalArgumentException out of this
        // method rather than returning null.
        byte[] encryption = Base64.decode(encryptedtext, Base64.DEFAULT);
        AppUtils app = new AppUtils(context);
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            sKey = (SecretKey) keyStore.getKey(LORSARIX_ALIAS, null);
            final byte[] iv = Base64.decode(app.getIv(), Base64.DEFAULT);
            // 128-bit tag length; doFinal fails if the tag at the end of the ciphertext doesn't
            // match, for example when a different IV is loaded.
            final GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, sKey, spec);
            byte[] decryptedBytes = cipher.doFinal(encryption);
            return new String(decryptedBytes, "UTF-8");

        } catch (final Exception e) {

        }
        return null;
    }

    /**
     * Returns null until doEncryption has run on this instance.
     */
    public Cipher getCe() {
        return ce;
    }

    public void setCe(Cipher ce) {
        this.ce = ce;
    }


}
