package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.standin.WeChatStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.LoginService;
import app.api.ServiceManager;
import vch.qfq.raise_chickens.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginProviderTest {
    private Activity activity;
    private final Object[] result = new Object[3];

    @Before
    public void register() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceManager.getInstance().registerService(LoginService.class, new LoginProvider(() -> "wx0standin"));
    }

    @Test
    public void wechatSignInGoesToWeChatAndItsCodeComesBack() {
        ServiceManager.getLoginService().bindAccount(activity, LoginService.WECHAT, (success, code) -> {
            result[0] = success;
            result[1] = code;
        });
        Intent toWeChat = shadowOf(activity).getNextStartedActivity();
        assertTrue(WeChatStandIn.isRequest(toWeChat));

        assertTrue(WeChatStandIn.answer(activity, toWeChat));
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();

        assertEquals(true, result[0]);
        assertNotNull(result[1]);
    }

    @Test
    public void alipayPayAnswersUnpaid() throws Exception {
        JSONObject order = new JSONObject().put("orderInfo", "app_id=1&biz_content=vip");
        ServiceManager.getLoginService().loginWithParams(activity, LoginService.ALIPAY, order, null,
                (success, status, memo) -> {
                    result[0] = success;
                    result[1] = status;
                });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse((Boolean) result[0]);
        assertEquals("6001", result[1]);
    }
}
