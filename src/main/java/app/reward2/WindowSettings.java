/*
 * Keeps one shared instance that registers with LoaderConfig and, on each config JSON, reads four
 * on/off flags under ad_config and a weight gain proportion string under feedChikenConfig. Nothing
 * is read until loadConfig has been called and a response has come back, so the getters return
 * false and null before that. Each getter reports the last value written by a response.
 */
package app.reward2;

import org.json.JSONObject;

import app.api.ServiceManager;
import app.config.ConfigCallback;
import app.config.LoaderConfig;

/**
 * 窗口设置
 */
public class WindowSettings {

    public static class InstanceHolder {
        private static WindowSettings instance = new WindowSettings();

        private InstanceHolder() {}

        public static WindowSettings getInstance() {
            return instance;
        }
    }

    public static WindowSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    private WindowSettings() {}

    /**
     * 答题弹窗关闭后开关
     */
    private boolean answerWindowClosed;

    /**
     * 额外R奖励弹窗关闭后开关
     */
    private boolean extraRewardWindowClosed;

    /**
     * 提现弹窗关闭后开关
     */
    private boolean withdrawWindowClosed;

    /**
     * 立即提现开关
     */
    private boolean withdrawNow;

    /**
     * 重量增加比例
     */
    private String weightGainProportion;


    public void loadConfig() {
        // Presence of the config service gates registration, although the callback itself is
        // registered with LoaderConfig; without the service no values are ever loaded.
        if (ServiceManager.getConfigService() != null) {
            LoaderConfig.getInstance().registerConfigCallback(new ConfigCallback() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        JSONObject adConfig = jsonObject.optJSONObject("ad_config");
                        if (adConfig != null) {
                            // Each flag changes only when its sub-object is present and otherwise
                            // keeps its previous value; optBoolean("onoff") gives false when the
                            // key is missing or not a boolean.
                            JSONObject obj = adConfig.optJSONObject("afterChickAnswerWindowClosed");
                            if (obj != null) {
                                answerWindowClosed = obj.optBoolean("onoff");
                            }

                            JSONObject obj1 = adConfig.optJSONObject("afterExtraRewardWindowClosed");
                            if (obj1 != null) {
                                extraRewardWindowClosed = obj1.optBoolean("onoff");
                            }

                            JSONObject obj2 = adConfig.optJSONObject("afterWithdrawWindowClosed");
                            if (obj2 != null) {
                                withdrawWindowClosed = obj2.optBoolean("onoff");
                            }

                            JSONObject obj3 = adConfig.optJSONObject("withdrawNow");
                            if (obj3 != null) {
                                withdrawNow = obj3.optBoolean("onoff");
                            }
                        }

                        // This is read independently of ad_config, so a response without ad_config
                        // can still update the proportion.
                        JSONObject feedChikenConfig = jsonObject.optJSONObject("feedChikenConfig");
                        if (feedChikenConfig != null) {
                            // A missing key yields an empty string, which replaces any earlier
                            // value.
                            weightGainProportion = feedChikenConfig.optString("weightGainProportion");
                        }
                    }
                }
            });
        }
    }

    public boolean isAnswerWindowClosed() {
        return answerWindowClosed;
    }

    public boolean isExtraRewardWindowClosed() {
        return extraRewardWindowClosed;
    }

    public boolean isWithdrawWindowClosed() {
        return withdrawWindowClosed;
    }

    public boolean isWithdrawNow() {
        return withdrawNow;
    }

    /**
     * Returned as the raw config string; callers must parse it themselves.
     */
    public String getWeightGainProportion() {
        return weightGainProportion;
    }
}
