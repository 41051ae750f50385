package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import app.measure.core.module.identify.widget.DialView360;
import app.measure.core.module.identify.widget.RulerView360;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import vch.qfq.raise_chickens.R;

/**
 * The daily tools tab (QFQ_DAILY_TOOL) of a server that names it: the ruler shows the distance between
 * its thumbs in centimetres as one is dragged; the protractor over the camera reports the angle between
 * its hands; the mirror shows the front camera until left; the flashlight's SOS blinks the rear torch
 * every half second until tapped again; the tally counter counts taps up and down, never below zero,
 * and buzzes on each tap when vibration is on. Each page's names, back button and switch show.
 */
@Config(shadows = ToolContainerActivityTest.Cameras.class)
public class DailyToolsTest extends AppTest {

    @Test
    public void eachDailyToolDoesItsJob() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ToolContainerActivityTest.Cameras.install();
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics rear = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(rear).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(rear).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", rear);
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_DAILY_TOOL");
        RecyclerView tools = ToolsTestServices.tab(main, "QFQ_DAILY_TOOL").getView().findViewById(R.id.rv_content);
        // the tools' white names read on their cards
        assertTrue(Color.luminance(((BitmapDrawable) ToolsTestServices.item(tools, 2).findViewById(R.id.cl_content)
                .getBackground()).getBitmap().getPixel(0, 0)) < 0.2);

        // the ruler, on a screen 100 mm high: thumbs at 25 mm and 80 mm, the lower one dragged to 95 mm
        ToolsTestServices.tap(tools, 0);
        RuleActivity rule = IdentifyTestSupport.open(main, RuleActivity.class);
        assertNotNull(((ImageView) rule.findViewById(R.id.iv_back)).getDrawable());
        RulerView360 ruler = rule.findViewById(R.id.rule_view);
        TextView length = rule.findViewById(R.id.tv_result);
        float pxPerMm = ScreenUtils.getScreenXDpi() / 25.4f;
        int height = (int) (pxPerMm * 100);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, height);
        assertEquals(55f, ruler.getCurrentLength(), 1f);
        drag(ruler, 200, 80 * pxPerMm, 200, 95 * pxPerMm);
        assertEquals(95f - 0.25f * 99, ruler.getCurrentLength(), 1f);
        assertEquals(String.format(Locale.getDefault(), " % .2f CM", ruler.getCurrentLength() / 10f), length.getText().toString());

        // the protractor: hands at 0° (up) and 90° (right) around the centre (0, 500); the right one
        // dragged up to 45°
        ToolsTestServices.tap(tools, 1);
        ProtractorActivity protractor = IdentifyTestSupport.open(main, ProtractorActivity.class);
        DialView360 dial = protractor.findViewById(R.id.protractor_view);
        dial.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 400, 1000);
        drag(dial, 300, 500, 200, 300);
        assertEquals(45f, dial.getCurrentAngle(), 0.01f);
        assertEquals("45", ((TextView) protractor.findViewById(R.id.tv_result)).getText().toString());

        // the mirror
        ToolsTestServices.tap(tools, 2);
        ActivityController<MirrorActivity> mirror = Robolectric.buildActivity(MirrorActivity.class,
                IdentifyTestSupport.started(main, MirrorActivity.class)).setup();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(ToolContainerActivityTest.Cameras.last).isPreviewing());
        mirror.pause().stop();
        assertTrue(shadowOf(ToolContainerActivityTest.Cameras.last).isReleased());

        // the flashlight's SOS; its blink timer runs on its own thread and hands each toggle to the main looper
        ToolsTestServices.tap(tools, 3);
        FlashLightActivity flashlight = IdentifyTestSupport.open(main, FlashLightActivity.class);
        // its back button and its switch show on the black page
        assertNotNull(((ImageView) flashlight.findViewById(R.id.iv_back)).getDrawable());
        assertTrue(showsLight(flashlight.findViewById(R.id.cb_switch_status)));
        // the steady light is on, and SOS turns its switch off
        CompoundButton steady = flashlight.findViewById(R.id.cb_switch_status);
        steady.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        ToolsTestServices.tap(flashlight.findViewById(R.id.tv_sos));
        assertFalse(steady.isChecked());
        awaitTorch(cameras, true);
        awaitTorch(cameras, false);
        awaitTorch(cameras, true);
        ToolsTestServices.tap(flashlight.findViewById(R.id.tv_sos));
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(cameras).getTorchMode("1"));

        // the tally counter
        ToolsTestServices.tap(tools, 4);
        DailyCounterActivity counter = IdentifyTestSupport.open(main, DailyCounterActivity.class);
        TextView count = counter.findViewById(R.id.tv_count_number);
        counter.findViewById(R.id.subtract_view).performClick();
        assertEquals("0", count.getText().toString());
        for (int i = 0; i < 3; i++) {
            counter.findViewById(R.id.add_view).performClick();
        }
        counter.findViewById(R.id.tv_cb_desc).performClick();
        counter.findViewById(R.id.subtract_view).performClick();
        assertEquals("2", count.getText().toString());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    /** Whether the view, as its page draws it on screen, shows something light. */
    private static boolean showsLight(View view) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View page = view.getRootView();
        Bitmap look = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(look));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        look.getPixels(pixels, 0, view.getWidth(), at[0], at[1], view.getWidth(), view.getHeight());
        return Arrays.stream(pixels).anyMatch(pixel -> Color.luminance(pixel) > 0.5);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void awaitTorch(CameraManager cameras, boolean on) throws InterruptedException {
        IdentifyTestSupport.waitFor("the torch " + (on ? "on" : "off"), () -> Boolean.valueOf(on).equals(torch(cameras)));
    }

    private static Boolean torch(CameraManager cameras) {
        try {
            return shadowOf(cameras).getTorchMode("1");
        } catch (NullPointerException notSetYet) {
            return null;
        }
    }
}
