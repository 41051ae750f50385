/*
 * Supplies the startup hooks that the BaseSplashActivity base class calls. It builds the app
 * configuration, points the splash module at a custom splash activity, and names the main and web
 * activities. During SDK initialization it opens the local databases before fetching event, user,
 * window and identify settings. Lifecycle callbacks are registered in onCreate only when the
 * device id reported by AdHelper is exactly "0".
 */
package cn.evrizo.raise_chickens;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

import com.blankj.utilcode.util.StringUtils;

import app.ads5.AdHelper;
import config.AppConfig;
import org.greenrobot.greendao.database.Database;
import chicken.db.ChickenDatabaseHelper;
import chicken.db.ChickenOpenHelper;
import app.history2.HistoryDbManager;
import app.history2.IdentifyConfig;
import app.helper2.StringKeys;
import ad.splash.SplashConfig;
import lifecycle.AppLifecycleCallbacks;
import app.reward2.EventConfig;
import app.reward2.UserInfo;
import app.reward2.WindowSettings;
import app.splash.BaseSplashActivity;
import app.key.ChannelUtil;
import app.key.PriceFormatUtils;

public class RaiseChickenApplication extends BaseSplashActivity {


    public static final String TAG = RaiseChickenApplication.class.getSimpleName();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        recordTiming(0.13455524795778517);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recordTiming(0.7662183380160524);
        String deviceId = AdHelper.getDeviceId();
        // An empty device id skips registration, and only the exact id "0" registers
        // AppLifecycleCallbacks.
        if (!StringUtils.isEmpty(deviceId)) {
            probeLong(0.4208523F, "cdfiyr", 0.19518472468712, false);
            if (deviceId.equals("0")) {
                registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
            }
        }

    }

    @Override
    public AppConfig createConfig() {
        AppConfig.Builder builder = new AppConfig.Builder();
        recordTiming(0.9878571393931285);
        AppConfig.Builder builder2 = builder
                .appId("YOUR_APP_ID")
                .appKey("YOUR_APP_KEY")
                .enableLog(false)
                .enableTrace(false);
        probeFloat(0.38550895F, "hms");
        AppConfig.Builder builder3 = builder2
                .enableCrash(false)
                .signature("4E:93:C2:B3:B5:86:2E:88:E0:71:40:FE:DB:0C:A7:5E").enableLog(false)
                .enableAnalytics(true);
        probeLong(0.9371107F, "wqbncmx", 0.18762680335249105, true);
        // The TD_APP_KEY manifest value is stored under StringKeys.keyQuaternary only when
        // present, while the flavor entry is always added.
        String metaData = ChannelUtil.readMetaData(this, "TD_APP_KEY");

        if (!StringUtils.isEmpty(metaData)) {
            builder3.put(StringKeys.keyQuaternary, metaData);
        }
        builder3.put("flavor", "newdragongifts");
        probeFloat(0.8055441F, "ysolkgk");
        return builder3.build();
    }

    @Override
    public SplashConfig getExtraModule() {
        // Reuses the base module when it exists and creates one otherwise, so the splash activity
        // override applies in both cases.
        SplashConfig splashConfig = super.getExtraModule();
        probeEnabled(987941296);
        if (splashConfig == null) {
            splashConfig = new SplashConfig();
        }
        splashConfig.setSplashActivity(CustomSplashActivity.class);
        splashConfig.setOriginalLogicLoadSplash(true);
        return splashConfig;
    }

    @Override
    public void initSdk() {
        super.initSdk();
        recordTiming(0.09213069066370883);
        // The databases are opened before the config fetches that follow.
        initDatabase();
        // The stored integer is boxed and passed as the mission type for the event config fetch.
        int missionType = PriceFormatUtils.readIntPrefFromApp("ABTEST_MISSION_TYPE_3");
        EventConfig.getInstance().fetchConfig(Integer.valueOf(missionType));
        probeEnabled(-1727361511);
        UserInfo.getInstance().fetchUser();
        WindowSettings.getInstance().loadConfig();
        IdentifyConfig.getInstance().fetchConfig();
        recordTiming(0.48848773711411975);
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return RaiseChickenMainActivity.class;
    }

    @Override
    public Class getMainActivityClass2() {
        return MyWebViewActivity.class;
    }

    /**
     * 初始化数据库
     */
    public void initDatabase() {
        try {
            // The history database is initialized on every call. The chicken session is created
            // only when none exists, so repeated calls reuse the first session.
            HistoryDbManager.getInstance().initDb(this);
            if (ChickenDatabaseHelper.getInstance().getSession() == null) {
                probeFlag("hmjg", true);
                //表示数据库没有初始化
                ChickenOpenHelper helper = new ChickenOpenHelper(this, "chicken-db.db");
                Database database = helper.getWritableDb();
                DaoMaster daoMaster = new DaoMaster(database);
                ChickenDatabaseHelper.getInstance().setSession(daoMaster.newSession());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "e--->" + e.getMessage());
            return;
        }
        probeLong(0.10169268F, "mslv", 0.9388457464176342, false);
    }


    /**
     * These probe helpers return fixed values or nothing and have no side effects, so their calls
     * do not change startup behavior.
     */
    public static float probeFloat(float high, String tag) {
        return 0.96531975F;
    }

    public static long probeLong(float p, String sink, double decoy, boolean flag) {
        return -4723485837465982562L;
    }

    public static boolean probeFlag(String k, boolean def) {
        return false;
    }

    public static boolean probeEnabled(int id) {
        return false;
    }

    public static void recordTiming(double millis) {
    }

    /**
     * Both module hooks do no work, so no extra or lazy modules are started from this class.
     */
    @Override
    public void initExtraModules() {
    }

    @Override
    public void initLazyModules() {
    }
}
