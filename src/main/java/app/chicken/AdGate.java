package app.chicken;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

/**
 * The chicken page as ChickenController sees it. The page (QuaraNexFragment) implements the
 * abstract members; the names the controller calls are defaults over them.
 */
public interface AdGate {

    void onIndexDataLoaded(IndexData indexData);

    void notifyMissionChanged(int position, String payload);

    void showBalance(int balance);

    void updateFeedMark(int mark);

    void updateMoneyView(CharSequence money, boolean hasData, boolean needFeed);

    void updateWeightProgress(CharSequence chickenTitle, boolean hasData, int currentMoney, int maxMoney);

    void playEatAnimation();

    void runWhenReady(Runnable runnable);

    default void setIndexData(IndexData indexData) {
        onIndexDataLoaded(indexData);
    }

    default void setFeedCount(int feedCount) {
        updateFeedMark(feedCount);
    }

    /**
     * useMarketText: the "weight g/award g" progress text (the progress bar shows); otherwise the
     * chicken's title text.
     */
    default void updateWeightText(CharSequence text, boolean useMarketText, int weight, int awardWeight) {
        updateWeightProgress(text, useMarketText, weight, awardWeight);
    }

    default void refreshItem(int position, String payload) {
        notifyMissionChanged(position, payload);
    }

    default void post(Runnable runnable) {
        runWhenReady(runnable);
    }

    /** After a feed: the chicken eats, then the feed-success dialog follows. */
    default void refreshView() {
        playEatAnimation();
    }

    default void setCoinCount(int coin) {
        showBalance(coin);
    }

    default void setWithdrawText(CharSequence text, boolean isWithdraw, boolean isAward) {
        updateMoneyView(text, isWithdraw, isAward);
    }

    /** Ends the page task the controller ran (the page runs its tasks one at a time). */
    default void close() {
    }
}
