/*
 * Stand-in for the servers' endpoints of the app's start (part of the local server, see LocalServer): the
 * app's template (the WeChat app id and the main screen's tabs) that AdsRoutes' ad config carries, the SDK's
 * sign-in (the code the WeChat stand-in hands out signs the one WeChat user of this device in), the hidden-path user
 * requests of the sign-in manager (the SDK server's root path: user info, WeChat sign-in check, account
 * binding), and the configs the start reads (functions: UserInfo, IdentifyConfig; withdrawals:
 * WindowSettings; config items: EventConfig). Answers come from the request and the server's state; tests
 * may replace any route with server.route(..).
 */
package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StartRoutes {

    /** The WeChat app id of the app's template. */
    public static final String WECHAT_APP_ID = "wx0standin";
    /** The member id of the device's WeChat user. */
    public static final String MEMBER_ID = "m100001";
    /** State key: the signed-in user (a JSONObject), once the SDK's sign-in saw a WeChat code. */
    public static final String USER = "start.user";
    /** State key: how many sign-ins the server accepted. */
    public static final String SIGN_INS = "start.signIns";

    /** The main screen's tabs, in order: route name and title. */
    public static final String[][] TABS = {
            {"QFQ_FEEDCHICK", "养鸡"},
            {"QFQ_INDEX", "工具"},
            {"QFQ_AI", "识别"},
            {"RED_PACKET_GROUP", "红包群"},
            {"QFQ_FEEDCHICK_FARM", "农场记录"},
            {"QFQ_SETTING", "我的"},
    };

    /**
     * State key: the tabs the template names instead of TABS (a String[][] of route name, title and,
     * optionally, the tab's ext as JSON), as the server is set up for a build or channel of the app (one
     * with the tool and audit routes, or another style of the identify tab).
     */
    public static final String TABS_KEY = "start.tabs";
    /** The identify types of the identify tab (QFQ_AI, style 2): all the app's grid has, in its order. */
    public static final String IDENTIFY_TYPE_IDS = "7,1,2,3,4,5,6,10,9,8,11,12";

    private StartRoutes() {
    }

    /**
     * The app's template of the ad config: WeChat app id and the bottom navigation, of the tabs the
     * server's state names (TABS_KEY; TABS when none).
     */
    public static JSONObject template(LocalServer server) {
        String baseUrl = server.baseUrl();
        JSONArray list = new JSONArray();
        for (String[] tab : (String[][]) server.state().getOrDefault(TABS_KEY, TABS)) {
            JSONObject item = LocalServer.json("name", tab[0], "title", tab[1],
                    "normalColor", "#FF999999", "selectedColor", "#FFFF5A36");
            if ("RED_PACKET_GROUP".equals(tab[0])) {
                put(item, "url", baseUrl + "redpacket/group");
            }
            if (tab.length > 2) {
                put(item, "ext", ext(tab[2]));
            } else if ("QFQ_AI".equals(tab[0])) {
                put(item, "ext", LocalServer.json("style", "2", "typeIds", IDENTIFY_TYPE_IDS));
            }
            list.put(item);
        }
        return LocalServer.json("weChatAppID", WECHAT_APP_ID,
                "bottomNavigationList", LocalServer.json("defaultIndex", 0, "list", list));
    }

    private static JSONObject ext(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject user(LocalServer server) {
        return (JSONObject) server.state().get(USER);
    }

    /**
     * The SDK's sign-in (app.http.ByteSource "sdk/user/info", body {"": login}): a login that carries a
     * WeChat code signs the device's WeChat user in (its model says so: loginStatus 1); anything else is
     * no sign-in.
     */
    private static Object signIn(LocalServer server, LocalServer.Request req) {
        JSONObject body = req.json();
        String login = body == null ? null : body.optString("", null);
        JSONObject wechat = null;
        try {
            wechat = login == null ? null : new JSONObject(login);
        } catch (Exception ignored) {
        }
        if (wechat == null || wechat.optString("code").isEmpty()) {
            return LocalServer.json("status", 401, "msg", "not signed in");
        }
        JSONObject user = user(server);
        boolean newMember = user == null;
        if (newMember) {
            user = LocalServer.json("id", MEMBER_ID, "memberId", MEMBER_ID, "nickName", "微信用户",
                    "userName", "wechat_" + MEMBER_ID, "wechatBound", 1, "time", "2024-01-01 00:00:00",
                    "createTime", "2024-01-01 00:00:00", "loginStatus", 1);
            server.state().put(USER, user);
        }
        server.state().merge(SIGN_INS, 1, (a, b) -> (Integer) a + (Integer) b);
        JSONObject model = new JSONObject();
        try {
            for (java.util.Iterator<String> it = user.keys(); it.hasNext(); ) {
                String key = it.next();
                model.put(key, user.get(key));
            }
            model.put("isNewMember", newMember);
            model.put("newMember", newMember);
            model.put("openId", "standin-openid-" + MEMBER_ID);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return LocalServer.json("status", 0, "msg", "ok", "model", model, "ext", LocalServer.json("coin", 0));
    }

    public static void install(LocalServer server) {
        server.route("sdk/user/info", req -> signIn(server, req));
        // The sign-in manager's requests whose paths the app hides arrive at the root; their model key is
        // hidden too (""): the signed-in user, or nothing.
        server.route("", req -> {
            JSONObject user = user(server);
            return user == null ? LocalServer.fail(401, "not signed in") : LocalServer.json("", user, "code", 0);
        });
        server.route("sdk/config/function", req -> LocalServer.ok(LocalServer.json(
                "rewardVideo", true,
                "loginWay", "wechat",
                "unshowPhotoNewyear", false,
                "rareGoodsLimit", 0.5,
                "homepageAD", true,
                "scantime", 3,
                "newpeoplegift", true,
                "keyword", new JSONArray().put("识别").put("扫一扫"))));
        server.route("sdk/config/withdraw", req -> LocalServer.ok(LocalServer.json(
                "nativeWithdraw", true,
                "ad_config", LocalServer.json(
                        "afterChickAnswerWindowClosed", LocalServer.json("onoff", true),
                        "afterExtraRewardWindowClosed", LocalServer.json("onoff", false),
                        "afterWithdrawWindowClosed", LocalServer.json("onoff", true),
                        "withdrawNow", LocalServer.json("onoff", false)),
                "feedChikenConfig", LocalServer.json("weightGainProportion", "0.1"))));
        // A config item (EventConfig's mission type): its value under the key the app hides ("").
        server.route("sdk/config/item", req -> LocalServer.ok(LocalServer.json(
                "id", req.param("id"), "", "feednpreward")));
    }
}
