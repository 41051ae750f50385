/*
 * Picks an ad adapter for a channel page. It returns null unless the device flag is set and the
 * info carries an ad id. It then compares the info's channel with two decoded values: the first
 * match yields a feed adapter, the second an express adapter, and no match yields null. The helper
 * methods return fixed constants, and their results are discarded.
 */
package app.ads6;

import android.app.Activity;

import ad.adapter.ExpressAdAdapter;
import ad.adapter.FeedAdAdapter2;
import app.ads2.NativeAd2;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;
import app.build.StringDecoder;

public class ChannelPageFactory {

    /**
     * Returns null before any tracking call when the device flag is clear.
     */
    public static NativeAd2 createChannelPage(AdInfo info, AdConfig3 config, Activity activity) {
        if (!DeviceUtils.isDeviceFlagSet()) {
            return null;
        }
        logTrack(-1964306146, false, "");
        if (DeviceUtils.hasAdId(info)) {
            if (info.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logTrack(933537224, true, "");
                return new FeedAdAdapter2(config, info, activity);
            }
            // Checked only after the feed-adapter comparison, so the first match wins.
            if (info.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logTrack(1095339235, true, "");
                return new ExpressAdAdapter(config, info, activity);
            }
        }
        currentTimeStamp();
        return null;
    }

    public static long currentTimeStamp() {
        return 3294484029451763639L;
    }

    public static int logTrack(int value, boolean flag, String msg) {
        return 1614490601;
    }

}
