package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.identify.IdentifyActivity;
import vch.qfq.raise_chickens.R;

/**
 * The home-screen widget's buttons open the identify page for their kind (here: reading text).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAppWidgetProviderTest {

    @Test
    public void theWordButtonOpensTheIdentifyPageForText() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ScanAppWidgetProvider.class, R.layout.pub_identify_4_widget);
        View widget = widgets.getViewFor(id);

        widget.findViewById(R.id.ll_word).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentifyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("appWidget", opened.getStringExtra("source"));
        assertEquals(2, opened.getBundleExtra("dataBundle").getInt("IDENTIFY_TYPE"));
    }
}
