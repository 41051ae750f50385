package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import app.data.AlbumRecord;
import app.history2.HistoryDbManager;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The camera identify page (plant) takes an album picture through the crop to the plant API; the
 * result page saves it into the identify history, the history page lists it, and its detail page
 * deletes it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraIdentifyHistoryTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void identifiedPlantIsSavedListedAndDeleted() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = IdentifyTestSupport.picture("leaf.jpg", 320, 240, Color.rgb(40, 170, 50));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), IdentifyCameraActivity.class).putExtra("IDENTIFY_TYPE", 4);
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class, open).setup().get();
        while (shadowOf(camera).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        camera.findViewById(R.id.album_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IdentifyTestSupport.waitFor("the crop", () -> camera.findViewById(R.id.crop_container).isShown());
        camera.findViewById(R.id.tv_confirm).performClick();

        Intent result = IdentifyTestSupport.started(camera, IdentifyResultActivity2.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v1/plant").body().startsWith("image="));

        IdentifyResultActivity2 resultPage = Robolectric.buildActivity(IdentifyResultActivity2.class, result).setup().get();
        resultPage.findViewById(R.id.tv_copy_save).performClick();
        IdentifyTestSupport.waitFor("the saved record", () -> HistoryDbManager.getInstance().getHistoryDao().count() == 1);
        AlbumRecord saved = HistoryDbManager.getInstance().getHistoryDao().loadAll().get(0);
        assertEquals(Integer.valueOf(4), saved.getType());
        assertTrue(new File(saved.getCoverPath()).isFile());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView groups = history.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the history list", () -> groups.getAdapter().getItemCount() == 1 && groups.getChildCount() == 1);
        RecyclerView covers = findRecycler(groups.getChildAt(0));
        covers.getChildAt(0).performClick();
        Intent detail = IdentifyTestSupport.started(history, HistoryDetailActivity.class);

        HistoryDetailActivity detailPage = Robolectric.buildActivity(HistoryDetailActivity.class, detail).setup().get();
        detailPage.findViewById(R.id.tv_delete).performClick();
        IdentifyTestSupport.waitFor("the delete", detailPage::isFinishing);
        List<AlbumRecord> left = HistoryDbManager.getInstance().getHistoryDao().loadAll();
        assertEquals(1, left.get(0).getSortOrder());
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
