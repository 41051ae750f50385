package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.api.model.bean.ocr.GeneralResultBean;
import app.data.AlbumRecord;
import app.history2.HistoryDbManager;
import app.identify.dialog.IdentifySaveSuccessDialog;
import app.module.identify.ui.identify.word.WordResultActivity;
import app.toolkit.ChickenApi;
import vch.qfq.raise_chickens.R;

/**
 * The word identify result: the photo taken (the capture file) and the recognised lines handed over
 * under IDENTIFY_WORD_DATA are shown; copy-and-save puts the text on the clipboard and saves the
 * photo and the text as a word record (type 2) of the history; continue goes back to the camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordResultTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void recognisedLinesAreShownCopiedAndSaved() throws Exception {
        IdentifyTestSupport.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        IdentifyTestSupport.picture("pic.jpg", 320, 240, Color.BLACK);
        GeneralResultBean.WordSimple first = new GeneralResultBean.WordSimple();
        first.setWords("first line");
        GeneralResultBean.WordSimple second = new GeneralResultBean.WordSimple();
        second.setWords("second line");
        GeneralResultBean words = new GeneralResultBean();
        words.setWords_result(Arrays.asList(first, second));
        words.setWords_result_num(2);
        ChickenApi.getInstance().put("IDENTIFY_WORD_DATA", words);

        WordResultActivity page = Robolectric.buildActivity(WordResultActivity.class).setup().get();
        assertEquals("first line\nsecond line\n", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_content)).getDrawable());

        page.findViewById(R.id.tv_copy_save).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("first line\nsecond line\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        IdentifyTestSupport.waitFor("the saved record", () -> HistoryDbManager.getInstance().getHistoryDao().count() == 1);
        AlbumRecord saved = HistoryDbManager.getInstance().getHistoryDao().loadAll().get(0);
        assertEquals(Integer.valueOf(2), saved.getType());
        assertEquals("first line\nsecond line\n", saved.getRemark());
        assertTrue(new File(saved.getCoverPath()).isFile());
        IdentifyTestSupport.started(page, IdentifySaveSuccessDialog.class);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_continue_photo).performClick();
        Intent camera = IdentifyTestSupport.started(page, IdentifyActivity.class);
        assertEquals(2, camera.getIntExtra("IDENTIFY_TYPE", -1));
        assertTrue(page.isFinishing());
    }
}
