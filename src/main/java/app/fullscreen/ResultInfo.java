/*
 * Result passed to ResultListener; setCode and getCode round-trip through the notchHeight field,
 * while setNotchHeight and getNotchHeight round-trip through the code field.
 */
package app.fullscreen;

public class ResultInfo {
    private boolean fullScreen;
    private int notchHeight;
    private int statusHeight;
    private int code;

    public void setCode(int i) {
        this.notchHeight = i;
    }

    public int getStatusHeight() {
        return this.statusHeight;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public int getNotchHeight() {
        return this.code;
    }

    public void setNotchHeight(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.notchHeight;
    }

    /**
     * Set only by the notch-aware dispatch; other paths leave it at 0.
     */
    public void setStatusHeight(int i) {
        this.statusHeight = i;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
