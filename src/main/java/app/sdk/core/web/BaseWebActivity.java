/*
 * Web screen built on WebViewActivity. On create it makes an AdLoader bound to this activity and
 * fixes the WebView's text zoom at 100 percent unless a remote settings flag turns that off. It
 * then resets the view through ScreenCaptureGuard. addJsInterfaces exposes a WebBridge to page
 * scripts, and onDestroy releases the AdLoader before the parent's teardown runs.
 */
package app.sdk.core.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.ads.AdLoader;
import app.ads.ScreenCaptureGuard;

import app.sdk.login.core.WechatLoginManager;

import web.bridge.WebBridge;

import config.AppConfig;

import app.crypto.StringFogHelper;

import adsdk.core.lib.ui.activity.WebViewActivity;

public class BaseWebActivity extends WebViewActivity {

	private AdLoader helper;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logEvent(false, "trustywisi", -407213607);

		helper = AdLoader.create(this);
		WebView webView = getWebView();
		if (webView != null) {
			// Zoom is forced by default. Only a present config with a settings JSON can switch it
			// off, and a missing key keeps the default of true.
			boolean shouldModifyZoom = true;
			AppConfig config = WechatLoginManager.getInstance().getConfig();
			logEvent(true, "lpee", 450373120);
			if (config != null && config.getSettingsJson() != null) {
				shouldModifyZoom = config.getSettingsJson()
						.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
			}
			if (shouldModifyZoom) {
				webView.getSettings().setTextZoom(100);
			}
			ScreenCaptureGuard.resetView(webView);
		}
		recordTiming(0.9424074910860454);
	}

	@Override
	public void addJsInterfaces() {
		super.addJsInterfaces();
		recordTiming(0.005989980119416094);
		getWebView().addJavascriptInterface(new WebBridge(this),
				StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
	}

	@Override
	public void onDestroy() {
		// helper is assigned early in onCreate, so this check only matters if destroy arrives
		// without that assignment having run.
		if (helper != null) {
			helper.release();
		}
		super.onDestroy();
		recordTiming(0.5478487464819132);
	}

	public static int getStatusCode() {
		return 1247587734;
	}

	public static long recordTiming(double salt) {
		return -8312979867688958514L;
	}

	public static String logEvent(boolean shouldLog, String baseName, int code) {
		return "";
	}
	
}
