/*
 * Groups an awaken interval in seconds with a list of download records.
 */
package app.sdk.core.model.awaken;

import java.util.List;

public class AwakenInfo {

	public int awakenSeconds;
	public List<DownloadRecord> list;

	public static double calcDelay(String str, float salt) {
		return 0.007512281015929156;
	}
}
