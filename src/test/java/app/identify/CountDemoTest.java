package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.identify.count.CountActivity;
import app.identify.count.CountCropActivity;
import app.identify.count.CountHistoryActivity;
import app.identify.count.CountResultActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.IdentifyRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Counting from the tools tab's bamboo stick card: the sample picture, counted in the crop page (whose
 * buttons read their words), reads the demo answer from the assets, whose 12 boxes the result page
 * counts. An album picture whose count the counting API fails shows the recount dialog; the recount
 * asks the API again, the new count is shown, and saving it puts it in the count history.
 */
public class CountDemoTest extends AppTest {

    @Test
    public void sampleAndAlbumPictureAreCountedAndAFailedCountRecounted() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        LocalServer server = StartTests.server();
        // the second count card counts bamboo sticks
        CountActivity count = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_count, 1, CountActivity.class);

        ToolsTestServices.tap(count.findViewById(R.id.count_sample_view));
        CountCropActivity sampleCrop = IdentifyTestSupport.open(count, CountCropActivity.class);
        // the crop's buttons read their words
        assertEquals(main.getString(R.string.ui_last_step),
                ((TextView) ((ViewGroup) sampleCrop.findViewById(R.id.ll_last_step)).getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.ui_start_count), ((TextView) sampleCrop.findViewById(R.id.tv_start_count)).getText().toString());
        ToolsTestServices.tap(sampleCrop.findViewById(R.id.tv_start_count));
        CountResultActivity sample = IdentifyTestSupport.open(sampleCrop, CountResultActivity.class);
        assertEquals("12", ((TextView) sample.findViewById(R.id.tv_count_number)).getText().toString());

        // the counting API fails once
        String rebar = "aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
        server.route(rebar, req -> LocalServer.json("error_code", 282000, "error_msg", "internal error"));
        File sticks = IdentifyTestSupport.picture("sticks.jpg", 400, 200, Color.rgb(40, 160, 60));
        AuditTabsTest.pickFromAlbum(count, R.id.ll_album, sticks);
        CountCropActivity crop = IdentifyTestSupport.open(count, CountCropActivity.class);
        ToolsTestServices.tap(crop.findViewById(R.id.tv_start_count));
        CountResultActivity failed = IdentifyTestSupport.open(crop, CountResultActivity.class);
        IdentifyTestSupport.waitFor("the recount dialog",
                () -> failed.getSupportFragmentManager().findFragmentByTag("reCountDialogFragment") != null);
        IdentifyRoutes.install(server);
        Fragment dialog = failed.getSupportFragmentManager().findFragmentByTag("reCountDialogFragment");
        ToolsTestServices.tap(dialog.getView().findViewById(R.id.tv_recount));
        TextView number = failed.findViewById(R.id.tv_count_number);
        IdentifyTestSupport.waitFor("the new count", () -> number.getText().toString().matches("[1-9]\\d*"));
        assertTrue(server.last(rebar).query.containsKey("access_token"));
        ToolsTestServices.tap(failed.findViewById(R.id.ll_save));

        ToolsTestServices.tap(count.findViewById(R.id.ll_history));
        CountHistoryActivity history = IdentifyTestSupport.open(count, CountHistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the saved count", () -> days.getAdapter().getItemCount() == 1);
    }

    /** Another count type chosen while the tapped sample still folds away shows its sample unfolded. */
    @Test
    public void typeChosenWhileTheSampleFoldsShowsItsSampleUnfolded() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        CountActivity count = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_count, 1, CountActivity.class);
        View sample = count.findViewById(R.id.count_sample_view);
        // the fold takes 750 ms; the next tap comes 700 ms on
        ToolsTestServices.tap(sample);
        ToolsTestServices.tap((RecyclerView) count.findViewById(R.id.rv_content), 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sample.findViewById(R.id.iv_triangle).getVisibility());
        assertEquals(0f, sample.getTranslationX(), 0f);
    }
}
