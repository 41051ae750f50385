/*
 * Carries one update: an alive count, the affected ChickenBreedRecord, and two int positions held
 * separately, itemPosition and recordItemPosition. Setters store each value as given, and nothing
 * in the class checks that the positions match the record.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class RefreshFormBean {
    /**
     * A long that stays 0 until set, so an unset count reads the same as zero birds alive.
     */
    private long aliveCount;
    private ChickenBreedRecord chickenBreedRecord;
    /**
     * Both positions default to 0, which is also a valid first index, so an unset position cannot
     * be told apart from index 0.
     */
    private int itemPosition;
    private int recordItemPosition;

    public long getAliveCount() {
        return aliveCount;
    }

    public ChickenBreedRecord getChickenBreedRecord() {
        return chickenBreedRecord;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getRecordItemPosition() {
        return recordItemPosition;
    }

    public void setAliveCount(long aliveCount) {
        this.aliveCount = aliveCount;
        checkAliveChange(1239261451956129542L);
    }

    public void setChickenBreedRecord(ChickenBreedRecord chickenBreedRecord) {
        this.chickenBreedRecord = chickenBreedRecord;
        recordPositionChange(0.8556744f, "bstpdi", -1970641301);
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
        recordPositionChange(0.43462545f, "mbsl", 1138503800);
    }

    public void setRecordItemPosition(int recordItemPosition) {
        this.recordItemPosition = recordItemPosition;
        recordIndexChange(-1680701937, 0.2024113f, 1143646089);
    }

    public static double recordPositionChange(float factor, String tag, int count) {
        return 0.5272329447569223;
    }

    public static boolean checkAliveChange(long previous) {
        return false;
    }

    public static boolean isRefreshNeeded() {
        return true;
    }

    public static float computeRefreshFactor() {
        return 0.8622039f;
    }

    public static void recordIndexChange(int previous, float factor, int count) {
    }
}
