/*
 * Holds the settings of one ad request: the activity and container to show it in, two ad codes,
 * type, orientation and caching flags, and a dialog type with display values. Only getters are
 * present, and isInvalid is the check to make before loading.
 */
package vch.qqf.common.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * 广告请求配置
 */
public class AdConfig {

    private Activity activity;
    /**
     * Nothing in this class checks the container, so it may be null.
     */
    private ViewGroup container;
    /**
     * Required: isInvalid treats a null or empty code as nothing to load.
     */
    private String adCode;
    /**
     * isInvalid does not check this code, so it may be empty.
     */
    private String adCode2;
    private int adType;
    private boolean vertical;
    private boolean autoCache;
    private boolean autoBackup;
    private boolean loadMixVideo;
    private boolean loadFullScreenVideo;
    private int dialogType;
    private String preDesc;
    private int number;
    private String unit;
    private String text1;
    private String text2;

    /**
     * @return true when there is no live activity or no ad code to load
     */
    public boolean isInvalid() {
        // The null test runs first, so isFinishing is never called on a null activity. For
        // example, a live activity with adCode "" still gives true.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || TextUtils.isEmpty(adCode);
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdCode2() {
        return adCode2;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public boolean isLoadMixVideo() {
        return loadMixVideo;
    }

    public boolean isLoadFullScreenVideo() {
        return loadFullScreenVideo;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public int getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
