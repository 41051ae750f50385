package vch.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chicken_lib.R;

/**
 * The chicken tab's withdraw is wired with QfqFunctionUtil.setClickEvent: a double tap opens the
 * red packet mission tip once; a tap 500 ms after the accepted one opens it again. (The start
 * reaches its splash ad under native graphics only.)
 */
public class SetClickEventTest extends AppTest {

    @Test
    public void withdrawTapRunsOncePerThrottleWindow() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ShadowActivity screen = shadowOf(main);
        tipsOpened(screen);
        View withdraw = main.findViewById(R.id.tv_withdraw);

        long accepted = SystemClock.elapsedRealtime();
        withdraw.performClick();
        withdraw.performClick();
        assertEquals(1, tipsOpened(screen));

        advanceTo(accepted + 499);
        withdraw.performClick();
        assertEquals(0, tipsOpened(screen));
        advanceTo(accepted + 500);
        withdraw.performClick();
        assertEquals(1, tipsOpened(screen));
    }

    /** How many mission tips the screen opened since the last look. */
    private static int tipsOpened(ShadowActivity screen) {
        int tips = 0;
        for (Intent started; (started = screen.getNextStartedActivity()) != null; ) {
            if (GetRPMissionTipActivityDialog.class.getName().equals(started.getComponent().getClassName())) {
                tips++;
            }
        }
        return tips;
    }

    private static void advanceTo(long elapsedRealtime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsedRealtime - SystemClock.elapsedRealtime()));
    }
}
