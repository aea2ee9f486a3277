/*
 * Checks the text encoders shared by the ciphers. Encrypted bytes map to characters and back, and
 * plain text is zero-padded to 16-byte blocks and recovered without the padding.
 */
package com.beldatra.external.cbb.baseutil;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CipherCommonTest {

    @Test
    void encryptedTextIsOffsetHex() {
        final byte[] bytes = {0x0A, (byte) 0xFF, 0x00, 0x7E};
        final char[] text = CipherCommon.encodeEncryptedText(bytes);

        assertEquals("PAFF007E", new String(text));
        assertArrayEquals(bytes, CipherCommon.decodeEncryptedText(text));
        // A single 0xA0 byte encodes to lower-case "a0", unlike the upper-case form above.
        assertEquals("a0", new String(CipherCommon.encodeEncryptedText(new byte[] {(byte) 0xA0})));
    }

    @Test
    void plainTextIsPaddedToBlocks() {
        final byte[] padded = CipherCommon.decodePlainText("ab".toCharArray());

        assertEquals(16, padded.length);
        assertEquals('a', padded[0]);
        assertEquals(0, padded[15]);
        assertEquals("ab", new String(CipherCommon.encodePlainText(padded)));
    }

}
