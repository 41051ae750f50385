/*
 * Singleton that sends three backend requests through ApiRequest.of: a fuzzy location search, a
 * list of hot cities and a weather forecast. Each method reads the base URL from the plugin
 * provider at call time, adds its parameters and delivers the response to the caller's
 * RequestCallback. The variantTag and prepareRequest calls return a constant or do nothing, so
 * they do not affect the requests.
 */
package app.history2;

import app.key.ApiRequest;
import app.api.RequestService;
import app.api.ServiceManager;

public class WeatherApi {


    public static class SingletonHolder {
        private static WeatherApi instance = new WeatherApi();

        private SingletonHolder() {}

        public static WeatherApi getInstance() {
            return instance;
        }

        public static String modeLabel(boolean first, boolean second, float scale) {
            return "uietia";
        }

        public static String rangeLabel(float start, float end, double ratio) {
            return "ibbmtbxjrf";
        }

        public static double matchRatio(String first, String second) {
            return 0.07099774662733016;
        }

        public static String scaleLabel(float start, float end, boolean flag, double ratio) {
            return "hlvkqrcbuv";
        }
    }

    public static WeatherApi getInstance() {
        return SingletonHolder.getInstance();
    }

    private WeatherApi() {
        variantTag();
    }
    /**
     模糊查询
     */
    public void searchLocation(String key, RequestService.RequestCallback callback) {
        // The search text is sent unchanged as the "locationname" parameter.
        ApiRequest request = ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "lucky-draw/fuzzy-query")
                .addParam("locationname", key);
        variantTag();

        request.send(callback);
    }

    private static final String SEED = "djkwujnkw8";
    /**
     热门城市
     */
    public void fetchHotTopicCities(RequestService.RequestCallback callback) {
        // Sends the request with no parameters.
        ApiRequest request = ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "weather-forecast-contoller/hot-topic-city");
        request.send(callback);
        variantTag();
    }

    /**
     获取天气
     */
    public void fetchWeatherByLocation(String locationId, String locationName, String addressArea, String locationX, String locationY, RequestService.RequestCallback callback) {
        // Sends the location id, name, area text and coordinates in one request.
        ApiRequest request = ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "weather-forecast-contoller/index2")
                .addParam("locationId", locationId);
        variantTag();
        // The chained builder is assigned back to request. locationX goes out as latitude and
        // locationY as longitude: for example, locationX "31.2" and locationY "121.5" send
        // lat=31.2 and lng=121.5.
        request = request.addParam("locationName", locationName)
                .addParam("addressInput.area", addressArea)
                .addParam("gpsInput.lng", locationY)
                .addParam("gpsInput.lat", locationX);
        prepareRequest();

        request.send(callback);
    }

    public static void adjustScale(float scale) {}

    public static void prepareRequest() {}

    public static String variantTag() {
        return "uucahw";
    }
}
