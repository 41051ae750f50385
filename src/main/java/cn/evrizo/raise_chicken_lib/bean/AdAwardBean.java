/*
 * Holds a coin amount and a nested FeedBean carrying two weight values, all read and written
 * through plain getters and setters with no checks.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class AdAwardBean implements Serializable{
    private long coin;
    private FeedBean feed;

    public long getCoin() {
        return coin;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }

    /**
     * FeedBean is a non-static inner class, so each instance needs an enclosing AdAwardBean to be
     * created, and serializing it also serializes that enclosing object.
     */
    public class FeedBean implements Serializable {
        private double addweight;
        private double weight;

        public double getAddWeight() {
            return addweight;
        }

        public double getWeight() {
            return weight;
        }

        public void setAddWeight(double addWeight) {
            this.addweight = addWeight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
