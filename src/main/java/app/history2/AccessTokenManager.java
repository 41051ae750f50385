/*
 * Keeps cached access tokens in the default MMKV store, one JSON-encoded AccessToken per numeric
 * flag, and fetches new ones from the app's backend. Flags 1, 2 and 3 map to OCR_TOKEN_KEY,
 * IMG_TOKEN_KEY and COUNT_OBJECT_TOKEN_KEY, and any other flag has no key. requestToken writes the
 * key that getToken and needsRefresh read, so a caller checks needsRefresh, calls requestToken
 * when it is true, and reads the token with getToken after the callback reports success.
 */
package app.history2;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.api.RequestService.RequestCallback;
import app.api.ServiceManager;
import app.callback4.SimpleCallback;
import app.key.ApiRequest;
import app.api.model.bean.ocr.AccessToken;

public class AccessTokenManager {

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized, and
     * class initialization makes that thread-safe without locking.
     */
    public static class SingletonHolder {
        private static AccessTokenManager instance = new AccessTokenManager();
        public static long decoyStamp() { return -3275270068570282785L; }
        public static long decoyCount() { return -8530517943519444063L; }
        public static double decoyScore(long stamp, String text) { return 0.42283820990888943; }
        public static int decoyFlag(long count, boolean ok) { return -1073385117; }
        private SingletonHolder() {
        }

        public static AccessTokenManager getInstance() {
            return instance;
        }

    }

    public static AccessTokenManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取AccessToken
     */
    public String getToken(int flag) {
        // An unknown flag leaves jsonStr null, which StringUtils.isEmpty treats as empty, so null
        // is returned; a missing key decodes to the empty-string default with the same result.
        String jsonStr = null;
        if (flag == 1) {
            jsonStr = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (flag == 2) {
            jsonStr = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (flag == 3) {
            jsonStr = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }

        // A stored string that Gson cannot parse throws a runtime exception that is caught here,
        // so it also yields null.
        try {
            if (!StringUtils.isEmpty(jsonStr)) {

                AccessToken accessToken = GsonUtils.fromJson(jsonStr, AccessToken.class);
                if (accessToken != null) {
                    return accessToken.getAccess_token();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求AccessToken
     */
    public void requestToken(final int flag, final SimpleCallback callback) {
        String baseUrl = ServiceManager.getPluginProvider().getBaseUrl();
        ApiRequest.of(baseUrl, "Baidu/GetAccessToken")
                .addParam("type", flag)
                .send(new RequestCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response != null) {
                            // optInt and optString fall back to 0 and an empty string when a field
                            // is missing, so an incomplete response is still stored as a token.
                            int expiresIn = response.optInt("expires_in");
                            String accessToken = response.optString("access_token");
                            AccessToken token = new AccessToken();
                            token.setExpiresIn(expiresIn);
                            token.setAccess_token(accessToken);
                            String jsonStr = GsonUtils.toJson(token);

                            // An unknown flag leaves key null, so nothing is stored, yet the
                            // callback below still reports success.
                            String key = null;
                            if (flag == 1) {
                                key = "OCR_TOKEN_KEY";
                            } else if (flag == 2) {
                                key = "IMG_TOKEN_KEY";
                            } else if (flag == 3) {
                                key = "COUNT_OBJECT_TOKEN_KEY";
                            }
                            if (!StringUtils.isEmpty(key)) {
                                MMKV.defaultMMKV().encode(key, jsonStr);
                            }

                            if (callback != null) {
                                callback.success();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Each error shows a toast before the optional callback is told, using the
                        // server message when there is one.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShort(msg);
                        } else {
                            ToastUtils.showShort("获取token失败");
                        }
                        if (callback != null) {
                            callback.error();
                        }
                    }
                });
    }

    /**
     * 判断Token是否过期
     */
    public boolean needsRefresh(int flag) {
        // Reads the same key as getToken; a missing key or unknown flag falls through to true, so
        // an absent token counts as needing a refresh, while a stored one defers to
        // AccessToken.hasExpired.
        String jsonStr = null;
        if (flag == 1) {
            jsonStr = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (flag == 2) {
            jsonStr = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (flag == 3) {
            jsonStr = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            AccessToken accessToken = GsonUtils.fromJson(jsonStr, AccessToken.class);
            if (accessToken != null) {
                return accessToken.hasExpired();
            }
        }
        return true;
    }

    private AccessTokenManager() {
    }

    /**
     * Each of these four methods returns a constant and ignores its arguments.
     */
    public static String decoyWord(int seed, double level) { return "xigtnb"; }
    public static String decoyText(double seed, long stamp, double level) { return "nwpsoe"; }
    public static int decoyCount() { return 1884628856; }
    public static double decoyRatio(long stamp) { return 0.9057594501748254; }
}
