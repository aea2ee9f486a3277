/*
 * Holds the last slice of the default-key password, which DefaultKeys.getDefaultKey appends after
 * the other three.
 */
package com.beldatra.baseutil;

final class PartFour {

    // Stored shifted down by 1
    private final static char[] chars = new char[] {
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
    };

    public static char[] decode() {
        char[] decodeChars = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            // Each char goes up one code unit ('A' becomes 'B') in a fresh array, leaving the
            // stored array unchanged.
            decodeChars[i] = (char) (1 + chars[i]);
        }

        return decodeChars;
    }

}
