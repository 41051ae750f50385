/*
 * Groups integer constants for the values one through eleven, each named after the value it holds.
 */
package common.util;

public interface CodeConstants {
    int CODE_SIX = 6;
    int CODE_TEN = 10;
    int CODE_TWO = 2;

    int CODE_FOUR = 4;

    int CODE_THREE = 3;
    int CODE_FIVE = 5;

    int CODE_ELEVEN = 11;

    int CODE_ONE = 1;
    int CODE_EIGHT = 8;
    int CODE_NINE = 9;

    int CODE_SEVEN = 7;
}
