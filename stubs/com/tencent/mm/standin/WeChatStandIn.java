/*
 * Stand-in for the WeChat app (package com.tencent.mm), which this device does not have. The app's
 * open SDK (com.tencent.mm.opensdk, served) sends its requests toward WeChat as an Intent; answer()
 * takes such an Intent and replies as a plain sign-in service would: a sign-in succeeds with a
 * code, a payment is cancelled (unpaid). The reply goes back to the app's wxapi entry activity the
 * way WeChat sends it, so the open SDK's handleIntent accepts it. Only a test or the start example
 * calls it.
 */
package com.tencent.mm.standin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.channel.MMessageActV2;

public final class WeChatStandIn {

    public static final String PACKAGE = "com.tencent.mm";
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    private static int codeCount;

    private WeChatStandIn() {
    }

    /**
     * True for an Intent the open SDK sent toward WeChat.
     */
    public static boolean isRequest(Intent intent) {
        return intent != null && intent.getComponent() != null
                && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    /**
     * Answers a sign-in or pay request; false for anything else.
     */
    public static boolean answer(Context context, Intent request) {
        if (!isRequest(request) || request.getExtras() == null) {
            return false;
        }
        Bundle extras = request.getExtras();
        String appPackage = request.getStringExtra("_mmessage_appPackage");
        BaseResp resp;
        String entry;
        int type = extras.getInt("_wxapi_command_type");
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Req req = new SendAuth.Req(extras);
            SendAuth.Resp authResp = new SendAuth.Resp();
            authResp.errCode = BaseResp.ErrCode.ERR_OK;
            authResp.code = "standin-code-" + (++codeCount);
            authResp.state = req.state;
            authResp.transaction = req.transaction;
            resp = authResp;
            entry = ".wxapi.WXEntryActivity";
        } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayReq req = new PayReq();
            req.fromBundle(extras);
            PayResp payResp = new PayResp();
            payResp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            payResp.errStr = "cancelled";
            payResp.prepayId = req.prepayId;
            payResp.extData = req.extData;
            payResp.transaction = req.transaction;
            resp = payResp;
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = appPackage + entry;
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        return MMessageActV2.send(new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
