package app.tools;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import localserver.StartRoutes;

/**
 * What the tool and identify tests share: the app started to its main screen with the tabs the
 * server's template names, a tab's page as the user opens it, and taps as the user gives them.
 */
public final class ToolsTestServices {
    private ToolsTestServices() {
    }

    /**
     * The app's start to its main screen, whose server names these routes as its tabs (none: the
     * server's usual tabs).
     */
    public static RaiseChickenMainActivity start(String... routes) throws Exception {
        String[][] tabs = new String[routes.length][];
        for (int i = 0; i < routes.length; i++) {
            tabs[i] = new String[]{routes[i], routes[i]};
        }
        return start(tabs);
    }

    /** The app's start, whose server names these tabs (route, title and ext as JSON; see StartRoutes.TABS_KEY). */
    public static RaiseChickenMainActivity start(String[][] tabs) throws Exception {
        LocalServer server = StartTests.server();
        if (tabs.length == 0) {
            server.state().remove(StartRoutes.TABS_KEY);
        } else {
            server.state().put(StartRoutes.TABS_KEY, tabs);
        }
        return StartTests.start();
    }

    /** The page of the route's tab, which the user opens. */
    public static Fragment tab(RaiseChickenMainActivity main, String route) {
        assertTrue("no tab " + route, main.handleScheme(route));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main.getCurrentFragment();
    }

    /** Taps a view past the click throttle of the one tapped before (500 ms). */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list's item at the position, scrolled into view and laid out. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
        assertTrue("no item " + position + " of " + list.getAdapter().getItemCount(), item != null);
        return item.itemView;
    }

    /** Taps the list's item at the position. */
    public static void tap(RecyclerView list, int position) {
        tap(item(list, position));
    }

    /** The page that the item at the position of the route's tab's list opens (the user taps both). */
    public static <T extends Activity> T open(RaiseChickenMainActivity main, String route, int list, int position,
                                              Class<T> page) throws InterruptedException {
        tap((RecyclerView) tab(main, route).getView().findViewById(list), position);
        return IdentifyTestSupport.open(main, page);
    }

    /** The placeholder reward video shown over the page: it plays to its end and the user closes it. */
    public static void watchVideo(Activity page) throws InterruptedException {
        View decor = page.getWindow().getDecorView();
        IdentifyTestSupport.waitFor("the video", () -> decor.findViewWithTag("standin_ad") != null);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tap(decor.findViewWithTag("standin_ad_close"));
    }
}
