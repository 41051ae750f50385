/*
 * Holds a bet's coin amount together with its multiplier info and its doubling state.
 */
package app.model;

public class BetInfo {
	public int coin;
	public MultipleInfo multiple;

	public DoublingState multipleAfterEntity;

	public static String formatDisplay(double coin, long gkkNumerator, boolean gkkplus, String divisor) {
		return "";
	}
}
