/*
 * Runs HttpRequest against the local server on both its paths, the default one and the one
 * setUseOkHttp selects. One helper routes a path to a 503 JSON reply and checks that onError gets
 * the status and the raw body exactly once. The GET test sends a path holding its own query plus
 * an added param and reads both back from the request the server recorded.
 */
package app.bootstrap.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;

/**
 * The SDK's requests, on both paths (the signed default one through app.http.OkHttpRequester, and
 * HttpRequest's own OkHttp one): a refused request hands its caller the server's answer, and a GET
 * sends the query its path holds beside its added params.
 */
public class HttpRequestTest extends AppTest {

    @Test
    public void anErrorAnswerReachesTheCallerWithItsBodyOnTheDefaultPath() throws Exception {
        assertBusyAnswerReachesTheCaller(false);
    }

    @Test
    public void anErrorAnswerReachesTheCallerWithItsBodyOnTheOkHttpPath() throws Exception {
        assertBusyAnswerReachesTheCaller(true);
    }

    @Test
    public void aGetKeepsThePathsQueryBesideItsParamsOnBothPaths() throws Exception {
        StartTests.start();
        LocalServer server = StartTests.server();
        server.route("sdk/echo", req -> LocalServer.ok(new JSONObject()));
        // Each pass builds a fresh request and list, so each await waits only for that pass's own
        // finish.
        for (boolean useOkHttp : new boolean[]{false, true}) {
            List<String> done = new ArrayList<>();
            // page=2 sits inside the path string while size=10 is added apart; both must end up in
            // the one query the server sees.
            HttpRequest request = HttpRequest.getRequest(server.baseUrl(), "sdk/echo?page=2").addParam("size", 10);
            if (useOkHttp) request.setUseOkHttp();
            request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onFinish(boolean isSuccess) {
                    done.add("" + isSuccess);
                }
            });
            // onFinish fires whether or not the call succeeded, so the wait always ends and the
            // query checks decide the result.
            StartTests.await(() -> !done.isEmpty());
            LocalServer.Request sent = server.last("sdk/echo");
            // The message names the path being tested when the check fails.
            assertEquals("okHttp " + useOkHttp, "2", sent.query.get("page"));
            assertEquals("10", sent.query.get("size"));
        }
    }

    private static void assertBusyAnswerReachesTheCaller(boolean useOkHttp) throws Exception {
        StartTests.start();
        LocalServer server = StartTests.server();
        // The reply carries status 503 and a JSON body built by LocalServer.fail, encoded as
        // UTF-8.
        server.route("sdk/busy", req -> new LocalServer.Reply(503, "application/json; charset=utf-8",
                LocalServer.fail(503, "busy").toString().getBytes("UTF-8")));
        List<String> errors = new ArrayList<>();

        HttpRequest request = HttpRequest.getRequest(server.baseUrl(), "sdk/busy");
        if (useOkHttp) request.setUseOkHttp();
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int code, String message, String responseBody) {
                // Code and body are joined into one string, e.g. "503 {...busy...}", so one
                // assertion can check both.
                errors.add(code + " " + responseBody);
            }
        });

        StartTests.await(() -> !errors.isEmpty());
        // Exactly one entry: the error is reported once, not retried or reported twice.
        assertEquals(1, errors.size());
        // Starting with "503 {" shows the caller got the raw JSON body, not just a message.
        assertTrue(errors.get(0), errors.get(0).startsWith("503 {") && errors.get(0).contains("busy"));
    }
}
