// Stand-in for Tencent GDT (Youlianghui) ad SDK, which is not on Maven Central: not the real SDK. Only the
// members the app calls; its express ad is a plain placeholder (standin.ads.PlaceholderAd).
package com.qq.e.ads.nativ;

/** The express ad size in dp (FULL_WIDTH / AUTO_HEIGHT: -1 / -2). */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
