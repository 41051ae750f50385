/*
 * Receives the intents WeChat sends back and lets the open SDK decode them and dispatch them to
 * onReq or onResp. Responses go to LoginProvider, and the screen finishes after each one.
 */
package vch.qfq.raise_chickens.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.adapter.LoginProvider;

/**
 * Where WeChat sends its answers (the open SDK's fixed entry, package.wxapi.WXEntryActivity):
 * hands them to the sign-in service and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent when this activity is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // A null app id is passed here. When handleIntent returns false, the intent could not be
        // handled and the screen closes at once.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LoginProvider.onWechatResp(resp);
        finish();
    }
}
