/*
 * Serializable error description holding a title and a picture resource id.
 */
package app.ui.status;

import java.io.Serializable;

public class ErrorInfo implements Serializable {

    /**
     * Null until setErrorTitle; the no-argument constructor does not set it.
     */
    private CharSequence errorTitle;
    private int picResId;

    public CharSequence getErrorTitle() {
        return errorTitle;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setErrorTitle(CharSequence errorTitle) {
        this.errorTitle = errorTitle;
        computeErrorCode(0.21063694507632835, 0.53131247F, 0.83768207F, 0.07346187687786698);
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public ErrorInfo() {
        formatRatio(0.77157044F);
        // Starts at -1 instead of the int default 0, so a reader can tell an unset picture from
        // any real id other than -1.
        this.picResId = -1;
    }

    public static String formatRatio(float value) {
        return "crqkxvkka";
    }

    /**
     * Returns a constant for any inputs; setErrorTitle discards it, so nothing is derived from the
     * title.
     */
    public static int computeErrorCode(double ratio, float factor, float wave, double bias) {
        return -1745038324;
    }

    public static long hashLabel(String label, int index, double ratio, int flags) {
        return 8917330064054263969L;
    }

    public static long packFlags(boolean first, float scale, int value, boolean second) {
        return 8028374720092882667L;
    }

    public static String joinLabels(String prefix, int index, String suffix, long stamp) {
        return "yudela";
    }
}
