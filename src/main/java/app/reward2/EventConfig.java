/*
 * Keeps one process-wide instance that asks the config service for the content stored under a
 * given id and, when the returned text matches one of two known values, records whether the reward
 * popup is full screen and which event name goes with it. Both values are written from the
 * response callback and read later through the public field and the getter, so they keep their
 * defaults (false and null) until a matching response arrives.
 */
package app.reward2;

import com.blankj.utilcode.util.StringUtils;

import app.api.ServiceManager;
import app.api.ConfigService;

public class EventConfig {

    public static class InstanceHolder {
        private static EventConfig instance = new EventConfig();

        private InstanceHolder() {}

        public static EventConfig getInstance() {
            return instance;
        }
    }

    public static EventConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventConfig() {}

    /**
     * 奖励弹窗类型 true: 全屏
     */
    public boolean fullScreen;

    private String eventName;

    /**
     * 获取服务端下发的配置
     */
    public void fetchConfig(final int env) {
        // An env of -1 returns at once, so the config service is never contacted and the fields
        // stay as they were.
        if (env == -1) {
            return;
        }

        if (ServiceManager.getConfigService() != null) {
            ServiceManager.getConfigService().fetchConfigById(env, new ConfigService.IConfigResponse() {
                @Override
                public void onResponse(String content) {

                    // Empty content and any value other than the two cases leave both fields as
                    // earlier responses set them.
                    if (!StringUtils.isEmpty(content)) {
                        switch (content) {
                            case "feednpreward":
                                fullScreen = false;
                                eventName = "chicken_npgetfoddernow_reward";
                                break;
                            case "feednpfullscreen":
                                fullScreen = true;
                                eventName = "chicken_npgetfoddernow_fullscreen";
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    public String getEventName() {
        return eventName;
    }
}
