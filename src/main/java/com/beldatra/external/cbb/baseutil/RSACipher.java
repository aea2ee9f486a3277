package com.beldatra.external.cbb.baseutil;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA Cipher - PKCS1Padding mode
 * 
 * <p>This class provides RSA encryption and decryption with
 * PKCS#1 v1.5 padding.</p>
 * 
 * @see CipherCommon
 */
public class RSACipher {

    /*
     ********************************************************************
     * Encryption
     ********************************************************************
     */

    /**
     * Encrypt text data with RSA/ECB/PKCS1Padding
     * @param text Text data
     * @param key Key to use
     * @return Encrypted data
     * @throws CipherException Handled encryption exceptions
     */
    public static char[] encrypt(final char[] text, final Key key) throws CipherException {
        byte[] input = null;
        byte[] encrypted = null;

        try {
            input = CipherCommon.decodePlainText(text);
            encrypted = encrypt(input, key);
            return CipherCommon.encodeEncryptedText(encrypted);
        } finally {
            wipe(input);
            wipe(encrypted);
        }
    }

    /**
     * Encrypt data with RSA cipher algorithm (PKCS1Padding)
     * @param input Text data
     * @param key Key to use
     * @return Encrypted data
     * @throws CipherException Handled encryption exceptions
     */
    public static byte[] encrypt(final byte[] input, final Key key) throws CipherException {
        if (input == null) return null;

        try {
            final Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, key);
            return rsaCipher.doFinal(input);
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /*
     ********************************************************************
     * Decryption
     ********************************************************************
     */

    /**
     * Decrypt text data with RSA/ECB/PKCS1Padding
     * @param text Text data
     * @param key Key to use
     * @return Decrypted data
     * @throws CipherException Handled decryption exceptions
     */
    public static char[] decrypt(final char[] text, final Key key) throws CipherException {
        byte[] input = null;
        byte[] decrypted = null;

        try {
            input = CipherCommon.decodeEncryptedText(text);
            decrypted = decrypt(input, key);
            return CipherCommon.encodePlainText(decrypted);
        } finally {
            wipe(input);
            wipe(decrypted);
        }
    }

    /**
     * Decrypt data with RSA cipher algorithm (PKCS1Padding)
     * @param input Text data
     * @param key Key to use
     * @return Decrypted data
     * @throws CipherException Handled decryption exceptions
     */
    public static byte[] decrypt(final byte[] input, final Key key) throws CipherException {
        if (input == null) return null;

        try {
            final Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, key);
            return rsaCipher.doFinal(input);
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /*
     ********************************************************************
     * Key Encoding/Decoding
     ********************************************************************
     */

    /**
     * Encode public key into bytes
     * @param key Public key object
     * @return Encoded public key bytes
     * @throws CipherException Handled key conversion exceptions
     */
    public static byte[] encodePublicKey(final Key key) throws CipherException {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final X509EncodedKeySpec encodedKeySpec = keyFactory.getKeySpec(key, X509EncodedKeySpec.class);
            return encodedKeySpec.getEncoded();
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /**
     * Re-generate a public key object from encoded key bytes
     * @param key Encoded public key
     * @return Public key object
     * @throws CipherException Handled key conversion exceptions
     */
    public static Key decodePublicKey(final byte[] key) throws CipherException {
        try {
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(keySpec);
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /**
     * Encode private key into bytes
     * @param key Private key object
     * @return Encoded private key bytes
     * @throws CipherException Handled key conversion exceptions
     */
    public static byte[] encodePrivateKey(final Key key) throws CipherException {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final PKCS8EncodedKeySpec encodedKeySpec = keyFactory.getKeySpec(key, PKCS8EncodedKeySpec.class);
            return encodedKeySpec.getEncoded();
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /**
     * Re-generate a private key object from encoded key bytes
     * @param key Encoded private key
     * @return Private key object
     * @throws CipherException Handled key conversion exceptions
     */
    public static Key decodePrivateKey(final byte[] key) throws CipherException {
        try {
            final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePrivate(keySpec);
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    private static void wipe(final byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                data[i] = 0;
            }
        }
    }

}
