package vch.qqf.common.ad;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 广告管理
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    /** Ad codes (or sources) whose ads are not shown. */
    private final Set<String> ignoredAds = new CopyOnWriteArraySet<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * @return true when ads of this code are not to be shown; false for null
     */
    public boolean isIgnoreAd(String adCode) {
        return adCode != null && ignoredAds.contains(adCode);
    }
}
