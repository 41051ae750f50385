package app.webbridge2;

import android.webkit.JavascriptInterface;

import app.sdk.UrlChecker;

public class HttpBridge implements BridgeTarget {

    public HttpBridge() {}

    @JavascriptInterface
    public String doGet(String url) {
        return UrlChecker.getService().get(url, null);
    }

    @JavascriptInterface
    public String doPost(String url, String data) {
        return UrlChecker.getService().post(url, data);
    }


}
