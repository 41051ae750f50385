/*
 * Wraps each game, account and withdrawal endpoint in a method that builds an HttpRequest, adds
 * its parameters and executes it with an anonymous ResponseCallback typed to the expected bean.
 * That callback forwards the parsed result to the caller's AwardCallback. Game endpoints build on
 * ApiConfig.getBaseUrl(). Account, withdrawal and user endpoints instead pass
 * ApiConfig.getAppId(), AppContext.getApplicationBaseUrl(), AppContext.getUserBaseUrl() or
 * AppContext.getAppKey() as the first request argument. Each call into an AwardCallback is guarded
 * by a null check, and message-only errors reach the caller as code -1. A single shared instance
 * is held by the nested Holder class.
 */
package quaranex;

import android.text.TextUtils;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import app.bootstrap.http.HttpRequest;

import org.json.JSONObject;

import app.checkin2.AppContext;
import app.ads2.PaymentAccount;
import app.setting.HomeState;

public class QuaraNexApi {

    private static final String TAG = "QuaraNexApiServer";

    /**
     * Initialization-on-demand holder: INSTANCE is created when Holder is first initialized, for
     * example on the first getInstance() call. The JVM runs that initialization once even with
     * concurrent callers, so no locking is needed.
     */
    public static class Holder {
        private static final QuaraNexApi INSTANCE = new QuaraNexApi();

        private Holder() {
        }

        public static QuaraNexApi getInstance() {
            return INSTANCE;
        }

        /**
         * Returns the same literal whatever value is passed.
         */
        public static String tag(boolean value) {
            return "reusrt";
        }
    }

    /**
     * Defers to Holder, so the shared instance is not built until it is first requested.
     */
    public static final QuaraNexApi getInstance() {
        return Holder.getInstance();
    }

    /**
     * 获取提现列表
     */
    public void getWithdrawList(final AwardCallback callback) {
        // Withdrawal endpoints pass ApiConfig.getAppId(), which returns AppContext.getAppKey(), as
        // the first argument instead of the game base URL; this GET sends no parameters and its
        // body is parsed into WithDrawListBean.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getAppId(), "Withdraw/WithdrawList2");
        // constantString returns a fixed string and touches no state; its result is discarded here
        // and at every later call, so it has no effect on the request.
        constantString(0.7580515f, false);
        // The bean class passed to the ResponseCallback constructor matches its type argument,
        // which is the type onSuccess receives.
        request.execute(new HttpRequest.ResponseCallback<WithDrawListBean>(WithDrawListBean.class) {

            @Override
            public void onSuccess(WithDrawListBean apiResponseBean) {
                // Here the inherited onSuccess runs before the caller is notified; in most other
                // handlers that call super, it runs after.
                super.onSuccess(apiResponseBean);
                probeRatio(0.7790236f, "orjp");
                if (callback != null) {
                    callback.success(apiResponseBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    // probeValid sits inside the null check, so it runs only when there is a
                    // callback to notify.
                    probeValid(0.19902223f);
                    callback.error(-1, msg);
                }
            }

            // Static methods in an anonymous class need Java 16 or later. These helpers ignore
            // their arguments and return fixed values, and only probeRatio and probeValid are
            // called from this callback.
            public static boolean probeWindow(long seed, boolean enabled, boolean flag, long factor) {
                return false;
            }

            public static float probeRatio(float score, String key) {
                return 0.98685217f;
            }

            public static boolean probeValid(float score) {
                return false;
            }

            public static boolean probeCount(int seed, float ratio, boolean valid, int limit) {
                return true;
            }
        });
    }

    /**
     * 获取任务
     */
    public void getMission(final AwardCallback callback) {
        // The host comes from ApiConfig.getBaseUrl(), whose key switches with AppContext test
        // mode; this GET sends dv=2, a parameter that getTodayMissionAward also sends.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getBaseUrl(), "game/chick/chick-mission/chick-mission");
        constantString(0.7885333f, false);
        request.addParam("dv", "2")
                .execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {
                    @Override
                    public void onSuccess(MissionBean missionBean) {
                        // The caller is notified first and probeScale runs afterwards with its
                        // result discarded; this onSuccess does not call super.
                        if (callback != null) {
                            callback.success(missionBean);
                        }
                        probeScale("alko", "lqqgms", -7213297676490133388L);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeCode("onaj", -875434237);
                    }

                    // Neither helper reads its arguments; each returns a fixed literal.
                    public static int probeCode(String key, int seed) {
                        return -2136125922;
                    }

                    public static float probeScale(String key, String prefix, long seed) {
                        return 0.27375054f;
                    }
                });
    }

    /**
     * 签到
     */
    public void checkIn(final AwardCallback callback) {
        // Unlike the other POSTs, this one starts from an empty post request and sets the base URL
        // and path separately; no body parameters are added and the result is parsed as a plain
        // Object.
        HttpRequest request = HttpRequest.newPostRequest();
        constantString(0.2835868f, true);
        request.setBaseUrl(ApiConfig.getBaseUrl())
                .setPath("game/chick/chick-checkin/chick-checkin")
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object object) {
                        if (callback != null) {
                            callback.success(object);
                        }
                        super.onSuccess(object);
                        probeTick(0.9097675158408176, -196353569, 0.24645584934703635);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeTick(0.09758905060579381, -126387183, 0.22380459997401847);
                    }

                    // Empty body, so calling it with any arguments has no effect.
                    public static void probeTick(double seed, int offset, double factor) {
                    }
                });
        // Runs once execute() has returned, and its result is discarded.
        constantString(0.28180623f, false);
    }

    /**
     * 上报广告数据
     *
     * @param adCode   广告id
     * @param tadc     广告序号
     * @param adType   广告类型
     * @param cpm      eCPM
     */
    public void reportAdAward(String adCode, int tadc, int adType, String cpm, int type, final AwardCallback callback) {
        // adCode is added in the creation chain, while tadc, adType, cpm and type are added in the
        // execute chain, so all five fields go to the ad-award path.
        HttpRequest request = HttpRequest.postRequest(ApiConfig.getBaseUrl(), "game/chick/ad-award/ad-award")
                .addParam("adCode", adCode);
        constantString(0.05858636f, true);
        // The int values are passed as given, and cpm stays the String the caller supplied, so no
        // formatting or rounding happens here.
        request.addParam("tadc", tadc)
                .addParam("adType", adType)
                .addParam("cpm", cpm)
                .addParam("type", type)
                .execute(new HttpRequest.ResponseCallback<AdAwardBean>(AdAwardBean.class) {
                    @Override
                    public void onSuccess(AdAwardBean adAwardBean) {
                        if (callback != null) {
                            callback.success(adAwardBean);
                        }
                        super.onSuccess(adAwardBean);
                        probeRate();
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeStamp(true, 0.0003515482f, 0.925754416127218, true);
                    }

                    // Fixed-value helpers: probeStamp runs only on error and probeRate only on
                    // success, and both results are discarded.
                    public static long probeStamp(boolean seed, float ratio, double factor, boolean valid) {
                        return 4224355062690251730L;
                    }

                    public static double probeRate() {
                        return 0.11601906399360262;
                    }
                });
        constantString(0.24631435f, true);
    }

    /**
     * 喂食
     */
    public void feedChick(final AwardCallback callback) {
        // POST with no body parameters; the response is parsed into FeedResultBean.
        HttpRequest request = HttpRequest.postRequest(ApiConfig.getBaseUrl(), "game/chick/feed-chick/feed-chick");
        request.execute(new HttpRequest.ResponseCallback<FeedResultBean>(FeedResultBean.class) {
            @Override
            public void onSuccess(FeedResultBean feedResultBean) {
                if (callback != null) {
                    callback.success(feedResultBean);
                }
                super.onSuccess(feedResultBean);
                // probeStep has an empty body, so the only effects of these handlers are
                // forwarding to the caller and, on success, the inherited onSuccess.
                probeStep(0.4048993356547509, -5222958329814329086L);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                probeStep(0.3212962845697035, -8029945278909252971L);
            }

            public static void probeStep(double seed, long offset) {
            }
        });
        constantString(0.85801595f, false);
    }

    /**
     * 回答问题
     */
    public void answerQuestion(final AwardCallback callback) {
        // GET with no parameters; the reply is parsed as an AnswerBean and, as in getWithdrawList,
        // super.onSuccess runs before the caller is notified.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getBaseUrl(), "game/chick/chick-answer/chick-answer");
        constantString(0.3502469f, true);
        request.execute(new HttpRequest.ResponseCallback<AnswerBean>(AnswerBean.class) {
            @Override
            public void onSuccess(AnswerBean answerBean) {
                super.onSuccess(answerBean);
                if (callback != null) {
                    callback.success(answerBean);
                }
                probeLevel();
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
            }

            // Each helper here either returns a fixed literal or has an empty body, and none of
            // them reads its arguments.
            public static float probeLevel() {
                return 0.29952937f;
            }

            public static void probeMark(long seed) {
            }

            public static int probeIndex(String key) {
                return -899981417;
            }

            public static String probeLabel(long seed, float ratio) {
                return "ndnawxh";
            }

            public static void probeNote(String key, float ratio) {
            }
        });
        constantString(0.50429636f, true);
    }

    /**
     * 重置账号金币
     */
    public void resetCoin(final AwardCallback callback) {
        // Account-level endpoint on AppContext.getApplicationBaseUrl() rather than the game base
        // URL; no parameters are sent and the response is taken as a plain Object.
        HttpRequest request = HttpRequest.postRequest(AppContext.getApplicationBaseUrl(), "application/reset-coin");
        constantString(0.64895135f, true);
        request.execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object object) {
                if (callback != null) {
                    // probeTag runs only when a callback exists, just before success is delivered;
                    // this onSuccess does not call super.
                    probeTag(912366946, 0.028453648f, 0.4036198874767626);
                    callback.success(object);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
            }

            public static int probeId() {
                return -1193626065;
            }

            public static String probeTag(int seed, float ratio, double factor) {
                return "dqhd";
            }

            public static int probeSlot(long seed) {
                return -1308349474;
            }
        });
        constantString(0.57365704f, false);
    }

    /**
     * 获取用户信息
     */
    public void getUser(final AwardCallback callback) {
        // The only request here built on AppContext.getUserBaseUrl(); the body is parsed into
        // PaymentAccount and handed to the caller as is, without a super call.
        HttpRequest request = HttpRequest.getRequest(AppContext.getUserBaseUrl(), "v1/getuser");
        constantString(0.039319217f, false);
        request.execute(new HttpRequest.ResponseCallback<PaymentAccount>(PaymentAccount.class) {
            @Override
            public void onSuccess(PaymentAccount paymentAccount) {
                if (callback != null) {
                    callback.success(paymentAccount);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                // probeMix runs after the error is forwarded, whether or not a callback was given.
                probeMix(0.54684776f, 0.36272836f, "hpkp", 0.66145146f);
            }

            public static long probeSeed(boolean seed, double factor) {
                return 5353688950622793509L;
            }

            public static String probeName() {
                return "oxgsteusb";
            }

            public static double probeWeight(long seed, String key, boolean valid, int rank) {
                return 0.4259898288947904;
            }

            public static double probeMix(float left, float right, String key, float total) {
                return 0.7217486948848114;
            }
        });
        constantString(0.7999572f, false);
    }

    /**
     * 完成新手任务
     */
    public void completeNewComerTask(String adCode, Integer tadc, Integer adType, String cpm, final AwardCallback callback) {
        // Sends the same ad fields as reportAdAward except type, to
        // game/chick/np-do-first/np-do-first. Here tadc and adType are boxed Integer values, so a
        // caller can pass null.
        HttpRequest request = HttpRequest.postRequest(ApiConfig.getBaseUrl(), "game/chick/np-do-first/np-do-first")
                .addParam("adCode", adCode);
        constantString(0.46027094f, true);
        request.addParam("tadc", tadc)
                .addParam("adType", adType)
                .addParam("cpm", cpm)
                .execute(new HttpRequest.ResponseCallback<NewComerResultBean>(NewComerResultBean.class) {
                    @Override
                    public void onSuccess(NewComerResultBean resultBean) {
                        if (callback != null) {
                            callback.success(resultBean);
                        }
                        super.onSuccess(resultBean);
                        probeDelay(0.1024153961780494);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        // probeSpan runs on the error path and probeDelay on the success path;
                        // both results are discarded.
                        probeSpan(-8915736571650205267L, false, "pavfa", 0.5208013f);
                    }

                    public static void probeReset() {
                    }

                    public static long probeDelay(double seed) {
                        return -5546566238628673383L;
                    }

                    public static int probeSpan(long seed, boolean active, String key, float factor) {
                        return 1233486742;
                    }

                    public static int probeGap(float score, float ratio, long seed) {
                        return 1593334119;
                    }

                    public static boolean probeOpen(double seed) {
                        return false;
                    }
                });
        constantString(0.4198289f, true);
    }

    /**
     * 获取新手设置
     */
    public void getNewComerSetting(final AwardCallback callback) {
        // GET with no parameters; the body is parsed into HomeState.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getBaseUrl(), "game/chick/np-setting/np-setting");
        constantString(0.48819256f, true);
        request.execute(new HttpRequest.ResponseCallback<HomeState>(HomeState.class) {
            @Override
            public void onSuccess(HomeState homeState) {
                // Unlike the other handlers, a null HomeState is not forwarded. With a null body
                // the caller receives neither success nor error, so code waiting on this callback
                // cannot assume that one of them arrives.
                if (homeState != null && callback != null) {
                    callback.success(homeState);
                }
                probeEcho("ufsmbie", -2443452199092600703L);
                // super.onSuccess still runs for a null HomeState, after probeEcho.
                super.onSuccess(homeState);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
            }

            public static boolean probeHit(int seed, long offset) {
                return false;
            }

            public static void probeEcho(String key, long offset) {
            }

            public static int probeRank(boolean seed, String key, boolean valid) {
                return -1356305693;
            }
        });
    }

    /**
     * 用户提现
     */
    public void withdraw(int coin, String additional, int drawType, String captchaId, final AwardCallback callback) {
        // Withdrawal POST on the app id, as in getWithdrawList; both constantString calls are
        // discarded before any parameter is added.
        HttpRequest request = HttpRequest.postRequest(ApiConfig.getAppId(), "Withdraw/Withdraw2");
        constantString(0.24752247f, true);
        constantString(0.84539396f, true);
        // Two server field names differ from the Java parameters: drawType is sent as drawtype and
        // captchaId as qfq-captchaid. coin and additional keep their names.
        request.addParam("coin", coin)
                .addParam("additional", additional)
                .addParam("drawtype", drawType)
                .addParam("qfq-captchaid", captchaId)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.success(o);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeFactor(1823527679);
                    }

                    // This overload receives the server's numeric code and forwards it in place of
                    // -1, so the caller sees that code; the data string is not passed on.
                    @Override
                    public void onError(int code, String msg, String data) {
                        if (callback != null) {
                            callback.error(code, msg);
                        }
                        probeFactor(755971794);
                    }

                    // Calls super first so the inherited handling of the raw JSON still runs;
                    // probeFactor then runs and its result is discarded.
                    @Override
                    public void onResponse(JSONObject json) {
                        super.onResponse(json);
                        probeFactor(-849314735);
                    }

                    // Returns the same value for any seed.
                    public static float probeFactor(int seed) {
                        return 0.80473137f;
                    }

                    public static boolean probeFlag() {
                        return false;
                    }
                });
    }

    /**
     * 添加提现账户
     */
    public void addWithdrawAccount(int type, int drawType, int isActivate, String captchaId, final AwardCallback callback) {
        // Adds a withdrawal account on AppContext.getApplicationBaseUrl(), the same base used by
        // resetCoin and reportWithdrawCpm; type, drawtype, isactivate and qfq-captchaid are sent
        // as parameters.
        HttpRequest request = HttpRequest.postRequest(AppContext.getApplicationBaseUrl(), "application/per-with-draw-add");
        constantString(0.21237206f, false);
        request.addParam("type", type)
                .addParam("drawtype", drawType)
                .addParam("isactivate", isActivate)
                .addParam("qfq-captchaid", captchaId)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.success(o);
                        }
                        probeOk(false, 0.8484245387514948, "qxpql");
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeOk(false, 0.2775251604025474, "ayh");
                    }

                    // As in withdraw(), the coded overload passes the server code through, while
                    // the message-only overload uses -1; probeOk runs on every path with false as
                    // its first argument.
                    @Override
                    public void onError(int code, String msg, String data) {
                        if (callback != null) {
                            callback.error(code, msg);
                        }
                        probeOk(false, 0.407516329625887, "oexpgldx");
                    }

                    public static boolean probeOk(boolean seed, double factor, String key) {
                        return false;
                    }

                    public static int probeTicket(float seed, long offset, double factor, long rank) {
                        return 497013219;
                    }
                });
        constantString(0.7926438f, false);
    }

    /**
     * 获取首页信息
     */
    public void getIndexData(final AwardCallback<IndexDataBean> callback) {
        // The only method here whose AwardCallback carries a type argument, IndexDataBean, which
        // matches the parsed response; the request is a GET with no parameters.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getBaseUrl(), "game/chick/index/index");
        constantString(0.21186769f, true);
        request.execute(new HttpRequest.ResponseCallback<IndexDataBean>(IndexDataBean.class) {
            @Override
            public void onSuccess(IndexDataBean indexDataBean) {
                if (callback != null) {
                    callback.success(indexDataBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                probeLog(2537580369453969594L, "uwtvmosvbq", -1822322492);
            }

            public static int probeBucket(double seed) {
                return -1733140009;
            }

            public static void probeLog(long offset, String key, int seed) {
            }

            public static int probeSize(String key, boolean ratio) {
                return 104410253;
            }
        });
    }

    /**
     * 获取红包任务
     */
    public void getHongBaoMission(final AwardCallback callback) {
        // Parsed into the same MissionBean as getMission, but this GET sends no dv parameter.
        HttpRequest request = HttpRequest.getRequest(ApiConfig.getBaseUrl(), "game/chick/chick-hong-bao-mission/chick-hong-bao-mission");
        constantString(0.829673f, false);
        request.execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {
            @Override
            public void onSuccess(MissionBean missionBean) {
                if (callback != null) {
                    callback.success(missionBean);
                }
                super.onSuccess(missionBean);
                probeRound(0.4472291f);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                probeRound(0.12081963f);
            }

            public static int probeRound(float ratio) {
                return 1556343369;
            }
        });
    }

    /**
     * 上报提现CPM
     */
    public void reportWithdrawCpm(String adCode, Integer tadc, Integer adType, String cpm, final AwardCallback callback) {
        // Sends the same adCode, tadc, adType and cpm fields as completeNewComerTask, but to the
        // application base URL, and takes the response as a plain Object.
        HttpRequest request = HttpRequest.postRequest(AppContext.getApplicationBaseUrl(), "application/per-with-draw-cpm");
        constantString(0.087625325f, true);
        constantString(0.5292298f, false);
        request.addParam("adCode", adCode)
                .addParam("tadc", tadc)
                .addParam("adType", adType)
                .addParam("cpm", cpm)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.success(o);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeSeq(-762748403, 0.2827795733121269);
                    }

                    public static long probeSeq(int seed, double factor) {
                        return 5947178899966398697L;
                    }
                });
        constantString(0.64790606f, false);
    }

    /**
     * 领取今日任务奖励
     */
    public void getTodayMissionAward(String adCode, Integer tadc, Integer adType, String cpm, int type, final AwardCallback callback) {
        // type is attached when the request is created, and the four ad fields plus dv=2 are added
        // afterwards, six parameters in all; the result is parsed into GetFeedResultBean.
        HttpRequest request = HttpRequest.postRequest(ApiConfig.getBaseUrl(), "game/chick/today-mission-award/today-mission-award").addParam("type", type);
        constantString(0.8231906f, true);
        constantString(0.6507453f, true);
        request.addParam("adCode", adCode)
                .addParam("tadc", tadc)
                .addParam("adType", adType)
                .addParam("cpm", cpm)
                .addParam("dv", "2")
                .execute(new HttpRequest.ResponseCallback<GetFeedResultBean>(GetFeedResultBean.class) {
                    @Override
                    public void onSuccess(GetFeedResultBean getFeedResultBean) {
                        if (callback != null) {
                            callback.success(getFeedResultBean);
                        }
                        super.onSuccess(getFeedResultBean);
                        // probeGauge runs on both paths, each time with a different fixed set of
                        // arguments, and its result is discarded.
                        probeGauge("awiotfrak", 896294320, 1393955976856008548L, false);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        probeGauge("mcqdqmqh", 1605007631, 674130123057554693L, true);
                    }

                    public static int probeKey(boolean seed, long offset, double factor, String key) {
                        return 1661988158;
                    }

                    public static void probeVoid() {
                    }

                    public static double probeGauge(String key, int seed, long offset, boolean flag) {
                        return 0.6583800999079494;
                    }
                });
        constantString(0.40309244f, true);
    }

    /**
     * Sends a flag update with no caller callback; an empty or null value returns before any
     * request is built.
     */
    public void setMemberFlag(String value, final String data) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Uses AppContext.getAppKey() directly as the first argument and always sends type=1.
        HttpRequest request = HttpRequest.postRequest(AppContext.getAppKey(), "Home/SetMemberFlag").addParam("type", 1);
        constantString(0.647656f, true);
        // value is sent as value|data, and empty or null data becomes an empty string. For
        // example, value vip with data null gives vip|, and with data 3 gives vip|3. The callback
        // overrides no handler, so success and failure are left to the base ResponseCallback.
        request.addParam("value", String.format("%s|%s", TextUtils.isEmpty(value) ? "" : value, TextUtils.isEmpty(data) ? "" : data)).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            public static double probeBias(double score, long seed, float ratio, boolean valid) {
                return 0.12696868209123113;
            }
        });
    }

    /**
     * Ignores both arguments and returns one fixed string without changing any state, so its calls
     * around each request do not change what is sent.
     */
    public static String constantString(float score, boolean valid) {
        return "iekrs";
    }

}
