package web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ads.ScreenUtil;
import app.ads5.AdHelper;
import app.bootstrap.host.HostActivity;
import app.crypto.StringFogHelper;

import app.sdk.core.web.BaseWebActivity;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

import com.app.sdk.core.ui.browser.BrowserFragment;

import java.lang.ref.WeakReference;

/**
 * WebView 与原生 Activity 的桥接类（JavaScript 接口）
 * <p>
 * 职责：
 * 1. 提供 JavaScript 可调用的原生方法（@JavascriptInterface）；
 * 2. 将 WebView 中的 URL 或事件转发给目标 Activity 或 Fragment；
 * 3. 支持 Tab 切换、页面重载、内嵌 Web 页面跳转、模块路由等；
 * 4. 以弱引用持有 Activity 和 Fragment。
 * <p>
 * 使用方式：
 * - 通过宿主 Activity 构造；
 * - 可额外注入宿主 Fragment，用于重载时更新配置。
 */

public class WebBridge {

    // 弱引用持有宿主 Activity
    public final WeakReference<Activity> activityRef;

    // 弱引用持有宿主 Fragment
    public final WeakReference<Fragment> fragmentRef;


    /**
     * 构造函数：只接受 Activity
     *
     * @param activity 宿主 Activity
     */
    public WebBridge(Activity activity) {
        this(activity, null);
    }

    /**
     * 完整构造函数：接受 Activity 和 Fragment
     *
     * @param activity 宿主 Activity
     * @param fragment 宿主 Fragment（可为 null）
     */

    public WebBridge(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 在指定 Activity 上执行 UI 操作。
     * <p>
     * 特点：
     * - 检查 Activity 是否有效（弱引用是否为 null、是否已 finished）；
     * - 通过 runOnUiThread 调度。
     *
     * @param action 要执行的操作（带 Activity 参数）
     */
    public void runOnActivity(ActivityRunnable action) {
        final Activity activity = activityRef.get();

        if (activity == null) return;

        activity.runOnUiThread(() -> {

            if (action != null && !activity.isFinishing()) {

                action.run(activity);
            }


        });
    }

    /**
     * 启动一个 Activity，并携带参数。
     *
     * @param url            要加载的 URL
     * @param title          可选标题
     * @param activityClass  要启动的目标 Activity 类
     */
    public void openActivity(String url, String title, Class activityClass) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), title);
            }
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
            ScreenUtil.startActivity(activity, intent);
        });
    }

    /**
     * 重载当前 Tab 页面内容（如前端刷新按钮触发）。
     * <p>
     * 在 UI 线程上按宿主的模块配置进行刷新。
     */
    @JavascriptInterface
    public void reloadPage() {
        runOnActivity(activity -> {
            openFromConfig(activity);
        });
    }

    /**
     * 重新加载当前 Tab 宿主对应的内容。
     * <p>
     * 策略：
     * - 宿主为 HostActivity 且配置的 url 和 ext 均不为空时，
     *   若当前 Fragment 为 BrowserFragment，使用 updateConfig 更新配置并刷新；
     * - 否则弹出提示。
     *
     * @param activity 当前关联的 Activity
     */
    private void openFromConfig(Activity activity) {
        if (activity instanceof HostActivity) {
            QfqModuleConfig moduleConfig = ((HostActivity) activity).getModuleHolder().getConfig();

            if (moduleConfig != null) {
                String url = moduleConfig.getUrl();
                String ext = QfqStringUtil.toJson(moduleConfig.getExt());

                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ext)) {
                    Fragment fragment = fragmentRef.get();
                    if (fragment instanceof BrowserFragment) {
                        ((BrowserFragment) fragment).updateConfig(url, ext);
                        return;
                    }
                }
            }
        }
        Toast.makeText(activity.getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

    }

    /**
     * 根据 tab 字符串切换底部导航页签。
     * <p>
     * 特点：
     * - 仅支持宿主为 HostActivity 时有效；
     * - 其他场景无效。
     *
     * @param tab 目标 Tab 标识字符串
     */
    @JavascriptInterface
    public void switchTab(String tab) {
        runOnActivity(activity -> {
            if (activity instanceof HostActivity) {
                ((HostActivity) activity).selectTab(tab);
            }
        });
    }

    /**
     * 从 Web 页启动原生 Activity 内嵌 WebView。
     * <p>
     * 特点：
     * - 将 URL 和标题传给目标 Activity；
     * - 目标 Activity 必须支持以上参数解析。
     *
     * @param url   要加载的 URL
     * @param title 可选标题
     */
    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        openActivity(url, title, BaseWebActivity.class);
    }

    /**
     * 根据 webType 类型，打开不同模块。
     * <p>
     * 特点：
     * - 如果 webType = 0：使用内置 Web 容器打开（BaseWebActivity）；
     * - 否则：委托给 AdHelper.openRoute 路由到其他模块。
     *
     * @param webType   模块类型 ID
     * @param mobileUrl 目标 URL
     * @param title     可选标题
     */
    @JavascriptInterface
    public void openWebModuleWithType(int webType, String mobileUrl, String title) {
        if (webType == 0) {
            openActivity(mobileUrl, title, BaseWebActivity.class);
        } else {
            runOnActivity(activity -> AdHelper.openRoute(webType, mobileUrl, title, activity));
        }
    }

    /**
     * 以 Activity 为参数的回调接口。
     */
    public interface ActivityRunnable {
        void run(@NonNull Activity activity);
    }

}
