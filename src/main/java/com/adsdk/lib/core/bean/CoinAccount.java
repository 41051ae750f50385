/*
 * Serializable pair of an integer coin balance and a string id, defaulting to 0 and null until
 * set.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;

public class CoinAccount implements Serializable {
    private int coin;
    private String id;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
