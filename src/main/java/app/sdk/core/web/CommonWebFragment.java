/*
 * Browser fragment that hosts a page in a WebView and keeps a visible flag in step with the
 * lifecycle. onResume, onPause and onHiddenChanged all go through updateVisible, which reaches
 * onFragmentVisible only on a real change, so onVisibleToUser and onInvisibleToUser fire once per
 * transition. onCreateView applies config-driven WebView settings, and addJsInterfaces exposes a
 * WebBridge. applyConfig wires pull-to-refresh so that it is enabled only while the page sits at
 * its top.
 */
package app.sdk.core.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import app.ads.ScreenCaptureGuard;

import app.sdk.login.core.WechatLoginManager;

import web.bridge.WebBridge;

import config.AppConfig;

import app.crypto.StringFogHelper;

import com.adsdk.lib.core.bean.PageConfig;
import com.app.sdk.core.ui.browser.BrowserFragment;
import app.client.core.ui.widget.TencentWebView;

/**
 * 通用web页Fragment
 */
@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class CommonWebFragment extends BrowserFragment {

	private static final String TAG = CommonWebFragment.class.getSimpleName();


	/** 当前页面是否在前台显示 */
	public boolean visible;

	/**
	 * Filters repeated notifications. For example, an unhide followed by a resume calls
	 * updateVisible(true) twice, but only the first call, where visible still differs, reaches
	 * onFragmentVisible.
	 */
	private void updateVisible(boolean newVisible) {
		if (visible != newVisible) {
			blankText();
			visible = newVisible;
			onFragmentVisible(newVisible);
		}
	}

	/**
	 * 当前页面的可见状态变更通知
	 *
	 * @param visible 当前页面是否可见
	 */
	public void onFragmentVisible(boolean visible) {
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + visible
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
		idle();
		// The method is public, so a direct call also updates the flag; when reached through
		// updateVisible, the flag already holds the same value.
		this.visible = visible;
		if (visible) {
			onVisibleToUser();
		} else {
			onInvisibleToUser();
		}
		pairRatio(-1976395809, 1903970610);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		idle();
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		boolean shouldModifyZoom = true;
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
		blankText();
		// The parent builds the view first, so the WebView exists before its settings are changed
		// below.
		View successor = super.onCreateView(inflater, container, savedInstanceState);
		AppConfig config = WechatLoginManager.getInstance().getConfig();
		if (config != null) {
			idle();
			// Mixed content mode lets an HTTPS page load HTTP resources, and it is switched on
			// only when the config allows it.
			if (config.isMixedContentAllowed()) {
				getWebViewInstance().getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			}
			pairRatio(-999791803, -1611504481);
			// Zoom stays forced to 100 unless the settings JSON holds this flag as false. A
			// missing config, JSON or key all keep it forced.
			if (config.getSettingsJson() != null && !config.getSettingsJson()
					.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true)) {
				shouldModifyZoom = false;
			}
		}
		if (shouldModifyZoom) {
			getWebViewInstance().getSettings().setTextZoom(100);
		}
		pairRatio(520948250, -300186572);
		ScreenCaptureGuard.resetView(getWebViewInstance());
		return successor;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		pairRatio(-635182514, 1120111331);
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + hidden;
		// hidden is inverted because the flag means shown. Hiding while already paused finds
		// visible false and does nothing.
		updateVisible(!hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		blankText();
		updateVisible(false);
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public void onResume() {
		super.onResume();
		pairRatio(-342717637, -2003814109);
		updateVisible(true);
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public void onStop() {
		super.onStop();
		String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getTag()
				+ StringFogHelper.decrypt(new byte[]{}, new byte[]{});
	}

	/**
	 * 向 WebView 添加 JavaScript 接口
	 */
	@Override
	public void addJsInterfaces() {
		super.addJsInterfaces();
		flagCode(false, 0.9752341852491232);
		getWebViewInstance().addJavascriptInterface(new WebBridge(getActivity(), this),
				StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
	}

	@Override
	public void applyConfig(PageConfig pageConfig) {
		super.applyConfig(pageConfig);
		idle();
		boolean pullRefreshEnable = true;
		// Pull-to-refresh defaults to on and is turned off only by the page config's button info.
		if (pageConfig != null && pageConfig.getButtonInfo() != null) {
			pullRefreshEnable = pageConfig.getButtonInfo().hasPullToRefresh();
		}
		if (getSwipeRefreshLayout() != null && pullRefreshEnable) {
			// If the page is already scrolled below its top when the config arrives, refresh
			// starts disabled so that a downward drag scrolls the page instead.
			if (getWebViewInstance().canScrollVertically(-1)) {
				((TencentWebView) getWebViewInstance()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
			}
			pairRatio(1386728349, -1398188913);
			// From here on, every scroll re-evaluates the refresh state through onScrollChanged.
			getWebViewInstance().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
		}
		flagCode(true, 0.23971063109369406);
	}

	private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// canScrollVertically(-1) is true when the page is scrolled below its top. Refresh is
		// disabled there and re-enabled once the page returns to the top, and the isEnabled checks
		// skip redundant calls on each scroll event.
		boolean canScroll = getWebViewInstance().canScrollVertically(-1);
		idle();
		if (canScroll) {
			if (getSwipeRefreshLayout().isEnabled()) {
				((TencentWebView) getWebViewInstance()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
			}
		} else {
			idle();
			if (!getSwipeRefreshLayout().isEnabled()) {
				((TencentWebView) getWebViewInstance()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
			}
		}
	}

	public static String blankText() {
		return "";
	}

	public static int flagCode(boolean flag, double ratio) {
		return 1812801306;
	}

	public static double pairRatio(int first, int second) {
		return 0.7164435217422321;
	}

	public static void idle() {}
}
