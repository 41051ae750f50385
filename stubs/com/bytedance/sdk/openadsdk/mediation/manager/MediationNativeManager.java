// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.AdSlot;

public class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(AdSlot slot, boolean express) {
        super(slot);
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
