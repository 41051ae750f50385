/*
 * Coordinates the app's scanning features around small integer feature types: it decides from the
 * ad config whether a feature shows an ad and of which kind, picks the ad slot names, launches the
 * identify, measuring, body-part and QR-code screens, and posts images or OCR forms to remote
 * recognition endpoints on an IO thread. Callers share one instance from getInstance, plus public
 * static type-id arrays and three LiveData flags. Persistent state lives in MMKV:
 * openIdentifyEntry sets "isFirstUse", a later successful QR scan turns it into a "firstUseTime"
 * stamp through checkFirstUse, and the next entry on the same day opens the tip screen instead of
 * scanning. Both remote calls take an access token from AccessTokenManager and ask it for a new
 * one when parsing fails with error code 100, 110 or 111.
 */
package app.history2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.api.ServiceManager;
import app.callback4.ResultCallback;
import app.dialog3.AdRequest;
import event.MessageEvent;
import bus.EventBusManager;
import app.parse.ResponseParser;
import callback.PermissionCallback;
import app.scanner.ScanManager;
import app.scanresult.ScanResultCallback;
import app.scanview.OnActionViewBindCallback;
import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.StringDecoder;
import ad.tracking.AdCallbacks;
import ad.tracking.AdCallbacks.AdRewardListener;
import com.ixletra.app.R;
import app.api.model.bean.AdConfigBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import app.identify.dialog.IdentifyTipDialog;
import app.identify.IdentifyActivity;
import app.identify.QrCodeResultActivity;
import app.identify.count.CountActivity;
import app.measure.ui2.MeasureHeightActivity;
import com.app.identify.ui.identify.bodyscan.screen.SelectBodyPartActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;

/**
 * Besides the MMKV keys, its only instance state is currentActivity and the three LiveData fields;
 * every feature type number used below is a plain int passed in by the caller, with -1 treated as
 * no type where checked.
 */
public class ScanFeatureManager {
    /**
     * The LiveData start as false, so observers see a value at once.
     */
    private ScanFeatureManager() {
        isFirstUseLiveData = new MutableLiveData<>(false);
        isScanningLiveData = new MutableLiveData<>(false);
        historyRefresh = new MutableLiveData<>(false);
    }

    /**
     * INSTANCE is built when the JVM first initializes this holder, which happens on the first
     * get(); class initialization runs once under the JVM's own lock, so concurrent first callers
     * receive the same object.
     */
    public static class InstanceHolder {
        private static ScanFeatureManager INSTANCE = new ScanFeatureManager();

        private InstanceHolder() {
        }

        public static ScanFeatureManager get() {
            return INSTANCE;
        }
    }

    public static ScanFeatureManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * A plain strong reference, assigned only through setActivity and returned by getActivity; no
     * method in this class reads it for its own work.
     */
    private Activity currentActivity;

    public Activity getActivity() {
        return currentActivity;
    }

    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * The numbers match the plant (4) and animal (5) feature types used in getFunctionStatus and
     * identifyImage.
     */
    public static int[] plantAndAnimalTypeIds = new int[]{4, 5};
    public static int[] fruitTypeIds = null;
    /**
     * The type ids of the AI page, set from its module config; null until then.
     */
    public static int[] pendingTypeIds = null;
    /**
     * Created false in the constructor; nothing in this class posts a new value, so any change
     * comes from outside callers.
     */
    public final MutableLiveData<Boolean> isFirstUseLiveData;
    public final MutableLiveData<Boolean> isScanningLiveData;
    /**
     * Set to true when the history screen closes.
     */
    public final MutableLiveData<Boolean> historyRefresh;
    /**
     * Runs only when the SDK info service exists and reports enabled, and acts only if
     * openIdentifyEntry earlier stored "isFirstUse" as true. It then stamps "firstUseTime" with
     * the current time and clears the flag, so the stamp is written once per flag set;
     * openIdentifyEntry later compares that stamp with today.
     */
    private void checkFirstUse() {
        // The null check comes first so that isEnabled is never called on a missing service.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isEnabled()) {
            if (MMKV.defaultMMKV().decodeBool("isFirstUse", false)) { // 第一次使用
                MMKV.defaultMMKV().encode("firstUseTime", System.currentTimeMillis());
                MMKV.defaultMMKV().encode("isFirstUse", false);
            }
        }
    }


    /**
     * Maps a feature type to a single ad slot name, choosing the fullscreen or the reward variant
     * by the flag; for example type 7 with true gives "ranging_function_fullscreen". Types without
     * a case, such as 13 or 15, give null.
     */
    private String getFunctionName(int type, boolean isFullScreenAd) {
        String funAdName = null;
        switch (type) {
            case 1:
                if (isFullScreenAd) {
                    funAdName = "code_function_fullscreen";
                } else {
                    funAdName = "code_function_reward";
                }
                break;
            case 2:
                if (isFullScreenAd) {
                    funAdName = "word_function_fullscreen";
                } else {
                    funAdName = "word_function_reward";
                }
                break;
            case 3:
                if (isFullScreenAd) {
                    funAdName = "fruits_function_fullscreen";
                } else {
                    funAdName = "fruits_function_reward";
                }
                break;
            case 4:
                if (isFullScreenAd) {
                    funAdName = "plant_function_fullscreen";
                } else {
                    funAdName = "plant_function_reward";
                }
                break;
            case 5:
                if (isFullScreenAd) {
                    funAdName = "animal_function_fullscreen";
                } else {
                    funAdName = "animal_function_reward";
                }
                break;
            case 6:
                if (isFullScreenAd) {
                    funAdName = "car_function_fullscreen";
                } else {
                    funAdName = "car_function_reward";
                }
                break;
            case 7:
                if (isFullScreenAd) {
                    funAdName = "ranging_function_fullscreen";
                } else {
                    funAdName = "ranging_function_reward";
                }
                break;
            case 8:
                if (isFullScreenAd) {
                    funAdName = "view_results_fullscreen";
                } else {
                    funAdName = "view_results_reward";
                }
                break;
            case 9:
                if (isFullScreenAd) {
                    funAdName = "changeface_result_fullscreen";
                } else {
                    funAdName = "changeface_result_reward";
                }
                break;
            case 10:
                if (isFullScreenAd) {
                    funAdName = "animation_fullscreen";
                } else {
                    funAdName = "animation_reward";
                }
                break;
            case 11:
                if (isFullScreenAd) {
                    funAdName = "measureTemp_fullscreen";
                } else {
                    funAdName = "measureTemp_reward";
                }
                break;
            case 12:
                if (isFullScreenAd) {
                    funAdName = "begincount_fullscreen";
                } else {
                    funAdName = "begincount_reward";
                }
                break;
            // Type 99 is the export feature; it has slot names here but no config key in
            // getFunctionStatus.
            case 99:
                if (isFullScreenAd) {
                    funAdName = "export_fullscreen";
                } else {
                    funAdName = "export_reward";
                }
                break;
            case 14:
                if (isFullScreenAd) {
                    funAdName = "thermalimage_fullscreen";
                } else {
                    funAdName = "thermalimage_reward";
                }
                break;
        }
        return funAdName;
    }

    /**
     * Returns a two-element array {ad enabled, fullscreen}. Both start at {true, false} and change
     * only when the config holds an entry under this type's key: onOff sets the first, and the
     * second becomes true only for an adType exactly equal to "fullscreen". Example: type 4 with a
     * "plantFunction" entry whose onOff is false and adType is "fullscreen" gives {false, true};
     * type 99 or 15 has no key and gives {true, false}.
     */
    private boolean[] getFunctionStatus(int funType, AdConfigBean adConfigBean) {
        boolean isFunctionAdEnabled = true;
        boolean isFullScreenAd = false;
        if (!(adConfigBean == null || adConfigBean.getAdConfig() == null)) {
            String adConfigKey = null;
            switch (funType) {
                case 1:
                    adConfigKey = "codeFunction";
                    break;
                case 2:
                    adConfigKey = "wordFunction";
                    break;
                case 3:
                    adConfigKey = "fruitsFunction";
                    break;
                case 4:
                    adConfigKey = "plantFunction";
                    break;
                case 5:
                    adConfigKey = "animalFunction";
                    break;
                case 6:
                    adConfigKey = "carFunction";
                    break;
                case 7:
                    adConfigKey = "rangingFunction";
                    break;
                case 8:
                    adConfigKey = "xRayFunction";
                    break;
                case 9:
                    adConfigKey = "changeAgeFunction";
                    break;
                case 10:
                    adConfigKey = "cartoonFunction";
                    break;
                case 11:
                    adConfigKey = "measureTempFunction";
                    break;
                case 12:
                    adConfigKey = "countFunction";
                    break;
                case 14:
                    adConfigKey = "thermalImageFunction";
                    break;
            }
            if (!StringUtils.isEmpty(adConfigKey)) {
                // The cast expects every value in the config map under these keys to be an
                // AdFunctionBean; any other value type throws ClassCastException here.
                AdConfigBean.AdFunctionBean adFunction = (AdConfigBean.AdFunctionBean) adConfigBean.getAdConfig().get(adConfigKey);
                if (adFunction != null) {
                    isFunctionAdEnabled = adFunction.isOnOff();
                    if (!StringUtils.isEmpty(adFunction.getAdType()) && adFunction.getAdType().equals("fullscreen")) {
                        isFullScreenAd = true;
                    }
                }
            }
        }
        return new boolean[]{isFunctionAdEnabled, isFullScreenAd};
    }

    /**
     * Index 0 holds the reward slot name and index 1 the fullscreen slot name, the order
     * AdRequest.setSlotNames receives them in showRewardAd. For a type without a case both stay
     * null, which makes showRewardAd skip loading.
     */
    private String[] getAdSlotNames(int type) {
        String[] names = new String[2];
        switch (type) {
            case 1:
                names[0] = "code_function_reward";
                names[1] = "code_function_fullscreen";
                break;
            case 2:
                names[0] = "word_function_reward";
                names[1] = "word_function_fullscreen";
                break;
            case 3:
                names[0] = "fruits_function_reward";
                names[1] = "fruits_function_fullscreen";
                break;
            case 4:
                names[0] = "plant_function_reward";
                names[1] = "plant_function_fullscreen";
                break;
            case 5:
                names[0] = "animal_function_reward";
                names[1] = "animal_function_fullscreen";
                break;
            case 6:
                names[0] = "car_function_reward";
                names[1] = "car_function_fullscreen";
                break;
            case 7:
                names[0] = "ranging_function_reward";
                names[1] = "ranging_function_fullscreen";
                break;
            case 8:
                names[0] = "view_results_reward";
                names[1] = "view_results_fullscreen";
                break;
            case 9:
                names[0] = "changeface_result_reward";
                names[1] = "changeface_result_fullscreen";
                break;
            case 10:
                names[0] = "animation_reward";
                names[1] = "animation_fullscreen";
                break;
            case 11:
                names[0] = "measureTemp_reward";
                names[1] = "measureTemp_fullscreen";
                break;
            case 12:
                names[0] = "begincount_reward";
                names[1] = "begincount_fullscreen";
                break;
            case 15:
                names[0] = "AIdraw_reward";
                names[1] = "AIdraw_fullscreen";
                break;
            case 99:
                names[0] = "export_reward";
                names[1] = "export_fullscreen";
                break;
            case 14:
                names[0] = "thermalimage_reward";
                names[1] = "thermalimage_fullscreen";
                break;
        }
        return names;
    }

    /**
     * Reads the fullscreen element of getFunctionStatus, so any type without a config entry gives
     * false.
     */
    public boolean isFullscreenAd(int type) {
        boolean[] status = getFunctionStatus(type, IdentifyConfig.getInstance().getConfig());
        if (status.length == 2) {
            return status[1];
        } else {
            return false;
        }
    }

    /**
     * Only types 100 and 101 have a stored daily counter, each under its own pair of MMKV keys.
     * For those, a stored day that is not today resets the count to 0, then the count is compared
     * with the limit of 10: a count of 9 gives true and 10 gives false. A missing day key decodes
     * as the current time, which counts as today, so no reset happens on that path.
     */
    public boolean canScanToday(int type) {
        int usesNum = 10;
        String sharedPrefName = null;
        String countSharedPrefName = null;
        if (type == 101) {
            sharedPrefName = "SCAN_BANK_CARD_FIRST_TIME";
            countSharedPrefName = "SCAN_BANK_CARD_USE";
        }
        if (type == 100) {
            sharedPrefName = "SCAN_ID_CARD_FIRST_TIME";
            countSharedPrefName = "SCAN_ID_CARD_USE";
        }
        if (sharedPrefName == null || countSharedPrefName == null) {
            // Any other type arrives here with usesNum still at its initial 10, so the result is
            // false.
            return usesNum < 10;
        }
        // reset the daily counter when the stored day is not today
        if (!TimeUtils.isToday(MMKV.defaultMMKV().decodeLong(sharedPrefName, System.currentTimeMillis()))) {
            MMKV.defaultMMKV().encode(sharedPrefName, -1);
            MMKV.defaultMMKV().encode(countSharedPrefName, 0);
        }
        // Right after a reset this reads the 0 written just above.
        usesNum = MMKV.defaultMMKV().decodeInt(countSharedPrefName);
        return usesNum < 10;
    }

    /**
     * Type 8 supplies the title; the statistics event is sent only when that title resolves, while
     * the body-part screen opens either way.
     */
    public void startScanGuide(Context context) {
        String title = getIdentifyTitle(context, 8);
        if (!StringUtils.isEmpty(title)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", title).send();
        }
        Intent intent = new Intent(context, SelectBodyPartActivity.class);
        context.startActivity(intent);
    }

    /**
     * MMKV boolean keys, one per identify feature; getGuideKey picks one from the type and
     * clearGuideFlag writes false to it.
     */
    private static final String IDENTIFY_FRUIT_GUIDE_KEY = "IDENTIFY_FRUIT_GUIDE_KEY";
    private static final String IDENTIFY_PLANT_GUIDE_KEY = "IDENTIFY_PLANT_GUIDE_KEY";
    private static final String IDENTIFY_ANIMAL_GUIDE_KEY = "IDENTIFY_ANIMAL_GUIDE_KEY";
    private static final String IDENTIFY_WORD_GUIDE_KEY = "IDENTIFY_WORD_GUIDE_KEY";
    private static final String IDENTIFY_CAR_GUIDE_KEY = "IDENTIFY_CAR_GUIDE_KEY";

    /**
     * Types with no guide key, such as 13, are ignored rather than writing under a null key.
     */
    public void clearGuideFlag(int type) {
        String key = getGuideKey(type);
        if (!StringUtils.isEmpty(key)) {
            MMKV.defaultMMKV().encode(key, false);
        }
    }

    /**
     * Both an accelerometer and a magnetic-field sensor must exist; a missing SensorManager or
     * either sensor gives false, and openScanActivity uses this to decide between measuring and an
     * error toast.
     */
    public boolean hasSensors(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magneticField = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometer == null || magneticField == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns without calling the listener when the activity is null or the type has no slot
     * names, so callers that wait on the listener get no callback in those cases.
     */
    public void showRewardAd(int type, Activity activity, AdRewardListener listener) {
        if (activity == null) {
            return;
        }
        String[] adSlotNames = getAdSlotNames(type);
        boolean isNeedReturn = false;
        // Checks both names, reward and fullscreen; one missing name is enough to skip the load.
        for (String name : adSlotNames) {
            if (StringUtils.isEmpty(name)) {
                isNeedReturn = true;
            }
        }
        if (!isNeedReturn) {
            AdRequest request = new AdRequest(activity);
            request.setSlotNames(adSlotNames[0], adSlotNames[1]);
            ServiceManager.getAdService().loadAd(request, listener);
        }
    }

    /**
     * Plays the type's reward video as showRewardAd does and hands its show and its result on to
     * the listener.
     */
    public void showRewardVideo(int type, Activity activity, AdCallbacks.RewardVideoListener listener) {
        // The null-activity and unknown-type checks of showRewardAd apply here too, and in those
        // cases this listener is not called either.
        showRewardAd(type, activity, new AdRewardListener() {
            @Override
            public void onVideoShow(String message) {
                listener.onVideoShow(message);
            }

            @Override
            public void onResponse(boolean success, String message) {
                listener.onResponse(success, message);
            }
        });
    }

    /**
     * A null context is ignored; otherwise CountActivity is started from the given context.
     */
    public void openHelpPage(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CountActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the feature type as "IDENTIFY_TYPE" and the id array as "typeIds", which may be null
     * as in openIdentifyPageNoTypes. After the start call it posts a "CLOSE_COUNT_LIMIT_ACTIVITY"
     * message with no payload on the event bus.
     */
    public void openIdentifyPage(Context context, int identifyType, int[] typeIds) {
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        intent.putExtra("typeIds", typeIds);
        context.startActivity(intent);
        EventBusManager.getInstance().post(new MessageEvent("CLOSE_COUNT_LIMIT_ACTIVITY", null));
    }

    public void openIdentifyPageIfValid(Context context, int identifyType, int[] typeIds) {
        // -1 is the no-type value; nothing is started for it.
        if (identifyType == -1) {
            return;
        }
        openIdentifyPage(context, identifyType, typeIds);
    }

    /**
     * The numbers are the animal (5), fruits (3), plant (4) and car (6) feature types, in that
     * order; this class does not read the array itself.
     */
    public static int[] identifyTypeOrder = new int[]{5, 3, 4, 6};

    /**
     * Endpoint constants for callers that build their own form for requestOcr; identifyImage picks
     * its endpoints inline instead.
     */
    public static final String BANKCARD_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
    public static final String GENERAL_OCR_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";

    /**
     * Clears the type's guide flag, picks the endpoint for types 3, 4, 5, 6 or 13, and fails at
     * once with IdentifyException code -1 for any other type. The image file is read,
     * Base64-encoded and URL-encoded as UTF-8 into an "image=" form, and the POST runs on
     * ThreadUtils' IO pool with token kind 2. ThreadUtils then reports the outcome through
     * onSuccess, where the parser turns the text into T, or through onFail.
     */
    public <T> void identifyImage(int type, String imagePath, ResponseParser<T> responseParser, ResultCallback callback) {
        clearGuideFlag(type);
        String intentUrl = null;
        switch (type) {
            case 3:
                intentUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient";
                break;
            case 4:
                intentUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";
                break;
            case 5:
                intentUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";
                break;
            case 6:
                intentUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";
                break;
            case 13:
                intentUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general";
                break;
        }
        if (StringUtils.isEmpty(intentUrl)) {
            if (callback != null) {
                callback.onFailure(new IdentifyException(-1, "未知请求类型"));
            }
            return;
        }
        // Errors thrown before the task is queued, such as an unreadable file or an encoding
        // error, land in the catch below and reach the callback as onFailure(null).
        try {
            byte[] data = CallbackDefaults.readFileBytes(imagePath);
            String image = Base64Util.encode(data);
            image = URLEncoder.encode(image, "UTF-8");
            StringBuilder params = new StringBuilder();
            params.append("image=" + image);
            // Example: type 5 sends "image=...&top_num=7&baike_num=7", type 4 drops top_num and
            // sends "image=...&baike_num=7", and type 3 drops baike_num and sends
            // "image=...&top_num=7".
            if (type != 4) {
                params.append("&top_num=7");
            }
            if (type != 3) {
                params.append("&baike_num=7");
            }
            // intentUrl is reassigned in the switch, so the anonymous task cannot capture it; this
            // effectively final copy is what the task reads.
            String url = intentUrl;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // Token kind 2 is used for these image-classification calls, while requestOcr
                    // uses kind 1; the token is fetched on the IO thread at the moment of the
                    // request.
                    return StringDecoder.postForm(url, AccessTokenManager.getInstance().getToken(2), params.toString());
                }

                @Override
                public void onSuccess(String result) {
                    // Without a parser the callback is not called at all, on success or on a parse
                    // error.
                    if (responseParser != null) {
                        try {
                            T t = responseParser.parse(result);
                            if (callback != null) {
                                callback.onSuccess(t);
                            }
                        } catch (IdentifyException exception) {
                            // These three codes make the manager request a new kind-2 token for
                            // later calls; the current call still fails through the callback with
                            // the exception.
                            if (exception.getError_code() == 100 || exception.getError_code() == 110 || exception.getError_code() == 111) {
                                AccessTokenManager.getInstance().requestToken(2, null);
                            }
                            if (callback != null) {
                                callback.onFailure(exception);
                            }
                            return;
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    if (callback != null) {
                        // Network or request errors reach the callback as onFailure(null), so
                        // callbacks must accept a null exception.
                        callback.onFailure(null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    /**
     * The same endpoints identifyImage picks by type, exposed for callers that post through
     * requestOcr themselves.
     */
    public static final String INGREDIENT_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient";
    public static final String PLANT_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";
    public static final String ANIMAL_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";
    public static final String CAR_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";
    public static final String ADVANCED_GENERAL_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general";
    public static final String ID_CARD_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";

    /**
     * The caller supplies the endpoint and the already-encoded form; the POST runs on the IO pool
     * with token kind 1. responseParser is used without a null check in onSuccess, so it must be
     * non-null here.
     */
    public <T> void requestOcr(String url, String params, ResponseParser<T> responseParser, ResultCallback callback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return StringDecoder.postForm(url, AccessTokenManager.getInstance().getToken(1), params);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        T t = responseParser.parse(result);
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    } catch (IdentifyException exception) {
                        // As in identifyImage, these codes request a new token, here of kind 1,
                        // while this call still reports failure.
                        if (exception.getError_code() == 100 || exception.getError_code() == 110 || exception.getError_code() == 111) {
                            AccessTokenManager.getInstance().requestToken(1, null);
                        }
                        if (callback != null) {
                            callback.onFailure(exception);
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    /**
     * Only types 2, 3, 4, 5 and 6 have a guide key; every other type gives null, which
     * clearGuideFlag treats as nothing to clear.
     */
    public String getGuideKey(int type) {
        String key = null;
        switch (type) {
            case 3:
                key = IDENTIFY_FRUIT_GUIDE_KEY;
                break;
            case 4:
                key = IDENTIFY_PLANT_GUIDE_KEY;
                break;
            case 5:
                key = IDENTIFY_ANIMAL_GUIDE_KEY;
                break;
            case 2:
                key = IDENTIFY_WORD_GUIDE_KEY;
                break;
            case 6:
                key = IDENTIFY_CAR_GUIDE_KEY;
                break;
        }
        return key;
    }

    /**
     * With both sensors present it starts MeasureHeightActivity, passing the ground-mode choice as
     * "isGroundMode"; FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
     * Activity. Without them it shows a short toast whose text is held Base64-encoded in a string
     * resource and decoded by Base64Utils at run time.
     */
    public void openScanActivity(Context context, boolean isGroundMode) {
        if (hasSensors(context)) {
            Intent intent = new Intent(context, MeasureHeightActivity.class);
            intent.putExtra("isGroundMode", isGroundMode);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showShort(Base64Utils.decodeStr(context.getResources().getString(R.string.pub_identify_senor_error_message)));
        }

    }

    /**
     * -1 never shows an ad. Otherwise the result is the enabled element of getFunctionStatus,
     * which is true whenever the config has no entry for the type; for example type 99 has no key
     * and so gives true.
     */
    public boolean shouldShowAd(int type) {
        if (type == -1) {
            return false;
        }
        boolean isFunctionAdEnabled = true;
        boolean[] status = getFunctionStatus(type, IdentifyConfig.getInstance().getConfig());
        if (status.length > 0) {
            isFunctionAdEnabled = status[0];
        }
        return isFunctionAdEnabled;
    }

    /**
     * Parses a comma-separated list such as "4,5" into {4, 5}; empty pieces are skipped, so "4,,5"
     * also gives {4, 5}. Null or empty input, a list with no numbers, or any piece that parseInt
     * rejects (such as "x" or " 4" with a space) gives null, because the array is only built after
     * every piece parsed.
     */
    public int[] parseTypeIds(String typeIdsStr) {
        int[] typeIds = null;
        try {
            if (!StringUtils.isEmpty(typeIdsStr)) {
                String[] ids = typeIdsStr.split(",");
                List<Integer> idsTemp = new ArrayList<>();
                if (ids != null) {
                    for (String str : ids) {
                        if (!StringUtils.isEmpty(str)) {
                            idsTemp.add(Integer.parseInt(str));
                        }
                    }
                }
                if (idsTemp.size() > 0) {
                    typeIds = new int[idsTemp.size()];
                    for (int i = 0; i < idsTemp.size(); i++) {
                        typeIds[i] = idsTemp.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeIds;
    }

    /**
     * Builds the scanner config, including the custom action menu bound below, then starts the
     * scan; result code 0 carries the decoded strings, 1 carries an error message and 2 is
     * ignored. Only the first decoded string is used, and openDetail decides which result page
     * shows it.
     */
    public void startQrScan(Activity activity, boolean openDetail) {
        // scan page config with hint text and a custom action menu layout
        MNScanConfig scanConfig = new MNScanConfig.u6c6()
                .ᰙ(true)
                .䂅("请将二维码/条形码对准方框")
                .ᅍ(15)
                .㫜("#ffffff")
                .ἧ(false)
                .ㄲ(R.layout.mn_scan_action_menu, new OnActionViewBindCallback() {
                    @Override
                    public void onBind(View actionView) {
                        // A null action view leaves the menu without handlers rather than failing
                        // on findViewById.
                        if (actionView == null) {
                            return;
                        }
                        LinearLayout backLayout = actionView.findViewById(R.id.btn_close);
                        // The close button leaves the scanner through ScanManager, not through the
                        // hosting activity.
                        backLayout.setOnClickListener(v -> ScanManager.closeScanner());
                        LinearLayout flashLayout = actionView.findViewById(R.id.btn_scan_light);
                        ImageView flashIcon = actionView.findViewById(R.id.iv_scan_light);
                        TextView flashText = actionView.findViewById(R.id.tv_scan_light);
                        // Each tap reads the real light state from ScanManager before toggling, so
                        // the icon and label follow the light even if it was switched elsewhere;
                        // the UI is updated before the light call.
                        flashLayout.setOnClickListener(v -> {
                            if (ScanManager.isLightOn()) {
                                flashIcon.setImageResource(R.drawable.mn_icon_scan_flash_light_off);
                                flashText.setText("打开手电筒");
                                ScanManager.closeLight();
                            } else {
                                flashIcon.setImageResource(R.drawable.mn_icon_scan_flash_light_on);
                                flashText.setText("关闭手电筒");
                                ScanManager.openLight();
                            }
                        });
                        LinearLayout photoLayout = actionView.findViewById(R.id.btn_photo);
                        // One dialog is created per menu bind and reused on every album tap; the
                        // isAdded check below stops it from being shown twice.
                        StoragePermissionDialog dialog = new StoragePermissionDialog();
                        photoLayout.setOnClickListener(v -> {
                            requestStoragePermission(dialog, v);
                        });
                    }

                    // On Android 13 (TIRAMISU) and later only READ_MEDIA_IMAGES is asked for;
                    // older versions ask for the storage group from PermissionConstants. With the
                    // permission granted the album opens at once; otherwise the dialog's result
                    // decides, and the album opens only on a grant.
                    private void requestStoragePermission(StoragePermissionDialog dialog, View v) {
                        String[] permissions;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                        } else {
                            permissions = PermissionConstants.getPermissions("STORAGE");
                        }
                        // The top activity is read at tap time, and the dialog is shown only if it
                        // is an AppCompatActivity whose fragment manager is not destroyed; in any
                        // other case the tap does nothing.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (PermissionUtils.isGranted(permissions)) {
                            ScanManager.openAlbum();
                        } else {
                            if (dialog != null) {
                                dialog.setListener(new PermissionCallback() {
                                    @Override
                                    public void onResult(boolean isGranted) {
                                        if (isGranted) {
                                            ScanManager.openAlbum();
                                        }
                                    }
                                });
                                if (topActivity instanceof AppCompatActivity) {
                                    FragmentActivity fragmentActivity = (AppCompatActivity) topActivity;
                                    if (!fragmentActivity.getSupportFragmentManager().isDestroyed() && !dialog.isAdded()) {
                                        dialog.showWithClassName(fragmentActivity.getSupportFragmentManager());
                                    }
                                }
                            }
                        }
                    }
                })
                .㹶();//生成配置
        // The config is built before this check, but with a null activity no scan starts and no
        // result callback runs.
        if (activity == null) {
            return;
        }
        ScanManager.startScan(activity, scanConfig, new ScanResultCallback() {
            @Override
            public void onResult(int requestCode, Intent data) {
                // 0: success, 1: failure with an error message
                switch (requestCode) {
                    // Code 2 ends with no toast and no page.
                    case 2:
                        break;
                    case 1:
                        if (data != null) {
                            String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                            if (!StringUtils.isEmpty(error)) {
                                ToastUtils.showShort(error);
                            }
                        }
                        break;
                    case 0:
                        if (data != null) {
                            ArrayList<String> list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                            if (list != null && list.size() > 0) {
                                // Runs before the result page opens, so a pending "isFirstUse"
                                // flag becomes today's "firstUseTime" stamp only after a scan that
                                // decoded something.
                                checkFirstUse();
                                // The break at the end of the body means only the first result
                                // opens a page; with two codes in the list the second is dropped.
                                for (String result : list) {
                                    String msg = "result--->" + result;
                                    // openDetail picks the detail page (qrcode.QrCodeResultActivity). Otherwise the result
                                    // page is QrCodeResultActivity and a statistics event is sent
                                    // first.
                                    if (openDetail) {
                                        Intent intent = new Intent(activity, app.identify.qrcode.QrCodeResultActivity.class);
                                        intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", result);
                                        activity.startActivity(intent);
                                    } else {
                                        QfqStatistics.create("scan_use_function").params("use_function_category", "二维码").params("use_function_desc", "showResult").send();
                                        Intent intent = new Intent(activity, QrCodeResultActivity.class);
                                        intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", result);
                                        activity.startActivity(intent);
                                    }
                                    break;
                                }
                            } else {
                                ToastUtils.showShort("未识别到任何内容");
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * With the SDK info service enabled, a "firstUseTime" stamped today opens IdentifyTipDialog as
     * an activity with the type and returns without scanning; a missing stamp decodes as 0, which
     * is not today. Example: the first entry of a day sends the statistics event, stores
     * "isFirstUse" as true and starts the scan; a successful scan stamps the time through
     * checkFirstUse, so the next entry that day opens the tip screen. Without the service, or with
     * it disabled, the scan starts directly.
     */
    public void openIdentifyEntry(Activity activity, int identifyType) {
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isEnabled()) {
            if (TimeUtils.isToday(MMKV.defaultMMKV().decodeLong("firstUseTime"))) {
                if (ServiceManager.getSdkInfoService().isEnabled()) {
                    Intent intent = new Intent(activity, IdentifyTipDialog.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    activity.startActivity(intent);
                    return;
                }
            } else {
                QfqStatistics.create("scan_use_function").params("use_function_category", "二维码").params("use_function_desc", "fristFree").send();
                MMKV.defaultMMKV().encode("isFirstUse", true);
            }
        }
        startQrScan(activity, false);
    }

    /**
     * Types 1 to 8 map to their title strings; a null context or any other type gives null, which
     * startScanGuide uses to skip its statistics event.
     */
    public String getIdentifyTitle(Context context, int type) {
        String title = null;
        if (context != null) {
            switch (type) {
                case 1:
                    title = context.getResources().getString(R.string.pub_identify_qr_code);
                    break;
                case 8:
                    title = context.getResources().getString(R.string.pub_identify_X_ray);
                    break;
                case 4:
                    title = context.getResources().getString(R.string.pub_identify_plant);
                    break;
                case 3:
                    title = context.getResources().getString(R.string.pub_identify_fruit);
                    break;
                case 2:
                    title = context.getResources().getString(R.string.pub_identify_word);
                    break;
                case 5:
                    title = context.getResources().getString(R.string.pub_identify_animal);
                    break;
                case 7:
                    title = context.getResources().getString(R.string.pub_identify_ranging);
                    break;
                case 6:
                    title = context.getResources().getString(R.string.pub_identify_car);
                    break;
            }
        }
        return title;
    }

    /**
     * Only the three listed body-part codes have names; any other code, an empty code or a null
     * context gives null.
     */
    public String getBodyPartName(Context context, String bodyPart) {
        String result = null;
        if (!StringUtils.isEmpty(bodyPart) && context != null) {
            switch (bodyPart) {
                case "LEFT_HAND":
                    result = context.getResources().getString(R.string.pub_identify_left_hand);
                    break;
                case "RIGHT_HAND":
                    result = context.getResources().getString(R.string.pub_identify_right_hand);
                    break;
                case "RIGHT_FOOT":
                    result = context.getResources().getString(R.string.pub_identify_right_foot);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Passes null type ids, so the started page receives a null "typeIds" extra.
     */
    public void openIdentifyPageNoTypes(Context context, int identifyType) {
        openIdentifyPage(context, identifyType, null);
    }
}
