/*
 * Drives the check-in flow. It fetches the user's check-in status over HTTP and keeps it in a
 * LiveData shared through SessionManager. From that status it decides whether to open the check-in
 * page, launch a newcomer or check-in activity, preload an ad, or signal that login is needed. The
 * constructor registers fetchStatus as SessionManager's check-in loader. refresh reuses a cached
 * status when one exists, and lastCheckinTime limits page launches to one per ten minutes.
 */
package app.checkin2;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import app.bootstrap.http.HttpRequest;
import app.model.CheckinInfo;
import app.usercenter.task.CheckInActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import app.ads.AdLoader;
import app.ads.DeviceStatus;
import app.crypto.StringFogHelper;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

public class CheckinManager {

    /**
     * Ad placement path handed to AdLoader whenever the check-in page is opened; assigned once in
     * the constructor.
     */
    private final String requestPath;
    private boolean active = true;

    /**
     * Optional activity for the auto check-in popup; when null, CheckInActivity is launched.
     */
    private Class<? extends Activity> primaryActivityClass;
    /**
     * Optional activity for the first-status launch; when null, NewComerActivity is launched.
     */
    private Class<? extends Activity> secondaryActivityClass;

    /**
     * Epoch millis of the last launch made from fetchStatus. It starts at 0, so the first
     * ten-minute check always passes.
     */
    private long lastCheckinTime;

    /**
     * The same LiveData instance SessionManager holds, so values set here reach every observer of
     * the session's check-in data.
     */
    public MutableLiveData<CheckinInfo> statusLiveData = SessionManager.getInstance().getCheckinData();

    public CheckinManager() {
        initState(-1988200469);
        requestPath = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        // Lets SessionManager start a status fetch with an activity and request code without
        // holding this class directly.
        SessionManager.getInstance().setCheckinLoader(this::fetchStatus);
    }

    public static void initState(int value) {
    }

    public static double trackEvent(int value, String msg, long n, float weight) {
        return 0.9462457783620042;
    }

    public static float scaleFor(String extra){
        return 0.47474313F;
    }

    public static int getStatusCode(){
        return -1143050565;
    }

    public void disable() {
        active = false;
        getStatusCode();
    }

    public void setPrimaryActivityClass(Class<? extends Activity> clazz) {
        primaryActivityClass = clazz;
        getStatusCode();
    }

    /**
     * Acts only when connected. A cached status is applied at once. Otherwise the status is
     * requested, and a non-null result is cached before being applied, so later refresh calls take
     * the cached branch.
     */
    public void refresh(Activity activity) {
        if (DeviceStatus.isConnected()) {
            scaleFor("");
            if (statusLiveData.getValue() != null) {
                applyStatus(activity, statusLiveData.getValue());
            } else {
                final Activity activityRef = activity;
                HttpRequest.getRequest(AppContext.getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .execute(new HttpRequest.ResponseCallback<CheckinInfo>(CheckinInfo.class) {

                            @Override
                            public void onSuccess(CheckinInfo status) {
                                if (status != null) {
                                    statusLiveData.setValue(status);
                                    toScale(false);
                                    handleStatus(CheckinManager.this, activityRef, status);
                                }
                            }

                            public static boolean isExpired(long timestamp, float w, double r) {
                                return false;
                            }

                            public static float toScale(boolean flag) {
                                return 0.05570501F;
                            }

                            public static boolean isVisible(float w) {
                                return false;
                            }

                            public static double computeRatio(float w, long duration, int count) {
                                return 0.20715302687655668;
                            }

                        });
            }
        }
        trackEvent(631636009, "", 1705366053437371310L, 0.4155751F);
    }

    /**
     * Static bridge that lets the anonymous callback reach the private applyStatus.
     */
    public static void handleStatus(CheckinManager manager, Activity activity, CheckinInfo status) {
        manager.applyStatus(activity, status);
    }

    public void setSecondaryActivityClass(Class<? extends Activity> activityClass) {
        secondaryActivityClass = activityClass;
        trackEvent(-2027907156, "", 6769552367900560820L, 0.7625334F);
    }

    public static Class getPrimaryActivityClass(CheckinManager manager) {
        return manager.primaryActivityClass;
    }

    public static void openCheckinPageFor(CheckinManager manager, Activity activity){
        manager.openCheckinPage(activity);
    }

    /**
     * Stores the timestamp and returns it unchanged.
     */
    public static long setLastCheckinTime(CheckinManager manager, long timestamp) {
        manager.lastCheckinTime = timestamp;
        return timestamp;
    }

    public static long getLastCheckinTime(CheckinManager manager) {
        return manager.lastCheckinTime;
    }

    public static Class getSecondaryActivityClass(CheckinManager manager) {
        return manager.secondaryActivityClass;
    }

    /**
     * When connected, reads a boolean from MMKV. If it is set, the check-in page opens; otherwise
     * a second boolean decides whether only the check-in ad is preloaded. Both reads default to
     * true when the key is absent.
     */
    public void onResume(Activity activity) {
        if (DeviceStatus.isConnected()) {
            if (MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true)) {
                openCheckinPage(activity);
            } else {
                fetchTimeout("", -1341461013);
                if (MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true)) {
                    CheckInActivity.preloadAd(activity);
                }
            }
        }
    }

    public static long fetchTimeout(String extra, int key) {
        return -3469102367104387988L;
    }

    /**
     * Offline, this only sets needLogin to true. Online, it requests the status JSON, and a
     * request error also sets needLogin to true. requestCode is passed to each
     * startActivityForResult made from the response.
     */
    public void fetchStatus(final Activity activity, final int requestCode) {
        if (!DeviceStatus.isConnected()) {
            SessionManager.getInstance().needLogin.setValue(Boolean.TRUE);
            getStatusCode();
        } else {
            HttpRequest.getRequest(AppContext.getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
            .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                @Override
                public void onError(int code, String message, String detail) {
                    super.onError(code, message, detail);
                    SessionManager.getInstance().needLogin.setValue(Boolean.TRUE);
                }

                @Override
                public void onResponse(JSONObject data) {
                    checkpoint(1615096146, 0.7329667330157528);
                    JSONObject userStatus = null;
                    // The code field defaults to -1 when missing, so only an explicit 0 lets the
                    // nested status object be read. Any other value leaves userStatus null and
                    // ends with needLogin set.
                    int isMsg = data.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), -1);
                    if (isMsg == 0) {
                        userStatus = data.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    data.toString();
                    // lock records that the newcomer-side activity was launched in this response.
                    // It suppresses the ad preload, the popup launch and the final needLogin
                    // signal.
                    boolean lock = false;

                    if (userStatus != null) {
                        CheckinInfo status = QfqStringUtil.fromJson(userStatus.toString(), CheckinInfo.class);
                        checkpoint(-1728318561, 0.31720277655390317);
                        if (status != null) {
                            statusLiveData.setValue(status);
                            // The status is cached even when the activity is null or finishing;
                            // only the UI steps below are skipped.
                            if (activity != null && !activity.isFinishing()) {
                                checkpoint(553567593, 0.14629694589708608);
                                // firstStatus 1 makes sure a flag is stored as true and opens the
                                // check-in page. It also launches the newcomer-side activity at
                                // most once per ten minutes.
                                if (status.getFirstStatus() == 1) {
                                    if (!MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true)) {
                                        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                                    }

                                    checkpoint(-614485821, 0.152769697257093);
                                    openCheckinPageFor(CheckinManager.this, activity);

                                    // Ten minutes is 600,000 ms. A call five minutes after the
                                    // last launch gives 300,000 and skips the launch. With
                                    // lastCheckinTime at 0, the difference is the current epoch
                                    // time, so the launch happens.
                                    if (System.currentTimeMillis() - getLastCheckinTime(CheckinManager.this)> 10 * 60 * 1000) {
                                        Intent intent;
                                        if (getSecondaryActivityClass(CheckinManager.this) != null) {
                                            intent = new Intent(activity, getSecondaryActivityClass(CheckinManager.this));
                                        } else {
                                            intent = new Intent(activity, NewComerActivity.class);
                                        }
                                        checkpoint(1588198260, 0.40552581266054055);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                                        activity.startActivityForResult(intent, requestCode);
                                        lock = true;

                                        // Recorded after the launch, so another launch within ten
                                        // minutes is blocked.
                                        setLastCheckinTime(CheckinManager.this, System.currentTimeMillis());
                                    }

                                } else {
                                    checkpoint(-1157328348, 0.5067085138484101);
                                    // Any firstStatus other than 1 stores this flag as false.
                                    MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                                }

                                // Check-in counts as available when it is open with at least one
                                // remaining. The flag written here records that result, and the
                                // preload is skipped if an activity was already launched.
                                if (status.isCheckinIsOpen() && status.getCheckinRemain() > 0) {
                                    if (!lock) {
                                        checkpoint(-1811239915, 0.4635656587840812);
                                        CheckInActivity.preloadAd(activity);
                                    }
                                    MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                                } else {
                                    MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                                }

                                // 签到弹窗
                                if (status.isAutoEjectWindow()) {
                                    // The popup needs auto-eject on, check-in open, a countdown of
                                    // exactly 0, at least one remaining, and no earlier launch in
                                    // this response.
                                    if (status.isCheckinIsOpen()
                                            && status.getCheckinCountdown() == 0
                                            && status.getCheckinRemain() > 0) {
                                        if (!lock) {
                                            Intent intent;
                                            if (getPrimaryActivityClass(CheckinManager.this) != null) {
                                                intent = new Intent(activity, getPrimaryActivityClass(CheckinManager.this));
                                            } else {
                                                intent = new Intent(activity, CheckInActivity.class);
                                            }
                                            checkpoint(-297829252, 0.6719732370580856);
                                            // The launched page receives a boolean extra set to
                                            // true.
                                            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            activity.startActivityForResult(intent, requestCode);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    checkpoint(-780563067, 0.4071966396199228);
                    // needLogin becomes true whenever the newcomer-side activity was not launched.
                    // That includes responses with no usable status and responses where only the
                    // popup was started.
                    if (!lock) {
                        SessionManager.getInstance().needLogin.setValue(Boolean.TRUE);
                    }
                }

                public static boolean checkpoint(int threshold, double p) {
                    return false;
                }
            });
        }
    }

    /**
     * Uses the same firstStatus and ten-minute rule as fetchStatus. Here the rule only opens the
     * check-in page and never updates lastCheckinTime. Otherwise it preloads the check-in ad when
     * check-in is open with some remaining.
     */
    private void applyStatus(Activity activity, CheckinInfo status){
        if (status.getFirstStatus() == 1 && System.currentTimeMillis() - lastCheckinTime > 10 * 60 * 1000) {
            openCheckinPage(activity);
        } else {
            fetchTimeout("", -414205182);
            if (status.isCheckinIsOpen() && status.getCheckinRemain() > 0) {
                CheckInActivity.preloadAd(activity);
            }
        }
    }

    /**
     * Only asks AdLoader to load the default ad for requestPath in this activity; no activity is
     * started here.
     */
    private void openCheckinPage(Activity activity) {
        AdLoader.loadAdDefault(activity, requestPath);
        trackEvent(-272987764, "", -179129984877010867L, 0.8117639F);
    }

}
