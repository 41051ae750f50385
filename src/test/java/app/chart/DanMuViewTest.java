package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;

/**
 * A comment added to the danmaku view is laid out on a row by the page cache's tick, started by
 * its row's cursor and moved left frame by frame; pause and reset reach the render thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DanMuViewTest {

    @Test
    public void addedCommentIsLaidOutAndScrollsLeft() {
        DanMuView view = new DanMuView(RuntimeEnvironment.getApplication(), null);
        view.setDanMuConfig(null);
        Bitmap bitmap = Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        ChartItem item = new ChartItem();
        item.text = "hello hen";
        item.textSize = 24;
        item.textColor = Color.RED;
        view.add(item);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(item.isLaidOut());
        assertEquals(720f, item.left(), 0f);
        assertTrue(view.hasDanMus());

        view.draw(canvas);
        view.draw(canvas);
        assertEquals(716f, item.left(), 0f);
        assertTrue(item.getTop() >= 0 && item.getTop() < 400);

        view.pause();
        view.reset();
        view.release();
    }
}
