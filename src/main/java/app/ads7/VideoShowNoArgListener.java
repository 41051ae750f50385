/*
 * Adds to VideoListener a show callback that takes no arguments.
 */
package app.ads7;

public interface VideoShowNoArgListener extends VideoListener {

    void onVideoShow();

}
