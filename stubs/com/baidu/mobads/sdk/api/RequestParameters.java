// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads, its content feed CpuAdView), which is not on
// Maven Central: not the real SDK. Only the members the app calls; the content feed is a plain placeholder
// (standin.ads.PlaceholderAd) that reports its impression when attached and its click when tapped.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final Map<String, String> custExt;

    private RequestParameters(Builder builder) {
        custExt = new HashMap<>(builder.custExt);
    }

    public Map<String, String> getCustExt() {
        return custExt;
    }

    public static class Builder {
        private final Map<String, String> custExt = new HashMap<>();

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
