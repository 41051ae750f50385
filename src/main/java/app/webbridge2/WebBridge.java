/*
 * Links native code and a WebView page in both directions through JSON messages. The page sends
 * through postMessage. A message with a response id settles a callback that call registered. Any
 * other message is routed by function name to a handler added by registerHandler, and an optional
 * reply id lets respond answer it. Outgoing packets from call and respond are serialized in
 * dispatchToJs and evaluated on the UI thread.
 */
package app.webbridge2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads6.JsonHelper;

public class WebBridge {

    private final WebView webView;
    public Context context;
    /**
     * Pending callbacks for native-to-page calls, keyed by the id that call generated. An entry is
     * removed only when the page answers with that id.
     */
    public HashMap<String, Callback2> callbacks;
    /**
     * Page request handlers keyed by function name. Registering a name that already exists
     * replaces its handler.
     */
    public HashMap<String, RequestHandler> handlers;
    private Integer callbackId = 0;
    public ConsoleListener consoleListener;



    @SuppressLint("SetJavaScriptEnabled")
    public WebBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        callbacks = new HashMap<>();
        handlers = new HashMap<>();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The bridge is registered under two decoded names, so page script can reach postMessage
        // and receiveConsole through either one.
        webView.addJavascriptInterface(
                this,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        webView.addJavascriptInterface(
                this,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

    }

    /**
     * An X5 web view (TencentWebView): while the X5 core is not loaded, X5 shows its page in the
     * system WebView it holds (getView()), and the bridge works on that one.
     */
    public WebBridge(Context context, com.tencent.smtt.sdk.WebView webView) {
        this(context, (WebView) webView.getView());
    }

    /**
     * Serializes the packet to JSON and applies the replacements in order, each working on the
     * previous output, before filling a decoded script template. Posting moves evaluation onto the
     * UI thread, because replies can come from the bridge thread.
     */
    private void dispatchToJs(Map<String, Object> json) {

        JSONObject jsonObject = new JSONObject(json);

        String text = jsonObject.toString();

        text = text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        text = text.replace("\n", StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace("\r", StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace("\f", StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

        webView.post(() -> evaluate(script));
    }

    /**
     * Runs on the WebView's JavaScript thread, because postMessage calls it, so callbacks and
     * handlers run there too. Any exception propagates out of postMessage.
     */
    private void handleMessage(String jsonString) throws Throwable {
        if (jsonString == null) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Map<String, Object> map = (Map<String, Object>) JsonHelper.fromJsonType(jsonString, new TypeToken<Map<String, Object>>() {}.getType());

        Callback2 onCallback = null;

        String _id = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This id marks the answer to an earlier call. Its callback runs with the nested data map,
        // the entry is removed even when no callback was found, and no handler is looked up.
        if (_id != null) {
            Callback2 cb = this.callbacks.get(_id);
            Map<String, Object> data = (Map<String, Object>) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cb != null) {
                cb.call(data);
            }
            this.callbacks.remove(_id);
            return;
        }

        String respondId = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a reply id the handler still gets a callback, which only prints, so handlers
        // need not check for null.
        if (respondId != null) {
            onCallback = (_data) -> respond(respondId, _data);
        } else {
            onCallback = (_data) -> System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String funcName = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestHandler handler = this.handlers.get(funcName);
        if (handler == null) {
            System.out.println(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), funcName));
            return;
        }

        Object data = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Request data arrives as a Base64 string holding JSON. Flag 0 is Base64.DEFAULT, and the
        // bytes are read with the platform default charset.
        String json = new String(Base64.decode((String) data, 0));

        handler.handle((Map<String, Object>) JsonHelper.fromJsonType(json, new TypeToken<Map<String, Object>>() {}.getType()), onCallback);
    }

    /**
     * Joins lines without their terminators and returns an empty string if the asset cannot be
     * read.
     */
    private String readAsset(Context context, String path) {
        String content = "";

        try {
            InputStreamReader streamReader = new InputStreamReader(context.getResources().getAssets().open(path));

            BufferedReader bufferedReader = new BufferedReader(streamReader);

            StringBuilder stringBuilder = new StringBuilder();

            String buf;
            while ((buf = bufferedReader.readLine()) != null) {
                stringBuilder.append(buf);
            }

            content = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * An empty result or the decoded marker means the script did not take effect, so loading is
     * tried again after 200 ms. This repeats for as long as that holds, and any other result ends
     * the cycle.
     */
    private void onScriptResult(String result) {
        if (TextUtils.isEmpty(result) || TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.webView.postDelayed(this::loadBridgeScripts, 200);
            return;
        }
    }

    private void respond(String id, Map<String, Object> data) {
        Map<String, Object> packet = new HashMap<>();
        packet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        packet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        dispatchToJs(packet);
    }

    private void evaluate(String script) {
        try {
            webView.evaluateJavascript(script, null);
        } catch (Throwable t) {
            System.out.println();
        }
    }

    @JavascriptInterface
    public void postMessage(String json) throws Throwable {
        handleMessage( json);
    }

    @JavascriptInterface
    public void receiveConsole(String json) {
        if (consoleListener != null) {
            consoleListener.onConsole(json);
        }
    }

    /**
     * Outgoing data is attached as a plain map, unlike incoming request data, which is Base64. For
     * example, two calls with callbacks get ids made of a decoded prefix plus 1 and then 2, and
     * the page must send that id back for each callback to run.
     */
    public void call(String funcName, HashMap<String, String> data, Callback2 onCallback) {
        Map<String, Object> packet = new HashMap<>();
        packet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), funcName);

        if (data != null) {
            packet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        }

        if (onCallback != null) {
            callbackId += 1;
            String id = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackId;
            callbacks.put(id, onCallback);
            packet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }

        dispatchToJs(packet);

    }

    /**
     * Must run on the UI thread. Each retry from onScriptResult also reloads the bootstrap URL,
     * built from a decoded prefix and the second asset's contents.
     */
    public void loadBridgeScripts() {
        // 读取js脚本
        String bridgeJs = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.evaluateJavascript(bridgeJs, this::onScriptResult);

        String bootstrapUrl = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + bootstrapUrl);
    }

    public void setConsoleListener(ConsoleListener consoleListener) {
        this.consoleListener = consoleListener;
    }

    public void registerHandler(String name, RequestHandler handler) {
        this.handlers.put(name, handler);
    }

    public void unregisterHandler(String name) {
        this.handlers.remove(name);
    }
}
