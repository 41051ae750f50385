/*
 * Attaches a fresh overlay to the main activity's content view, moves it from loading to success,
 * and checks the loaded look.
 */
package app.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import lib.loading.core.AppResources;

/** The loading overlay on the main screen: loading, then loaded. */
public class ProgressLoadingViewTest extends AppTest {

    @Test
    public void aLoadThatSucceedsShowsTheContent() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ViewGroup content = main.findViewById(android.R.id.content);
        ProgressLoadingView overlay = new ProgressLoadingView();
        overlay.attach(content);

        overlay.onStateChanged(BaseOverlay.STATE_LOADING);
        overlay.onStateChanged(BaseOverlay.STATE_SUCCESS);
        // Idles the main looper for 300 ms of virtual time, so any delayed work posted by the
        // success state has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // After success, the overlay's own view is still attached to the content, while its
        // progress indicator is GONE.
        assertEquals(content, overlay.contentView.getParent());
        assertEquals(View.GONE, overlay.contentView.findViewById(AppResources.id.progress).getVisibility());
    }
}
