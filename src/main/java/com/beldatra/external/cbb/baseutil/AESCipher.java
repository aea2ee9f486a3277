package com.beldatra.external.cbb.baseutil;

import com.beldatra.baseutil.DefaultKeys;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (Advanced Encryption Standard) Cipher - ECB mode, NoPadding
 * 
 * <p>This class provides AES encryption and decryption using 
 * ECB mode with NoPadding; input is zero-padded to a multiple of 16 bytes
 * before encryption and trailing zeros are removed after decryption.</p>
 * 
 * @see CipherCommon
 */
public class AESCipher {

    /*
     ********************************************************************
     * Key Operations
     ********************************************************************
     */

    /**
     * Get the default key
     * @return Default key (128bits)
     */
    public static Key defaultKey() {
        return DefaultKeys.getDefaultKey();
    }

    /**
     * Derive a dynamic key from the given password (parameter)
     * @param password Used to generate the dynamic key
     * @return Dynamic keySpec
     * @throws CipherException Key generation errors
     */
    public static Key generateDynamicKey(final char[] password) throws CipherException {
        return DefaultKeys.deriveKey(password);
    }

    /**
     * Generate a random dynamic key
     * @return Dynamic keySpec
     * @throws CipherException Key generation errors
     */
    public static Key generateDynamicKey() throws CipherException {
        return DefaultKeys.generateRandomKey();
    }

    /**
     * Encode key into storeable bytes
     * @param key Input key
     * @return Encoded key
     */
    public static byte[] encodeKey(final Key key) {
        return key.getEncoded();
    }

    /**
     * Decode key from bytes (inverse of {@link #encodeKey(Key)})
     * @param encodedKey The bytes to decode
     * @return Re-generated key
     */
    public static Key decodeKey(final byte[] encodedKey) {
        return new SecretKeySpec(encodedKey, "AES");
    }

    /*
     ********************************************************************
     * Encryption
     ********************************************************************
     */

    /**
     * Encrypt text data with AES/ECB/NoPadding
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
     * Encrypt data with AES cipher algorithm (ECB/NoPadding)
     * @param input Text data
     * @param key Key to use
     * @return Encrypted data
     * @throws CipherException Handled encryption exceptions
     */
    public static byte[] encrypt(final byte[] input, final Key key) throws CipherException {
        if (input == null) return null;
        byte[] inputAfterPadding = null;

        try {
            inputAfterPadding = CipherCommon.paddingBytes(input);

            final Cipher aesCipher = Cipher.getInstance("AES/ECB/NoPadding");
            aesCipher.init(Cipher.ENCRYPT_MODE, key);

            return aesCipher.doFinal(inputAfterPadding);
        } catch (Exception exception) {
            throw new CipherException(exception);
        } finally {
            if (inputAfterPadding != null) {
                Arrays.fill(inputAfterPadding, (byte) 0);
            }
        }
    }

    /*
     ********************************************************************
     * Decryption
     ********************************************************************
     */

    /**
     * Decrypt text data with AES/ECB/NoPadding
     * @param text Text data
     * @param key Key to use
     * @return Decrypted data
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
     * Decrypt data with AES cipher algorithm (ECB/NoPadding)
     * @param input Text data
     * @param key Key to use
     * @return Decrypted data
     */
    public static byte[] decrypt(final byte[] input, final Key key) throws CipherException {
        if (input == null) return null;
        byte[] paddedOutput = null;

        try {
            final Cipher aesCipher = Cipher.getInstance("AES/ECB/NoPadding");
            aesCipher.init(Cipher.DECRYPT_MODE, key);

            paddedOutput = aesCipher.doFinal(input);
            return CipherCommon.dePaddingBytes(paddedOutput);
        } catch (Exception exception) {
            throw new CipherException(exception);
        } finally {
            if (paddedOutput != null) {
                Arrays.fill(paddedOutput, (byte) 0);
            }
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
