// Stand-in for the Huawei ads SDK (PPS, com.huawei.openalliance), which is not on Maven Central: not the real
// SDK. Only the members the app calls; the splash is a plain placeholder (standin.ads.PlaceholderAd).
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

/** The splash availability: a slot with an ad id has a (placeholder) splash. */
public class HiAdSplash {
    private static HiAdSplash instance;
    private int sloganDefTime;

    public static synchronized HiAdSplash getInstance(Context context) {
        if (instance == null) {
            instance = new HiAdSplash();
        }
        return instance;
    }

    public void setSloganDefTime(int millis) {
        sloganDefTime = millis;
    }

    public int getSloganDefTime() {
        return sloganDefTime;
    }

    public boolean isAvailable(AdSlotParam param) {
        return param != null && !param.getAdIds().isEmpty() && param.getAdIds().get(0) != null
                && !param.getAdIds().get(0).isEmpty();
    }
}
