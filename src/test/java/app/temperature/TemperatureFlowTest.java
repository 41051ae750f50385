package app.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.temperature.main.ui.main.city.search.SearchCityActivity;
import app.tools.ToolsTestServices;
import app.widget.pressure.AirPressureView;
import com.app.module.ui.module.dialog.weather.WeatherIndexDialog;
import com.thermometer.app.R;
import localserver.LocalServer;

/**
 * Measuring the temperature leads to the weather of the default place (from the weather server):
 * temperature, air pressure and humidity tabs, the weather indices; a city picked in the city
 * search (result 5001) reloads the weather for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureFlowTest {

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    @Test
    public void measureShowsTheWeatherAndAPickedCityReloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = ToolsTestServices.start(app);

        TemperatureMeasureActivity measure = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup().get();
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(measure).getNextStartedActivity();
        assertEquals(TemperatureResultActivity.class.getName(), next.getComponent().getClassName());

        TemperatureResultActivity result = Robolectric.buildActivity(TemperatureResultActivity.class, next).setup().get();
        TextView area = result.findViewById(R.id.tv_area);
        ToolsTestServices.await(() -> area.getText().length() > 0);
        // the default coordinates are nearest to Guangzhou
        assertEquals("默认城市：广州", area.getText().toString());
        assertEquals("113.32713", server.last("weather-forecast-contoller/index2").param("gpsInput.lng"));

        result.findViewById(R.id.rb_air_pressure).performClick();
        ShadowLooper.idleMainLooper();
        AirPressureView pressure = result.findViewById(R.id.air_pressure_view);
        assertEquals(1009f, pressure.getPressure(), 0f);
        assertEquals(View.VISIBLE, ((View) pressure.getParent()).getVisibility());

        Banner banner = result.findViewById(R.id.weather_index_banner);
        assertEquals(3, banner.getRealCount());
        View decor = result.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        WeatherIndexDialog dialog = null;
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherIndexDialog) {
                dialog = (WeatherIndexDialog) f;
            }
        }
        assertNotNull(dialog);
        RecyclerView indices = dialog.rootView.findViewById(R.id.rv_content);
        assertEquals(7, indices.getAdapter().getItemCount());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the click throttle
        result.findViewById(R.id.tv_change).performClick();
        Intent search = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        Intent picked = new Intent().putExtra("type", 3).putExtra("locationId", 101010100).putExtra("locationName", "北京");
        shadowOf(result).receiveResult(search, 5001, picked);
        ToolsTestServices.await(() -> area.getText().toString().equals("北京"));
        assertEquals("101010100", server.last("weather-forecast-contoller/index2").param("locationId"));
    }
}
