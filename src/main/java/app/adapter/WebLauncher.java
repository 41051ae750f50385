/*
 * Serves PluginProvider requests by building service URLs, opening web pages and forwarding ad
 * lifecycle events to ReportHelper. Most URL getters pick one of two fixed paths by isLoggedIn,
 * which reads the login config's test-mode flag, pass that path through appendQuery to
 * ApiUrlBuilder and append a fixed suffix. resolveUrl adds signed parameters from HashUtil as a
 * query string. The one mutable field, targetClass, is set by setTargetClass, is the default page
 * class in initSdk, is returned by getActivityClass and is passed to the destroy report, so it
 * should be set before those run.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.bootstrap.SdkApplication;
import app.sdk.login.core.WechatLoginManager;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ReportHelper;
import app.ads.ScreenUtil;

import app.config3.StringDecoderAlt;

import app.ads5.AdHelper;

import app.ads6.ApiUrlBuilder;
import app.ads6.HashUtil;

import app.checkin2.AppContext;

import app.webview.TitleBarConfig;

import app.api.PluginProvider;
import app.api.PluginProviderHelper;

import report.ReportBuilder;

public class WebLauncher implements PluginProvider {

    /**
     * Null until setTargetClass is called; while it is null, initSdk takes its route-opening
     * branch unless the config names its own class.
     */
    private Class targetClass;

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getHostUrl(String url, boolean flag) {
        return AppContext.getHostUrl(url, flag);
    }

    @Override
    public String getBaseUrl() {
        StringBuilder sb = new StringBuilder();
        // Unlike the other URL getters, this one always passes true as the updateToken flag
        // instead of the inverse of isLoggedIn.
        sb.append(appendQuery(isLoggedIn() ?
                        StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                        StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                true))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    private static String appendQuery(String base, boolean updateToken) {
        // Uses the static SdkApplication.instance as context, so the application must exist before
        // any URL getter runs.
        String url = ApiUrlBuilder.buildUrl(SdkApplication.instance, base, updateToken);
        logMessage(0.5703364F, -1606894610, "", true);
        return url;
    }

    @Override
    public String getUserAgent() {
        // Chooses the path by the test-mode flag, asks for a token update only when that flag is
        // false, then appends a fixed suffix; getAppKey, getPosId, getAppId and getChannel repeat
        // this pattern.
        StringBuilder sb = new StringBuilder()
                .append(appendQuery(isLoggedIn() ?
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                        !isLoggedIn()))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public void initSdk(Context context, TitleBarConfig config) {
        // A class already set on the config takes priority, and the field only fills a missing
        // one.
        if (config.getTargetClass() == null) {
            checkpoint();
            config.setTargetClass(targetClass);
        }
        if (config.getTargetClass() != null) {
            // The page receives the URL and the config's toString() form under two fixed keys.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), config.getUrl());
            bundle.putString(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), config.toString());
            checkpoint();
            Intent intent = new Intent(context, config.getTargetClass());
            intent.putExtras(bundle);
            ScreenUtil.startActivity(context, intent);
        } else {
            isExpired(-4135167622087647420L);
            // Reached only when neither the config nor the field supplies a class; the context is
            // cast to Activity here, so any other Context type throws ClassCastException.
            AdHelper.openRoute(0, config.getUrl(), config.getTitle(), (Activity) context);
        }
    }

    public void setTargetClass(Class cls) {
        targetClass = cls;
        logMessage(0.8779333F, -583526396, "", true);
    }

    @Override
    public String getAppKey() {
        StringBuilder sb = new StringBuilder()
                .append(appendQuery(isLoggedIn() ?
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                        !isLoggedIn()))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public String getPosId() {
        StringBuilder sb = new StringBuilder()
                .append(appendQuery(isLoggedIn() ?
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                        !isLoggedIn()))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public String getPlacementId() {
        // When login is enabled, the result is one of two fixed strings chosen by the test-mode
        // flag; otherwise ApiUrlBuilder supplies the default placement.
        if (WechatLoginManager.getInstance().getConfig().isLoginEnabled()) {
            logMessage(0.79112935F, 323148746, "", true);
            return isLoggedIn() ? StringDecoderAlt.decode(new byte[]{}, new byte[]{}) : StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        }
        return ApiUrlBuilder.getDefaultPlacement();
    }

    /**
     * Returns the login config's test-mode flag, and every login-based choice in this class
     * follows it.
     */
    public boolean isLoggedIn() {
        return WechatLoginManager.getInstance().getConfig().isTestMode();
    }

    @Override
    public String getToken() {
        return ApiUrlBuilder.getToken();
    }

    @Override
    public String getAppId() {
        StringBuilder sb = new StringBuilder()
                .append(appendQuery(isLoggedIn() ?
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                        !isLoggedIn()))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public String getDeviceId() {
        // Same split as getPlacementId, except that the fallback is ApiUrlBuilder.getDeviceId();
        // destroyAd builds its report path from this value.
        if (WechatLoginManager.getInstance().getConfig().isLoginEnabled()) {
            return isLoggedIn() ?
                    StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                    StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        }
        checkpoint();
        return ApiUrlBuilder.getDeviceId();
    }

    @Override
    public String resolveUrl(String url) {
        // A null url throws here, and the separator placed before the query depends on whether url
        // already contains a fixed marker.
        StringBuilder sb = new StringBuilder(url);
        isExpired(-1279813242237480978L);
        sb.append(url.indexOf(StringDecoderAlt.decode(new byte[]{}, new byte[]{})) >= 0 ? StringDecoderAlt.decode(new byte[]{}, new byte[]{}) : StringDecoderAlt.decode(new byte[]{}, new byte[]{})).append(buildQueryString());
        return sb.toString();
    }

    // Turns the signed parameters into a query string, URL-encoding one designated key
    private String buildQueryString() {
        JSONObject json;
        try {
            // signParams(null) must return JSON object text; if the text does not parse, an empty
            // object is used and the method returns an empty string.
            json = new JSONObject(HashUtil.signParams(null));
            checkpoint();
        } catch (JSONException e) {
            e.printStackTrace();
            json = new JSONObject();
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            logMessage(0.416888F, 607248536, "", false);
            String key = keys.next();
            Object value = json.opt(key);
            // Only the designated key's value is URL-encoded, with a charset named by a fixed
            // string, and the raw value is kept if encoding throws.
            if (StringDecoderAlt.decode(new byte[]{}, new byte[]{}).equals(key)) {
                String encodedValue = String.valueOf(value);
                try {
                    encodedValue = URLEncoder.encode(encodedValue, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    logMessage(0.6368333F, -75306511, "", false);
                } catch (Exception ignored) {
                }
                sb.append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))
                        .append(key)
                        .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))
                        .append(encodedValue);
            } else {
                // Other values are appended in their string form without encoding, so they must
                // already be fit to place in a URL.
                sb.append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))
                        .append(key)
                        .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))
                        .append(value);
            }
            checkpoint();
        }
        String result = sb.toString();
        // Every pair starts with a separator, so removing the first character drops the start of
        // the leading one; an empty result is returned unchanged.
        if (result.length() > 0) {
            return result.substring(1);
        }
        return result;
    }

    @Override
    public String getChannel() {
        StringBuilder sb = new StringBuilder()
                .append(appendQuery(isLoggedIn() ?
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}) :
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}),
                        !isLoggedIn()))
                .append(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public void openAdPage(Activity activity) {
        // Each ad lifecycle method below forwards the activity to one ReportHelper call, and the
        // isExpired, checkpoint and logMessage calls beside them return fixed values and change
        // nothing.
        ReportHelper.reportOpen(activity);
        isExpired(777340364182468700L);
    }

    @Override
    public void closeAdPage(Activity activity) {
        ReportHelper.reportClose(activity);
        isExpired(-3358125067901952397L);
    }

    @Override
    public void destroyAd(Activity activity) {
        // The destroy report gets a path built from getDeviceId() plus a fixed suffix, with
        // caching and tracking off and the current targetClass, which may be null.
        ReportBuilder builder = new ReportBuilder();
        isExpired(-4326065077968157498L);
        ReportHelper.reportDestroy(activity,
                builder.setPath(getDeviceId() + StringDecoderAlt.decode(new byte[]{}, new byte[]{}))
                        .setCache(false)
                        .setTrack(false)
                        .setTargetClass(targetClass));
    }

    @Override
    public void preloadAd(Activity activity) {
        ReportHelper.reportPreload(activity);
        isExpired(-1562564108785858827L);
    }

    @Override
    public void showInterstitial(Activity activity) {
        ReportHelper.reportInterstitial(activity);
    }

    @Override
    public void pauseAd(Activity activity) {
        ReportHelper.reportPause(activity);
        checkpoint();
    }

    @Override
    public void hideBanner(Activity activity) {
        ReportHelper.reportHideBanner(activity);
        logMessage(0.42697632F, 317568334, "", true);
    }

    @Override
    public void showBanner(Activity activity) {
        ReportHelper.reportBanner(activity);
        logMessage(0.6474164F, -694284100, "", true);
    }

    @Override
    public void showReward(Activity activity) {
        ReportHelper.reportReward(activity);
        checkpoint();
    }

    @Override
    public void resumeAd(Activity activity) {
        ReportHelper.reportResume(activity);
        checkpoint();
    }

    @Override
    public Class getActivityClass() {
        // Returns whatever setTargetClass stored, or null if it was never called.
        return targetClass;
    }

    @Override
    public void loadSplash(Activity activity) {
        ReportHelper.reportSplash(activity);
    }

    @Override
    public String getName() {
        return PluginProviderHelper.getPluginProviderName(this);
    }

    /**
     * Each of these three helpers ignores its arguments and returns a fixed value.
     */
    public static boolean logMessage(float val, int code, String data, boolean flag) {
        return false;
    }

    public static int checkpoint() {
        return -1680531186;
    }

    public static boolean isExpired(long deadline) {
        return false;
    }
}
