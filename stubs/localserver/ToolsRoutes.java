/*
 * Stand-in for the weather and city servers the temperature page and its city picker call
 * (app.history2.WeatherApi), and for the carousel list of the home page and the identify grid.
 * Answers come from the request: the city is the one the request names (locationId or locationName)
 * or the one nearest the coordinates it sends; its readings come from the table below.
 *
 * The app's model key is hidden (it reads as ""), so each answer carries its model under "" as well as
 * under the usual "data".
 */
package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ToolsRoutes {
    private ToolsRoutes() {
    }

    /** id, name, province id, latitude, longitude, temperature °C, humidity %, air pressure hPa, weather. */
    private static final Object[][] CITIES = {
            {101010100, "北京", 1, 39.904, 116.407, 12, 35, 1021, "晴"},
            {101020100, "上海", 2, 31.230, 121.474, 18, 68, 1016, "多云"},
            {101280101, "广州", 19, 23.129, 113.264, 26, 78, 1009, "阵雨"},
            {101280601, "深圳", 19, 22.543, 114.058, 27, 80, 1008, "多云"},
            {101281601, "东莞", 19, 23.021, 113.752, 26, 77, 1009, "阴"},
            {101210101, "杭州", 11, 30.274, 120.155, 19, 70, 1015, "小雨"},
            {101270101, "成都", 23, 30.573, 104.066, 16, 82, 948, "阴"},
            {101110101, "西安", 27, 34.341, 108.940, 14, 45, 962, "晴"},
            {101200101, "武汉", 17, 30.593, 114.305, 20, 66, 1013, "多云"},
    };

    /** key, title and description of the weather indices; the description depends on the reading. */
    private static final String[][] INDICES = {
            {"dressing", "穿衣指数"},
            {"uv", "紫外线指数"},
            {"comfort", "舒适度指数"},
            {"carwash", "洗车指数"},
            {"cold", "感冒指数"},
            {"sport", "运动指数"},
            {"travel", "旅游指数"},
            {"airing", "晾晒指数"},
    };

    public static void install(LocalServer server) {
        server.route("weather-forecast-contoller/index2", ToolsRoutes::weather);
        server.route("weather-forecast-contoller/hot-topic-city", req -> model(cities(null)));
        server.route("lucky-draw/fuzzy-query", req -> model(cities(req.param("locationname"))));
        server.route("application/carousel-chart-list", ToolsRoutes::carousel);
    }

    private static JSONObject model(Object data) {
        JSONObject answer = LocalServer.ok(data);
        try {
            answer.put("", data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    private static Object[] find(LocalServer.Request req) {
        String id = req.param("locationId");
        String name = req.param("locationName");
        for (Object[] city : CITIES) {
            if ((id != null && id.equals(String.valueOf(city[0]))) || (name != null && name.equals(city[1]))) {
                return city;
            }
        }
        String lat = req.param("gpsInput.lat");
        String lng = req.param("gpsInput.lng");
        if (lat == null || lng == null) {
            return null;
        }
        double la = Double.parseDouble(lat);
        double ln = Double.parseDouble(lng);
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double d = Math.pow((double) city[3] - la, 2) + Math.pow((double) city[4] - ln, 2);
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    private static Object weather(LocalServer.Request req) throws Exception {
        Object[] city = find(req);
        if (city == null) {
            return LocalServer.fail(1, "no such location");
        }
        int temperature = (int) city[5];
        int humidity = (int) city[6];
        JSONObject index = new JSONObject();
        for (String[] entry : INDICES) {
            index.put(entry[0], LocalServer.json("title", entry[1],
                    "desc", entry[1] + "：" + (temperature >= 20 ? "适宜" : "较适宜") + "，湿度" + humidity + "%"));
        }
        JSONObject result = LocalServer.json(
                "city", city[1],
                "area", city[1],
                "temperature", String.valueOf(temperature),
                "day_air_temperature", (temperature + 4) + "/" + (temperature - 5),
                "humidity", humidity + "%",
                "air_press", String.valueOf(city[7]),
                "weather", city[8],
                "wind_power", "3级",
                "index", index);
        JSONObject facts = LocalServer.json("data", LocalServer.json("condition",
                LocalServer.json("realFeel", String.valueOf(temperature + (humidity > 70 ? 2 : -1)))));
        return model(LocalServer.json(
                "locationId", String.valueOf(city[0]),
                "locationName", city[1],
                "cityId", city[0],
                "result", result,
                "weatherFacts", facts));
    }

    private static JSONObject cities(String term) {
        JSONArray list = new JSONArray();
        for (Object[] city : CITIES) {
            if (term == null || ((String) city[1]).contains(term)) {
                list.put(LocalServer.json(
                        "locationId", city[0],
                        "locationName", city[1],
                        "cityName", city[1],
                        "provinceId", city[2]));
            }
        }
        return LocalServer.json("result", list);
    }

    /** Banner titles: the banner opens the feature its title names (FeatureNavigator.handleMenuClick). */
    private static final String[] BANNER_TITLES = {"测高测距", "动物识别", "文字识别", "拍照计数"};

    /** Two banners per position: the identify grid's position 8 starts at the third title, the others at the first. */
    private static Object carousel(LocalServer.Request req) {
        String position = req.param("position");
        int first = "8".equals(position) ? 2 : 0;
        JSONArray list = new JSONArray();
        for (int i = 0; i < 2; i++) {
            list.put(LocalServer.json(
                    "pic", LocalServer.BASE_URL + "static/banner_" + position + "_" + (i + 1) + ".png",
                    "url", BANNER_TITLES[first + i]));
        }
        return model(LocalServer.json("list", list));
    }
}
