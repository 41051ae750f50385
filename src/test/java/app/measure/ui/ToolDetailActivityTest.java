package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import app.identify.tool.FocusMomentFragment;
import app.tools.ToolsTestServices;
import app.tools.identify.AppResources;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import com.app.core.feature.tools.ui.FocusSuccessDialog;

/**
 * The tool index tab (QFQ_TOOL_INDEX) of a server that names it, whose card names read whole: the
 * compass knowledge card opens the questions from its asset file; the focus card opens the focus page,
 * which counts 25 minutes down from "start" and then shows the focus-success dialog. (The timers'
 * texts are hidden formats: README, "Hidden strings".)
 */
public class ToolDetailActivityTest extends AppTest {

    @Test
    public void compassKnowledgeAndTheFocusCountdown() throws Exception {
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_TOOL_INDEX");
        RecyclerView cards = ToolsTestServices.tab(main, "QFQ_TOOL_INDEX").getView().findViewById(AppResources.id.rv_tool);
        // the card names read whole within their cards
        TextView name = ToolsTestServices.item(cards, 1).findViewById(AppResources.id.tv_name);
        assertTrue(name.getPaint().measureText(name.getText().toString()) <= name.getWidth());

        // the second card is the compass knowledge
        ToolsTestServices.tap(cards, 1);
        ToolDetailActivity compass = IdentifyTestSupport.open(main, ToolDetailActivity.class);
        RecyclerView questions = compass.findViewById(AppResources.id.rv_content);
        assertEquals(4, questions.getAdapter().getItemCount());
        assertEquals("指南针是怎样工作的？",
                ((TextView) ToolsTestServices.item(questions, 0).findViewById(AppResources.id.tv_question)).getText().toString());

        // the third card is the focus moment
        ToolsTestServices.tap(cards, 2);
        ToolDetailActivity focus = IdentifyTestSupport.open(main, ToolDetailActivity.class);
        Fragment page = focus.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof FocusMomentFragment);
        ToolsTestServices.tap(focus.findViewById(AppResources.id.tv_start));
        ShadowLooper.idleMainLooper(24, TimeUnit.MINUTES);
        assertFalse(hasDialog(page));
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(hasDialog(page));
    }

    private static boolean hasDialog(Fragment page) {
        return page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FocusSuccessDialog);
    }
}
