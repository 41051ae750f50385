// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.openadsdk.AdSlot;

import standin.ads.PlaceholderAd;

/** The mediation info of one placeholder ad: the only (and so best and shown) bid is the stand-in, ecpm 0. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo info;

    public MediationBaseManager(AdSlot slot) {
        info = new MediationAdEcpmInfo("pangle", "", slot == null ? null : slot.getCodeId(), "0",
                PlaceholderAd.nextRequestId("pangle"));
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return info;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return info;
    }

    public List<MediationAdEcpmInfo> getCacheList() {
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        list.add(info);
        return list;
    }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return getCacheList();
    }

    public boolean isReady() {
        return true;
    }

    public void destroy() {
    }
}
