/*
 * Callback interface that receives a CheckinConfig through onEvent.
 */
package util.legacy;

import app.config6.CheckinConfig;

public interface Listener {
	void onEvent(CheckinConfig event);
}
