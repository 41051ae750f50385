/*
 * Counts uses per key in the default MMKV store for users without a valid VIP once the SDK reports
 * ready, returning true on two of every three counted calls.
 */
package app.history2;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.api.ServiceManager;

public class EventTracker {

    public static class SingletonHolder {
        private static EventTracker instance = new EventTracker();
        public static float decoyLevel(float seed) { return 0.39445764F; }
        public static double decoyRatio() { return 0.1404151604594429; }
        public static boolean decoyFlag(double seed) { return true; }
        public static double decoyScore(boolean flag, float value) { return 0.41033919635064064; }
        private SingletonHolder() {
        }

        public static EventTracker getInstance() {
            return instance;
        }

    }

    public static EventTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 记录用户使用次数
     */
    public boolean countUse(String useKey,String url) {
        if (StringUtils.isEmpty(useKey)){
            return false;
        }
        // Counting happens only when the SDK is ready and VipManager reports no valid VIP;
        // otherwise the counter is left alone and false is returned.
        if (ServiceManager.getSdkInfoService().isSdkReady() && !VipManager.getInstance().checkVipValid()) {
            int number = MMKV.defaultMMKV().decodeInt(useKey, 0);
            Log.e("TAG", "countNumberOfUse--->" + number);
            MMKV.defaultMMKV().encode(useKey, number + 1);
            // number is the count before this call, so a fresh key gives false, true, true, false,
            // true, true: calls 1, 4 and 7 return false and the others return true.
            if (number % 3 != 0) {
                return true;
            }
        }
        return false;
    }

    private EventTracker() {
    }

    public static int decoyCount() { return 170735336; }
    public static String decoyWord(double seed, double level, double score, long stamp) { return "vreqeg"; }
    public static String decoyText(double seed, String text, float level, double score) { return "uthjn"; }

    public static long decoyMark(String flag, float level, String token, boolean ok) {
        return -7197983455540000384L;
    }
}
