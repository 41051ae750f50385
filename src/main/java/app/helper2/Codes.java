/*
 * Defines five byte mode constants numbered 0 to 4, with MODE_NONE as zero.
 */
package app.helper2;

public interface Codes {

    byte MODE_NONE = 0;
    byte MODE_ONE = 1;
    byte MODE_TWO = 2;
    byte MODE_THREE = 3;
    byte MODE_FOUR = 4;

}
