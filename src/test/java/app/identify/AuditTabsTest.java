package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.audit.identify.IdentifyResultActivity2;
import app.scanner.core.ui.core.audit.identify.IdentifyCameraActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The audit tabs a server names (QFQ_SCAN_AUDIT, QFQ_IDENTIFY_AUDIT). The scan audit's entry, once
 * the camera is allowed, opens its scan page (its back, flash, album and shutter drawn), whose album
 * picture goes through the crop (its cancel and rotate drawn) to the general identify API and on to
 * the result page, which names what came back. The identify audit, showing the animal type and its
 * sample, takes an album picture to the animal API; its result page names it (its buttons within the
 * screen) and the tab's history lists it.
 */
public class AuditTabsTest extends AppTest {

    @Test
    public void auditTabsIdentifyAlbumPicturesAndNameThem() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_SCAN_AUDIT", "QFQ_IDENTIFY_AUDIT");
        LocalServer server = StartTests.server();

        // The scan audit: its fifth entry identifies dishes.
        Fragment scanAudit = ToolsTestServices.tab(main, "QFQ_SCAN_AUDIT");
        RecyclerView entries = scanAudit.getView().findViewById(R.id.rv_content);
        assertEquals(5, entries.getAdapter().getItemCount());
        ToolsTestServices.tap(entries, 4);
        assertEquals(main.getString(R.string.pub_identify_identify_dishes),
                ((TextView) ToolsTestServices.item(entries, 4).findViewById(R.id.tv_title)).getText().toString());
        DialogFragment permission = (DialogFragment) scanAudit.getChildFragmentManager().getFragments().get(0);
        ToolsTestServices.tap(permission.getView().findViewById(R.id.tv_operation));
        IdentifyCameraActivity scan = IdentifyTestSupport.open(main, IdentifyCameraActivity.class);
        for (int control : new int[]{R.id.iv_back, R.id.light_button, R.id.album_button, R.id.take_photo_button}) {
            seen(scan.findViewById(control));
        }
        File dish = IdentifyTestSupport.picture("dish.jpg", 320, 240, Color.rgb(200, 120, 30));
        pickFromAlbum(scan, R.id.album_button, dish);
        IdentifyTestSupport.waitFor("the crop", () -> scan.findViewById(R.id.crop_container).isShown());
        seen(scan.findViewById(R.id.ll_cancel));
        seen(scan.findViewById(R.id.ll_rotate));
        ToolsTestServices.tap(scan.findViewById(R.id.tv_confirm));
        IdentifyResultActivity named = IdentifyTestSupport.open(scan, IdentifyResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general").body().startsWith("image="));
        String dishName = ((TextView) named.findViewById(R.id.tv_result_name)).getText().toString();
        assertTrue(dishName, dishName.endsWith("物体"));

        // The identify audit: an animal.
        Fragment identifyAudit = ToolsTestServices.tab(main, "QFQ_IDENTIFY_AUDIT");
        assertEquals(main.getString(R.string.pub_identify_animal_identify),
                ((TextView) identifyAudit.getView().findViewById(R.id.tv_current_type_name)).getText().toString());
        seen(identifyAudit.getView().findViewById(R.id.iv_sample));
        ToolsTestServices.tap(identifyAudit.getView().findViewById(R.id.tv_identify));
        app.audit.identify.IdentifyCameraActivity camera = IdentifyTestSupport.open(main, app.audit.identify.IdentifyCameraActivity.class);
        File dog = IdentifyTestSupport.picture("dog.jpg", 300, 300, Color.rgb(150, 90, 40));
        pickFromAlbum(camera, R.id.iv_album, dog);
        IdentifyResultActivity2 result = IdentifyTestSupport.open(camera, IdentifyResultActivity2.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v1/animal").body().startsWith("image="));
        String name = ((TextView) result.findViewById(R.id.tv_name)).getText().toString();
        assertTrue(name, name.endsWith("动物"));
        RecyclerView history = identifyAudit.getView().findViewById(R.id.rv_history);
        IdentifyTestSupport.waitFor("the history row", () -> history.getAdapter().getItemCount() == 1);
        View again = result.findViewById(R.id.iv_refresh);
        assertTrue(again.getRight() <= ((View) again.getParent()).getWidth());
        assertEquals(name, ((TextView) ToolsTestServices.item(history, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The control as the user sees it: laid out, it draws something (not one colour over its whole size). */
    static void seen(View control) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Bitmap look = Bitmap.createBitmap(control.getWidth(), control.getHeight(), Bitmap.Config.ARGB_8888);
        control.draw(new Canvas(look));
        int[] pixels = new int[look.getWidth() * look.getHeight()];
        look.getPixels(pixels, 0, look.getWidth(), 0, 0, look.getWidth(), look.getHeight());
        assertTrue("blank: " + control, Arrays.stream(pixels).anyMatch(pixel -> pixel != pixels[0]));
    }

    /** The page's album button, and the picture the user picks there. */
    static void pickFromAlbum(Activity page, int button, File picture) {
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // what the page started before
        }
        ToolsTestServices.tap(page.findViewById(button));
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
