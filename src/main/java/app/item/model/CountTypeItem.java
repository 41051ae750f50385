/*
 * Serializable entry for a count type: a numeric id, a resource id, a display name and an in-use
 * flag. Constructors and two setters call static helpers that return constants; the results are
 * dropped, so each field holds exactly the value last passed in.
 */
package app.item.model;

import java.io.Serializable;

public class CountTypeItem implements Serializable {
    private int countTypeId;

    private int resId;

    private String name;

    /**
     * The accessors are isInUse and setInUse, so bean-style tools see this as a property named
     * inUse.
     */
    private boolean isInUse;

    public int getCountTypeId() {
        return this.countTypeId;
    }

    public String getName() {
        return this.name;
    }

    public int getResId() {
        return this.resId;
    }

    public boolean isInUse() {
        return this.isInUse;
    }

    public void setCountTypeId(int countTypeId) {
        this.countTypeId = countTypeId;
        weightOf("xksfcokcmm");
    }

    public void setInUse(boolean inUse) {
        this.isInUse = inUse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
        isAvailable(8245365893078438489L, "adigpyedkj");
    }

    /**
     * Arguments are stored as given, with no checks; the two mixSeed calls leave the fields alone.
     */
    public CountTypeItem(int countTypeId, int resId, String name, boolean isInUse) {
        mixSeed(0.6384904382476992, -1912259360, 0.1842264F, "nqadhpo");
        this.countTypeId = countTypeId;
        this.resId = resId;
        this.name = name;
        this.isInUse = isInUse;
        mixSeed(0.7051704032794179, 1999217256, 0.18826067F, "bmrb");
    }

    public CountTypeItem() {
        mixSeed(0.9689864785215138, -594812752, 0.75828725F, "jrld");
    }

    /**
     * Returns false for any token or channel; setResId ignores the result.
     */
    public static boolean isAvailable(long token, String channel) {
        return false;
    }

    public static long mixSeed(double rate, int salt, float weight, String channel) {
        return 5814717504993641371L;
    }

    public static double weightOf(String channel) {
        return 0.5735045507977582;
    }
}
