package request;

import com.adsdk.lib.core.bean.AdConfig;
import com.adsdk.lib.core.bean.AdConfigResponse;

import app.ads10.AdConfigProvider;

/**
 * The ad config as the splash reads it: the config the SDK's server answered (getLoadConfig) and
 * its template (getTemplate); null until it arrived.
 */
public final class RequestBuilder {

    private static final RequestBuilder INSTANCE = new RequestBuilder();

    public static RequestBuilder getInstance() {
        return INSTANCE;
    }

    public AdConfigResponse.AdConfigModel getLoadConfig() {
        return AdConfigProvider.getInstance().getConfigModel();
    }

    public AdConfig getTemplate() {
        AdConfigResponse.AdConfigModel model = getLoadConfig();
        return model == null ? null : model.getTemplate();
    }
}
