/*
 * Holds one set of daily figures: feed consumed as a double, and dead, egg and total-alive counts
 * as longs. Values are stored exactly as given; nothing here derives one figure from another or
 * checks them against each other.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class VerifyIndexBean {
    //饲料消耗量
    private double todayConsumeFeed;
    //今日死亡数
    private long todayDeadCount;
    //今日产蛋数
    private long todayEggCount;
    //存栏总数
    private long totalAliveCount;

    public double getTodayConsumeFeed() {
        return todayConsumeFeed;
    }

    public long getTodayDeadCount() {
        return todayDeadCount;
    }

    public long getTodayEggCount() {
        return todayEggCount;
    }

    public long getTotalAliveCount() {
        return totalAliveCount;
    }

    public void setTodayConsumeFeed(double todayConsumeFeed) {
        this.todayConsumeFeed = todayConsumeFeed;
        recordVerifyChange(2282033366597130590L, -1719720343906668024L, 4369591451403578378L, 0.7198284f);
    }

    public void setTodayDeadCount(long todayDeadCount) {
        this.todayDeadCount = todayDeadCount;
        computeFeedDefault();
    }

    public void setTodayEggCount(long todayEggCount) {
        this.todayEggCount = todayEggCount;
        recordVerifyChange(2873174730720302892L, -6419276830223875351L, -4785072321753248545L, 0.8068278f);
    }

    public void setTotalAliveCount(long totalAliveCount) {
        this.totalAliveCount = totalAliveCount;
        computeFeedDefault();
    }

    public static double computeFeedDefault() {
        return 0.4254509650789653;
    }

    public static int recordVerifyChange(long seed, long salt, long channel, float factor) {
        return -1199361122;
    }
}
