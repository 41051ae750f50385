package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import app.album.select.AlbumSelectActivity;
import app.album.select.OcrResultActivity;
import app.api.model.bean.media.FileCheckBean;
import app.history2.HistoryDbManager;
import app.identify.core.ui.ocr.edit.OcrPicEditActivity;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Text OCR: a picture chosen in the album page goes from the capture page to the edit page, is
 * sent to the general OCR API, the result page shows the recognised lines and saves them as history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrFlowTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void albumPictureIsReadShownAndSaved() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File page = IdentifyTestSupport.picture("note.jpg", 400, 300, Color.rgb(20, 20, 20));

        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        OcrTakePictureActivity.startOcrCapture(grid);
        OcrTakePictureActivity capture = Robolectric.buildActivity(OcrTakePictureActivity.class,
                IdentifyTestSupport.started(grid, OcrTakePictureActivity.class)).setup().get();
        while (shadowOf(capture).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        capture.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<FileCheckBean> chosen = new ArrayList<>();
        chosen.add(new FileCheckBean(page.getAbsolutePath()));
        shadowOf(capture).receiveResult(album.intent, 9001, new Intent().putExtra("selectAlbumData", chosen));
        TextView complete = capture.findViewById(R.id.tv_complete);
        IdentifyTestSupport.waitFor("the picture in the list", () -> data.registry.ItemRegistry.getInstance().getItems().size() == 1);
        complete.performClick();

        OcrPicEditActivity edit = Robolectric.buildActivity(OcrPicEditActivity.class,
                IdentifyTestSupport.started(capture, OcrPicEditActivity.class)).setup().get();
        edit.findViewById(R.id.tv_operation).performClick();

        Intent result = IdentifyTestSupport.started(edit, OcrResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/ocr/v1/general_basic").body().contains("detect_direction=true"));
        OcrResultActivity resultPage = Robolectric.buildActivity(OcrResultActivity.class, result).setup().get();
        String text = ((TextView) resultPage.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("图片 ") && text.contains("主要颜色"));

        resultPage.findViewById(R.id.tv_save).performClick();
        IdentifyTestSupport.waitFor("the saved text", () -> HistoryDbManager.getInstance().getHistoryDao().count() == 1);
        assertEquals(Integer.valueOf(2), HistoryDbManager.getInstance().getHistoryDao().loadAll().get(0).getType());
    }
}
