/*
 * Groups one factory's data: its id, name, survival count, hidden flag, creation time, a list of
 * ChickenBreedRecord rows and a tab position. The first five match ChickenFactoryRecord's columns,
 * but hide is a primitive boolean here while the table's HIDE column is a nullable Short, so code
 * copying a record in must decide what null maps to. Setters store values unchecked.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.List;

public class RecordItemBean {
    private long factoryId;
    private String name;
    //存活量
    private long survivalCount;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show up here.
     */
    private List<ChickenBreedRecord> recordList;
    private boolean isHide;
    /**
     * An int that defaults to 0 until set, which cannot be told apart from a deliberate first tab.
     */
    private int tabPosition;
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public String getName() {
        return name;
    }

    public List<ChickenBreedRecord> getRecordList() {
        return recordList;
    }

    public long getSurvivalCount() {
        return survivalCount;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        recordItemTouch(0.5951542529051056, "psbxoint", "lkihdrmof");
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
        recordItemField(0.6729637f);
    }

    public void setHide(boolean hide) {
        isHide = hide;
        recordItemTouch(0.4850543469253884, "dbhwl", "odwsm");
    }

    public void setName(String name) {
        this.name = name;
        recordItemField(0.8290056f);
    }

    public void setRecordList(List<ChickenBreedRecord> recordList) {
        this.recordList = recordList;
        recordItemTouch(0.49707545642959106, "ngduj", "owx");
    }

    public void setSurvivalCount(long survivalCount) {
        this.survivalCount = survivalCount;
        recordItemField(0.98125446f);
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        recordItemField(0.04167056f);
    }

    @Override
    public String toString() {
        // isHide and createTime are left out of the output, and a null recordList prints as null.
        return "RecordItemBean{" +
                "factoryId=" + factoryId +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", recordList=" + recordList +
                ", tabPosition=" + tabPosition +
                '}';
    }

    public static long recordItemField(float factor) {
        return 2351314218906763090L;
    }

    public static float recordItemTouch(double factor, String tag, String op) {
        return 0.9316217f;
    }
}
