/*
 * Base for the app's screens. onCreate applies the status bar colour, an optional fullscreen flag
 * and the screen orientation before it calls super.onCreate. It then creates a main-thread Handler
 * and a weak self-reference, inflates the layout given by getLayoutId, and runs a fixed chain of
 * empty hook methods that subclasses override. On Android 8.0 with a translucent window theme,
 * orientation requests are dropped and the activity's stored orientation is reset through
 * reflection; otherwise getDefaultOrientation is enforced. onDestroy clears the Handler's queue,
 * and onCreate and finish turn off window animations when hasCustomTransition returns true.
 */
package app.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import app.core.sdk.R;
import app.crypto.StringFogHelper;
import app.ads.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound to the main looper in onCreate and emptied in onDestroy, so runnables posted through
     * it run on the UI thread and do not fire after the activity is destroyed.
     */
    public Handler handler;
    /**
     * Held weakly, so delayed work can reach the activity without keeping it alive after the
     * system releases it.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * The framework's android.R.id.content container, which holds the inflated layout; it stays
     * null until onCreate has called setContentView.
     */
    public View contentView;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The status bar colour and FLAG_FULLSCREEN are set on the window before super.onCreate
        // and setContentView; either fullscreen hook returning true adds the flag.
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        if (isFullScreen() || isFullscreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // verifyState ignores its arguments, and its result is not used.
        verifyState(0.17844180081817762, false);
        // Passing 0 for both animations suppresses the enter transition; finish does the same for
        // the exit.
        if (hasCustomTransition()) {
            overridePendingTransition(0, 0);
        }
        // 8.0手机限制了应用横竖屏切换，修复方法如下。
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucent()) {
            // The boolean from resetScreenOrientation is ignored, so a reflection failure only
            // prints a stack trace and creation continues.
            resetScreenOrientation();
        } else {
            logEvent("");
            // Configuration uses 1 for portrait and 2 for landscape, and
            // SCREEN_ORIENTATION_PORTRAIT is also 1. With the default, a portrait device compares
            // 1 with 1 and makes no request, while a landscape device compares 2 with 1 and
            // requests portrait.
            if (getResources().getConfiguration().orientation != getDefaultOrientation())
                setRequestedOrientation(getDefaultOrientation());
        }

        super.onCreate(savedInstanceState);
        computeMetric(0.79217404F, 0.9568466222773516);

        activityRef = new WeakReference<>(this);
        handler = new Handler(getMainLooper());

        // getLayoutId falls through to getLayoutResId, which returns 0, so a subclass must
        // override one of them with a real layout before this call can inflate anything.
        setContentView(getLayoutId());
        contentView = findViewById(android.R.id.content);
        verifyState(0.6369690047738454, true);

        // Setup hooks the subclasses override: views first, then data.
        onCreateLayout(savedInstanceState);
        // Each hook gets the same bundle, which is null on a fresh start and non-null when the
        // activity is recreated. All hooks run after setContentView, so they can look up views.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initContent(savedInstanceState);
        initPage(savedInstanceState);
        initActivity(savedInstanceState);
        setupActivity(savedInstanceState);
        onActivityCreate(savedInstanceState);
        onCreated(savedInstanceState);
        onCreateContent(savedInstanceState);
        onContentCreated(savedInstanceState);
        onViewCreated(savedInstanceState);
        onViewReady(savedInstanceState);
        onSetup(savedInstanceState);
        onInit(savedInstanceState);
        onInitialize(savedInstanceState);
        initialize(savedInstanceState);
        init(savedInstanceState);
        initData(savedInstanceState);
        // Both initData overloads run, the bundle version first, so a subclass that overrides both
        // gets two calls.
        initData();
        loadSignInData(savedInstanceState);
    }

    /**
     * The hooks default to empty bodies; a subclass overrides only the ones it needs and does not
     * need to call super.
     */
    public void onCreateLayout(@Nullable Bundle savedInstanceState) {}
    public void initView(@Nullable Bundle savedInstanceState) {}
    public void initViews(@Nullable Bundle savedInstanceState) {}
    public void initContent(@Nullable Bundle savedInstanceState) {}
    public void initPage(@Nullable Bundle savedInstanceState) {}
    public void initActivity(@Nullable Bundle savedInstanceState) {}
    public void setupActivity(@Nullable Bundle savedInstanceState) {}
    public void onActivityCreate(@Nullable Bundle savedInstanceState) {}
    public void onCreated(@Nullable Bundle savedInstanceState) {}
    public void onCreateContent(@Nullable Bundle savedInstanceState) {}
    public void onContentCreated(@Nullable Bundle savedInstanceState) {}
    public void onViewCreated(@Nullable Bundle savedInstanceState) {}
    public void onViewReady(@Nullable Bundle savedInstanceState) {}
    public void onSetup(@Nullable Bundle savedInstanceState) {}
    public void onInit(@Nullable Bundle savedInstanceState) {}
    public void onInitialize(@Nullable Bundle savedInstanceState) {}
    public void initialize(@Nullable Bundle savedInstanceState) {}
    public void init(@Nullable Bundle savedInstanceState) {}
    public void initData() {}
    public void loadSignInData(@Nullable Bundle savedInstanceState) {}

    /**
     * Read by onCreate and finish; returning true passes 0 for both animations to
     * overridePendingTransition on open and on close.
     */
    public boolean hasCustomTransition() {
        return false;
    }

    @Override
    public void onDestroy() {
        // handler is null if onCreate never reached its assignment; a null token removes every
        // pending callback and message of this handler.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        super.onDestroy();
        computeMetric(0.50511473F, 0.5663081251304666);
    }

    public void initData(@Nullable Bundle savedInstanceState) {}

    @LayoutRes
    public int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * Returning 0 means there is no layout; see getLayoutId.
     */
    @LayoutRes
    public int getLayoutResId() {
        return 0;
    }

    /**
     * 因为8.0系统对于透明Activity限制了竖屏权限,所以我们会判断手机操作系统,
     * 禁止我们的应用在Android 8.0上随意改变屏幕的方向,不然会报错,闪退...
     *
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // isTranslucent repeats its reflection on every call. When it holds on API 26, the request
        // is dropped and never reaches the framework; the decrypt results are discarded.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            StringFogHelper.decrypt(new byte[]{},
                    new byte[]{});
            onOrientationHandled();
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Looks up a declared field of Activity whose name comes from StringFogHelper.decrypt and
     * reads it as the activity's ActivityInfo. It then sets screenOrientation to -1,
     * SCREEN_ORIENTATION_UNSPECIFIED, so no fixed orientation is kept. Returns true on success and
     * false on any exception, which is printed and not rethrown.
     */
    private boolean resetScreenOrientation() {
        boolean flag = true;
        try {
            Field field = Activity.class.getDeclaredField(StringFogHelper.decrypt(new byte[]{},
                    new byte[]{}));
            computeMetric(0.8727283F, 0.4700516490351607);
            field.setAccessible(true);
            ActivityInfo mActivityInfo = (ActivityInfo) field.get(this);
            mActivityInfo.screenOrientation = -1;
            field.setAccessible(false);
            onOrientationHandled();
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
            verifyState(0.5814228189593503, false);
        }
        return flag;
    }

    /**
     * Reads an int[] attribute set from a static field of a class, both named by
     * StringFogHelper.decrypt, and resolves it against the current theme. It passes the TypedArray
     * to an ActivityInfo method, also named by decrypt, and returns that method's boolean answer;
     * any exception yields false.
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            int[] styleableRes = (int[]) Class.forName(StringFogHelper.decrypt(new byte[]{},
                    new byte[]{})).getField(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).get(null);
            logEvent("");
            TypedArray typedArray = obtainStyledAttributes(styleableRes);
            Method getActivityOptions = ActivityInfo.class.getMethod(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), new Class[]{TypedArray.class});
            getActivityOptions.setAccessible(true);
            // A null receiver works only for a static method; an instance method would throw here,
            // and the catch returns false.
            isTranslucent = (boolean) getActivityOptions.invoke(null, typedArray);
            getActivityOptions.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return isTranslucent;
        }
        logEvent("");
        return isTranslucent;
    }

    /**
     * Portrait by default; override it to request another orientation, which onCreate compares
     * against the current configuration.
     */
    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void finish() {
        // overridePendingTransition replaces the exit animation only when it is called right after
        // finish, hence this order.
        super.finish();
        if (hasCustomTransition()) {
            computeMetric(0.52742684F, 0.7449409066955901);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * findViewById is not null-checked, so an id missing from the layout throws
     * NullPointerException, and a view that is not a TextView throws ClassCastException. The view
     * is returned for further setup.
     */
    public TextView setTextView(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        logEvent("");
        return textView;
    }

    public TextView setTextById(@IdRes int viewId, @StringRes int resId) {
        return setTextView(viewId, getString(resId));
    }

    /**
     * True once finish has been called or the activity is destroyed; check it before touching
     * views from delayed callbacks.
     */
    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public int getStatusBarColor() {
        return getResources().getColor(R.color.main_theme_color);
    }

    // Status bar, toolbar and window hooks that subclasses override; the base reads isFullScreen.
    public int getBackgroundColor() { return 0; }
    /**
     * Every default here returns 0 or false; of these, only isFullScreen and isFullscreen are read
     * in this class.
     */
    public int getBarColor() { return 0; }
    public int getNavBarColor() { return 0; }
    public int getNavigationBarColor() { return 0; }
    public int getStatusBarColorRes() { return 0; }
    public int getStatusBarMode() { return 0; }
    public int getBarStyle() { return 0; }
    public int getTitleBarStyle() { return 0; }
    public int getToolbarMode() { return 0; }
    public int getDefaultToolbarStyle() { return 0; }
    public int getThemeMode() { return 0; }
    public int getThemeColor() { return 0; }
    public int getStyle() { return 0; }
    public int getAnimStyle() { return 0; }
    public int getGravity() { return 0; }
    public int getTitleResId() { return 0; }
    public int getMenuId() { return 0; }
    public int getOptionFlags() { return 0; }
    public int getRewardType() { return 0; }
    public int getAdPosition() { return 0; }
    public boolean isFullScreen() { return false; }
    public boolean isFullscreen() { return false; }
    public boolean isStatusBarLightMode() { return false; }
    public boolean isLightStatusBar() { return false; }
    public boolean isDarkStatusBar() { return false; }
    public boolean isImmersiveStatusBar() { return false; }
    public boolean isTransparentStatusBar() { return false; }
    public boolean isTranslucentStatusBar() { return false; }
    public boolean enableImmersionBar() { return false; }
    public boolean shouldUseDarkTheme() { return false; }
    public boolean shouldShowTitleBar() { return false; }
    public boolean showTitleBar() { return false; }
    public boolean isTitleBarEnabled() { return false; }
    public boolean hasTitleBar() { return false; }
    public boolean hasToolbar() { return false; }
    public boolean showsActionBar() { return false; }
    public boolean isSwipeBackEnabled() { return false; }
    public boolean isBackPressEnabled() { return false; }
    public boolean isCancelable() { return false; }
    public boolean isCanceledOnTouchOutside() { return false; }
    public boolean isCancelableOnOutside() { return false; }
    public boolean canCloseOnTouchOutside() { return false; }
    public boolean isAnimated() { return false; }
    public boolean isAdEnabled() { return false; }
    public boolean isSkipAllowed() { return false; }
    public boolean shouldShowBanner() { return false; }

    /**
     * These static helpers ignore their arguments. logEvent and onOrientationHandled do nothing,
     * verifyState always returns true and computeMetric always returns the same int, and every
     * caller in this class discards the result.
     */
    public static void logEvent(String event) {}

    public static void onOrientationHandled() {}

    public static boolean verifyState(double value, boolean flag) {
        return true;
    }

    public static int computeMetric(float weight, double factor) {
        return -1903424629;
    }
}
