package app.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.RequestClient;
import app.ads6.ApiUrlBuilder;
import app.api.RequestService;
import app.api.ServiceManager;
import localserver.LocalServer;

/**
 * A request from ApiRequest goes through the RequestService (RequestClient, HttpRequest) to the
 * local server that the base-URL setting names, by the SDK's sender (POST) and by HttpRequest's own
 * client (GET), and the answer comes back to the caller on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestServerTest {

    @Test
    public void requestReachesLocalServerAndAnswerComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start(app);
        server.route("test/echo", req -> LocalServer.ok(LocalServer.json("echo", req.param("name"))));
        ServiceManager.getInstance().init(app);
        ServiceManager.getInstance().registerService(RequestService.class, new RequestClient());
        String base = ApiUrlBuilder.build(app, "QFQ_DM_GAME_API", true);

        Callback post = new Callback(false);
        ApiRequest.ofAsync(base, "test/echo").addParam("name", "hen").send(post);
        post.await();
        assertEquals("POST", server.last("test/echo").method);
        assertEquals("hen", post.data.getString("echo"));

        Callback get = new Callback(true);
        ApiRequest.of(base, "test/echo").addParam("name", "rooster").send(get);
        get.await();
        assertEquals("GET", server.last("test/echo").method);
        assertEquals("rooster", get.data.getString("echo"));
        assertEquals(0, get.response.getInt("code"));
    }

    /** The model under "data" (getTag), the status under "code" (getUrl); retry picks HttpRequest's client. */
    private static final class Callback implements RequestService.RequestCallback<JSONObject> {
        final boolean retry;
        JSONObject response;
        JSONObject data;
        boolean finished;

        Callback(boolean retry) {
            this.retry = retry;
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 500 && !finished; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertNotNull("no answer", response);
        }

        @Override public void onResponse(JSONObject resp) { response = resp; }
        @Override public void onExtResponse(JSONObject resp) { }
        @Override public void onSuccess(JSONObject model) { data = model; }
        @Override public void onError(int code, String message) { }
        @Override public void onError(String message) { }
        @Override public void onFailure(int code, String message, JSONObject resp) { }
        @Override public boolean shouldRetry() { return retry; }
        @Override public void onFinish(boolean hasData) { finished = true; }
        @Override public boolean isCacheEnabled() { return false; }
        @Override public String getUrl() { return "code"; }
        @Override public String getTag() { return "data"; }
        @Override public Class<JSONObject> getClazz() { return JSONObject.class; }
    }
}
