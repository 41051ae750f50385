/*
 * Sends one statistics event of a given type with its JSON parameters.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 统计实现，由应用注册 (QfqStatistics.init)
 */
public interface QfqStatisticsLoader {

    void send(String type, JSONObject params);
}
