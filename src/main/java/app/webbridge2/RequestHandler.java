/*
 * Handles a page request's decoded parameter map, replies through onCallback, and may throw
 * anything.
 */
package app.webbridge2;

import java.util.Map;

public interface RequestHandler {
    void handle(Map<String, Object> params, Callback2 onCallback) throws Throwable;
}
