package app.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.module.ui.module.dialog.weather.WeatherIndexDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import app.temperature.main.ui.main.city.search.SearchCityActivity;
import app.tools.ToolsTestServices;
import app.widget.pressure.AirPressureView;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The temperature measure of the daily tools tab (QFQ_DAILY_TOOL_3) of a server that names it leads,
 * after a reward video, to the weather of the default place (from the weather server): temperature, air pressure and humidity
 * tabs, the weather indices, each shown whole and readable. The city picker shows the hot cities the
 * weather server lists and searches it for the typed name; the picked city reloads the weather.
 */
public class TemperatureFlowTest extends AppTest {

    @Test
    public void measureShowsTheWeatherAndAPickedCityReloadsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_DAILY_TOOL_3");
        LocalServer server = StartTests.server();
        // the second tool measures the temperature
        TemperatureMeasureActivity measure = ToolsTestServices.open(main, "QFQ_DAILY_TOOL_3", R.id.rv_content, 1,
                TemperatureMeasureActivity.class);
        // its close button and its video tip show
        assertTrue(((ImageView) measure.findViewById(R.id.iv_close)).getDrawable() != null
                && ((TextView) measure.findViewById(R.id.tv_watch_ad_tip)).getText().length() > 0);
        ToolsTestServices.tap(measure.findViewById(R.id.tv_temprature_measure));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ToolsTestServices.watchVideo(measure);
        TemperatureResultActivity result = IdentifyTestSupport.open(measure, TemperatureResultActivity.class);
        TextView area = result.findViewById(R.id.tv_area);
        IdentifyTestSupport.waitFor("the weather", () -> area.getText().length() > 0);
        // the default coordinates are nearest to Guangzhou
        assertEquals("默认城市：广州", area.getText().toString());
        // its back button shows; the thermometer, taller than its place here, scrolls up whole
        assertNotNull(((ImageView) result.findViewById(R.id.iv_back)).getDrawable());
        View thermometer = result.findViewById(R.id.thermometer_view);
        ((View) result.findViewById(R.id.thermometer_parent_view).getParent()).scrollBy(0, thermometer.getHeight());
        Rect seen = new Rect();
        int[] at = new int[2];
        thermometer.getLocationInWindow(at);
        assertTrue(thermometer.getGlobalVisibleRect(seen) && seen.bottom == at[1] + thermometer.getHeight());
        assertEquals("113.32713", server.last("weather-forecast-contoller/index2").param("gpsInput.lng"));

        ToolsTestServices.tap(result.findViewById(R.id.rb_air_pressure));
        AirPressureView pressure = result.findViewById(R.id.air_pressure_view);
        assertEquals(1009f, pressure.getPressure(), 0f);
        // its white dial and reading show on a dark ground
        assertTrue(Color.luminance(seenAt(pressure, 2, pressure.getHeight() / 2)) < 0.5);
        assertEquals(View.VISIBLE, ((View) pressure.getParent()).getVisibility());

        ToolsTestServices.tap(result.findViewById(R.id.rb_humidity));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView humidity = result.findViewById(R.id.tv_humidity_value);
        assertEquals("78%", humidity.getText().toString());
        // the reading shows whole below the drop
        assertTrue(humidity.getGlobalVisibleRect(seen) && seen.height() == humidity.getHeight());

        Banner banner = result.findViewById(R.id.weather_index_banner);
        assertEquals(3, banner.getRealCount());
        // the indices' dark names read on the banner
        assertTrue(Color.luminance(seenAt(banner, banner.getWidth() - 4, banner.getHeight() / 2)) > 0.5);
        ToolsTestServices.tap(((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0));
        WeatherIndexDialog dialog = null;
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherIndexDialog) {
                dialog = (WeatherIndexDialog) f;
            }
        }
        assertNotNull(dialog);
        // the list of indices ends within the dialog, their names dark on it
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView indices = dialog.rootView.findViewById(R.id.rv_content);
        indices.getLocationInWindow(at);
        assertTrue(at[1] + indices.getHeight() <= dialog.getDialog().getWindow().getDecorView().getHeight());
        assertTrue(Color.luminance(((TextView) indices.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor()) < 0.5);
        assertEquals(7, ((RecyclerView) dialog.rootView.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        dialog.dismiss();

        ToolsTestServices.tap(result.findViewById(R.id.tv_change));
        Intent toSearch = IdentifyTestSupport.started(result, SearchCityActivity.class);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, toSearch).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot_city);
        IdentifyTestSupport.waitFor("the hot cities", () -> hot.getAdapter().getItemCount() > 0);
        assertEquals(9, hot.getAdapter().getItemCount());
        assertNotNull(((ImageView) search.findViewById(R.id.iv_search_icon)).getDrawable());
        ((EditText) search.findViewById(R.id.et_search)).setText("北");
        ToolsTestServices.tap(search.findViewById(R.id.iv_search_icon));
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        IdentifyTestSupport.waitFor("the search", () -> found.getAdapter().getItemCount() > 0);
        assertEquals("北", server.last("lucky-draw/fuzzy-query").param("locationname"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_hot_city).getVisibility());
        View beijing = ToolsTestServices.item(found, 0);
        assertEquals("北京", ((TextView) beijing.findViewById(R.id.tv_city_name)).getText().toString());
        ToolsTestServices.tap(beijing);
        shadowOf(result).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        IdentifyTestSupport.waitFor("the picked city's weather", () -> area.getText().toString().equals("北京"));
        assertEquals("101010100", server.last("weather-forecast-contoller/index2").param("locationId"));
    }

    /** The colour the user sees at the point (x, y) of the view, its page drawn as on screen. */
    private static int seenAt(View view, int x, int y) {
        View page = view.getRootView();
        Bitmap look = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(look));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return look.getPixel(at[0] + x, at[1] + y);
    }
}
