package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import app.data.Portrait;
import app.history2.HistoryDbManager;
import app.identify.count.CountResultActivity;
import localserver.LocalServer;

/**
 * Counting, from a count that failed: the recount dialog asks the counting API again (rice dumplings,
 * type 1204, go to the legumes endpoint), the new count is shown, and saving stores it with its boxes in
 * the history database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountResultFlowTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void recountAfterAFailureShowsTheNewCountAndSavesIt() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        File picture = IdentifyTestSupport.picture("dumplings.jpg", 400, 200, Color.rgb(40, 160, 60));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountResultActivity.class)
                .putExtra("originalFilePath", picture.getAbsolutePath())
                .putExtra("countTypeId", 1204)
                .putExtra("isError", true);
        ActivityController<CountResultActivity> controller = Robolectric.buildActivity(CountResultActivity.class, intent).setup();
        CountResultActivity activity = controller.get();

        IdentifyTestSupport.waitFor("the recount dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("reCountDialogFragment") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("reCountDialogFragment");
        dialog.getView().findViewById(vch.qfq.raise_chickens.R.id.tv_recount).performClick();

        // 400x200 in cells of a quarter of the shorter side: 8 x 4 objects.
        TextView number = activity.findViewById(vch.qfq.raise_chickens.R.id.tv_count_number);
        IdentifyTestSupport.waitFor("the new count", () -> "32".contentEquals(number.getText()));
        assertTrue(server.last("aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes").query.containsKey("access_token"));

        activity.findViewById(vch.qfq.raise_chickens.R.id.ll_save).performClick();
        IdentifyTestSupport.waitFor("the saved record and its boxes", () -> HistoryDbManager.getInstance().getCountObjectDao().count() == 1
                && HistoryDbManager.getInstance().getSyncDao().count() == 32);
        List<Portrait> saved = HistoryDbManager.getInstance().getCountObjectDao().loadAll();
        assertEquals(picture.getAbsolutePath(), saved.get(0).getPortraitName());
        assertEquals(1204, saved.get(0).getWidth());
        assertEquals(32, saved.get(0).getFaces().size());
    }
}
