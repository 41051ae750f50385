package game;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * What the game's tests share beside the app's start (StartTests.start): a new player on the game
 * server stand-in, the user's visits to the screens the app opens, and waiting for answers to reach them.
 */
public final class GameRig {

    private GameRig() {
    }

    /** The servers with nothing stored from an earlier test, before the app starts. */
    public static LocalServer freshServer() {
        LocalServer server = LocalServer.start(null);
        server.reset();
        return server;
    }

    /** A new player on the game server, before the app starts. */
    public static GameRoutes.Player newPlayer() {
        return GameRoutes.player(freshServer());
    }

    /** A player who has taken the newcomer reward already. */
    public static GameRoutes.Player returningPlayer() {
        GameRoutes.Player player = newPlayer();
        player.newcomerDone = true;
        return player;
    }

    /** The app as a device starts it (StartTests.start), its main screen's window shown. */
    public static RaiseChickenMainActivity start() throws Exception {
        return show(StartTests.start());
    }

    public static GameRoutes.Player player() {
        return GameRoutes.player(LocalServer.start(null));
    }

    /** What the player takes in the get-feed dialog. */
    public interface Claim {
        void on(FragmentActivity dialog) throws Exception;
    }

    /**
     * The player taps the chicken for feed: the get-feed dialog opens, claim takes some, and once its
     * tip shows the player leaves the dialog (the chicken page shows again).
     */
    public static void getFeed(RaiseChickenMainActivity main, View page, Claim claim) throws Exception {
        page.findViewById(R.id.cl_chicken).performClick();
        FragmentActivity dialog = open(main, GetFeedActivityDialog.class, awaitStarted(main, GetFeedActivityDialog.class));
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        await("missions", () -> tasks.getAdapter().getItemCount() == 4 && tasks.getChildCount() > 0);
        claim.on(dialog);
        await("feed tip", () -> dialog.getSupportFragmentManager().findFragmentByTag("getFeedTipsDialogFragment") != null);
        leave(dialog, main);
    }

    /** Plays the placeholder video laid over the activity's content to its end and closes it. */
    public static void watchVideo(Activity activity) throws InterruptedException {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        await("video shown", () -> "standin_ad".equals(content.getChildAt(content.getChildCount() - 1).getTag()));
        // The video starts playing once loaded, then plays for its length.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        content.getChildAt(content.getChildCount() - 1).findViewWithTag("standin_ad_close").performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The screen an activity started, shown over it (the activity below pauses) until the user
     * leaves it: then the one below resumes.
     */
    public static <T extends Activity> T open(Activity below, Class<T> type, Intent started) throws Exception {
        ReflectionHelpers.callInstanceMethod(below, "performPause");
        return show(Robolectric.buildActivity(type, started).setup().get());
    }

    /** The user leaves the screen: it finishes and the one below resumes. */
    public static void leave(Activity screen, Activity below) {
        screen.finish();
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.callInstanceMethod(below, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The activity with its window shown by the window manager (Robolectric leaves an app's window
     * hidden, so views that wait to be seen, such as the Lottie animations, never start).
     */
    public static <T extends Activity> T show(T activity) throws Exception {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the host started, once it is one of the given class. */
    public static Intent awaitStarted(Activity host, Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The fragment of the given class the manager shows, once it does. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        await(type.getSimpleName() + " shown", () -> {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
