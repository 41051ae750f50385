/*
 * Holds an addweight and a weight value, the same pair that AdAwardBean.FeedBean carries, as a
 * standalone class with plain accessors.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class FeedResultBean implements Serializable {
    private double addweight;
    private double weight;

    public double getAddweight() {
        return addweight;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddweight(double addweight) {
        this.addweight = addweight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
