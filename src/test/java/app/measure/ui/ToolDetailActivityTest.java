package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.identify.tool.FocusMomentFragment;
import app.toolkit.DurationFormatter;
import app.tools.identify.AppResources;
import com.app.core.feature.tools.ui.FocusSuccessDialog;
import app.tools.ToolsTestServices;
import module.fragment.ToolFragmentModule;

/**
 * The tool detail page shows the compass questions from its asset file; the focus page counts down
 * 25 minutes from "start" and then shows the focus-success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailActivityTest {

    private static ToolDetailActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolDetailActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ToolDetailActivity.class, intent).setup().get();
    }

    @Test
    public void compassKnowledgeComesFromItsAsset() {
        ToolDetailActivity activity = open(3);
        RecyclerView list = activity.findViewById(AppResources.id.rv_content);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        TextView question = list.getChildAt(0).findViewById(AppResources.id.tv_question);
        assertEquals("指南针是怎样工作的？", question.getText().toString());
    }

    @Test
    public void focusCountdownEndsWithTheSuccessDialog() {
        ToolDetailActivity activity = open(12);
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof FocusMomentFragment);
        activity.findViewById(AppResources.id.tv_start).performClick();
        ShadowLooper.idleMainLooper(24, TimeUnit.MINUTES);
        assertFalse(hasDialog(page));
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(hasDialog(page));
    }

    private static boolean hasDialog(Fragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof FocusSuccessDialog) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return (RecyclerView) list;
    }

    @Test
    public void toolIndexOpensADetailAndCountsATimerDown() {
        ToolsTestServices.ModuleHost host = ToolsTestServices.ModuleHost.open(RuntimeEnvironment.getApplication(),
                ToolFragmentModule.class, "{\"name\":\"QFQ_TOOL_INDEX\"}");
        // the second card is the compass knowledge
        laidOut(host.findViewById(AppResources.id.rv_tool)).getChildAt(1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("type", 0));

        // the gradienter's two minutes start with a tap and run down by the second
        RecyclerView timers = laidOut(host.findViewById(AppResources.id.rv_content));
        timers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        laidOut(timers);
        TextView status = timers.getChildAt(0).findViewById(AppResources.id.tv_status);
        assertEquals(DurationFormatter.formatSeconds(119), status.getText().toString());
    }
}
