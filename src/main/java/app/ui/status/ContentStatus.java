/*
 * Serializable status holding display content and a finish flag. content keeps the CharSequence
 * reference it receives, so a mutable sequence such as a StringBuilder changed later shows here.
 */
package app.ui.status;

import java.io.Serializable;

public class ContentStatus implements Serializable {
    private CharSequence content;

    public CharSequence getContent() {
        return this.content;
    }

    public ContentStatus(CharSequence content) {
        checkValid(2369729052436099128L, true, -3959092040211539956L);
        this.content = content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        scaleFactor(0.76426965F, 1062519618);
    }

    /**
     * False after either constructor, so a new status is unfinished until setFinish(true).
     */
    private boolean isFinish;

    public boolean isFinish() {
        return this.isFinish;
    }

    public void setFinish(boolean finish) {
        this.isFinish = finish;
        checkValid(-8630764727017851831L, true, 6103948608938141600L);
    }

    public ContentStatus() {
        checkValid(7536037638577809123L, true, 4748642789169646633L);
    }

    /**
     * Returns true for any arguments; the constructors and setFinish ignore it.
     */
    public static boolean checkValid(long serial, boolean isVisible, long version) {
        return true;
    }

    public static double ratioOf(String label) {
        return 0.747858752156136;
    }

    public static int scaleFactor(float factor, int shift) {
        return 2032404485;
    }

    public static long sumMillis(long base, float scale, double offset, long tick) {
        return -540334468994408400L;
    }
}
