/*
 * Signs the user in, binds accounts and pays through WeChat or Alipay, and reports the outcome to
 * a LoginCallback (sign-in and binding) or a LoginFullCallback (pay). The Alipay calls run and
 * answer within this class. A WeChat call parks its listener in the static pendingWechat map under
 * a new transaction id, sends the request, and waits for onWechatResp to take that listener back
 * out. For that reason onWechatResp must be given the same transaction the request carried. Only
 * one answer can ever reach a parked listener.
 */
package app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.api.LoginService;
import app.api.LoginServiceHelper;

/**
 * Sign-in, account binding and pay. WeChat goes through its open SDK: the request is sent to the
 * WeChat app and its answer comes back through the app's wxapi entry activities (onWechatResp).
 * Alipay goes through PayTask and AuthTask, on a worker thread; the answer is delivered on the
 * main thread. Login type 2 and "alipay" are Alipay, everything else WeChat.
 */
public class LoginProvider implements LoginService {

    /**
     * Only login() compares against this number; bindAccount and loginWithToken choose the
     * provider by the ALIPAY name instead.
     */
    private static final int TYPE_ALIPAY = 2;
    /**
     * The resultStatus that counts as success for both AuthTask and PayTask; any other status,
     * including a missing one, is a failure.
     */
    private static final String ALIPAY_SUCCESS = "9000";

    /**
     * Static, so a WeChat answer finds its listener whichever instance sent the request. Every
     * access synchronizes on the map. Values are LoginCallback or LoginFullCallback, told apart in
     * onWechatResp, and an entry stays until its answer arrives or its send fails.
     */
    private static final Map<String, Object> pendingWechat = new HashMap<>();
    /**
     * Only read and changed inside the synchronized nextTransaction.
     */
    private static int transactionCount;

    private final Callable<String> weChatAppId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param weChatAppId asked each time: the WeChat app id the sign-in manager knows by then
     */
    public LoginProvider(Callable<String> weChatAppId) {
        this.weChatAppId = weChatAppId;
    }

    @Override
    public String getName() {
        return LoginServiceHelper.getLoginServiceName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void login(Activity context, int type, LoginCallback listener) {
        if (type == TYPE_ALIPAY) {
            alipayAuth(context, null, listener);
        } else {
            wechatAuth(context, listener);
        }
    }

    @Override
    public void bindAccount(Activity context, String loginType, LoginCallback listener) {
        if (ALIPAY.equals(loginType)) {
            alipayAuth(context, null, listener);
        } else {
            wechatAuth(context, listener);
        }
    }

    @Override
    public void loginWithToken(Activity context, String accessToken, String loginType, LoginCallback listener) {
        if (ALIPAY.equals(loginType)) {
            alipayAuth(context, accessToken, listener);
        } else {
            wechatAuth(context, listener);
        }
    }

    /**
     * Pays the order the server made: extraParams is its data, WeChat's pay fields (prepayid ...)
     * for WeChat, the order string "orderInfo" for Alipay.
     */
    @Override
    public void loginWithParams(Activity context, String loginType, JSONObject extraParams,
                                Map<String, String> headers, LoginFullCallback listener) {
        // Any data holding prepayid goes to WeChat even when loginType names another provider.
        // Otherwise Alipay gets orderInfo, or an empty order string when there is no data.
        if (WECHAT.equals(loginType) || extraParams != null && extraParams.has("prepayid")) {
            wechatPay(context, extraParams, listener);
        } else {
            alipayPay(context, extraParams != null ? extraParams.optString("orderInfo") : "", listener);
        }
    }

    private void alipayAuth(Activity activity, String authInfo, LoginCallback listener) {
        // authV2 blocks until the user finishes, so it runs on its own thread; the listener is
        // then called through mainHandler on the main thread.
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            boolean success = ALIPAY_SUCCESS.equals(result.get("resultStatus"));
            // On success the answer is the auth code taken from the result string; on failure it
            // is Alipay's memo text.
            String answer = success ? authCode(result.get("result")) : result.get("memo");
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onLoginResult(success, answer);
                }
            });
        }).start();
    }

    /**
     * For example, "success=true&auth_code=abc&user_id=1" gives "abc". A result without an
     * auth_code part is returned whole, and null stays null.
     */
    private static String authCode(String result) {
        if (result != null) {
            for (String part : result.split("&")) {
                if (part.startsWith("auth_code=")) {
                    return part.substring("auth_code=".length());
                }
            }
        }
        return result;
    }

    private void alipayPay(Activity activity, String orderInfo, LoginFullCallback listener) {
        // payV2 also blocks, so it runs on its own thread. The listener gets the raw resultStatus
        // and memo whether or not the pay succeeded.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            boolean success = ALIPAY_SUCCESS.equals(status);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onLoginComplete(success, status, result.get("memo"));
                }
            });
        }).start();
    }

    private IWXAPI createWechatApi(Activity activity) {
        String appId = null;
        // If the supplier throws, the failure is only printed and appId stays null; the API object
        // is still created.
        try {
            appId = weChatAppId != null ? weChatAppId.call() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        // Registration is skipped for a null or empty id.
        if (!TextUtils.isEmpty(appId)) {
            api.registerApp(appId);
        }
        return api;
    }

    private void wechatAuth(Activity activity, LoginCallback listener) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        req.transaction = nextTransaction();
        // The listener is stored before sendReq, so the entry already exists whenever WeChat
        // answers.
        synchronized (pendingWechat) {
            pendingWechat.put(req.transaction, listener);
        }
        // When the send fails no answer will come, so the entry is removed at once and the
        // listener is told straight away.
        if (!createWechatApi(activity).sendReq(req)) {
            takePending(req.transaction);
            if (listener != null) {
                listener.onLoginResult(false, "微信不可用");
            }
        }
    }

    private void wechatPay(Activity activity, JSONObject payData, LoginFullCallback listener) {
        PayReq req = new PayReq();
        if (payData != null) {
            req.appId = payData.optString("appid");
            req.partnerId = payData.optString("partnerid");
            req.prepayId = payData.optString("prepayid");
            req.packageValue = payData.optString("package");
            req.nonceStr = payData.optString("noncestr");
            req.timeStamp = payData.optString("timestamp");
            req.sign = payData.optString("sign");
        }
        req.transaction = nextTransaction();
        synchronized (pendingWechat) {
            pendingWechat.put(req.transaction, listener);
        }
        if (!createWechatApi(activity).sendReq(req)) {
            takePending(req.transaction);
            if (listener != null) {
                listener.onLoginComplete(false, null, "微信支付不可用");
            }
        }
    }

    private static synchronized String nextTransaction() {
        // The third call at time t gives "qfq3_t"; the counter keeps ids apart even when two
        // requests fall in the same millisecond.
        return "qfq" + (++transactionCount) + "_" + System.currentTimeMillis();
    }

    private static Object takePending(String transaction) {
        synchronized (pendingWechat) {
            // A null transaction returns null rather than looking up a null key.
            return transaction != null ? pendingWechat.remove(transaction) : null;
        }
    }

    /**
     * WeChat's answer, handed on by the wxapi entry activities.
     */
    public static void onWechatResp(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // An unknown or already taken transaction yields no listener, so the answer is dropped;
        // together with the removal, each listener hears at most once.
        Object listener = takePending(resp.transaction);
        boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (listener instanceof LoginCallback) {
            // Only a sign-in answer carries a code. A failed sign-in passes WeChat's errStr
            // instead, while a pay listener gets errCode as text with errStr.
            String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
            ((LoginCallback) listener).onLoginResult(success, success ? code : resp.errStr);
        } else if (listener instanceof LoginFullCallback) {
            ((LoginFullCallback) listener).onLoginComplete(success, String.valueOf(resp.errCode), resp.errStr);
        }
    }
}
