/*
 * Keeps a single floating view and moves it into the content layout of whichever Activity comes to
 * the front. registerLifecycle must run first: it routes the Activity lifecycle callbacks to the
 * handle methods and registers a ResultForwarder with WechatLoginManager. A true login result
 * installs an AdHelper callback whose dismiss creates the view through show and gives it a
 * debounced click listener. Start and resume attach the view to that Activity's
 * android.R.id.content layout and record the layout in layoutRef, while pause and stop detach it.
 * An Activity whose Intent passes isSpecialIntent is recorded at creation and skipped on resume.
 */
package floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ClickUtils;

import app.ads5.AdHelper;
import app.bootstrap.SdkApplication;
import app.sdk.login.core.WechatLoginManager;
import app.floatwindow.FloatWindowView;
import app.crypto.StringFogHelper;
import app.ads.DimenUtils;
import app.ads.ReportHelper;

import java.lang.ref.WeakReference;

import listener.SimpleListener;

/**
 * 浮标管理器
 */
public class FloatManager implements FloatController {

    private final String TAG = FloatManager.class.getSimpleName();

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static FloatManager instance;
    /**
     * Content layout that holds the float, or that show should add it to; cleared when its
     * Activity pauses.
     */
    private WeakReference<FrameLayout> layoutRef;
    /**
     * Last resumed Activity, set only in onActivityResumed and used as the context for click
     * reports.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Holds the Activity recorded at creation by isSpecialIntent, not the resumed one;
     * handleActivityResumed skips it, so the float is not moved into it.
     */
    private WeakReference<Activity> resumedActivityRef;
    /**
     * The one float view; it is null until show runs, and show does nothing once it exists.
     */
    private FloatWindowView floatView;

    private FloatManager() {
        // 私有构造防止重新构造
    }

    /**
     * 获取实例
     * @return 浮标实例
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one instance.
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册Activity生命周期监听器和登录结果监听器，通过生命周期回调在各Activity的内容布局之间移动浮标
     * @param application Application对象
     * @param floatConfig 浮窗辅助类
     */
    public void registerLifecycle(Application application, final FloatConfig floatConfig) {
        //监听生命周期
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                FloatManager.this.handleActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Start is handled like resume, so the float moves as soon as the Activity is
                // visible; the later resume call finds it already attached and returns.
                FloatManager.this.handleActivityResumed(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only resume updates activityRef, so clicks are reported against the Activity
                // last in front rather than one that was merely started.
                FloatManager.this.activityRef = new WeakReference<>(activity);

                FloatManager.this.handleActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                FloatManager.this.handleActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Stop is handled like pause; a view already detached on pause is not removed
                // again, and only the container check repeats.
                FloatManager.this.handleActivityPaused(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                FloatManager.this.handleActivityDestroyed(activity);
            }
        });


        // Login results reach onResult through this forwarder, which carries floatConfig on to
        // setupFloatView.
        WechatLoginManager.getInstance().addCallback(new ResultForwarder(FloatManager.this, floatConfig));
    }

    /**
     * 获取Activity：返回当前记录的Activity弱引用指向的对象
     * @return 返回当前记录的Activity，可能为null
     */
    private Activity getActivity() {
        // Returns null when no Activity has resumed yet or the recorded one has been collected.
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * 浮标层布局参数设置：宽度、高度自适应内容大小，浮标位于右侧垂直居中
     * @return 供浮标视图使用的FrameLayout.LayoutParams实例
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // END with CENTER_VERTICAL puts the float on the right edge in left-to-right layouts,
        // halfway down.
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return lp;
    }

    /**
     * 获取容器：通过弱引用获取FrameLayout
     * @return FrameLayout类型的容器
     */
    private FrameLayout getContainer() {
        if (layoutRef == null) {
            return null;
        }
        return layoutRef.get();
    }

    /**
     * 添加到容器
     * @param view 视图参数
     */
    private void addToContainer(View view) {
        // Does nothing without a container, so a view created before any resume stays unattached
        // until handleActivityResumed adds it.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    /**
     * 登录成功时设置广告回调，回调关闭时显示浮标并设置点击监听
     * @param floatConfig 浮标配置
     * @param isWxDouyin 登录结果
     */
    private void setupFloatView(final FloatConfig floatConfig, boolean isWxDouyin) {
        // Only a true result installs the ad callback; a false result leaves everything as it was.
        if (isWxDouyin) {
            AdHelper.setCallback(new SimpleListener() {

                @Override
                public boolean onShow(String adId) {
                    // Show and click decisions go to floatConfig when it is present; otherwise the
                    // SimpleListener default is returned.
                    if (floatConfig != null) {
                        return floatConfig.onShow(adId);
                    }
                    return super.onShow(adId);
                }

                @Override
                public boolean onClick(String adId) {
                    if (floatConfig != null) {
                        return floatConfig.onClick(adId);
                    }
                    return super.onClick(adId);
                }

                @Override
                public void onDismiss() {
                    // The view is built with the application context rather than an Activity; show
                    // returns early if the view exists, while the listener below is set again on
                    // every dismiss.
                    FloatManager.this.show(SdkApplication.instance.getApplicationContext());
                    // The debouncing listener ignores clicks that come within 800 ms of the
                    // previous one.
                    FloatManager.this.setClickListener(new ClickUtils.OnDebouncingClickListener(800L) {

                        @Override
                        public void onDebouncingClick(View v) {
                            // The report uses the last resumed Activity, which may be null.
                            ReportHelper.reportView(FloatManager.this.getActivity());
                        }
                    });
                }
            });
        }
    }

    /**
     * Activity暂停事件处理：从该Activity的内容布局中移除浮标，若当前容器就是该布局则清除容器引用
     * @param activity Activity参数
     */
    @Override
    public void handleActivityPaused(Activity activity) {
        // Nothing to detach before show has created the view, and layoutRef is left untouched in
        // that case.
        if (floatView == null) {
            return;
        }
        FrameLayout currentLayout = findContentLayout(activity);
        // The view is removed only while it is attached to a window.
        if (currentLayout != null && floatView != null && ViewCompat.isAttachedToWindow(floatView)) {
            currentLayout.removeView(floatView);
        }
        // Clearing layoutRef when it points at this layout keeps a later show from adding the view
        // to a paused screen; if another Activity has already taken the container, its reference
        // is kept.
        if (getContainer() == currentLayout) {
            layoutRef = null;
        }
    }

    /**
     * Activity销毁事件处理方法：若该Activity满足Intent条件，则清除对它的记录
     * @param activity Activity参数
     */
    @Override
    public void handleActivityDestroyed(Activity activity) {
        // Any destroyed Activity that passes the check clears the record, even if it is not the
        // one that was recorded.
        if (isSpecialIntent(activity)) {
            resumedActivityRef = null;
        }
    }

    /**
     * 检查给定Activity的Intent中指定的字符串参数是否以指定后缀结尾
     * @param activity Activity参数
     * @return 满足条件返回true，否则返回false
     */
    private boolean isSpecialIntent(Activity activity) {
        // A null Activity or a missing Intent counts as not matching.
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        // Both the extra key and the required suffix come from StringFogHelper.decrypt at call
        // time; an absent or empty extra never matches.
        String extra = intent.getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        return !TextUtils.isEmpty(extra)
                && extra.endsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 移除浮标（空实现）
     */
    @Override
    public void remove() {
    }

    /**
     * 设置浮标点击监听器
     * @param listener 点击监听器
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        // Ignored before show has created the view, so the listener must be set after show, as the
        // dismiss callback does.
        if (floatView != null) {
            floatView.setClickListener(listener);
        }
    }

    /**
     * Activity创建回调：若该Activity满足Intent条件，则记录该Activity，之后不在其中显示浮标
     * @param activity Activity参数
     */
    @Override
    public void handleActivityCreated(Activity activity) {
        // Only the latest matching Activity is kept; an earlier record is overwritten.
        if (isSpecialIntent(activity)) {
            resumedActivityRef = new WeakReference<Activity>(activity);
        }
    }

    /**
     * 显示浮标并设置基本属性
     * @param context 上下文对象
     */
    @Override
    public void show(Context context) {
        // Repeated calls keep the first view and do not add it again.
        if (floatView != null) {
            return;
        }
        // 悬浮球
        floatView = new FloatWindowView(context);
        FrameLayout.LayoutParams lp = createLayoutParams();
        floatView.setLayoutParams(lp);
        // Lifts the view along Z by DimenUtils.toPixels(context, 2.0F) so it draws over the other
        // children of the content layout.
        floatView.setTranslationZ(DimenUtils.toPixels(context, 2.0F));
        addToContainer(floatView);
    }


    /**
     * Activity恢复事件处理：把浮标移到该Activity的内容布局中，已记录的Activity除外
     * @param activity Activity参数
     */
    @Override
    public void handleActivityResumed(Activity activity) {
        // The recorded Activity is skipped entirely, so layoutRef keeps pointing at the previous
        // layout.
        if (resumedActivityRef != null && resumedActivityRef.get() == activity) {
            return;
        }
        FrameLayout currentLayout = findContentLayout(activity);
        if (currentLayout != null && floatView != null) {
            // Already in this layout, for example because onActivityStarted moved it, so nothing
            // more is needed.
            if (floatView.getParent() == currentLayout) {
                return;
            } else {
                // 移出旧的容器
                if (floatView.getParent() != null) {
                    ((ViewGroup) floatView.getParent()).removeView(floatView);
                }
            }
            // layoutRef must be set before addToContainer, which reads the container through it.
            layoutRef = new WeakReference<>(currentLayout);
            addToContainer(floatView);
            return;
        }
        // With no view yet, or no layout, the layout is still recorded so a later show adds the
        // view there; a null layout gives a reference to null.
        layoutRef = new WeakReference<>(currentLayout);
    }

    /**
     * 获取指定 Activity 的内容布局
     * @param activity 需要获取内容布局的 Activity
     * @return 返回 android.R.id.content 对应的 FrameLayout；如果在处理过程中遇到异常，则返回 null
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // A window without a decor view, or a content view that is not a FrameLayout, throws
            // here; the exception is printed and treated as no layout.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 处理登录结果
     * @param floatConfig 浮标配置
     * @param result 登录结果，true为成功，false为失败
     */
    public void onResult(FloatConfig floatConfig, boolean result) {
        // Entry point for ResultForwarder; the result decides whether setupFloatView installs the
        // ad callback.
        setupFloatView(floatConfig, result);
    }

    /**
     * Returns a fixed value and ignores all four arguments.
     */
    public static float constantScale(double x, int n, double y, boolean flag) {
        return 0.34923285F;
    }

    public static String emptyText(double x, double y) {
        return "";
    }

    /**
     * Returns a fixed value.
     */
    public static double constantRatio() {
        return 0.11395222224350232;
    }

    public static String emptyTag() {
        return "";
    }
}
