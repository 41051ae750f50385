/*
 * Exposes GET and POST to page script by handing each call to the AdGate service and returning its
 * string result unchanged.
 */
package app.webbridge2;

import android.webkit.JavascriptInterface;

import app.sdk.AdGate;

public class HttpBridge implements BridgeTarget {

    public HttpBridge() {}

    @JavascriptInterface
    public String doGet(String url) {
        return AdGate.getService().get(url, null);
    }

    @JavascriptInterface
    public String doPost(String url, String data) {
        return AdGate.getService().post(url, data);
    }


}
