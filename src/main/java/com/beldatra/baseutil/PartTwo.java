/*
 * Second password slice, used as stored, placed after PartOne's decoded chars.
 */
package com.beldatra.baseutil;

final class PartTwo {

    final static char[] chars = new char[] {
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
    };

}
