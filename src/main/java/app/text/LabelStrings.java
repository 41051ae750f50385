/*
 * getLabel returns an empty string for every key.
 */
package app.text;

public final class LabelStrings {

    public static String getLabel(long key) {
        return "";
    }

}
