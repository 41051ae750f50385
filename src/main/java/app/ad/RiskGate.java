/*
 * Gates ad display and action reporting behind server-side risk checks. AdController entry points
 * (showAd and preloadAd, init2, release, reportEvent and the daily-limit queries) start
 * asynchronous posts through AdGate's service. Their response listeners write flags and counters
 * into the default MMKV store and open RiskDialogs tip dialogs. Shared state is that store plus
 * the instance fields requesting, feedCount, retryCount, reporting and callback. Delayed work and
 * dispatchResult use a main-thread Handler, requestRiskInfo runs on its own thread and
 * reportSession on the AppExecutors pool. queryDeviceToken is reached only after showAd's security
 * SDK init reports success.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig2;

import app.build.StringDecoder;

import app.auth.AuthFlow;
import app.auth.AuthUiCallback;

import app.sdk.AdResponseListener;
import app.sdk.AdGate;

import app.ads5.EventReporter;

import app.ads6.AppExecutors;
import app.ads6.AppSignature;
import app.ads6.DeviceProbe;
import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.ToastUtils2;

import app.ads10.AdConfigProvider;

import app.http.Request;

import app.stats.AdStatsReporter;

import com.adsdk.lib.core.bean.AdConfigResponse;
import com.adsdk.lib.core.bean.AdConfig;
import com.adsdk.lib.core.bean.DeviceRiskInfo;
import app.risk.dialog.RiskDialogs;

/**
 * Risk control flow: device checks, daily limits, phone verification and risk dialogs.
 */
public class RiskGate implements AdController {
    /**
     * Counts phone-verification cancels across every checkPhone dialog this instance opens.
     * Nothing in this class resets it, so the limit in onCancel is reached on the third cancel
     * overall, not the third per dialog.
     */
    private int retryCount;

    public static final String phoneCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String initCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String actionKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String actionKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True from the moment release schedules an upload until a risk-check response arrives.
     * release checks it so repeated calls don't stack uploads, and only the two risk-check
     * listener methods clear it.
     */
    private boolean requesting;
    /**
     * Latest count returned by the limit endpoints. Both reportLimit and submitWithLimit write it
     * and persist it, then compare it with the configured limit right away.
     */
    private int feedCount;
    /**
     * Bound to the main looper, so delayed dialogs and dispatchResult callbacks run on the UI
     * thread even when the triggering response or request ran elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latched to true by reportSession just before it posts feedback. Later sessions see it set,
     * skip the feedback post and end in dispatchResult with 0.
     */
    private final AtomicBoolean reporting;
    /**
     * Listener stored by init2 for the reportSession path, which answers later through
     * dispatchResult instead of receiving the listener as an argument.
     */
    private AdController.AdListener2 callback;

    /**
     * Starts with no upload pending, counters at zero and the reporting latch open; the persisted
     * daily figures live in MMKV, not in these fields.
     */
    public RiskGate() {
        markConst();
        feedCount = 0;
        requesting = false;
        retryCount = 0;
        reporting = new AtomicBoolean(false);
    }

    /**
     * Posts a derived device id and the indicator's exit flag to the risk-check endpoint. Without
     * a risk indicator in the ad config it returns before building any request. Each null
     * identifier is replaced by an empty string, so computeDeviceId gets non-null parts here.
     */
    private void uploadDeviceInfo() {
        AdConfig.RiskIndicator ri = getRiskIndicator();
        if ( ri == null ) {
            markLong(-3210057892209861490L);
            return;
        }
        Context ctx = AdConfigProvider.getInstance().getContext();
        String settingsVal = DeviceUtils.getSettingsValue(ctx);
        if ( settingsVal == null ) {
            markVoid();
            settingsVal = "";
        }
        String ssaid = DeviceUtils.getSsaid(ctx);
        if ( ssaid == null ) {
            markConst();
            ssaid = "";
        }
        String simSerial = AdConfigProvider.getInstance().getDeviceId();
        if ( simSerial == null ) {
            markVoid();
            simSerial = "";
        }
        String fingerprint = Build.FINGERPRINT;
        if ( fingerprint == null ) {
            markString("", "");
            fingerprint = "";
        }
        // Same derivation reportEvent uses; a value already cached in MMKV is returned before any
        // of these inputs are looked at.
        String deviceId = computeDeviceId(settingsVal, ssaid, simSerial, fingerprint);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ri.isShowExitNow());
            markString("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both outcomes clear requesting first, so the next release call can schedule another
        // upload whatever the response was.
        AdGate.getService().postRiskCheck(jsonObject, new AdResponseListener() {
            @Override
            public void onSuccess(String s) {
                requesting = false;
                try {
                    padVoid(914103599540993141L);
                    JSONObject jo = new JSONObject(s);
                    JSONObject jj = jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (jj != null) {
                        boolean canShow = jj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        padText(0.9379304093677411, -162193786, 0.96658164F);
                        // A true flag stores true under a decoded key and opens the risk dialog,
                        // returning before reportLimit. A false flag stores false and falls
                        // through to the limit query, as does a missing nested object.
                        if (canShow) {
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            RiskDialogs.showRiskDialog(AdConfigProvider.getInstance().getContext());
                            return;
                        }
                        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                } catch (Throwable t) {
                    reportLimit(jsonObject);
                    return;
                }
                padVoid(5356521534425809918L);
                reportLimit(jsonObject);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                requesting = false;
                padFloat();
                reportLimit(jsonObject);
            }

            public static String padText(double d, int i, float f) {
                return "";
            }

            public static long padLong(String s, float f, long l, int i) {
                return -679773609644304217L;
            }

            public static float padFloat() {
                return 0.05242437F;
            }

            public static void padVoid(long l) {}
        });
        markFloat(0.45498896F, 8174091428465274589L);
    }

    /**
     * Posts the result to the main handler instead of calling it inline, so reportSession's
     * listener hears back on the UI thread although that method runs on the pool. A null listener
     * is skipped, and the result is still only delivered once per call.
     */
    private void dispatchResult(AdController.AdListener2 callback2, int result) {
        if ( callback2 != null ) {
            handler.post(() -> callback2.onResult(result));
        }
        markString("", "");
    }

    /**
     * Reports an analytics event built on a copy of the request JSON, adding the click flag, the
     * useActual flag and a persistent random id. Because the fields go into the copy, the caller's
     * object is not changed and the server request it feeds stays as built.
     */
    private void fillCommonParams(JSONObject jsonObject3, boolean isRealClick, boolean useActual) {
        JSONObject js = copyJson(jsonObject3);
        try {
            js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRealClick);
            markString("", "");
            js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), useActual);
            // The id is created with UUID only when the stored value is null or empty, then
            // written back, so later calls reuse the same id.
            String uid = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(uid)) {
                uid = UUID.randomUUID().toString();
                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            }
            js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        } catch (Exception e) {
            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), js);
            return;
        }
        markVoid();
        EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), js);
    }

    private void handleAction(Context context, String actionCode) {
        // TextUtils.isEmpty covers both null and "", so neither opens a dialog.
        if ( TextUtils.isEmpty(actionCode) ) {
            markFloat(0.09626305F, 5997299149878042037L);
            return;
        }
        // The action codes are decoded at runtime, so they are matched by hash first.
        int index = -1;
        switch (actionCode.hashCode()) {
            case -1521249064:
                if (actionCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case -1110252470:
                if (actionCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case -676888400:
                if (actionCode.equals(actionKeyB)) {
                    index = 6;
                }
                break;
            case 489017775:
                if (actionCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 1535067670:
                if (actionCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 1800009858:
                if (actionCode.equals(actionKeyA)) {
                    index = 5;
                }
                break;
            case 2057385810:
                if (actionCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // index stays -1 when the hash hits no case or the equals check fails, and the default
        // branch then shows nothing. Each of the seven matched codes opens exactly one tip dialog.
        switch (index) {
            case 0 : {
                markVoid();
                RiskDialogs.showFirstTipDialog(context);
                break;
            }
            case 1 : {
                RiskDialogs.showSecondTipDialog(context);
                markFloat(0.05281055F, -5498168866260142514L);
                break;
            }
            case 2 : {
                RiskDialogs.showThirdTipDialog(context);
                break;
            }
            case 3 : {
                markLong(270968486810541304L);
                RiskDialogs.showFourthTipDialog(context);
                break;
            }
            case 4 : {
                RiskDialogs.showFifthTipDialog(context);
                markVoid();
                break;
            }
            case 5 : {
                RiskDialogs.showSixthTipDialog(context);
                break;
            }
            case 6 : {
                markConst();
                RiskDialogs.showSeventhTipDialog(context);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Queries the server's current count, but only when a risk indicator exists and its limit is
     * non-zero; otherwise nothing is sent. Errors and parse failures are swallowed without any
     * dialog.
     */
    private void reportLimit(JSONObject jsonObject1) {
        AdConfig.RiskIndicator indicator = getRiskIndicator();
        markString("", "");
        if (indicator != null && indicator.getLimit() != 0) {
            markConst();
            AdGate.getService().postLimitQuery(jsonObject1, new AdResponseListener() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jo = new JSONObject(s);
                        padCheck(0.2924773F, 4634026306390507542L, 0.7700652F, "");
                        JSONObject jj = jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jj != null) {
                            // The count is kept both in feedCount and in MMKV, so later reads of
                            // the stored int see the value from this response.
                            feedCount = jj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), feedCount);
                            padFloat(false, "", 0.4447205667895835, 0.14805198F);
                            long timestamp = jj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Dialogs follow only when the response timestamp falls on today in
                            // local time and the indicator allows an immediate exit; an older
                            // timestamp just updates the count.
                            if (DateUtils.isToday(timestamp) && indicator.isShowExitNow()) {
                                // The key joins a decoded prefix with the current time formatted
                                // by a decoded pattern under Locale.US, the same construction
                                // isLoaded reads and submitWithLimit writes.
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).format(System.currentTimeMillis()), true);
                                // Example: a limit of 5 and a returned count of 5 report the event
                                // and show the risk dialog, while a count of 4 shows the ninth tip
                                // dialog instead.
                                if (feedCount >= indicator.getLimit()) {
                                    String actionCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // The message puts an int read back from MMKV and the limit
                                    // into a decoded pattern; Locale.getDefault() controls how the
                                    // numbers are written.
                                    String detail = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{})), indicator.getLimit());
                                    padVoid(0.6211431961279561, "", false, 0.10568888450752645);
                                    // Passing true runs reportEvent's full real-click path, which
                                    // may open its own dialogs before the risk dialog below.
                                    reportEvent(true, actionCode, detail);
                                    RiskDialogs.showRiskDialog(AdConfigProvider.getInstance().getContext());
                                } else {
                                    padVoid(0.4319042207531003, "", true, 0.70990351283468);
                                    RiskDialogs.showNinthTipDialog(AdConfigProvider.getInstance().getContext());
                                }
                            }
                        }
                    } catch (Throwable t) {
                    }
                }

                public static void padVoid(double d, String s, boolean z, double d1) {}

                public static boolean padCheck(float f, long l, float f1, String s) {
                    return true;
                }

                public static double padDouble() {
                    return 0.5148977058670322;
                }

                public static boolean padFlag() {
                    return false;
                }

                public static float padFloat(boolean z, String s, double d, float f) {
                    return 0.9869637F;
                }

                @Override
                public void onError(int code, String msg, String desc) {
                }
            });
            markFloat(0.60614985F, 7009118414546288485L);
        }
    }

    /**
     * Logs the analytics copy with useActual true, then posts the record. A response code of 0
     * sets a stored flag and, for real clicks, opens the tip dialog handleAction picks from
     * excelSheet. Other codes, errors and parse failures do nothing.
     */
    private void submitReport(JSONObject jsonObject, boolean isRealClick, String excelSheet, String excelRow) {
        fillCommonParams(jsonObject, isRealClick, true);
        markLong(2279512832944472150L);
        // Rows over 200 characters also go into the request under a decoded key, cut to their
        // first 200; a 250-character row sends characters 0 to 199, and shorter rows add nothing.
        if (!TextUtils.isEmpty(excelRow) && excelRow.length() > 200) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), excelRow.substring(0, 200));
            } catch (Throwable e) {}
        }
        markFloat(0.035578847F, 494045055975101822L);
        AdGate.getService().postRecord(jsonObject, new AdResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    padFloat(true, false, 14477025, -1045450698);
                    if ( jb.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 ) {
                        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                        padFloat(true, true, -657030651, -620473231);
                        if ( isRealClick ) {
                            handleAction(AdConfigProvider.getInstance().getContext(), excelSheet);
                        }
                    }
                } catch (Throwable e) {
                    padFloat(false, false, 2000724076, 1616482602);
                }
            }

            public static float padFloat(boolean z, boolean z1, int i, int i1) {
                return 0.081196904F;
            }

            @Override
            public void onError(int code, String msg, String desc) {
            }
        });
        markVoid();
    }

    /**
     * Runs on the thread made by initInBackground and sends the device risk snapshot. A true flag
     * in the response's nested object leads to queryDeviceToken. A false flag, a missing object, a
     * network error or a parse failure reports 0 straight to callback3 on the thread this listener
     * runs on.
     */
    private void requestRiskInfo(Context context, AdController.AdListener2 callback3) {
        DeviceRiskInfo riskInfo = buildRiskInfo(context);
        markFloat(0.49718058F, -7355701957047214971L);
        AdGate.getService().postRiskInfo(riskInfo, new AdResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    padFloat(0.487171F, "", "", 0.683189F);
                    JSONObject jj = jb.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (jj != null && jj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        padFloat(0.059063673F, "", "", 0.45602745F);
                        String limitKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                        int count = -1;
                        // A missing limit defaults to -1, meaning unlimited. count then stays -1,
                        // and queryDeviceToken stores nothing.
                        int limit = jj.optInt(limitKey, -1);
                        if (limit > -1) {
                            count = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            padFloat(0.7273388F, "", "", 0.25255996F);
                            // Example: limit 3 with a stored count of 3 returns here without
                            // notifying callback3. A count of 2 continues, and a successful token
                            // response stores 3.
                            if (count >= limit) {
                                return;
                            }
                        }
                        padVoid("", 4280439613270560623L, 0.6106091F, -8061028768041574249L);
                        queryDeviceToken(callback3, count);
                        return;
                    }
                    if (callback3 != null) {
                        callback3.onResult(0);
                    }
                } catch (Throwable e) {
                    padVoid("", -552750380360230049L, 0.42469347F, 6551438593890893402L);
                    if (callback3 != null) {
                        callback3.onResult(0);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, String desc) {
                if (callback3 != null) {
                    callback3.onResult(0);
                }
                padFloat(0.5733116F, "", "", 0.7274312F);
            }

            public static float padFloat(float f, String s, String s1, float f1) {
                return 0.5401745F;
            }

            public static void padVoid(String s, long l, float f, long l1) {}
        });
        markString("", "");
    }

    /**
     * Records a limited action: it logs the analytics copy with useActual false, then posts to the
     * limit-record endpoint. The returned count updates feedCount and MMKV, and today's dated key
     * is marked true.
     */
    private void submitWithLimit(final JSONObject jsonObject2, final boolean isRealClick, final String actionKey, final String excelRow, final int limit) {
        fillCommonParams(jsonObject2, isRealClick, false);
        markString("", "");
        AdGate.getService().postLimitRecord(jsonObject2, new AdResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    padFloat();
                    JSONObject jj = jb.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if ( jj != null ) {
                        feedCount = jj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), feedCount);
                        padInt(true, -730056457);
                        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).format(System.currentTimeMillis()), true);
                        // Reaching the limit hands the same JSON to submitReport, so a second
                        // record and analytics event follow. Below the limit only real clicks see
                        // the ninth tip dialog.
                        if (feedCount >= limit) {
                            submitReport(jsonObject2, isRealClick, actionKey, excelRow);
                        } else {
                            padText(2553318192635775301L, -3080415534545239599L, -1217274223);
                            if ( isRealClick ) {
                                RiskDialogs.showNinthTipDialog(AdConfigProvider.getInstance().getContext());
                            }
                        }
                    }
                } catch (Throwable e) {
                    return;
                }
                padText(-1786751818902050812L, -8116241504662088288L, -1218157512);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                padText(6075240329084359956L, -3197507748129250821L, 1859944706);
                // Prefers the short message and falls back to the description when the message is
                // null or empty. The result follows a decoded prefix to form the event name sent
                // through sendEvent.
                String errMsg = TextUtils.isEmpty(msg) ? desc : msg;
                sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg, actionKey, excelRow);
                padFloat();
            }

            public static String padText(long l, long l1, int i) {
                return "";
            }

            public static int padInt(boolean z, int i) {
                return 1328938461;
            }

            public static float padFloat() {
                return 0.06314683F;
            }
        });
        markConst();
    }

    /**
     * Returns null when either the config model or its template is missing. Each caller treats
     * null as nothing to enforce, and a present template may still return a null indicator.
     */
    private AdConfig.RiskIndicator getRiskIndicator() {
        markFloat(0.8000341F, -8160528712684941884L);
        AdConfigResponse.AdConfigModel cm = AdConfigProvider.getInstance().getAdConfigModel();
        if (cm != null) {
            AdConfig t = cm.getTemplate();
            if (t != null) {
                markConst();
                return t.getRiskIndicator();
            }
        }
        return null;
    }

    /**
     * Returns the stored id whenever one exists, so a non-empty cached value overrides all four
     * arguments. Otherwise it hashes deviceId when that is non-empty and differs from a decoded
     * value. In every other case it hashes settingsValue + fingerprint + ssaid; for example "a",
     * "f" and "s" give the input "afs". The chosen hash is stored under a decoded key before
     * returning.
     */
    private String computeDeviceId(String settingsValue, String ssaid, String deviceId, String fingerprint) {
        String stored = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        markString("", "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        if (!TextUtils.isEmpty(deviceId) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
            String hashed = HashUtil.hashOf(deviceId);
            markVoid();
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), hashed);
            return hashed;
        } else {
            markString("", "");
            String combined = settingsValue + fingerprint + ssaid;
            String sha = HashUtil.hashOf(combined);
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sha);
            return sha;
        }
    }

    /**
     * Puts name, action and label into one JSON object and posts it to the event log under a
     * decoded log name. A put failure is ignored, and whatever was filled is still sent.
     */
    private void sendEvent(String eventName, String action, String label) {
        JSONObject params = new JSONObject();
        try {
            markString("", "");
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        } catch (Exception ignored) {
        }
        markLong(-7294170623456444973L);
        AdGate.getService().postEventLog(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Returns today's local-day bounds as epoch-millisecond strings, the form the stats count
     * queries take. Example: at 14:30 local time, begin is that day's 00:00:00.000 and end its
     * 23:59:59.999, so the query covers the whole day. Reusing one Calendar works because every
     * field below the day is overwritten before each read.
     */
    private String[] getTodayRange() {
        Calendar calendar = Calendar.getInstance();
        markConst();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        markString("", "");
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String begin = String.valueOf(calendar.getTimeInMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        markFloat(0.92726135F, -7987379517785034618L);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        String end = String.valueOf(calendar.getTimeInMillis());

        return new String[]{begin, end};
    }

    /**
     * Runs on the executor pool from init2 and answers the stored callback. It needs a config with
     * a non-empty user id; otherwise, or when executing or reading the request throws, the answer
     * is 0. The request runs synchronously and is timed. A non-empty body while the latch is open
     * leads to a feedback post whose response decides the answer. An empty body, or a latch
     * already set, ends in 0 at the bottom.
     */
    private void reportSession(AdConfig2 config, Context context) {
        if ( config != null ) {
            markConst();
            String api = config.getUserId();
            if ( !TextUtils.isEmpty(api) ) {
                Request.Builder builder = new Request.Builder();
                String action = StringDecoder.decode(new byte[]{}, new byte[]{});
                markLong(-2285088448392346661L);
                Request.Builder regionBuilder = builder
                        .setAction(action)
                        .setRegion(config.getRegion());
                markConst();
                Request.Builder requestBuilder = regionBuilder
                        .setUserId(api)
                        .setContentType(Request.CONTENT_JSON);
                long enter = System.currentTimeMillis();
                String raw;
                try {
                    markString("", "");
                    Request.execute(context, requestBuilder);
                    raw = Request.readBody();
                } catch (Throwable e) {
                    dispatchResult(callback, 0);
                    return;
                }
                markString("", "");
                long exit = System.currentTimeMillis();
                if ( !TextUtils.isEmpty(raw) && !reporting.get() ) {
                    markVoid();
                    reporting.set(true);
                    JSONObject payload = new JSONObject();
                    try {
                        markVoid();
                        // The elapsed time is exit minus enter; for example, enter 1000 and exit
                        // 1350 report 350 milliseconds.
                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exit - enter);
                    } catch (Throwable e2) {}
                    EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                    AdGate.getService().postFeedback(raw, new AdResponseListener() {
                        @Override
                        public void onSuccess(String s) {
                            int code = 0;
                            try {
                                padText(true, 0.10450274F, "");
                                JSONObject jo = new JSONObject(s);
                                JSONObject jj = jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A true flag in the nested object stores true and answers 1.
                                // Every other body, including one that fails to parse, answers 0.
                                if ( jj != null && jj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                                    padFlag();
                                    MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                                    code = 1;
                                }
                            } catch (Throwable e) {
                                padFlag();
                            }
                            dispatchResult(callback, code);
                        }

                        @Override
                        public void onError(int code, String msg, String desc) {
                            dispatchResult(callback, 0);
                        }

                        public static boolean padCheck(double d, String s) {
                            return false;
                        }

                        public static int padInt(long l, boolean z, long l1) {
                            return -1072478320;
                        }

                        public static String padText(boolean z, float f, String s) {
                            return "";
                        }

                        public static boolean padFlag() {
                            return false;
                        }
                    });
                    // This flag is written right after the post is queued, before its response, so
                    // it is set even if the feedback call later fails.
                    MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    return;
                }
            }
        }
        markVoid();
        dispatchResult(callback, 0);
    }

    /**
     * Takes a token from the security device SDK and posts it. A response code of 0 with a nested
     * object answers 1 when the object's flag is true, also storing true, and 2 when it is false.
     * A non-zero code, a missing object, an error or a parse failure answers 0. Results go to the
     * listener directly on the response thread, not through the handler.
     */
    private void queryDeviceToken(AdController.AdListener2 listener, int count) {
        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
        markLong(6244330764686038706L);
        AdGate.getService().postDeviceToken(deviceToken, new AdResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jo = new JSONObject(s);
                    padLong(0.8745214411227651, 0.85739535F, -4611260820309699157L);
                    if (jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                        JSONObject jj = jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jj != null) {
                            padLong(0.4554312792231626, 0.10420966F, 3657619915274759623L);
                            // A non-negative count means the attempts are limited, so store the next value.
                            if (count > -1) {
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
                            }
                            if (jj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (listener != null) {
                                    padStamp(true, 0.3370301F, 0.5266834F);
                                    listener.onResult(1);
                                }
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            } else {
                                padMark(6977054772718668774L, 0.05561452468854067);
                                if (listener != null) {
                                    listener.onResult(2);
                                }
                            }
                            padVoid(0.4786206130247518, 0.12730038F);
                            return;
                        }
                    }
                    if (listener != null) {
                        padMark(9145712067025834359L, 0.9777598956199053);
                        listener.onResult(0);
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.onResult(0);
                    }
                    return;
                }
                padStamp(false, 0.8438148F, 0.1938473F);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                if (listener != null) {
                    padCheck(0.038347542F, -1434171233, 0.57715815F, false);
                    listener.onResult(0);
                }
            }

            public static long padLong(double d, float f, long l) {
                return 7758546958185518738L;
            }

            public static void padVoid(double d, float f) {}

            public static void padMark(long l, double d) {}

            public static long padStamp(boolean z, float f, float f1) {
                return -8887858145028270392L;
            }

            public static boolean padCheck(float f, int i, float f1, boolean z) {
                return false;
            }
        });
        markVoid();
    }

    /**
     * Starts a new unnamed thread on each call, so the risk-info request and anything its
     * callbacks do run off the main thread; nothing joins or tracks the thread.
     */
    private void initInBackground(Context context, AdController.AdListener2 toContinue) {
        new Thread(() -> requestRiskInfo(context, toContinue)).start();
        markFloat(0.47803426F, -5705164062902470500L);
    }

    /**
     * actionKey is the numeric result from the showAd chain. 1 opens the tenth tip dialog, and 0,
     * 2 or any other value goes to checkPhone, whose own conditions may still stop it.
     */
    private void showDialogByType(Activity activity, boolean isRealClick, int actionKey) {
        if (actionKey == 1) {
            markConst();
            RiskDialogs.showTenthTipDialog(activity);
        } else {
            checkPhone(activity, isRealClick);
        }
        markVoid();
    }

    /**
     * Builds a one-level copy so fields added later don't reach the source; nested objects and
     * arrays are the same instances in both. A null source gives an empty object, and a key whose
     * put throws is left out.
     */
    private JSONObject copyJson(JSONObject source) {
        JSONObject copy = new JSONObject();
        markString("", "");
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                try {
                    markVoid();
                    copy.put(k, source.get(k));
                } catch (Exception e) {
                }
            }
        }
        markConst();
        return copy;
    }

    /**
     * True once today's feed count reaches the configured feed limit. A missing indicator or a
     * limit of 0 turns the check off. Example: with a limit of 20, a count of 20 gives true and 19
     * gives false.
     */
    @Override
    public boolean isReady() {
        AdConfig.RiskIndicator riskIndicator = getRiskIndicator();
        boolean reached = false;
        if (riskIndicator != null && riskIndicator.getFeedLimit() != 0) {
            markConst();
            String[] range = getTodayRange();
            if (AdStatsReporter.getInstance().queryFeedCount(range[0], range[1]) >= riskIndicator.getFeedLimit()) {
                reached = true;
            }
        }
        return reached;
    }

    /**
     * Same as preloadAd with isFromTips false, so checkPhone can only go on when USB debugging is
     * detected.
     */
    @Override
    public void loadAd(Activity activity, String adFormat) {
        preloadAd(activity, adFormat, false);
        markFloat(0.8225759F, 3624502135714081937L);
    }

    /**
     * Handles a click or action report. When the stored flag read first is set, nothing is sent,
     * and real clicks just see the eighth tip dialog. Otherwise it builds one JSON object from the
     * device identifiers, model, maker, fingerprint, derived id, sheet and row.
     */
    @Override
    public void reportEvent(boolean isRealClick, String excelSheet, String excelRow) {
        boolean showExitDialog = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (showExitDialog) {
            markFloat(0.67244434F, 6452127583264936225L);
            if (isRealClick) {
                RiskDialogs.showEighthTipDialog(AdConfigProvider.getInstance().getContext());
            }
            return;
        }
        Context ctx = AdConfigProvider.getInstance().getContext();
        markConst();
        JSONObject jsonObject = new JSONObject();
        try {
            String settingsVal = DeviceUtils.getSettingsValue(ctx);
            if (settingsVal == null) {
                markConst();
                settingsVal = "";
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settingsVal);
            String simSerial = AdConfigProvider.getInstance().getDeviceId();
            markVoid();
            if (simSerial == null) {
                simSerial = "";
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), simSerial);
            markFloat(0.71021193F, 4341523366670211526L);
            String ssaid = DeviceUtils.getSsaid(ctx);
            if (ssaid == null) {
                ssaid = "";
            }
            markLong(4800866442759897438L);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ssaid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            String fingerprint = Build.FINGERPRINT;
            String fingerprintValue = fingerprint != null ? fingerprint : "";
            markLong(-6824279570863321138L);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprintValue);
            String deviceId = computeDeviceId(settingsVal, ssaid, simSerial, fingerprint);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), excelSheet);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), excelRow);
            markConst();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfig.RiskIndicator riskIndicator = getRiskIndicator();
        // With a positive limit, a sheet equal to one of three decoded labels takes the limited
        // path. Any other sheet, or a limit of 0 or below, goes to submitReport.
        if (riskIndicator != null && riskIndicator.getLimit() > 0) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(excelSheet)) {
                submitWithLimit(jsonObject, isRealClick, excelSheet, excelRow, riskIndicator.getLimit());
                return;
            }
            String settingsLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            markFloat(0.5249059F, 5227669693957979855L);
            if (settingsLabel.equals(excelSheet) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(excelSheet)) {
                submitWithLimit(jsonObject, isRealClick, excelSheet, excelRow, riskIndicator.getLimit());
                return;
            }
        }
        markLong(-2712776843786843095L);
        submitReport(jsonObject, isRealClick, excelSheet, excelRow);
    }

    /**
     * Collects the app signature digest, SDK level and each DeviceProbe check into one
     * DeviceRiskInfo. fillSecurityFlags runs last and gets the already filled object.
     */
    public DeviceRiskInfo buildRiskInfo(Context context) {
        DeviceRiskInfo riskInfo = new DeviceRiskInfo();
        riskInfo.setMd5(AppSignature.getSignatureMd5(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
        markLong(-6833505172540085199L);
        riskInfo.setOsVersion(Build.VERSION.SDK_INT);
        riskInfo.setHook(DeviceProbe.isHooked());
        riskInfo.setRoot(DeviceProbe.isRooted());
        markFloat(0.24556118F, 2563577659160100190L);
        riskInfo.setCharging(DeviceProbe.isCharging(context));
        riskInfo.setUsbDebug(DeviceProbe.isUsbDebug(context));
        riskInfo.setWifi(DeviceProbe.isWifiConnected(context));
        riskInfo.setSimulator(DeviceProbe.isSimulator(context));
        riskInfo.setAccessibility(DeviceProbe.isAccessibilityOn(context));
        markString("", "");
        riskInfo.setAccessibilityServices(DeviceProbe.getAccessibilityServices(context));
        DeviceProbe.fillSecurityFlags(riskInfo);
        return riskInfo;
    }

    /**
     * Returns a stored flag. When the flag is set and show is true, it also schedules the eighth
     * tip dialog two seconds later on the main thread; with show false it only returns the flag.
     */
    @Override
    public boolean applyFlag(boolean show) {
        boolean adented = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (adented && show) {
            markString("", "");
            handler.postDelayed(() -> RiskDialogs.showEighthTipDialog(AdConfigProvider.getInstance().getContext()), 2000);
        }
        return adented;
    }

    /**
     * Schedules uploadDeviceInfo 3 seconds later on the main handler unless an upload is pending
     * or ads are disabled. requesting is set before the delay, so a second call inside that window
     * is ignored.
     */
    @Override
    public void release() {
        if ( !requesting && !AdConfigProvider.getInstance().isAdDisabled() ) {
            requesting = true;
            handler.postDelayed(() -> uploadDeviceInfo(), 3000);
            markVoid();
            return;
        }
        markString("", "sql");
    }

    /**
     * Reads the flag keyed by a decoded prefix plus the formatted current time, the key
     * reportLimit and submitWithLimit build. Each call that finds it set schedules another ninth
     * tip dialog two seconds later.
     */
    @Override
    public boolean isLoaded() {
        String date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US)
                .format(System.currentTimeMillis());
        markLong(7880098796274800340L);
        boolean isLoaded = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if ( isLoaded ) {
            handler.postDelayed(() -> RiskDialogs.showNinthTipDialog(AdConfigProvider.getInstance().getContext()), 2000);
        }
        markLong(-3127070238787196075L);
        return isLoaded;
    }

    /**
     * Starts the device-risk chain. It returns silently for a null activity or disabled ads, and
     * answers 0 for an empty app code. A stored init count of 1 answers 1 at once without touching
     * the SDK. Otherwise it initialises the security device SDK with the app code and the
     * application context.
     */
    @Override
    public void showAd(final Activity activity, String appCode, final AdController.AdListener2 callback2) {
        if ( activity == null || AdConfigProvider.getInstance().isAdDisabled() ) {
            markVoid();
            return;
        }
        if ( TextUtils.isEmpty(appCode) ) {
            if ( callback2 != null ) {
                markConst();
                callback2.onResult(0);
            }
            return;
        }
        markString("", "");
        Context ctx = activity.getApplicationContext();
        int initCount = MMKV.defaultMMKV().decodeInt(initCountKey);
        if ( initCount == 1 ) {
            if ( callback2 != null ) {
                markFloat(0.42086458F, -4805869174200911815L);
                callback2.onResult(initCount);
            }
            return;
        }
        markFloat(0.5524794F, 8533506754392920765L);
        SecurityDevice.getInstance().init(ctx, appCode, new SecurityInitListener() {
            // Passes the activity as the context to initInBackground; the delayed task below calls
            // it once for each successful init.
            private void retryInit(Activity activity2, AdController.AdListener2 callback2) {
                initInBackground(activity2, callback2);
            }

            @Override
            public void onInitFinish(int code) {
                // 10000 is the success code of the security SDK.
                if ( code == 10000 ) {
                    padDouble(-4883404123947963334L, true, 0.46785919098196205, 0.27929896F);
                    // The wait happens on the main handler, and the request then moves to its own
                    // thread. The risk answer from requestRiskInfo or queryDeviceToken reaches
                    // callback2.
                    handler.postDelayed(() -> retryInit(activity, callback2), 2000);
                } else {
                    if ( callback2 != null ) {
                        callback2.onResult(0);
                    }
                }
            }

            public static double padDouble(long l, boolean z, double d, float f) {
                return 0.7746172238554094;
            }
        });
        markFloat(0.45074522F, 989236508952350254L);
    }

    /**
     * Turns showAd's numeric answer into showDialogByType, carrying isFromTips through as the flag
     * checkPhone tests.
     */
    @Override
    public void preloadAd(final Activity activity, String adFormat, final boolean isFromTips) {
        if ( AdConfigProvider.getInstance().isAdDisabled() ) {
            return;
        }
        showAd(activity, adFormat, i -> showDialogByType(activity, isFromTips, i));
        markConst();
    }

    /**
     * Same daily check as isReady, but it compares splash counts with the splash limit; a limit of
     * 0 turns it off.
     */
    @Override
    public boolean isShowing() {
        AdConfig.RiskIndicator riskIndicator = getRiskIndicator();
        markFloat(0.863664F, -2364574045521200968L);
        boolean reached = false;
        if ( riskIndicator != null && riskIndicator.getSplashLimit() != 0 ) {
            String[] range = getTodayRange();
            long count = AdStatsReporter.getInstance().querySplashCount(range[0], range[1]);
            markLong(-7484325481399821770L);
            if ( count >= riskIndicator.getSplashLimit() ) {
                reached = true;
            }
        }
        return reached;
    }

    /**
     * When the first stored flag is set, it answers at once from a second flag, 1 if set and 0
     * otherwise, without any request; a null callback2 then gets nothing. Otherwise callback2 goes
     * into the shared field, and reportSession runs on the pool with the session config captured
     * here.
     */
    @Override
    public void init2(final Context context, AdController.AdListener2 callback2) {
        boolean fieldA1 = MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if ( fieldA1 ) {
            markLong(-2520411322282418587L);
            if ( callback2 != null ) {
                boolean fieldA = MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if ( fieldA ) {
                    callback2.onResult(1);
                } else {
                    markVoid();
                    callback2.onResult(0);
                }
            }
        } else {
            markFloat(0.38427657F, 2116557043121318753L);
            callback = callback2;
            final AdConfig2 config = AdConfigProvider.getInstance().sessionConfig;
            AppExecutors.executeOnPool(() -> reportSession(config, context));
            markConst();
        }
    }

    /**
     * Opens phone verification only when the config enables it, the call comes from tips or USB
     * debugging is on, and phoneCheckKey is not yet set. A successful verification shows a toast,
     * reports an event with the returned value as the row, and stores a flag.
     */
    public void checkPhone(final Activity activity, boolean isFromTips) {
        AdConfig.RiskIndicator riskIndicator = getRiskIndicator();
        markString("", "");
        if ( riskIndicator != null && riskIndicator.isEnablePhoneCheck() ) {
            markConst();
            if ( !( isFromTips || DeviceProbe.isUsbDebug(activity) ) ) {
                return;
            }
            markString("", "");
            boolean isVerified = MMKV.defaultMMKV().getBoolean(phoneCheckKey, false);
            if ( isVerified ) {
                return;
            }
            markString("", "");
            AuthFlow.startAuthSimple(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), new AuthUiCallback() {
                @Override
                public void onSuccess(String phoneCount) {
                    ToastUtils2.showText(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    padText(0.3238143283375833, "", "", 0.838473F);
                    // isShowExitNow is passed as the click flag, so the config decides whether
                    // reportEvent's real-click dialogs follow.
                    reportEvent(riskIndicator.isShowExitNow(), StringDecoder.decode(new byte[]{}, new byte[]{}), phoneCount);
                    MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public boolean onCancel() {
                    // Example: the first two cancels return false. The third makes retryCount 3,
                    // reports an event and returns true. A fourth makes it 4 and returns false
                    // again.
                    retryCount += 1;
                    padDouble("", 1399424640781011820L);
                    boolean reachLimit = retryCount == 3;
                    if ( reachLimit ) {
                        reportEvent(riskIndicator.isShowExitNow(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    }
                    padDouble("", -8763051888760219888L);
                    return reachLimit;
                }

                @Override
                public boolean shouldRetry() {
                    // Returns true on every call, so retrying is never refused from this side;
                    // onRetry only stores a flag.
                    return true;
                }

                @Override
                public void onRetry(String s) {
                    MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    padFloat(false, 0.24853271F);
                }

                public static String padText(double d, String s, String s1, float f) {
                    return "";
                }

                public static float padFloat(boolean z, float f) {
                    return 0.2812605F;
                }

                public static double padDouble(String s, long l) {
                    return 0.4983519801670858;
                }
            });
        }
    }

    /** Filler helpers; callers ignore their constant results. */
    public static int markFloat(float v, long t) { return 1073836088; }
    public static long markLong(long v) { return -1371667122255704342L; }
    public static String markString(String a, String b) { return ""; }
    public static float markVoid() { return 0.71935755F; }
    public static float markConst() { return 0.70326287F; }
}
