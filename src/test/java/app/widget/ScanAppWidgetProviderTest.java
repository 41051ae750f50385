/*
 * Tests the home-screen widget provider inside the started app. In the first test, a click on a
 * widget's word button must start the identify page with "appWidget" as its source and identify
 * type 2. In the second, with a widget already added, the add-widget tip must call its callback at
 * once. Each test starts the main screen first and adds its own widget of the provider with the
 * shadow widget manager, using the layout pub_identify_4_widget.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.history2.WidgetTipHelper;
import app.identify.IdentifyActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chickens.R;

/**
 * The home-screen widget of the started app: its buttons open the identify page for their kind (here:
 * reading text).
 */
public class ScanAppWidgetProviderTest extends AppTest {

    @Test
    public void theWordButtonOpensTheIdentifyPageForText() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        // createWidget adds a widget of the provider and returns its id, and getViewFor gives that
        // widget's views, so a click here reaches what the provider set on them.
        View widget = widgets.getViewFor(widgets.createWidget(ScanAppWidgetProvider.class, R.layout.pub_identify_4_widget));

        widget.findViewById(R.id.ll_word).performClick();

        // The started intent is found by the identify page's class name; its extras tell who
        // opened it and for which kind, and 2 is the kind this button must send for text.
        Intent opened = StartTests.nextStarted(IdentifyActivity.class.getName());
        assertEquals("appWidget", opened.getStringExtra("source"));
        assertEquals(2, opened.getBundleExtra("dataBundle").getInt("IDENTIFY_TYPE"));
    }

    @Test
    public void theAddWidgetTipLetsItsCallerGoOnOnceTheWidgetIsAdded() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        // The widget has to exist before the tip is shown, since the tip is expected to see it as
        // already added.
        widgets.createWidget(ScanAppWidgetProvider.class, R.layout.pub_identify_4_widget);

        AtomicBoolean closed = new AtomicBoolean();
        WidgetTipHelper.getInstance().showTip(main, main.getSupportFragmentManager(), () -> closed.set(true));
        // The flag is read right after showTip without idling the looper, so the callback must run
        // within the showTip call itself.
        assertTrue(closed.get());
    }
}
