// Stand-in for ByteDance's Hume channel reader (reads a channel written into the APK), which is not on Maven
// Central: not the real library. No channel is written into a build here, so it answers an empty channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "standin";
    }
}
