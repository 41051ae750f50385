/*
 * Thin static helpers over the activity overlay, view-inspection and config utilities used for ad
 * display. getAdInfo runs only when the config template's aci value matches a decoded constant.
 * The other methods delegate straight to ActivityUtil or AdViewFinder.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import app.build.StringDecoder;

import app.activity2.ActivityUtil;
import app.adapter2.AdViewFinder;

import com.adsdk.lib.core.bean.AdConfigResponse;
import com.adsdk.lib.core.bean.AdConfig;

import app.ads10.AdConfigProvider;

/**
 * 广告相关的方法
 */
public class AdHelper {

    /**
     * 移除广告
     */
    public static void attach(Activity activity, View unit) {
        // This removes the unit from the activity's overlay; detach below adds the same kind of
        // view back.
        ActivityUtil.removeOverlayView(activity, unit);
    }

    /**
     * 回显广告
     */
    public static void detach(Activity activity, View unit) {
        ActivityUtil.addOverlayView(activity, unit);
    }

    /**
     * 获取广告信息
     */
    public static Map<String, Object> getAdInfo(Activity activity, String ruleString) {
        // Returns null rather than an empty map when the config or its template is missing or aci
        // does not match, so callers must check for null.
        if (!isAciValid()) {
            return null;
        } else {
            return AdViewFinder.collectActivityInfo(activity, ruleString);
        }
    }

    /**
     * 获取广告view信息
     */
    public static Map<String, Object> getViewInfo(View view, String ruleString) {
        return AdViewFinder.collectChildInfo(view, ruleString);
    }

    /**
     * 判断是否展示广告
     */
    public static boolean isAdAvailable(Activity activity) {
        return ActivityUtil.isLaunchActivity(activity);
    }

    private static boolean isAciValid() {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        if (model == null) {
            return false;
        }

        AdConfig template = model.getTemplate();
        if (template == null) {
            return false;
        }
        // Both the model and its template must exist, otherwise the result is false before any
        // comparison is made.
        return StringDecoder.decode(new byte[]{-108}, new byte[]{-91, -84}).equals(template.getAci());
    }
}
