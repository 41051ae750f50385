package app.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.temperature.main.AppResources;
import app.tools.ToolsTestServices;
import app.temperature.main.ui.main.city.search.SearchCityActivity;
import localserver.LocalServer;

/**
 * The city picker shows the hot cities the weather server lists, searches it for the typed name,
 * and hands the picked city back with result code 5001.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    @Test
    public void searchedCityIsHandedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = ToolsTestServices.start(app);

        ActivityController<SearchCityActivity> controller = Robolectric.buildActivity(SearchCityActivity.class,
                new Intent(app, SearchCityActivity.class)).setup();
        SearchCityActivity activity = controller.get();
        RecyclerView hot = activity.findViewById(AppResources.id.rv_hot_city);
        ToolsTestServices.await(() -> hot.getAdapter().getItemCount() > 0);
        assertEquals(9, hot.getAdapter().getItemCount());

        ((EditText) activity.findViewById(AppResources.id.et_search)).setText("广");
        activity.findViewById(AppResources.id.iv_search_icon).performClick();
        RecyclerView results = activity.findViewById(AppResources.id.rv_search_result);
        ToolsTestServices.await(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("广", server.last("lucky-draw/fuzzy-query").param("locationname"));
        assertEquals(View.VISIBLE, activity.findViewById(AppResources.id.rl_search_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(AppResources.id.ll_hot_city).getVisibility());

        results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 720, 1000);
        View row = results.getChildAt(0);
        assertEquals("广州", ((TextView) row.findViewById(AppResources.id.tv_city_name)).getText().toString());
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(5001, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals(3, result.getIntExtra("type", -1));
        assertEquals(101280101, result.getIntExtra("locationId", -1));
    }
}
