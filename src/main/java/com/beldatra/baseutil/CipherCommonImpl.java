package com.beldatra.baseutil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Internal default implementation of common plain text operations.
 *
 * <p>This class provides utility methods for converting between plaintext
 * byte arrays and Unicode character representations.</p>
 */
public class CipherCommonImpl {

    /*
     ********************************************************************
     * General Functionality
     ********************************************************************
     */

    /**
     * Encode plain text byte array into characters (UTF-8) (WITHOUT PADDING)
     * @param bytes Input byte array
     * @return Corresponding character array using UTF-8, trailing zero characters removed
     */
    public static char[] encodePlainTextNoPadding(byte[] bytes) {
        if (bytes == null) return null;
        if (bytes.length == 0) return new char[0];
        
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        CharBuffer charBuffer = Charset.forName("UTF-8").decode(byteBuffer);
        char[] tmpCharArray = charBuffer.array();
        char[] ret;
        
        int realLen = tmpCharArray.length;
        
        for (int i = tmpCharArray.length - 1; i >= 0; i--) {
            if (tmpCharArray[i] != 0) break; else realLen--;
        }
        
        ret = new char[realLen];
        System.arraycopy(tmpCharArray, 0, ret, 0, realLen);
        Arrays.fill(tmpCharArray, (char) 0);
        
        return ret;
    }

    /**
     * Decode plain text characters into bytes (UTF-8) (WITHOUT PADDING)
     * @param chars Input characters array
     * @return Corresponding byte array using UTF-8, trailing zero bytes removed
     */
    public static byte[] decodePlainTextNoPadding(char[] chars) {
        if (chars == null) return null;
        if (chars.length == 0) return new byte[0];
        
        CharBuffer charBuffer = CharBuffer.wrap(chars);
        ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
        byte[] tmpByteArray = byteBuffer.array();
        byte[] ret;
        
        int realLen = tmpByteArray.length;
        
        for (int i = tmpByteArray.length - 1; i >= 0; i--) {
            if (tmpByteArray[i] != 0) break; else realLen--;
        }
        
        ret = new byte[realLen];
        System.arraycopy(tmpByteArray, 0, ret, 0, realLen);
        Arrays.fill(tmpByteArray, (byte) 0);
        
        return ret;
    }
    
}
