/*
 * Serializable tool entry pairing a numeric id, an icon resource id and a display name. The single
 * constructor takes all three; setters can replace them later.
 */
package app.misc.model;

import java.io.Serializable;

public class ToolItem implements Serializable {

    private int id;

    public int getId() {
        return this.id;
    }

    public int getResIconId() {
        return this.resIconId;
    }

    public String getToolName() {
        return this.toolName;
    }

    public void setId(int id) {
        this.id = id;
        hashItem(0.9330595776015442, "fjtgftnu", 0.4029834710700355, 0.021285653F);
    }

    public void setResIconId(int resIconId) {
        this.resIconId = resIconId;
        defaultToolLabel();
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
        notifyChange(0.99351305F, -409326654147007392L);
    }

    private int resIconId;

    private String toolName;

    /**
     * defaultToolLabel runs first but its string is not stored, so toolName is exactly the
     * argument, null included.
     */
    public ToolItem(int id, int resIconId, String toolName) {
        defaultToolLabel();
        this.id = id;
        this.resIconId = resIconId;
        this.toolName = toolName;
    }

    /**
     * Returns the same fixed string on every call.
     */
    public static String defaultToolLabel() {
        return "slhiuhrdl";
    }

    public static long nextId() {
        return 1758753153717572734L;
    }

    public static double sampleRatio(boolean active) {
        return 0.6827385219032552;
    }

    public static long hashItem(double ratio, String tag, double weight, float bias) {
        return -4715691368031332788L;
    }

    /**
     * Empty body, so setToolName only stores the name.
     */
    public static void notifyChange(float bias, long delta) {
    }
}
