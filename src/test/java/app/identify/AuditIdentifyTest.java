package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import app.audit.identify.IdentifyCameraActivity;
import app.audit.identify.IdentifyResultActivity2;
import app.identify.audit2.IdentifyAuditFragment;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Audit screens: the identify tab (animal) takes an album picture to the animal API, the audit
 * result page names it and keeps it, and the tab's history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuditIdentifyTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void auditIdentifyIsNamedAndListed() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = IdentifyTestSupport.picture("dog.jpg", 300, 300, Color.rgb(150, 90, 40));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IdentifyAuditFragment tab = IdentifyAuditFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(R.id.tv_identify).performClick();

        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class,
                IdentifyTestSupport.started(host, IdentifyCameraActivity.class)).setup().get();
        while (shadowOf(camera).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent result = IdentifyTestSupport.started(camera, IdentifyResultActivity2.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v1/animal").body().startsWith("image="));
        IdentifyResultActivity2 page = Robolectric.buildActivity(IdentifyResultActivity2.class, result).setup().get();
        String name = ((TextView) page.findViewById(R.id.tv_name)).getText().toString();
        assertTrue(name, name.endsWith("动物"));

        RecyclerView history = tab.getView().findViewById(R.id.rv_history);
        IdentifyTestSupport.waitFor("the history row", () -> history.getAdapter().getItemCount() == 1);
        assertEquals(name, ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
