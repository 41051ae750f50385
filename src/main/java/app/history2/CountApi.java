/*
 * Runs object-counting requests off the main thread and hands the parsed result to a
 * ResultCallback. The background step either reads a bundled sample JSON asset chosen by flag,
 * when isExperience is set, or posts requestStr to the given url with the flag-3 token from
 * AccessTokenManager. The text then goes through the caller's ResponseParser, and parse errors
 * with certain codes trigger a fresh token request before the failure is reported. getSampleName
 * maps the same flag values 1201 to 1204 to sample names.
 */
package app.history2;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.callback4.ResultCallback;
import app.parse.ResponseParser;
import app.toolkit.CallbackDefaults;
import app.toolkit.StringDecoder;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class CountApi {

    // 豆荚计数
    public static final String COUNT_LEGUMES_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
    // 钢筋计数
    public static final String COUNT_REBAR_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";


    private CountApi() {
    }

    public static CountApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The shared instance is built when this holder class is first initialized, which the JVM
     * performs once and thread-safely.
     */
    public static class SingletonHolder {
        private static CountApi instance = new CountApi();
        /**
         * These three methods return constants whatever their arguments.
         */
        public static long decoyStamp(float scale, boolean ok, int seed, long stamp) { return 1257694678759483016L; }
        public static float decoyLevel(double seed, double level, int count, boolean ok) { return 0.31228763F; }
        public static float decoyScore(String text, String token, double scale) { return 0.36281645F; }
        private SingletonHolder() {
        }

        public static CountApi getInstance() {
            return instance;
        }

    }



    /**
     * 计数请求
     */
    public <T> void requestCount(String url, String requestStr, ResponseParser<T> parser, int flag, boolean isExperience, ResultCallback callback) {
        // The outer catch only covers exceptions raised while submitting the task; anything thrown
        // inside doInBackground goes to onFail instead.
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                // Exceptions thrown here go to the task's failure hook, which reports them to
                // the callback as a failure.
                @Override
                public void onFail(Throwable t) {
                    Log.e("TAG", "errorMessage--->" + t.getMessage());
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }

                @Override
                public String doInBackground() throws Throwable {
                    String jsonResult = null;
                    // In experience mode a flag outside 1201 to 1204 leaves jsonResult null, which
                    // onSuccess treats as empty. For example, flag 1205 with isExperience true
                    // ends in onFailure(null).
                    if (isExperience) {
                        if (flag == 1201) {
                            jsonResult = CallbackDefaults.readAssetFile("countResult/countRebarSampleResult.json");
                        } else if (flag == 1202) {
                            jsonResult = CallbackDefaults.readAssetFile("countResult/countBambooStickSampleResult.json");
                        } else if (flag == 1203) {
                            jsonResult = CallbackDefaults.readAssetFile("countResult/countLegumesSampleResult.json");
                        } else if (flag == 1204) {
                            jsonResult = CallbackDefaults.readAssetFile("countResult/countRiceDumplingsSampleResult.json");
                        }
                    } else {
                        // The token comes from the flag-3 slot and is null when none is cached,
                        // because getToken only reads the store and never requests one.
                        jsonResult = StringDecoder.postRequest(url, AccessTokenManager.getInstance().getToken(3), "application/json", requestStr);
                    }
                    return jsonResult;
                }

                @Override
                public void onSuccess(String result) {
                    // An empty or null body is a failure with no exception attached, so callers
                    // must accept a null argument to onFailure.
                    if (StringUtils.isEmpty(result)) {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    } else {
                        try {
                            T response = parser.parse(result);
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } catch (IdentifyException e) {
                            // Error codes 100, 110 and 111 start a refresh of the flag-3 token
                            // with no callback. The current request still fails, and only a later
                            // call can use the new token.
                            if (e.getError_code() == 100 || e.getError_code() == 110 || e.getError_code() == 111) {
                                AccessTokenManager.getInstance().requestToken(3, null);
                            }
                            if (callback != null) {
                                callback.onFailure(e);
                            }
                        }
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
     * 获取样本名称
     */
    public String getSampleName(int flag) {
        // Flags outside 1201 to 1204 return null.
        String sampleName = null;
        switch (flag) {
            case 1201:
                sampleName = "showRebarSample";
                break;
            case 1202:
                sampleName = "showBambooStickSample";
                break;
            case 1203:
                sampleName = "showGrapesSample";
                break;
            case 1204:
                sampleName = "showRiceDumplingsSample";
                break;
        }
        return sampleName;
    }

    /**
     * These five methods return constants regardless of their arguments.
     */
    public static boolean decoyFlag(float level, String text) { return false; }
    public static int decoyCount(long stamp, double seed, double level, int count) { return -663251340; }
    public static double decoyRatio() { return 0.002108319482930776; }
    public static int decoyLevel(float level, String text, double seed) { return -783125728; }
    public static String decoyWord(boolean ok, float level) { return "yqihg"; }
}
