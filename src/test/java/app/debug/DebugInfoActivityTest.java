package app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.AppResources;

/**
 * The debug page opens through its start() and keeps the app's details behind its password: a wrong
 * password shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    @Test
    public void theDetailsStayBehindThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        DebugInfoActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugInfoActivity.class.getName(), intent.getComponent().getClassName());

        DebugInfoActivity page = Robolectric.buildActivity(DebugInfoActivity.class, intent).setup().get();
        ((EditText) page.findViewById(AppResources.id.edit_pwd)).setText("123456");
        page.findViewById(AppResources.id.btn_positive).performClick();

        assertEquals(View.VISIBLE, page.findViewById(AppResources.id.edit_pwd).getVisibility());
        assertTrue(((TextView) page.findViewById(AppResources.id.tv_app_info)).getText().length() == 0);
    }
}
