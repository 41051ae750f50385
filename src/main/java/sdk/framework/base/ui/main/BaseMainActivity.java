package sdk.framework.base.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import ads.banner.ModuleTabBar;
import app.bootstrap.host.HostActivity;
import app.splash2.SplashAdController;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.QfqFragmentModule;
import wechat.WechatManager;

/**
 * The main screen: the route modules of the module config (wechat.WechatManager) as pages above
 * the tab bar (ads.banner.ModuleTabBar). A tab's page is made when it is first selected and kept;
 * the page follows the selected tab whatever listener a subclass gives the tab bar.
 * A scheme (a route name, the intent's EXTRA_SCHEME) selects that route's tab; a subclass handles
 * the schemes that are no tab. The EXIT_APP broadcast brings this screen back with TAG_EXIT.
 */
public abstract class BaseMainActivity extends AppCompatActivity implements HostActivity {

    /** The route name to open (handleScheme). */
    public static final String EXTRA_SCHEME = "scheme";
    public static final String ACTION_EXIT_APP = "EXIT_APP";
    public static final String TAG_EXIT = "TAG_EXIT";

    private static final String PAGE_TAG = "main_page_";

    public ModuleTabBar tabBar;
    /** Whether the screen checks the teenager and anti-addiction limits when it comes back. */
    public boolean shouldCheck = true;

    private List<IQfqModule> modules;
    private int currentPage = -1;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent exit = new Intent(context, BaseMainActivity.this.getClass());
            exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            exit.putExtra(TAG_EXIT, true);
            startActivity(exit);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onPreInit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_main);
        tabBar = new ModuleTabBar(this) {
            @Override
            public void setOnTabSelectedListener(OnTabSelectedListener listener) {
                // The page follows the selected tab whichever listener a subclass sets.
                super.setOnTabSelectedListener(position -> {
                    showPage(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                });
            }
        };
        tabBar.setBackgroundColor(0xFFFFFFFF);
        ((ViewGroup) findViewById(R.id.main_root)).addView(tabBar,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WechatManager.getInstance().init(this);
        modules = WechatManager.getInstance().getModules();
        if (modules == null || modules.size() <= 1) {
            tabBar.setVisibility(View.GONE);
        }
        tabBar.setData(modules);
        tabBar.setOnTabSelectedListener(this::onPageSelected);
        if (modules != null && !modules.isEmpty()) {
            showPage(tabBar.getCurPageIndex());
        }
        registerReceiver(exitReceiver, new IntentFilter(ACTION_EXIT_APP));
        // The check-in and newcomer pages are driven from here (app.checkin); the daily pop-ups
        // (timed reward, newcomer reward, the daily withdraw dialog, the check-in) queue from here.
        SplashAdController.getInstance().attachActivity(this);
        SplashAdController.getInstance().showSplash(this, null);
        handleIntentScheme(getIntent());
        Runnable deferred = getDeferredTask();
        if (deferred != null) {
            getWindow().getDecorView().post(deferred);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentScheme(intent);
    }

    private void handleIntentScheme(Intent intent) {
        String scheme = intent == null ? null : intent.getStringExtra(EXTRA_SCHEME);
        if (!TextUtils.isEmpty(scheme)) {
            handleScheme(scheme);
        }
    }

    /**
     * A tab was selected: shows its page.
     */
    public void onPageSelected(int position) {
        showPage(position);
    }

    /**
     * Opens a route: selects the tab whose module has this name. Answers whether it did.
     */
    public boolean handleScheme(String scheme) {
        if (tabBar == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        IQfqModule module = tabBar.findModuleByName(scheme);
        if (module == null || module.getConfig() == null) {
            return false;
        }
        int position = module.getConfig().getTmpPos();
        if (position != tabBar.getCurPageIndex()) {
            tabBar.setCurPositionAndReport(position, false);
        }
        return position == tabBar.getCurPageIndex();
    }

    /** The module of the page shown, or null before one is. */
    @Override
    public IQfqModule getModuleHolder() {
        return modules == null || currentPage < 0 || currentPage >= modules.size() ? null : modules.get(currentPage);
    }

    /** A page's bridge switches to the tab of this route name. */
    @Override
    public void selectTab(String tab) {
        handleScheme(tab);
    }

    /**
     * The page shown, or null before one is.
     */
    public Fragment getCurrentFragment() {
        return currentPage < 0 ? null : getSupportFragmentManager().findFragmentByTag(PAGE_TAG + currentPage);
    }

    private void showPage(int position) {
        if (modules == null || position < 0 || position >= modules.size() || position == currentPage) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        Fragment page = fm.findFragmentByTag(PAGE_TAG + position);
        if (page == null) {
            IQfqModule module = modules.get(position);
            page = module instanceof QfqFragmentModule ? ((QfqFragmentModule) module).createFragment() : null;
            if (page != null) {
                transaction.add(R.id.main_page_container, page, PAGE_TAG + position);
            }
        } else {
            transaction.show(page);
        }
        transaction.commitNowAllowingStateLoss();
        currentPage = position;
    }

    @Override
    public void onDestroy() {
        onCleanup();
        try {
            unregisterReceiver(exitReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        SplashAdController.getInstance().release();
        super.onDestroy();
        onRelease();
    }

    /** A task to run once the screen is laid out, or null. */
    public abstract Runnable getDeferredTask();

    public abstract boolean isSwipeBackEnabled();

    /** Runs first in onCreate. */
    public abstract void onPreInit();

    /** Runs first in onDestroy. */
    public abstract void onCleanup();

    /** Runs last in onDestroy. */
    public abstract void onRelease();
}
