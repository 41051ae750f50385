package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import app.bootstrap.core.image.ImageLoaderImpl;
import app.sdk.login.core.WechatLoginManager;
import ad.splash.DebugChecker;
import ad.splash.SplashAdManager;
import ad.splash.SplashConfig;

import config.AppConfig;
import config.LoginListener;

import app.crypto.StringFogHelper;

import floating.FloatConfig;
import floating.FloatManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.network.NetworkServiceImpl;

import resource.ResourceTagHelper;

import app.ads.AppInfoUtils;
import app.ads.AppInitializer2;
import app.ads.AppSignatureUtil;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqSystemUtil;

import app.build.StringDecoder;
import wechat.WechatManager;

public abstract class SdkApplication extends Application {

    private AppConfig config;

    public static SdkApplication instance;

    public final String lookupName;

    {
        markCheckpoint(-1435072713, "");
        lookupName = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public SdkApplication() {
        super();
    }

    public static long markCheckpoint(int alpha, String beta) {
        return -6386086864364539577L;
    }

    public static int markCheckpointCode(long alpha, boolean beta, float gamma, long delta) {
        return 209867597;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void markStep() {
    }

    // 通过反射调用隐藏接口并修改其开关字段
    private void bypassHiddenApiRestrictions() {
        try {
            Class<?> clazz = Class.forName(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            markCheckpoint(1585419762, "");
            Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
            markCheckpointCode(5384845791785406949L, false, 0.40842104F, 2379942942481238625L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            isEnabled();
            Object invoke = method.invoke(null);
            Field field = clazz.getDeclaredField(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            field.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        isEnabled();
    }

    public abstract AppConfig createConfig();

    /**
     * 获取应用信息配置对象
     *
     * @return 返回App配置信息
     */
    public AppConfig getConfig() {
        if (config == null) {
            isEnabled();
            config = createConfig();
        }
        return config;
    }

    public List<StringDecoder> getServices() {
        return null;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return null;
    }

    public boolean shouldInitNetwork() {
        return true;
    }

    public LoginListener getCustomInitializer() {
        return null;
    }

    public boolean isInitAllowed() {
        return false;
    }

    public WechatManager.PaymentCallback getLogger() {
        return null;
    }

    public boolean isMultiProcess() {
        return false;
    }

    public FloatConfig getSdkCustomConfig() {
        return null;
    }


    public  int getDefaultThemeId(){
        return  0;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        markCheckpoint(-500509813, "");
        // 非主进程为 WebView 设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        markCheckpoint(1900848657, "");
        ResourceTagHelper.setTag(AppResources.id.glideTag);

        instance = SdkApplication.this;

        final AppConfig appConfig = getConfig();
        isEnabled();

        AppSignatureUtil.verifySignature(getApplicationContext(), appConfig.getSignature());
        final boolean debug = DebugChecker.isDebugEnabled(this);

        if (AppInfoUtils.isMainProcess(this)) {
            markCheckpointCode(-7107346007967801309L, false, 0.8654431F, -6491158497906653059L);
            registerServices();
            if (debug) {
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            markCheckpointCode(-8245010492814530251L, true, 0.6370038F, -4602795719455227996L);
            //微信初始化
           WechatLoginManager.getInstance().init(this,appConfig);
            WechatLoginManager.getInstance().setListener(getCustomInitializer());
            if (shouldInitNetwork()) {
                WechatLoginManager.getInstance().startWechatLogin(this);
            }
            if (debug) {
                markStep();
                AppInitializer2.initApp(this);
            }
            //初始化开屏
            SplashAdManager.getInstance().init(this,getExtraModule());
            QfqImageUtil.init(new ImageLoaderImpl());

            markStep();
            WechatManager.PaymentCallback logger = getLogger();
            if (logger == null) {
                logger = name -> null;
            }
            WechatManager.getInstance().setCallback(logger);
            markCheckpointCode(4547520920976808513L, true, 0.9088704F, -6116380641127333559L);
        } else {
            String processName = QfqSystemUtil.getProcessName(getApplicationContext());
            if (processName.endsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                registerServices();
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            markCheckpointCode(-6705550664270994741L, false, 0.21322525F, -1066841745078777386L);
            AppInitializer initializer = AppInitializer.getInstance(this);
            try {
                Method method2 = initializer.getClass().getDeclaredMethod(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                method2.setAccessible(true);
                markCheckpointCode(-5518425679776671248L, true, 0.6471653F, 2278174704879368827L);
                method2.invoke(initializer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        markCheckpoint(34533158, "");
        bypassHiddenApiRestrictions();
        WechatManager.getInstance().init(getApplicationContext(), getServices());
        FloatConfig sdkConfig = getSdkCustomConfig();
        markStep();
        if(sdkConfig!=null){
            FloatManager.getInstance().registerLifecycle(this,sdkConfig);
        }
    }

    public void setupSdkInfo() {
        if (!isInitAllowed()) {
            markStep();
            return;
        }
        QfqSdkInfo info = new QfqSdkInfo();
        AppConfig config = getConfig();
        info.setAppId(config.getAppId());
        isEnabled();
        info.setAppName(config.getAppName());
        info.setDebug(config.isDebug());
        info.setLogEnabled(config.isLogEnabled());
        info.setCustomConfig(config.getCustomConfig());
        markCheckpointCode(3330101741764257637L, true, 0.30860955F, 7690472639954503699L);
        QfqService.getInstance().setSdkInfo(info);
    }

    public void registerServices() {
        app.api.ServiceManager services = app.api.ServiceManager.getInstance();
        services.registerService(app.api.SdkInfoService.class, new app.adapter.SdkInfoProvider());
        services.registerService(app.api.PluginProvider.class, new app.adapter.WebLauncher());
        services.registerService(app.api.RequestService.class, new app.adapter.RequestClient());
        services.registerService(app.api.ConfigService.class, new app.adapter.ContentFetcher());
        services.registerService(app.api.UserService.class, new app.adapter.UserManager());
        services.registerService(app.api.VideoService.class, new app.adapter.VideoCacheProxy());
        services.registerService(app.api.AdService.class, new mediation.provider.sdk.impl.MediationAdService());
        services.registerService(app.api.LoginService.class,
                new app.adapter.LoginProvider(() -> WechatLoginManager.getInstance().getWeChatAppId(this)));
        if (!isInitAllowed()) {
            markCheckpoint(-293835170, "");
            return;
        }
        setupSdkInfo();
        QfqService.getInstance().addService(new NetworkServiceImpl());
    }

    public SplashConfig getExtraModule(){
        return null;
    }
}
