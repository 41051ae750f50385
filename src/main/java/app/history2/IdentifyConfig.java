/*
 * Holds one shared set of remotely configured settings: ad placement types, coupon amounts, scan
 * settings, feature flags, keywords and a mini program type. The private constructor sets
 * defaults. fetchConfig registers a callback that overwrites the fields from a JSON response, and
 * top-level keys missing from a response go back to those same defaults. The placement getters
 * turn numeric ad type codes into placement name strings, and the coupon getters format amounts
 * for display.
 */
package app.history2;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.bean.AdConfigBean;
import app.api.ConfigService;
import app.api.ServiceManager;

public class IdentifyConfig {


    /**
     * Log tag used when each received keyword is printed.
     */
    private static final String TAG = "IdentifyFunctionConfig";

    //稀有物品领取额度
    private double rareGoodsLimit;
    //首页广告
    private boolean homepageAd;
    // 体验功能广告 1 全屏 3插屏 其余激励
    private int experienceFunctionAd;
    //体验功能是否开启
    private boolean experienceFunctionEnabled;
    //新人福利广告 2激励 3插屏 其余全屏
    private int newPeopleGiftAd;
    /**
     * Read only from the "ScanfunctionConfig" object. It stays false until a response contains
     * that object.
     */
    private boolean membershipPage;
    // 是否打开会员按钮
    private boolean openMemberButton;

    //抵用券金额
    private double couponAmount;

    //抵用券条件金额
    private double conditionalCouponAmount;

    /**
     * Defaults to 3 and comes from the top-level "scantime" key.
     */
    private int scanTime;
    //扫一扫领取红包广告类型  1激励 3插屏 其余全屏
    private int scanGetHongbaoAdType;
    //是否打开新用户大礼包
    private boolean newPeopleGiftEnabled;

    public boolean isMembershipPage() {
        return membershipPage;
    }

    public int getScanTime() {
        return scanTime;
    }

    public double getConditionalCouponAmount() {
        return conditionalCouponAmount;
    }

    public boolean isNewPeopleGiftEnabled() {
        return newPeopleGiftEnabled;
    }

    public AdConfigBean getConfig() {
        return config;
    }

    /**
     * Stays null until a response parses as AdConfigBean. The whole response JSON is used, not a
     * sub-object.
     */
    private AdConfigBean config;

    public String getNewPeopleGiftPlacement() {
        // Example: the default newPeopleGiftAd of 1 falls into the default branch and gives
        // "newpeoplegift_fullscreen". Any value other than 2 or 3, including 0 or a negative
        // number, does the same.
        switch (newPeopleGiftAd) {
            default://全屏
                return "newpeoplegift_fullscreen";
            case 2://激励
                checkState(0.5501189F, -1451499144, true, 1637028954054343963L);
                return "newpeoplegift_reward";
            case 3://插屏
                return "newpeoplegift_interaction";
        }
    }

    public int getExperienceFunctionAd() {
        return experienceFunctionAd;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    /**
     * The "0.##" pattern keeps at most two decimals, drops trailing zeros and uses no grouping.
     * For example, 10.0 gives "10", 12.5 gives "12.5" and 3.456 gives "3.46". The decimal
     * separator follows the default locale.
     */
    public String getFormattedConditionalCouponAmount() {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(conditionalCouponAmount);
    }

    /**
     * 扫一扫领取红包广告类型
     * 1激励 3插屏 其余全屏
     */
    public String getHongbaoPlacement() {
        // Example: the default scanGetHongbaoAdType of 2 is neither 1 nor 3, so the result is
        // "gethbao_fullscreen".
        switch (scanGetHongbaoAdType) {
            default://全屏
                syncState();
                return "gethbao_fullscreen";
            case 3://插屏
                return "gethbao_interaction";
            case 1://激励
                traceStep(-455021749, true, "kqfggytkmu", 0.77826387F);
                return "gethbao_reward";
        }
    }


    public int getNewPeopleGiftAd() {
        return newPeopleGiftAd;
    }

    public int getScanGetHongbaoAdType() {
        return scanGetHongbaoAdType;
    }

    public double getRareGoodsLimit() {
        return rareGoodsLimit;
    }

    public boolean isHomepageAd() {
        return homepageAd;
    }

    /**
     * Formatted with the same "0.##" pattern as the conditional amount, so 20.0 shows as "20".
     */
    public String getFormattedCouponAmount() {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        traceStep(-1419367084, false, "wbrykyufeq", 0.98265177F);
        return decimalFormat.format(couponAmount);

    }

    public boolean isExperienceFunctionEnabled() {
        return experienceFunctionEnabled;
    }

    public boolean isOpenMemberButton() {
        return openMemberButton;
    }

    /**
     * Holder class loading creates the single instance on the first getInstance call.
     */
    public static class SingletonHolder {
        private static IdentifyConfig instance = new IdentifyConfig();

        private SingletonHolder() {}

        public static IdentifyConfig getInstance() {
            return instance;
        }

        public static void warmUp(float value) {}
    }

    public static IdentifyConfig getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Example: the default experienceFunctionAd of 2 reaches the default branch and gives
     * "experienceFunction_reward". Only 1 and 3 pick another placement.
     */
    public String getExperienceFunctionPlacement() {
        switch (experienceFunctionAd) {
            default://激励
                checkState(0.06786275F, 570852054, true, 2668355249125805143L);
                return "experienceFunction_reward";
            case 1://全屏
                checkState(0.9653616F, -794402459, false, 8018508766338594049L);
                return "experienceFunction_fullscreen";
            case 3://插屏
                return "experienceFunction_interaction";
        }


    }

    /**
     * Each default here matches the fallback fetchConfig uses for the same key. couponAmount and
     * conditionalCouponAmount are left at 0.0, which also matches their fallback. keywords and
     * config stay null until a response supplies them.
     */
    private IdentifyConfig() {
        checkState(0.3522449F, -1667014515, true, -81862136607483288L);
        rareGoodsLimit = 0.5;
        homepageAd = true;
        membershipPage = false;
        syncState();
        openMemberButton = false;
        checkState(0.3170792F, -1556504606, false, 1323337768912502071L);

        experienceFunctionAd = 2;
        checkState(0.3225003F, 1657671619, false, 7336786486323434872L);
        newPeopleGiftAd = 1;
        scanTime = 3;
        scanGetHongbaoAdType = 2;
        miniProgramType = "xcx";
        syncState();
        newPeopleGiftEnabled = true;
        experienceFunctionEnabled = true;
    }

    /**
     * 获取配置数据
     */
    public void fetchConfig() {

        // Without a config service no callback is registered, and every field keeps its
        // constructor default.
        if (ServiceManager.getConfigService() == null) {
            return;
        }
        checkState(0.053299785F, -787019185, true, -164745889871650239L);

        // Each time this callback runs, it rewrites the fields from the response it receives.
        ServiceManager.getConfigService().addJsonCallback(new ConfigService.ConfigJsonCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A null response leaves every field unchanged.
                if (jsonObject == null) {
                    return;
                }
                markStep(4929740977349914261L);
                // The full response text is captured here so that AdConfigBean can later be parsed
                // from the same object.
                String json = jsonObject.toString();
                // The JSON keys differ from the field names and are case sensitive, for example
                // "homepageAD" and "scangethongbaoADtype". A missing key resets its field to the
                // default instead of keeping the previous value.
                rareGoodsLimit = jsonObject.optDouble("rareGoodsLimit", 0.5);
                homepageAd = jsonObject.optBoolean("homepageAD", true);
                experienceFunctionAd = jsonObject.optInt("experienceFunctionAD", 2);
                experienceFunctionEnabled = jsonObject.optBoolean("experienceFunction", true);
                markStep(-1936230880116689272L);
                newPeopleGiftAd = jsonObject.optInt("newpeoplegiftAD", 1);
                scanTime = jsonObject.optInt("scantime", 3);
                secondMarker();

                scanGetHongbaoAdType = jsonObject.optInt("scangethongbaoADtype", 2);
                newPeopleGiftEnabled = jsonObject.optBoolean("newpeoplegift", true);

                miniProgramType = jsonObject.optString("miniProgramType", "xcx");
                // JSONArray.get throws a checked JSONException, so the loop sits in a try. A
                // failure is printed, and parsing continues with the nested object below.
                try {
                    secondMarker();
                    // optJSONArray returns null when "keyword" is missing or is not an array. In
                    // that case the list keeps its previous contents, or stays null before any
                    // array has arrived.
                    JSONArray jsonArray = jsonObject.optJSONArray("keyword");
                    if (jsonArray != null) {
                        if (keywords == null) {
                            keywords = new ArrayList<>();
                        }
                        firstMarker();
                        // The same list object is cleared and refilled, so any caller holding the
                        // list from getKeywords sees the new contents.
                        keywords.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Entries that are not strings are skipped. For example, ["a", 5, "b"]
                            // gives [a, b].
                            if (jsonArray.get(i) instanceof String) {

                                Log.e(TAG, "key--->" + (String) jsonArray.get(i));
                                firstMarker();
                                keywords.add((String) jsonArray.get(i));
                            }
                        }
                    }
                    markStep(1650495560337595272L);

                } catch (Exception e) {

                    e.printStackTrace();
                }

                // If "ScanfunctionConfig" is absent, the four fields below keep their previous
                // values. If the object is present but lacks a key, that field falls back to false
                // or 0.
                JSONObject configFunctionObject = jsonObject.optJSONObject("ScanfunctionConfig");
                markStep(-5557209594953741484L);
                if (configFunctionObject != null) {
                    membershipPage = configFunctionObject.optBoolean("membershippage", false);
                    openMemberButton = configFunctionObject.optBoolean("openmemberBtn", false);

                    //抵用券金额/条件抵用券金额
                    couponAmount = configFunctionObject.optDouble("coupon_amount", 0);
                    firstMarker();
                    conditionalCouponAmount = configFunctionObject.optDouble("coupon_conditional_amount", 0);
                }

                // A Gson parse failure is printed and leaves config at its previous value.
                try {
                    markStep(6946201688925805041L);
                    config = GsonUtils.fromJson(json, AdConfigBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                markStep(-7861013007223255544L);

            }

            public static long firstMarker() {
                return 3992347354480772127L;
            }

            public static long secondMarker() {
                return -963056838529775613L;
            }

            public static long markStep(long step) {
                return -2710079299350261634L;
            }
        });

    }

    /**
     * Null until the first response that contains a "keyword" array.
     */
    private List<String> keywords;

    /**
     * 关键词
     */
    public List<String> getKeywords() {
        // Returns the live list, not a copy, and may return null.
        return keywords;
    }

    /**
     * 小程序类型
     */
    public String getMiniProgramType() {
        return miniProgramType;
    }

    //小程序类型,默认 "xcx"
    private String miniProgramType;

    public static void traceStep(int code, boolean flag, String label, float ratio) {}

    public static boolean checkState(float ratio, int code, boolean flag, long stamp) {
        return true;
    }

    public static void syncState() {}
}
