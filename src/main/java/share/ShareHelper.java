package share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat through the WeChat open SDK: to a friend (TARGET_SESSION, 100) or to
 * Moments (TARGET_TIMELINE, 200). WeChat answers the app's wxapi entry screen.
 */
public class ShareHelper {

    public static final int TARGET_SESSION = 100;
    public static final int TARGET_TIMELINE = 200;

    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns whether the request went to WeChat (false when WeChat is not installed). imageUrl, the
     * page's picture address, is not sent: WeChat takes a thumbnail as bytes.
     */
    public boolean shareToWechat(Context context, String appId, int target, String title,
                                 String description, String url, String imageUrl) {
        if (context == null) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        if (appId != null) {
            api.registerApp(appId);
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = target == TARGET_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /** shareToWechat under the name the red packet bridge uses. */
    public boolean share(Context context, String appId, int target, String title,
                         String description, String url, String imageUrl) {
        return shareToWechat(context, appId, target, title, description, url, imageUrl);
    }
}
