package vch.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * 统计事件：QfqStatistics.create(type).params(key, value).send()
 * <p>
 * send() hands the event to the statistics loader registered with init. With no loader
 * registered the event is dropped.
 */
public class QfqStatistics {

    private static volatile QfqStatisticsLoader statisticsLoader;

    private final String type;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String type) {
        this.type = type;
    }

    /**
     * 注册统计实现
     */
    public static void init(QfqStatisticsLoader loader) {
        statisticsLoader = loader;
    }

    public static QfqStatistics create(String type) {
        return new QfqStatistics(type);
    }

    /**
     * Adds one parameter. A later value under the same key replaces the earlier one.
     */
    public QfqStatistics params(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void send() {
        QfqStatisticsLoader loader = statisticsLoader;
        if (loader != null) {
            loader.send(type, params);
        }
    }
}
