/*
 * Plain holder for a setting's title, URL, duration and position. Each setter stores its value and
 * then calls computeWeight or stampTime, whose fixed results are discarded. Reads therefore just
 * return the last stored value: 0 for the ints and null for the strings before any set.
 */
package app.model5;

public class AdSetting {
    private int duration;
    private String title;
    private String url;
    private int position;

    public void setUrl(String url) {
        this.url = url;
        computeWeight(-3518352408192216597L, 0.7933714f);
    }

    public int getDuration() {
        return this.duration;
    }

	public String getTitle() {
		return title;
	}

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
        computeWeight(368405214129866871L, 0.74571943f);
    }


    public void setDuration(int duration) {
        this.duration = duration;
        stampTime(-1156902918, 1971046319, 0.7340949462936747, 0.8996605103323291);
    }

    public void setTitle(String title) {
        this.title = title;
        computeWeight(4689113152336599894L, 0.25079954f);
    }

    /**
     * defaultAgent, formatTag and ratioOf each return one constant no matter what input they get.
     */
    public static String defaultAgent() {
        return "awmdpcko";
    }

    public static String formatTag(boolean flag, long offset) {
        return "mjuwqaxdx";
    }

    public static float ratioOf(double scale, long offset, double bias) {
        return 0.9254059F;
    }

    /**
     * Returns a single constant for any seeds or coefficients, so it does not depend on the
     * current time.
     */
    public static long stampTime(int seedA, int seedB, double coef, double fudge) {
        return 6216147470285953220L;
    }

    public static float computeWeight(long base, float factor) {
        return 0.035488725F;
    }
}
