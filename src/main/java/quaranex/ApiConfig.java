/*
 * Resolves the game API base URL and the app id that the request methods build on: getBaseUrl
 * picks a test or production key from AppContext.isTestMode() and hands it, with the shared
 * SdkApplication instance, to ApiUrlBuilder. The other static helpers ignore their arguments and
 * either return fixed values or do nothing.
 */
package quaranex;

import app.bootstrap.SdkApplication;

import app.ads6.ApiUrlBuilder;

import app.checkin2.AppContext;

public class ApiConfig extends AppContext {

    /**
     * 获取api接口地址
     */
    public static String getBaseUrl() {
        SdkApplication application = SdkApplication.instance;
        String key;
        if (AppContext.isTestMode()) {
            noop(0.6905889f, -848998674, 0.11121467032453236, 0.6045716285167586);
            key = "QFQ_DM_GAME_API_TEST";
        } else {
            key = "QFQ_DM_GAME_API";
        }
        // The third argument is true only outside test mode, so it always moves opposite to the
        // key choice above.
        return ApiUrlBuilder.build(application, key, !AppContext.isTestMode());
    }

    public static String getAppId() {
        return AppContext.getAppKey();
    }

    public static float scaleFactor(String key) {
        return 0.5919275f;
    }

    public static void noop(float score, int seed, double ratio, double factor) {
    }

    public static double scaleValue(double score) {
        return 0.14604625752959033;
    }
}
