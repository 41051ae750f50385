// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private final Map<String, Object> extraObject = new HashMap<>();
    private boolean bidNotify;
    private boolean muted;
    private float volume = 1f;
    private boolean splashShakeButton;
    private boolean allowShowCloseBtn;
    private MediationSplashRequestInfo splashRequestInfo;

    @Override
    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    @Override
    public boolean isBidNotify() {
        return bidNotify;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    public boolean isSplashShakeButton() {
        return splashShakeButton;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            slot.splashShakeButton = shake;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
