package app.ads5;

import java.util.Collections;
import java.util.Map;

import app.ads10.AdConfigProvider;
import com.adsdk.lib.core.bean.AdConfig;
import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * The template config that comes with the ad config (its extra values: withdraw settings ...).
 */
public class ConfigRegistry {

    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public static ConfigRegistry getStore() {
        return INSTANCE;
    }

    private AdConfig template() {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        return model == null ? null : model.getTemplate();
    }

    /**
     * Whether the template config has arrived.
     */
    public boolean isLoaded() {
        return template() != null;
    }

    /**
     * The template's extra values; empty before it arrives.
     */
    public Map<String, Object> getValues() {
        AdConfig template = template();
        Map<String, Object> values = template == null ? null : template.getExtData();
        return values == null ? Collections.<String, Object>emptyMap() : values;
    }
}
