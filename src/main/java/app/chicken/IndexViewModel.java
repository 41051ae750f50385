/*
 * Keeps one shared IndexData reference, reached through getInstance, and reads or changes its
 * feed, weight and mission list in place. Until setIndexData is called, the getters return 0,
 * false or null and the data setters do nothing. Mission lookups scan the list for an entry whose
 * type matches. Changes that the UI must see are published through the MutableLiveData fields;
 * setValue must run on the main thread, so consumeMission and addFeed need the same.
 */
package app.chicken;

import androidx.lifecycle.MutableLiveData;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

public class IndexViewModel {
    private IndexData indexData;//首页信息

    /**
     * Returns the holder's instance, so callers share one IndexData unless setIndexData replaces
     * it.
     */
    public static final IndexViewModel getInstance() {
        return SingletonHolder.getInstance();
    }

    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.parseBoolean("false"));//是否可点击

    public MutableLiveData<Boolean> completed = new MutableLiveData<>(Boolean.parseBoolean("false"));//是否完成任务
    public MutableLiveData<Boolean> visible=new MutableLiveData<>(Boolean.parseBoolean("true"));

    public MutableLiveData<Boolean> frozen = new MutableLiveData<>(Boolean.parseBoolean("false"));//是否被冻结


    /**
     * Stays -1 until consumeMission posts the list position of a mission whose remaining count has
     * dropped to zero or below.
     */
    public MutableLiveData<Integer> currentIndex = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>(Boolean.parseBoolean("false"));
    /**
     * Starts at -1 and afterwards carries the amount last added by addFeed with isIncrease set,
     * not the feed total.
     */
    public MutableLiveData<Integer> feedLive = new MutableLiveData<>(-1);
    /**
     * The JVM creates INSTANCE once, when this holder class is first used, so getInstance needs no
     * locking.
     */
    public static class SingletonHolder {
        private static final IndexViewModel INSTANCE = new IndexViewModel();

        private SingletonHolder() {
        }

        public static IndexViewModel getInstance() {
            return INSTANCE;
        }

        /**
         * Ignores its arguments and always returns the same string.
         */
        public static String getToken(double ratio, long seed, double scale) {
            return "ymxs";
        }
    }

    public IndexViewModel() {

    }

    /**
     * 获取饲料数量
     */
    public int getFeed() {
        return indexData != null ? indexData.getFeed() : 0;
    }

    /**
     * Only the first entry of type 1 decides the answer. For example, progress 3 of 5 gives false,
     * and 5 of 5 gives true.
     */
    public boolean isMissionComplete() {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == 1) {
                    if (missionData.getCurrentProgress() >= missionData.getTotalProgress()) {
                        return true;
                    }
                    // Stops at the first type-1 entry, so later type-1 entries are never checked.
                    break;
                }
            }

        }
        return false;
    }

    /**
     * 重置饲料数量
     */
    public void resetFeed() {
        if (indexData != null) {
            indexData.setFeed(Integer.parseInt("0"));
        }
    }

    /**
     * 取走待添加的体重，同时将待添加体重置为0
     */
    public double takeAddWeight() {
        // Reads and clears the pending weight, so a second call returns 0 until setAddWeight runs
        // again.
        double addWeight = indexData != null ? indexData.getAddWeight() : 0;
        if (indexData != null) {
            indexData.setAddWeight(0.0);
        }
        String info = "addWeight--->" + addWeight;
        return addWeight;
    }

    public void setWeight(double addWeight) {
        if (indexData != null) {
            indexData.setWeight(addWeight);
        }
    }

    /**
     * 设置饲料数量
     */
    public void setFeed(int feed) {
        if (indexData != null) {
            indexData.setFeed(feed);
        }
    }

    /**
     * The amount is added to the stored feed. feedLive is posted whenever isIncrease is true, even
     * if indexData is null.
     */
    public void addFeed(int feed, boolean isIncrease) {
        if (indexData != null) {
            indexData.setFeed(indexData.getFeed() + feed);
        }
        if (isIncrease) {
            feedLive.setValue(feed);
        }
    }

    /**
     * 设置首页信息
     */
    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    /**
     * 被冻结的时间
     */
    public int getFreezeSeconds(int type) {
        // Returns the freeze time of the first matching mission, or 0 when nothing matches.
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == type) {
                    return missionData.getFreezeseconds();
                }
            }
        }
        return 0;
    }

    /**
     * 设置待添加体重
     */
    public void setAddWeight(double addWeight) {
        if (indexData != null) {
            indexData.setAddWeight(addWeight);
        }
    }

    /**
     * 获取任务次数
     */
    public int getRemain(int type) {
        // Stays 0 when there is no data or no mission of this type.
        int remain = 0;
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == type) {
                    remain = missionData.getRemain();
                    break;
                }
            }
        }
        return remain;
    }

    /**
     * 消耗一次指定类型任务的剩余次数
     */
    public void consumeMission(int type) {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            // Loops by index because the position i is needed later for currentIndex.
            for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                if (missionData.getType() == type) {
                    final String content = "当前剩余次数:" + missionData.getRemain();
                    // The count has no lower bound, so 0 becomes -1.
                    missionData.setRemain(missionData.getRemain() - 1);
                    final String content2 = "剩余次数:" + missionData.getRemain();
                    // For type 2, remain 3 becomes 2, the freeze is set to 600 and frozen is
                    // posted. Remain 1 becomes 0 and the freeze is cleared.
                    if (type == 2) {
                        if (missionData.getRemain() > 0) {
                            missionData.setFreezeseconds(Integer.parseInt("600"));
                            frozen.setValue(true);
                        } else {
                            missionData.setFreezeseconds(0);
                        }
                    }
                    if (missionData.getRemain() <= 0) {
                        currentIndex.setValue(i);
                    }
                    // Only the first mission of this type is consumed.
                    break;
                }
            }
        }
    }

    /**
     * 获取首页信息
     */
    public IndexData getIndexData() {
        // Returns the stored object itself, so callers that change it change the shared state.
        return indexData;
    }

    /**
     * These three static helpers ignore their arguments and return fixed numbers.
     */
    public static int ratioCode(double ratio, double scale) {
        return -806123168;
    }

    public static double blend(double ratio, double scale) {
        return 0.9178866603001586;
    }

    public static int flagCode(int seed, float ratio, boolean flag) {
        return 53852277;
    }
}
