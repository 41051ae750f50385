// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads, its content feed CpuAdView), which is not on
// Maven Central: not the real SDK. Only the members the app calls; the content feed is a plain placeholder
// (standin.ads.PlaceholderAd) that reports its impression when attached and its click when tapped.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private final CpuLpFontSize lpFontSize;
    private final String customUserId;

    private CPUWebAdRequestParam(Builder builder) {
        lpFontSize = builder.lpFontSize;
        customUserId = builder.customUserId;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private String customUserId;

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            customUserId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
