package com.beldatra.baseutil;

import com.beldatra.external.cbb.baseutil.CipherException;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Internal default implementation of key generation (both dynamic and default).
 *
 * <p>This class provides key generation functionality used by encryption operations,
 * including password-based key derivation and random key generation.</p>
 *
 * @see com.beldatra.external.cbb.baseutil.AESCipher
 */
public final class DefaultKeys {

    /*
     ********************************************************************
     * Inner Declarations
     ********************************************************************
     */

    private static Key cachedKey = null;

    /*
     ********************************************************************
     * Key Generation
     ********************************************************************
     */

    /**
     * Derive a secret key from a password using PBKDF2
     * @param password Source characters
     * @return Corresponding secret key
     * @throws CipherException CipherException
     */
    public static Key deriveKey(char[] password) throws CipherException {
        try {
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            SecretKey tmpKey = secretKeyFactory.generateSecret(
                    new PBEKeySpec(password, "iMAPCrypto".getBytes(), 2048, 128));
            return new SecretKeySpec(tmpKey.getEncoded(), "AES");
        } catch (Exception exception) {
            throw new CipherException(exception);
        }
    }

    /**
     * Generate a random AES key of 128bits
     * @return Corresponding random secret key
     * @throws CipherException CipherException
     */
    public static Key generateRandomKey() throws CipherException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            throw new CipherException(noSuchAlgorithmException);
        }
    }

    /**
     * Get the default key, derived once from the built-in password parts and cached
     * @return Default key (128bits), or null if derivation fails
     */
    public static Key getDefaultKey() {
        // State check
        if (cachedKey != null) return cachedKey;

        char[] password = null;

        try {
            // Collect all parts
            final char[] part1 = PartOne.decode();
            final char[] part2 = PartTwo.chars;
            final char[] part3 = PartThree.chars;
            final char[] part4 = PartFour.decode();

            // Merge
            password = new char[part1.length + part2.length + part3.length + part4.length];

            System.arraycopy(part1, 0, password, 0, part1.length);
            System.arraycopy(part2, 0, password, part1.length, part2.length);
            System.arraycopy(part3, 0, password, part1.length + part2.length, part3.length);
            System.arraycopy(part4, 0, password, part1.length + part2.length + part3.length, part4.length);

            // Cache key
            cachedKey = deriveKey(password);

            return cachedKey;
        } catch (CipherException cipherException) {
            return null;
        } finally {
            if (password != null) Arrays.fill(password, '\0');
        }
    }

}
