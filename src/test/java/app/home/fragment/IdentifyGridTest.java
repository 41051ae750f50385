package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.AppResources;
import app.client.identify.ui.identify.home.IdentifyAiFragment;
import app.history2.HistoryDbManager;
import app.identify.qrcode.QrCodeIndexActivity;
import app.temperature.TemperatureMeasureActivity;
import app.tools.ToolsTestServices;
import module.fragment.StyleFragmentModule;

/**
 * The identify grid behind the routes QFQ_IDENTIFY and QFQ_AI (StyleFragmentModule): each grid
 * cell opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyGridTest {

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    private static ToolsTestServices.ModuleHost open(String route) {
        Application app = RuntimeEnvironment.getApplication();
        ToolsTestServices.start(app);
        HistoryDbManager.getInstance().initDb(app);
        // the route's cells are the type ids of its config: the QR code scanner and the temperature measure
        return ToolsTestServices.ModuleHost.open(app, StyleFragmentModule.class,
                "{\"name\":\"" + route + "\",\"ext\":{\"typeIds\":\"1,11\"}}");
    }

    /** The function grid the page holds, laid out so that every cell has a view. */
    private static RecyclerView grid(ToolsTestServices.ModuleHost host) {
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("page");
        IdentifyFunctionFragment function = null;
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof IdentifyFunctionFragment) {
                function = (IdentifyFunctionFragment) child;
            }
        }
        RecyclerView grid = function.getView().findViewById(AppResources.id.rv_content);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 4000);
        return grid;
    }

    @Test
    public void identifyGridCellsOpenTheirPages() {
        ToolsTestServices.ModuleHost host = open("QFQ_IDENTIFY");
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("page") instanceof IdentifyHistoryFragment);
        // the QR code scanner needs no camera permission
        grid(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(QrCodeIndexActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aiRouteGridOpensTheTemperaturePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ToolsTestServices.ModuleHost host = open("QFQ_AI");
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("page") instanceof IdentifyAiFragment);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        grid(host).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(TemperatureMeasureActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
