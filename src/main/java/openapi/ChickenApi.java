package openapi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.LoginService;
import app.api.ServiceManager;
import app.crypto.StringFogHelper;
import app.sdk.login.core.WechatLoginManager;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * WeChat sign-in for the splash: whether WeChat is on the device, and the sign-in itself through
 * the app's sign-in service. The code WeChat answers is kept as the cached sign-in (the entry
 * WechatLoginManager.loadCachedLogin reads) and handed to the sign-in manager, which signs in with
 * the SDK's server; a refusal ends the manager's sign-in as failed.
 */
public final class ChickenApi {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int TYPE_WECHAT = 1;

    private ChickenApi() {
    }

    /**
     * WeChat's package on this device, or null when it is not installed.
     */
    public static PackageInfo getAppInfo(Context context, String appId) {
        try {
            return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Asks WeChat to sign the user in for the app id (from the splash screen).
     */
    public static void launchApp(Context context, String appId) {
        LoginService service = ServiceManager.getLoginService();
        if (service == null || !(context instanceof Activity)) {
            WechatLoginManager.getInstance().onLoginFailed(null);
            return;
        }
        Context app = context.getApplicationContext();
        service.login((Activity) context, TYPE_WECHAT, (success, code) -> {
            if (!success) {
                WechatLoginManager.getInstance().onLoginFailed(code);
                return;
            }
            signIn(app, appId, code);
        });
    }

    /**
     * Hands WeChat's sign-in code for the app id to the sign-in manager, which signs in with the
     * SDK's server.
     */
    public static void signIn(Context app, String appId, String code) {
        String login;
        try {
            login = new JSONObject().put("appId", appId).put("code", code).toString();
        } catch (JSONException e) {
            WechatLoginManager.getInstance().onLoginFailed(e.getMessage());
            return;
        }
        // The cached sign-in, under the key the sign-in manager reads it from.
        QfqPreferencesUtil.putString(app, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), login);
        WechatLoginManager.getInstance().requestLogin(app, login);
    }
}
