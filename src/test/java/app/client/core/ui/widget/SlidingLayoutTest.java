/*
 * Lays out a SlidingLayout 400 by 800 inside a FrameLayout, feeds it a hand-timed touch sequence,
 * lets scrolling settle and checks that the parent is back at scroll 0 and the open callback never
 * fired.
 */
package app.client.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chickens.AppTest;

/** The sliding panel: a drag right that the user flicks quickly back to the left closes it again. */
public class SlidingLayoutTest extends AppTest {

    @Test
    public void aDragRightFlickedQuicklyBackClosesThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        SlidingLayout sliding = new SlidingLayout(activity);
        // The assertion reads the parent's scrollX, so the panel is placed inside a parent.
        content.addView(sliding, new FrameLayout.LayoutParams(400, 800));
        // Measure and layout give the panel its 400 px width before any touch arrives.
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 400, 800);
        List<String> opened = new ArrayList<>();
        sliding.setOnSlidingListener(() -> opened.add("opened"));

        // Dragged right to 250, held, then flicked back to 120 within 40 ms.
        long down = SystemClock.uptimeMillis();
        // Each row is action, time offset in ms and x. The last leftward stretch goes from 240 to
        // 120 between 400 and 440 ms, about 3 px per ms at release, which outweighs the 250 px
        // drag.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 50}, {MotionEvent.ACTION_MOVE, 100, 150},
                {MotionEvent.ACTION_MOVE, 200, 250}, {MotionEvent.ACTION_MOVE, 400, 240},
                {MotionEvent.ACTION_MOVE, 420, 180}, {MotionEvent.ACTION_MOVE, 440, 120},
                {MotionEvent.ACTION_UP, 450, 120}};
        for (int[] move : moves) {
            // Every event shares the down time and y = 300, with meta state 0.
            MotionEvent event = MotionEvent.obtain(down, down + move[1], move[0], move[2], 300, 0);
            sliding.dispatchTouchEvent(event);
            event.recycle();
        }
        // Advances the main looper one second so any settle animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more computeScroll applies the scroller's final position before the scroll is read.
        sliding.computeScroll();

        assertEquals(0, content.getScrollX());
        assertTrue(opened.isEmpty());
    }
}
