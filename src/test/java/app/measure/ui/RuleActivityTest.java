package app.measure.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.identify.module.R;
import app.measure.core.module.identify.widget.RulerView360;

/**
 * The ruler shows the distance between its two thumbs in centimetres; dragging a thumb changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {

    @Test
    public void draggingAThumbShowsTheNewLength() {
        RuleActivity activity = Robolectric.buildActivity(RuleActivity.class).setup().get();
        RulerView360 ruler = activity.findViewById(R.id.rule_view);
        TextView result = activity.findViewById(R.id.tv_result);
        float pxPerMm = ScreenUtils.getScreenXDpi() / 25.4f;
        int height = (int) (pxPerMm * 100);
        ruler.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, height);
        // 100 mm of ruler: thumbs at 25 mm and 80 mm
        assertEquals(55f, ruler.getCurrentLength(), 1f);
        assertEquals(String.format(Locale.getDefault(), " % .2f CM", ruler.getCurrentLength() / 10f),
                result.getText().toString());

        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 80 * pxPerMm, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 95 * pxPerMm, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 95 * pxPerMm, 0));
        assertEquals(95f - 0.25f * 99, ruler.getCurrentLength(), 1f);
        assertEquals(String.format(Locale.getDefault(), " % .2f CM", ruler.getCurrentLength() / 10f),
                result.getText().toString());
    }
}
