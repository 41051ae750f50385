/*
 * Stand-in for the ad SDK's server endpoints (part of the local server, see LocalServer): the ad config
 * (which networks and ad ids serve which kind of ad), the event and action reports, and the SDK service's
 * risk-control, phone-check and user endpoints (app.http.ByteSource). Answers come from the request and
 * the server's state; tests may replace any route with server.route(..).
 */
package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AdsRoutes {
    /** The ad ids of the mediation's (GroMore's) units, one per ad kind. */
    public static final String SPLASH_ID = "887100001";
    public static final String FEED_ID = "887100002";
    public static final String BANNER_ID = "887100003";
    public static final String INTERACTION_ID = "887100004";
    public static final String REWARD_ID = "887100005";
    public static final String FULLSCREEN_ID = "887100006";
    public static final String INTERACTION_FULL_ID = "887100007";

    private AdsRoutes() {
    }

    /**
     * The ad config: ads on (turn 1, off 0), the mediation as the only platform for every kind. The
     * platform's channel is the name the app looks for, which the app keeps hidden (its hidden names read
     * as ""), so the served channel is "".
     */
    public static JSONObject adConfig(String channel) {
        JSONObject platform = LocalServer.json(
                "channel", "",
                "id", "5100001",
                "appKey", "standin",
                "splash", SPLASH_ID,
                "feed", FEED_ID,
                "banner", BANNER_ID,
                "interaction", INTERACTION_ID,
                "reward", REWARD_ID,
                "fullscreen", FULLSCREEN_ID,
                "interactionfull", INTERACTION_FULL_ID);
        JSONObject model = LocalServer.json(
                "turn", 1,
                "adTurn", 0,
                "off", 0,
                "switchTo", 1,
                "channel", channel,
                "platform", new JSONArray().put(platform));
        return LocalServer.json("model", model, "ext", LocalServer.json("systime", String.valueOf(System.currentTimeMillis())));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(LocalServer server, String key) {
        return (List<Object>) server.state().computeIfAbsent(key, k -> new ArrayList<>());
    }

    public static void install(LocalServer server) {
        server.route("sdk/ad-config", req -> {
            JSONObject answer = adConfig(req.param("channel"));
            // The captcha page the withdraw opens on code 423 (WebRoutes), and the app's template (StartRoutes).
            answer.getJSONObject("model").put("captchaUrl", server.baseUrl() + "web/captcha");
            answer.getJSONObject("model").put("template", StartRoutes.template(server));
            // The risk control's indicators, where the server holds some ("ads.riskIndicator").
            Object risk = server.state().get("ads.riskIndicator");
            if (risk != null) {
                answer.getJSONObject("model").getJSONObject("template").put("riskIndicator", risk);
            }
            return answer;
        });
        // Remote configs (the function and withdraw configs and a config item are StartRoutes'): an A/B test's data.
        server.route("sdk/config/abtest", req -> LocalServer.ok(LocalServer.json("group", "a")));
        server.route("sdk/init", req -> LocalServer.ok(LocalServer.json("ready", true)));
        // Reports: kept in the state, in order ("ads.events", "ads.actions", "ads.deviceReports").
        server.route("sdk/event/report", req -> {
            list(server, "ads.events").add(new String(req.body));
            return LocalServer.ok(null);
        });
        server.route("sdk/event/log", req -> {
            list(server, "ads.events").add(new String(req.body));
            return LocalServer.ok(null);
        });
        server.route("sdk/report/action", req -> {
            list(server, "ads.actions").add(new String(req.body));
            return LocalServer.ok(null);
        });
        server.route("sdk/report/device", req -> {
            list(server, "ads.deviceReports").add(new String(req.body));
            return LocalServer.ok(null);
        });
        // Risk control: the device passes every check; the daily limits are counted in the state.
        server.route("sdk/risk/check", req -> LocalServer.ok(LocalServer.json("pass", true)));
        server.route("sdk/risk/info", req -> LocalServer.ok(LocalServer.json("pass", true)));
        server.route("sdk/risk/device-token", req -> LocalServer.ok(LocalServer.json("pass", true)));
        // The risk service's session (app.http.Request): the session of the user and action asked for.
        server.route("sdk/risk/session", req -> LocalServer.ok(LocalServer.json("session", "standin-session",
                "userId", req.param("userId"), "action", req.param("action"))));
        server.route("sdk/risk/feedback", req -> LocalServer.ok(null));
        server.route("sdk/risk/record", req -> {
            list(server, "ads.rewardRecords").add(new String(req.body));
            return LocalServer.ok(null);
        });
        server.route("sdk/risk/limit/record", req -> {
            int used = (int) server.state().getOrDefault("ads.limitUsed", 0) + 1;
            server.state().put("ads.limitUsed", used);
            return LocalServer.ok(LocalServer.json("used", used));
        });
        server.route("sdk/risk/limit/query", req -> {
            int used = (int) server.state().getOrDefault("ads.limitUsed", 0);
            int limit = (int) server.state().getOrDefault("ads.dailyLimit", 50);
            return LocalServer.ok(LocalServer.json("used", used, "limit", limit, "reached", used >= limit));
        });
        // Phone check: the app key and auth token of the phone-auth service, and the token verification.
        server.route("sdk/auth/token", req -> LocalServer.ok(LocalServer.json("appKey", "standin-app-key",
                "authToken", "standin-auth-token")));
        server.route("sdk/auth/verify", req -> {
            String token = req.param("token");
            boolean ok = token != null && token.startsWith("standin-phone-");
            return ok ? LocalServer.ok(LocalServer.json("phone", "138****0000"))
                    : LocalServer.fail(1001, "verification failed");
        });
    }
}
