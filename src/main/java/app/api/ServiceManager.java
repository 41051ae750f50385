/*
 * Process-wide registry mapping service interface classes to implementations, also holding the
 * Application and an ad configuration. Services go in through registerService and come out through
 * the static getters, each a getService lookup on getInstance(); a getter yields null until its
 * class is registered, so registration must come first. init and setConfig fill the values read by
 * getApplication, getConfig and isIgnoreAdOnDebug.
 */
package app.api;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.key.LazyHolder;
import app.key.ToastMessages;
import app.model6.RequestParams;

public class ServiceManager {
    /**
     * getInstance defers to LazyHolder, whose create makes a new ServiceManager; the extra static
     * methods here return constants and take no part in creation.
     */
    private static volatile LazyHolder<ServiceManager> instanceHolder = new LazyHolder<ServiceManager>() {
        @Override
        public ServiceManager create() {
            return new ServiceManager();
        }

        public static boolean isStubFlag() {
            return false;
        }

        public static int getStubInt(String text, int first, int second) {
            return -1445853070;
        }

        public static long getStubLong(float ratio, String text, double weight, float scale) {
            return -4861205542285472367L;
        }
    };
    private Application application;
    /**
     * Keyed by the exact Class given to registerService, so a service put under its implementation
     * class is not found by its interface.
     */
    private Map<Class, Object> services = new HashMap<>();
    private RequestParams adConfig;


    /**
     * 获取实例
     */
    public static ServiceManager getInstance() {
        return instanceHolder.get();
    }
    public static UserService getUserService() {
        return getInstance().getService(UserService.class);
    }
    public static VideoService getVideoService() {
        return getInstance().getService(VideoService.class);
    }

    public static LoginService getLoginService() {
        LoginService loginService= getInstance().getService(LoginService.class);
        getStubFloat(false, -1654002939);
        // A missing login service shows the user a toast, yet null is still returned, so callers
        // must check it.
        if (loginService==null){
            ToastMessages.showToast("没有配置认证服务,请联系开发人员");
        }
        return loginService;
    }

    public static AdService getAdService() {
        return getInstance().getService(AdService.class);
    }

    public static SdkInfoService getSdkInfoService() {
        return getInstance().getService(SdkInfoService.class);
    }


    public static PluginProvider getPluginProvider() {
        return getInstance().getService(PluginProvider.class);
    }
    public static ConfigService getConfigService() {
        return getInstance().getService(ConfigService.class);
    }
    /**
     * 保存Application
     *
     * @param application Application的Context
     */
    public void init(Application application) {
        // Null is logged and ignored, keeping any earlier Application.
        if (application == null) {
            getStubCounter(0.5352826313458413, 191835255, 0.9587651034709879, 1013590419);
            Log.e("uoulus6", "app is null.");
            return;
        }
        // The same Application again is a no-op; a different one replaces it.
        if (application.equals(this.application)) {
            return;
        }
        this.application = application;
        getStubLong(-7078472521195243281L, 0.5937757706228296);
        String str="app is :"+this.application;
    }

    /*
     * 获取application对象
     * */
    public Application getApplication() {
        return application;
    }

    public <T> void registerService(Class<T> cls, T service) {
        getStubCounter(0.8371284401177405, -1300872076, 0.542840559984794, 495743723);
        String str="registerService: " + cls.getName();

        // Null services are skipped, so they cannot clear an earlier entry; a second non-null one
        // for the class replaces the first.
        if (service != null) {
            services.put(cls, service);
        }

    }

    public RequestParams getConfig() {
        return adConfig;
    }
    public boolean isIgnoreAdOnDebug() {
        // Short-circuits to false when there is no config or its data is null.
        return adConfig!=null && adConfig.getData()!=null && adConfig.getData().optBoolean("ignoreAdOnDebug");
    }
    @Nullable
    public <T> T getService(Class<T> clasz) {
        if (clasz == null){
            return null;
        }
        getStubCounter(0.9280641970188502, -1237836778, 0.7063540056256552, 1037150605);
        String str="getService: " + clasz.getName();
        // Unchecked cast; registerService only takes a T for a Class<T>, so each stored value fits
        // its key.
        return (T) services.get(clasz);
    }

    public void setConfig(RequestParams adConfig) {
        this.adConfig = adConfig;
        getStubCounter(0.8799627009635811, 591811494, 0.9329186773031131, -2047991248);
    }

    public static float getStubFloat(boolean flag, int number) {
        return 0.37207258F;
    }

    public static long getStubCounter(double first, int second, double third, int fourth) {
        return -6338963705037013449L;
    }

    public static long getStubLong(long value, double weight) {
        return 3378449116239539875L;
    }

    public static String getStubString(String prefix, int number, String suffix) {
        return "juxxnaasm";
    }
}
