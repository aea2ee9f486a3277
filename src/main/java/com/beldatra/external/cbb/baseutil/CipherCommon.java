package com.beldatra.external.cbb.baseutil;

import com.beldatra.baseutil.CipherCommonImpl;

import java.util.Arrays;

/**
 * Common cryptographic operations such as encoding/decoding plain and encrypted text.
 * 
 * <p>This class provides utility methods for converting between plaintext
 * byte arrays, encrypted byte arrays, and Unicode character representations.</p>
 *
 * @see AESCipher
 * @see RSACipher
 */
public class CipherCommon {

    /*
     ********************************************************************
     * General Functionality (Encoding, Decoding)
     ********************************************************************
     */

    /**
     * Encode plain text byte array into characters (UTF-8)
     * @param bytes Input byte array
     * @return Corresponding character array using UTF-8
     */
    public static char[] encodePlainText(byte[] bytes) {
        if (bytes == null) return null;
        if (bytes.length == 0) return new char[0];

        byte[] dePaddedBytes = null;

        try {
            dePaddedBytes = dePaddingBytes(bytes);
            return CipherCommonImpl.encodePlainTextNoPadding(dePaddedBytes);
        } finally {
            if (dePaddedBytes != null) Arrays.fill(dePaddedBytes, (byte) 0);
        }
    }

    /**
     * Decode plain text character array into bytes (UTF-8)
     * @param chars Input character array
     * @return Corresponding byte array using UTF-8
     */
    public static byte[] decodePlainText(char[] chars) {
        if (chars == null) return null;
        if (chars.length == 0) return new byte[0];

        byte[] tmp = null;

        try {
            tmp = CipherCommonImpl.decodePlainTextNoPadding(chars);
            return paddingBytes(tmp);
        } finally {
            if (tmp != null) Arrays.fill(tmp, (byte) 0);
        }
    }

    /**
     * Pad bytes with zeros (16 BYTES ALIGNMENT)
     * @param bytes Input bytes data
     * @return Padded data
     */
    static byte[] paddingBytes(byte[] bytes) {
        final int len = bytes.length;
        final int offset = ((len % 16) == 0) ? 0 : 16 - (len % 16);
        final byte[] result = new byte[len + offset];

        System.arraycopy(bytes, 0, result, 0, len);

        return result;
    }

    /**
     * Remove trailing zero padding from bytes
     * @param bytes Input bytes data
     * @return Data after de-padding operation
     */
    static byte[] dePaddingBytes(byte[] bytes) {
        final int size = bytes.length;
        int realSize = size;

        for (int i = size-1; i >= 0; i--) {
            if (bytes[i] != 0) break; else realSize--;
        }

        if (realSize == 0) return new byte[0];

        byte[] result = new byte[realSize];
        System.arraycopy(bytes, 0, result, 0, realSize);

        return result;
    }

    /*
     ********************************************************************
     * Encode/Decode Encrypted Data
     ********************************************************************
     */

    /**
     * Encode encrypted bytes (converts to hex representation)
     * @param bytes Encrypted bytes to encode
     * @return Encoded char array
     */
    public static char[] encodeEncryptedText(final byte[] bytes) {
        if (bytes == null) return null;

        // Two characters per byte: high 4 bits first, then low 4 bits
        final char[] hexChars = new char[bytes.length << 1];
        int high, low;

        for (int i = 0; i < bytes.length; i++) {
            high = (bytes[i] & 0xf0) >> 4;
            low = bytes[i] & 0xf;
            hexChars[i << 1] = toHexDigit(high);
            hexChars[(i << 1) + 1] = toHexDigit(low);
        }

        if (hexChars.length > 0) {
            // Offset the first character; reversed in decodeEncryptedText
            hexChars[0] += 0x20;
        }

        return hexChars;
    }

    /**
     * Convert to uppercase hex
     * @param value Value in [0, 15]
     * @return Corresponding uppercase hex digit
     */
    private static char toHexDigit(int value) {
        if (value < 10) {
            return (char) (value + '0');
        } else {
            return (char) (value - 10 + 'A');
        }
    }

    /**
     * Decode encrypted data (converts from hex to bytes)
     * @param chars Encrypted data to decode
     * @return Decoded bytes, or null if the input is invalid
     */
    public static byte[] decodeEncryptedText(final char[] chars) {
        if (chars == null || chars.length % 2 != 0) return null;

        final byte[] bytes = new byte[chars.length / 2];
        char firstDigit;
        String hexPair;
        for (int i = 0; i < chars.length; i += 2) {
            try {
                if (i == 0) {
                    firstDigit = (char) (chars[0] - 0x20);
                    hexPair = "" + firstDigit + chars[1];
                    bytes[i / 2] = (byte) Short.parseShort(hexPair, 16);
                } else {
                    hexPair = "" + chars[i] + chars[i+1];
                    bytes[i / 2] = (byte) Short.parseShort(hexPair, 16);
                }
            } catch (NumberFormatException exception) {
                return null;
            }
        }

        return bytes;
    }

}
