/*
 * Builds each of the three round layouts with only the application context, gives it a 12 px
 * corner radius through CornerRadiusDelegate, then measures, lays out and draws it at 100 by 60.
 * After drawing, each one must have outline clipping switched on.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.gqi1.lasui9.deefobwe3;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.view.CornerRadiusDelegate;
import cn.evrizo.raise_chickens.AppTest;

/** The round layouts made in code with only a context: they take a radius, lay out and draw, clipped. */
public class RoundLayoutsTest extends AppTest {

    @Test
    public void madeInCodeTheyLayOutAndDrawRounded() {
        Context context = RuntimeEnvironment.getApplication();
        for (ViewGroup layout : new ViewGroup[]{new RoundFrameLayout(context),
                new RoundRelativeLayout(context), new RoundLinearLayout(context)}) {
            ((CornerRadiusDelegate) layout).setCornerRadius(12);
            // Exact specs fix the size at 100 by 60, so layout and drawing work on a box that is
            // not empty; the class name in the assert message tells which layout failed.
            layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 100, 60);
            layout.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
            assertTrue(layout.getClass().getSimpleName(), layout.getClipToOutline());
        }
    }
}
