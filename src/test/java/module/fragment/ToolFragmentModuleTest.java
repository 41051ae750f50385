package module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.history2.HistoryDbManager;
import app.home.fragment.ScanAuditFragment;
import app.identify.audit2.IdentifyAiAuditFragment;
import app.identify.audit2.IdentifyAuditFragment;
import app.identify.tool.DailyToolFragment;
import app.identify.tool.DailyToolFragment2;
import app.identify.tool.DailyToolFragment3;
import app.identify.tool.GradienterFragment;
import app.identify.tool.MeasureToolFragment;
import app.identify.tool.ToolIndexFragment;
import app.tools.ToolsTestServices;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * The tool routes (ToolFragmentModule): each route name, and a measure tool item by its typeId,
 * gives its page, which lays out in a host as the main screen's tabs hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolFragmentModuleTest {

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    private static Fragment page(String config) {
        Application app = RuntimeEnvironment.getApplication();
        ToolsTestServices.ModuleHost host = ToolsTestServices.ModuleHost.open(app, ToolFragmentModule.class, config);
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("page");
        assertNotNull(config, page.getView());
        return page;
    }

    private static Fragment route(String name) {
        return page("{\"name\":\"" + name + "\"}");
    }

    @Test
    public void toolRoutesGiveTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        ToolsTestServices.start(app);
        HistoryDbManager.getInstance().initDb(app);

        assertEquals(MeasureToolFragment.class, route("QFQ_MEASURE_TOOL").getClass());
        assertEquals(GradienterFragment.class,
                page("{\"name\":\"QFQ_MEASURE_TOOL_ITEM\",\"ext\":{\"typeId\":4}}").getClass());
        assertEquals(DailyToolFragment2.class, route("QFQ_DAILY_TOOL").getClass());
        assertEquals(DailyToolFragment.class, route("QFQ_DAILY_TOOL_2").getClass());
        assertEquals(DailyToolFragment3.class, route("QFQ_DAILY_TOOL_3").getClass());
        assertEquals(ToolIndexFragment.class, route("QFQ_TOOL_INDEX").getClass());
        assertEquals(IdentifyAuditFragment.class, route("QFQ_IDENTIFY_AUDIT").getClass());
        assertEquals(IdentifyAiAuditFragment.class, route("QFQ_AI_AUDIT").getClass());
        assertEquals(ScanAuditFragment.class, route("QFQ_SCAN_AUDIT").getClass());

        ToolFragmentModule module = new ToolFragmentModule();
        module.setConfig(new Gson().fromJson("{\"name\":\"QFQ_MEASURE_TOOL_ITEM\",\"ext\":{\"typeId\":12}}", QfqModuleConfig.class));
        assertNull(module.createFragment());
    }
}
