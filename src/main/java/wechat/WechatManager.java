package wechat;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ads10.AdConfigProvider;
import app.ads5.AdHelper;
import com.adsdk.lib.core.bean.AdConfig;
import com.adsdk.lib.core.bean.AdConfigResponse;
import router.RouterRegistry;
import tabs.TipInfo;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The app's module config, as the SDK's server hands it with the ad config (its template): the
 * WeChat sign-in details and the bottom navigation (the main screen's tabs). getModules makes the
 * tabs' route modules through router.RouterRegistry; a name the registry does not know is asked of
 * the app's callback (SdkApplication.getLogger), and a tab that neither knows is left out.
 */
public class WechatManager {

    /**
     * Makes the module of a route name the registry does not know; null when the app has none.
     */
    public interface PaymentCallback {
        IQfqModule create(String name);
    }

    private static final WechatManager INSTANCE = new WechatManager();

    private Context context;
    private PaymentCallback callback;
    private List<IQfqModule> modules = Collections.emptyList();
    private int savedPosition;

    public static WechatManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, List<?> services) {
        init(context);
    }

    /**
     * Reads the tabs of the config that has arrived (the channel's own navigation first).
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        AdConfig.BottomNavigationList navigation = findNavigation(getLoginInfo());
        List<IQfqModule> list = new ArrayList<>();
        if (navigation != null && navigation.getList() != null) {
            for (Map<String, Object> item : navigation.getList()) {
                QfqModuleConfig config = QfqStringUtil.fromJson(QfqStringUtil.toJson(item), QfqModuleConfig.class);
                IQfqModule module = createModule(config);
                if (module != null) {
                    list.add(module);
                }
            }
        }
        modules = list;
        int index = navigation == null ? 0 : navigation.getDefaultIndex();
        savedPosition = index >= 0 && index < list.size() ? index : 0;
    }

    private IQfqModule createModule(QfqModuleConfig config) {
        if (config == null) {
            return null;
        }
        IQfqModule module = RouterRegistry.create(config);
        if (module == null && callback != null) {
            module = callback.create(config.getName());
        }
        return module;
    }

    private static AdConfig.BottomNavigationList findNavigation(AdConfig template) {
        if (template == null) {
            return null;
        }
        String channel = AdHelper.getDeviceId();
        List<AdConfig.BottomNavigationList> byChannel = template.getChannelNavigationList();
        if (byChannel != null && !TextUtils.isEmpty(channel)) {
            for (AdConfig.BottomNavigationList navigation : byChannel) {
                if (navigation != null && navigation.getChannel() != null
                        && navigation.getChannel().contains(channel)) {
                    return navigation;
                }
            }
        }
        return template.getBottomNavigationList();
    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * The config's template (WeChat app id, navigation ...), or null before the config arrived.
     */
    public AdConfig getLoginInfo() {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        return model == null ? null : model.getTemplate();
    }

    /**
     * The tabs' modules, in order (read by init).
     */
    public List<IQfqModule> getModules() {
        return modules;
    }

    /**
     * The tab to open first.
     */
    public int getSavedPosition() {
        return savedPosition;
    }

    /**
     * Whether the tabs are the tall kind; the config names no such mode, so they are not.
     */
    public boolean isLargeTabMode() {
        return false;
    }

    /**
     * The tip kept for a tab (ModuleTabBar stores it under the tab's name), or null.
     */
    public TipInfo getTabConfig(String url, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        return QfqStringUtil.fromJson(QfqPreferencesUtil.getString(context, name), TipInfo.class);
    }
}
