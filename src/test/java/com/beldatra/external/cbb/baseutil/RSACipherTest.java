/*
 * Tests the RSA helper with two 2048-bit pairs made once for the class. Text and bytes must
 * round-trip under the first pair, and encoded and decoded keys must still work together. A wrong
 * private key or malformed key bytes must raise CipherException.
 */
package com.beldatra.external.cbb.baseutil;

import static org.junit.jupiter.api.Assertions.*;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RSACipherTest {

    private static final String TEXT = "Grüße, 世界 ✓";

    /**
     * Shared by all tests; otherPair serves only as the mismatched key in the rejection test.
     */
    private static KeyPair pair;
    private static KeyPair otherPair;

    @BeforeAll
    static void generatePairs() throws Exception {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        pair = generator.generateKeyPair();
        otherPair = generator.generateKeyPair();
    }

    @Test
    void textRoundTrips() throws Exception {
        final char[] encrypted = RSACipher.encrypt(TEXT.toCharArray(), pair.getPublic());

        assertEquals(TEXT, new String(RSACipher.decrypt(encrypted, pair.getPrivate())));
    }

    @Test
    void bytesRoundTrip() throws Exception {
        // Includes a leading zero and the byte extremes 127, -128 and -1, which must survive
        // unchanged.
        final byte[] data = {0, 1, 2, 3, 127, -128, -1};
        final byte[] encrypted = RSACipher.encrypt(data, pair.getPublic());

        assertArrayEquals(data, RSACipher.decrypt(encrypted, pair.getPrivate()));
    }

    @Test
    void storedKeysWorkTogether() throws Exception {
        final Key publicKey = RSACipher.decodePublicKey(RSACipher.encodePublicKey(pair.getPublic()));
        final Key privateKey = RSACipher.decodePrivateKey(RSACipher.encodePrivateKey(pair.getPrivate()));

        assertEquals(TEXT, new String(RSACipher.decrypt(RSACipher.encrypt(TEXT.toCharArray(), publicKey), privateKey)));
    }

    @Test
    void wrongOrBrokenKeysAreRejected() throws Exception {
        final byte[] encrypted = RSACipher.encrypt(new byte[] {1, 2, 3}, pair.getPublic());

        // Decrypting under otherPair's private key must throw, unlike AES decryption with a wrong
        // key, which returns altered text.
        assertThrows(CipherException.class, () -> RSACipher.decrypt(encrypted, otherPair.getPrivate()));
        assertThrows(CipherException.class, () -> RSACipher.decodePublicKey(new byte[] {1, 2, 3}));
        assertThrows(CipherException.class, () -> RSACipher.decodePrivateKey(new byte[] {1, 2, 3}));
    }

    @Test
    void emptyTextStaysEmpty() throws Exception {
        // Even empty input must encrypt and decrypt, giving back zero characters.
        final char[] encrypted = RSACipher.encrypt(new char[0], pair.getPublic());

        assertEquals(0, RSACipher.decrypt(encrypted, pair.getPrivate()).length);
    }

}
