/*
 * Tests the AES helper through round trips. Text and byte arrays must decrypt back unchanged under
 * random, default, password-derived and re-decoded keys. Further checks cover ciphertext length,
 * key size and stability, and how malformed input is handled.
 */
package com.beldatra.external.cbb.baseutil;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AESCipherTest {

    /**
     * Mixes one-, two- and three-byte UTF-8 characters, 19 bytes in all, so multi-byte encoding is
     * exercised.
     */
    private static final String TEXT = "Grüße, 世界 ✓";

    @Test
    void textRoundTripsAsHex() throws Exception {
        final Key key = AESCipher.generateDynamicKey();
        final char[] encrypted = AESCipher.encrypt(TEXT.toCharArray(), key);

        // Rounds the UTF-8 byte count up to whole 16-byte blocks, and each byte becomes two
        // characters, so 19 bytes give 2 blocks and 64 characters.
        final int blocks = (TEXT.getBytes(StandardCharsets.UTF_8).length + 15) / 16;
        assertEquals(32 * blocks, encrypted.length);
        // The first character is skipped because the encoded form may start outside upper-case
        // hex, as the "PAFF007E" and "a0" cases in CipherCommonTest show.
        assertTrue(new String(encrypted, 1, encrypted.length - 1).matches("[0-9A-F]+"));
        assertEquals(TEXT, new String(AESCipher.decrypt(encrypted, key)));
    }

    @Test
    void bytesRoundTrip() throws Exception {
        final Key key = AESCipher.generateDynamicKey();
        final byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
        final byte[] encrypted = AESCipher.encrypt(data, key);

        // Twenty bytes fill two 16-byte blocks, so the raw ciphertext is 32 bytes.
        assertEquals(32, encrypted.length);
        assertArrayEquals(data, AESCipher.decrypt(encrypted, key));
    }

    @Test
    void defaultKeyIsStableAndWorks() throws Exception {
        final Key key = AESCipher.defaultKey();

        assertEquals("AES", key.getAlgorithm());
        assertEquals(16, AESCipher.encodeKey(key).length);
        // Two separate calls must give the same key bytes.
        assertArrayEquals(AESCipher.encodeKey(key), AESCipher.encodeKey(AESCipher.defaultKey()));
        assertEquals(TEXT, new String(AESCipher.decrypt(AESCipher.encrypt(TEXT.toCharArray(), key), key)));
    }

    @Test
    void passwordKeyDependsOnPassword() throws Exception {
        final Key one = AESCipher.generateDynamicKey("first password".toCharArray());
        final Key again = AESCipher.generateDynamicKey("first password".toCharArray());
        final Key other = AESCipher.generateDynamicKey("second password".toCharArray());

        assertArrayEquals(AESCipher.encodeKey(one), AESCipher.encodeKey(again));
        assertFalse(Arrays.equals(AESCipher.encodeKey(one), AESCipher.encodeKey(other)));
        final char[] encrypted = AESCipher.encrypt(TEXT.toCharArray(), one);
        // With the wrong key, decrypt must still return text rather than null or an exception, and
        // that text must differ from the original.
        assertNotEquals(TEXT, new String(AESCipher.decrypt(encrypted, other)));
    }

    @Test
    void randomKeyDiffersEachCall() throws Exception {
        final byte[] one = AESCipher.encodeKey(AESCipher.generateDynamicKey());

        assertEquals(16, one.length);
        assertFalse(Arrays.equals(one, AESCipher.encodeKey(AESCipher.generateDynamicKey())));
    }

    @Test
    void storedKeyDecryptsWhatOriginalEncrypted() throws Exception {
        final Key key = AESCipher.generateDynamicKey();
        final Key restored = AESCipher.decodeKey(AESCipher.encodeKey(key));

        assertEquals(TEXT, new String(AESCipher.decrypt(AESCipher.encrypt(TEXT.toCharArray(), key), restored)));
    }

    @Test
    void badInputIsRejected() throws Exception {
        final Key key = AESCipher.generateDynamicKey();

        // Malformed text decrypts to null rather than throwing, while a 15-byte array, which is
        // not a whole 16-byte block, throws CipherException.
        assertNull(AESCipher.decrypt("P1A".toCharArray(), key));
        assertNull(AESCipher.decrypt("P1ZZ".toCharArray(), key));
        assertThrows(CipherException.class, () -> AESCipher.decrypt(new byte[15], key));
    }

    @Test
    void emptyTextStaysEmpty() throws Exception {
        final Key key = AESCipher.generateDynamicKey();

        // Empty input must round-trip to an empty array, not null.
        assertEquals(0, AESCipher.decrypt(AESCipher.encrypt(new char[0], key), key).length);
    }

}
