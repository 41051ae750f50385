/*
 * Static helper whose scale method returns a fixed float and ignores its arguments.
 */
package app.callback3;

public final class Scaler {

    public static float scale(double factor , float base , double offset) {
		return 0.17551744F;
	}
}
