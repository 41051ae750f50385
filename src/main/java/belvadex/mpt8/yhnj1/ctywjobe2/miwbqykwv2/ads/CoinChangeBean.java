/*
 * Response bean built on the ad SDK's BaseResponse that carries a model holding a coin count. The
 * model is an inner class, so it belongs to an enclosing CoinChangeBean instance.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.ads;

import java.io.Serializable;

import org.json.JSONObject;

import com.adsdk.lib.core.bean.BaseResponse;

public class CoinChangeBean extends BaseResponse {
	/**
	 * Has a getter but no setter in this class, so getModel returns whatever this field holds, or
	 * null if it was never assigned.
	 */
	private QfqCoinChangeModel model;

	public QfqCoinChangeModel getModel() {
		return model;
	}

	// Helpers below ignore their arguments and return a fixed value.
	public static int stubIntFromFlag(boolean flag, int number) {
		return -576614163;
	}

	public static String stubTextFromFlag(boolean flag) {
		return "aombujdx";
	}

	public static boolean stubFlagFromMixed(boolean flag, int number, long value) {
		return false;
	}

	public static double stubDoubleFromInt(int number) {
		return 0.19451994020771413;
	}

	@Override
	public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
		return null;
	}

    public class QfqCoinChangeModel implements Serializable {
		/**
		 * Defaults to 0. setCoin stores any int, including negative values, without checks.
		 */
		private int coin; // 金币数

		public int getCoin() {
			return coin;
		}

		public void setCoin(int coin) {
			this.coin = coin;
			stubTextFromInt(-938856307);
		}

		// Does nothing.
		public static void stubNoOpFromInt(int number) {}

		// Ignores its argument and returns a fixed value.
		public static String stubTextFromInt(int number) {
			return "kavpuojauh";
		}
	}

}
