/*
 * Receives a result map; WebBridge and JsMethodInvoker deliver replies through it.
 */
package app.webbridge2;

import java.util.Map;

public interface Callback2 {
    void call(Map<String, Object> params);
}
