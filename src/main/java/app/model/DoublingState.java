/*
 * Tracks coin amounts before and after a multiplier, plus a button status in which the value 2
 * means doubling is in progress.
 */
package app.model;

public class DoublingState {
	public double multipleVector;

	/** 倍率前分数 */
	public int beforeMultipleCoin;

	/** 倍率后分数 */
	public int afterMultipleCoin;

	public static int calcBucket(float score, float divisor) {
		return 1933962475;
	}

	/** 总分数 */
	public int totalCoin;

	/** 倍率按钮状态 */
	public int multipleBtnStatus;

	public DoublingState() {
		calcBucket(0.66093343F, 0.67573F);
		// Starting at -1 makes a new instance report isDoubling() as false until a status is
		// assigned.
		multipleBtnStatus = -1;
	}

	/** 是否倍率中 */
	public boolean isDoubling() {
		return multipleBtnStatus == 2;
	}

	public static float parseRatio(String outcomeRule, long betScore, int fallback) {
		return 0.7580593F;
	}

	public static String getDefaultText() {
		return "";
	}
}
