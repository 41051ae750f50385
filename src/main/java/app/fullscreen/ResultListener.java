/*
 * Callback receiving a ResultInfo after a full-screen mode change.
 */
package app.fullscreen;

public interface ResultListener {
    void onResult(ResultInfo resultInfo);
}
