/*
 * Keeps one shared instance that registers a JSON callback with the config service and copies
 * loginWay and unshowPhotoNewyear from each object it delivers. The getters return null and false
 * until a response arrives.
 */
package app.reward2;

import org.json.JSONObject;

import app.api.ServiceManager;
import app.api.ConfigService;

/**
 * 用户信息
 */
public class UserInfo {

    public static class InstanceHolder {
        private static UserInfo instance = new UserInfo();

        private InstanceHolder() {}

        public static UserInfo getInstance() {
            return instance;
        }
    }

    public static UserInfo getInstance() {
        return InstanceHolder.getInstance();
    }

    private UserInfo() {}

    /**
     * 登录方式
     */
    private String loginWay;

    private boolean unshowPhotoNewyear;


    public void fetchUser() {

        // Without a config service no callback is registered and both fields keep their defaults.
        if (ServiceManager.getConfigService() != null) {
            ServiceManager.getConfigService().addJsonCallback(new ConfigService.ConfigJsonCallback() {

                @Override
                public void onResponse(JSONObject jsonObject) {

                    if (jsonObject != null) {
                        // optString gives an empty string when the key is missing, which
                        // overwrites any earlier login way; the flag defaults to false.
                        loginWay = jsonObject.optString("loginWay");
                        unshowPhotoNewyear = jsonObject.optBoolean("unshowPhotoNewyear", false);
                    }
                }
            });
        }
    }

    public String getLoginWay() {
        return loginWay;
    }

    public boolean isUnshowPhotoNewyear() {
        return unshowPhotoNewyear;
    }
}
