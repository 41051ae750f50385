package module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import app.identify.audit2.IdentifyAiAuditFragment;
import app.identify.tool.DailyToolFragment;
import app.identify.tool.FlashlightFragment;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;

/**
 * The tool routes (ToolFragmentModule) a server names as tabs give their pages, a measure tool item
 * the tool of its typeId (10: the flashlight).
 */
public class ToolFragmentModuleTest extends AppTest {

    @Test
    public void toolRoutesGiveTheirPages() throws Exception {
        RaiseChickenMainActivity main = ToolsTestServices.start(new String[][]{
                {"QFQ_AI_AUDIT", "识别"},
                {"QFQ_DAILY_TOOL_2", "工具"},
                {"QFQ_MEASURE_TOOL_ITEM", "手电筒", "{\"typeId\":10}"}});
        assertEquals(IdentifyAiAuditFragment.class, ToolsTestServices.tab(main, "QFQ_AI_AUDIT").getClass());
        assertEquals(DailyToolFragment.class, ToolsTestServices.tab(main, "QFQ_DAILY_TOOL_2").getClass());
        assertNotNull(ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL_ITEM").getView());
        assertEquals(FlashlightFragment.class, main.getCurrentFragment().getClass());
    }
}
