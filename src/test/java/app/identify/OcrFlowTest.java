package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import app.album.select.AlbumSelectActivity;
import app.album.select.OcrResultActivity;
import app.identify.core.ui.ocr.edit.OcrPicEditActivity;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Text OCR from the tools tab's word card: a picture chosen on the album page goes from the capture
 * page to the edit page and, after the unlock video, to the general OCR API; the result page shows the recognised lines and
 * saves them; the identify tab's records row lists the saved record at once, its history page lists
 * it, and the detail page (its back, state and delete shown) deletes it again.
 */
public class OcrFlowTest extends AppTest {

    @Test
    public void albumPictureIsReadSavedListedAndDeleted() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        List<File> album = IdentifyTestSupport.album();
        album.add(IdentifyTestSupport.picture("note.jpg", 400, 300, Color.rgb(20, 20, 20)));
        RaiseChickenMainActivity main = ToolsTestServices.start();
        LocalServer server = StartTests.server();
        RecyclerView records = ToolsTestServices.tab(main, "QFQ_AI").getView().findViewById(R.id.rv_history);
        assertEquals(0, records.getAdapter().getItemCount());

        // the second top card of the tools tab is the word identify
        OcrTakePictureActivity capture = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_top, 1, OcrTakePictureActivity.class);
        while (shadowOf(capture).getNextStartedActivityForResult() != null) {
            // what the page started before
        }
        ToolsTestServices.tap(capture.findViewById(R.id.iv_album));
        ShadowActivity.IntentForResult toAlbum = shadowOf(capture).getNextStartedActivityForResult();
        AlbumSelectActivity albumPage = org.robolectric.Robolectric.buildActivity(AlbumSelectActivity.class, toAlbum.intent).setup().get();
        RecyclerView pictures = albumPage.findViewById(R.id.rv_album);
        IdentifyTestSupport.waitFor("the album's pictures", () -> pictures.getAdapter().getItemCount() == 1);
        ToolsTestServices.tap(pictures, 0);
        ToolsTestServices.tap(albumPage.findViewById(R.id.tv_import));
        shadowOf(capture).receiveResult(toAlbum.intent, shadowOf(albumPage).getResultCode(), shadowOf(albumPage).getResultIntent());
        IdentifyTestSupport.waitFor("the picture in the list", () -> data.registry.ItemRegistry.getInstance().getItems().size() == 1);
        ToolsTestServices.tap(capture.findViewById(R.id.tv_complete));
        OcrPicEditActivity edit = IdentifyTestSupport.open(capture, OcrPicEditActivity.class);
        // the first recognition plays the unlock tip's video
        ToolsTestServices.tap(edit.findViewById(R.id.tv_operation));
        ToolsTestServices.watchVideo(edit);
        OcrResultActivity result = IdentifyTestSupport.open(edit, OcrResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/ocr/v1/general_basic").body().contains("detect_direction=true"));
        String text = ((TextView) result.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("图片 400×300") && text.contains("主要颜色"));
        ToolsTestServices.tap(result.findViewById(R.id.tv_save));

        // the identify tab lists the saved record; its history page and the record's detail page
        Fragment identify = ToolsTestServices.tab(main, "QFQ_AI");
        IdentifyTestSupport.waitFor("the record", () -> records.getAdapter().getItemCount() == 1);
        ToolsTestServices.tap(identify.getView().findViewById(R.id.ll_record));
        HistoryActivity history = IdentifyTestSupport.open(main, HistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the history list", () -> days.getAdapter().getItemCount() == 1);
        ToolsTestServices.tap(findRecycler(ToolsTestServices.item(days, 0)), 0);
        HistoryDetailActivity detail = IdentifyTestSupport.open(history, HistoryDetailActivity.class);
        // its back, its state label and its delete, which reads its word on the screen
        TextView delete = detail.findViewById(R.id.tv_delete);
        IdentifyTestSupport.waitFor("the detail page", () -> delete.getHeight() > 0);
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_back)).getDrawable());
        assertTrue(detail.findViewById(R.id.tv_screen_status).getWidth() > 0);
        assertTrue(delete.length() > 0 && delete.getGlobalVisibleRect(new Rect()));
        ToolsTestServices.tap(detail.findViewById(R.id.tv_delete));
        IdentifyTestSupport.waitFor("the delete", detail::isFinishing);
        IdentifyTestSupport.waitFor("the emptied records", () -> records.getAdapter().getItemCount() == 0);
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
