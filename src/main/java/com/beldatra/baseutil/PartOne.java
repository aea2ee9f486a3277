/*
 * Holds the first slice of the default-key password; decode returns a new array and leaves the
 * stored one unchanged.
 */
package com.beldatra.baseutil;

final class PartOne {

    // Stored shifted up by 9
    private static final char[] chars = new char[] {
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
    };

    public static char[] decode() {
        char[] decodeChars = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            // Each char goes down by nine, so a stored 'J' (74) yields 'A' (65).
            decodeChars[i] = (char) (chars[i] - 9);
        }

        return decodeChars;
    }

}
