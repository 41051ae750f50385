/*
 * Carries four values side by side, a boolean result and the ints status, feed and freezeseconds,
 * with plain accessors and no checks.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class GetFeedResultBean implements Serializable {
    private boolean result;
    private int status;
    /**
     * The int fields stay 0 and result stays false until their setters run.
     */
    private int feed;
    private int freezeseconds;

    public int getFeed() {
        return feed;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public void setFeed(int feed) {
        this.feed = feed;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
