package vch.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.identify.pub.feature.pub.dialog.TipConfirmDialog;

/**
 * The tip dialog's confirm button is wired with QfqFunctionUtil.setClickEvent: a double tap
 * confirms once and closes the dialog; a tap 500 ms after the accepted one runs again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetClickEventTest {

    @Test
    public void confirmTapRunsOncePerThrottleWindow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] confirms = {0};
        TipConfirmDialog dialog = new TipConfirmDialog();
        dialog.setListener(new TipConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                confirms[0]++;
            }

            @Override
            public void close() {
            }
        });
        dialog.show5(activity.getSupportFragmentManager(), "tip", "tip", "ok", null);
        assertTrue(dialog.isAdded());
        View ok = dialog.rootView.findViewById(com.app.identify.R.id.tv_operation);

        long accepted = SystemClock.elapsedRealtime();
        ok.performClick();
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirms[0]);
        assertFalse(dialog.isAdded());

        advanceTo(accepted + 499);
        ok.performClick();
        assertEquals(1, confirms[0]);
        advanceTo(accepted + 500);
        ok.performClick();
        assertEquals(2, confirms[0]);
    }

    private static void advanceTo(long elapsedRealtime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsedRealtime - SystemClock.elapsedRealtime()));
    }
}
