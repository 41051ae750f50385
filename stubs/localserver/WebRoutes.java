/*
 * Stand-in routes of the web part (see LocalServer): the pages the app's web screens open (withdraw,
 * captcha), the endpoints their page scripts call through the JS bridges (captcha verify), and the
 * money box the bridges open. Answers follow the app's envelope; the money box's data sits under the
 * key the app reads it by (its model key is hidden, so "").
 */
package localserver;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class WebRoutes {

    private WebRoutes() {
    }

    private static LocalServer.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>";
        return new LocalServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    static Set<String> captchaTokens(LocalServer server) {
        return (Set<String>) server.state().computeIfAbsent("captcha.tokens", k -> new HashSet<String>());
    }

    public static void install(LocalServer server) {
        server.route("account/chickenwithdraw", req -> page("withdraw", "<h1>withdraw</h1>"));
        server.route("web/captcha", req -> page("captcha", "<div id=\"captcha\"></div>"));
        // The captcha page posts the user's answer; "ok" passes and gets a token that the game server
        // takes once (GameRoutes.passedCaptcha).
        server.route("web/captcha/verify", req -> {
            if (!"ok".equals(req.param("answer"))) {
                return LocalServer.fail(1, "wrong answer");
            }
            String token = UUID.randomUUID().toString();
            synchronized (server.state()) {
                captchaTokens(server).add(token);
            }
            return LocalServer.ok(LocalServer.json("token", token));
        });
        // The money box: what it holds and how long until today's amount can be taken.
        server.route("save-pot/detail", req -> LocalServer.json("code", 0, "",
                LocalServer.json("savingPot", server.state().getOrDefault("savingPot", 0),
                        "countDownTime", server.state().getOrDefault("savePotCountDown", 0),
                        "isCanAward", server.state().getOrDefault("savePotCanAward", true))));
    }
}
