/*
 * Collects the same class name and text list as ViewCollectorB and adds the address of the first
 * web view found in the ad view's tree.
 */
package app.collector;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;

/** Collects an ad drawn in a web view: as ViewCollectorB, plus the page's address. */
public class WebViewCollector extends ViewCollectorB {

    @Override
    public Map<String, Object> collect(View view) {
        Map<String, Object> info = super.collect(view);
        WebView webView = findWebView(view);
        // The url key is only added when the base collect returned a map and a web view exists;
        // the value may still be null if the page has none.
        if (info != null && webView != null) {
            info.put("url", webView.getUrl());
        }
        return info;
    }

    /**
     * Depth-first search in child order that returns the first match, starting with the view
     * itself.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
