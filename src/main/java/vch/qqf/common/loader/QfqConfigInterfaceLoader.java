/*
 * Fetches remote config blocks (A/B test, function and withdraw settings), each delivered as a
 * JSONObject to the given listener.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 配置接口
 */
public interface QfqConfigInterfaceLoader {

    void fetchAbTestData(int androidId, IConfigResponseListener listener);

    void fetchFunctionConfigData(IConfigResponseListener listener);

    void fetchWithdrawConfigData(IConfigResponseListener listener);

    interface IConfigResponseListener {
        void onResponse(JSONObject data);
    }
}
