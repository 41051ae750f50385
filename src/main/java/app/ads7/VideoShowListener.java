/*
 * Adds to VideoListener a show callback that receives the ad's slot id.
 */
package app.ads7;

public interface VideoShowListener extends VideoListener {
    void onVideoShow(String slotId);
}
