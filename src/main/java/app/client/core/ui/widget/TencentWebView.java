/*
 * A Tencent SDK WebView with the same behaviour as the platform-based refresh view: it turns on
 * JavaScript, DOM storage and file access, sends downloads to DownloadHelper, and ties an attached
 * SwipeRefreshLayout to scroll position. Scroll events toggle refresh only after
 * setSwipeRefreshLayout has been called. As a StringCallback it loads the received URL, at once on
 * success and through post on failure. showErrorPage shows the caller-assigned errorPage only for
 * failures of the page's original URL.
 */
package app.client.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.report.StringCallback;

import app.build.StringDecoder;

import app.ads6.DownloadHelper;
import app.ads6.NetworkUtils;

import belvadex.mpt8.yhnj1.AppResources;

@SuppressLint("SetJavaScriptEnabled")
public class TencentWebView extends WebView implements StringCallback {

	public NetErrorView errorPage;
	/**
	 * ANDed with the at-top check in onScrollChanged, so false keeps refresh off at every scroll
	 * position.
	 */
	private boolean refreshEnabled;
	private SwipeRefreshLayout refreshLayout;

	/**
	 * No Activity cast is made here, so any Context can build this view.
	 */
	public TencentWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	public TencentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initSettings();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAllowFileAccess(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDisplayZoomControls(false);
		// -1: default cache mode
		settings.setCacheMode(-1);
		// 1: never allow mixed content
		settings.setMixedContentMode(1);
		settings.setBlockNetworkImage(false);
		setupDownloadListener();
	}

	private void setupDownloadListener() {
		this.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Only the URL is passed on; the other download details are dropped.
				DownloadHelper.downloadFile(TencentWebView.this.getContext(), url);
			}
		});
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Does nothing until setSwipeRefreshLayout has stored a layout.
		if (null == refreshLayout) return;
		// Pull-to-refresh only while the page is scrolled to the top
		refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
	}

	/**
	 * Applies enabled at once, whatever the current scroll position; the next scroll event
	 * rechecks the top. refreshLayout must not be null.
	 */
	public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout, boolean enabled) {
		this.refreshLayout = refreshLayout;
		this.refreshEnabled = enabled;
		this.refreshLayout.setEnabled(enabled);
	}

	@Override
	public void onSuccess(String url) {
		// Loads on the caller's thread, while onFailure posts the load.
		this.loadUrl(url);
	}
    public void showErrorPage(Context context, int errorCode, String url) {
        // Errors for URLs other than the page's original URL are ignored.
        if (!TextUtils.equals(url, getOriginalUrl())) return;
        // Offline, the error image appears for any code; errorPage must already be assigned by the
        // caller.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            errorPage.setVisibility(VISIBLE);
            errorPage.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_error));
            errorPage.errorText.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            // Codes are compared with the platform android.webkit.WebViewClient constants; any
            // other code leaves errorPage untouched.
            if (errorCode == WebViewClient.ERROR_AUTHENTICATION
                    || errorCode == WebViewClient.ERROR_TIMEOUT
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_IO) {
                errorPage.setVisibility(VISIBLE);
                errorPage.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_404));
                errorPage.errorText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

	@Override
	public void onFailure(final String url) {
		// The reload runs on the UI thread whichever thread reports the failure.
		post(new Runnable() {
			@Override
			public void run() {
				TencentWebView.this.loadUrl(url);
			}
		});
	}

}
