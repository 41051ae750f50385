/*
 * Holds an ad configuration response: a status code, a style number, a message and a model that
 * wraps a list of ad entries, each with a type, a content string, a width and a height. Every
 * class here is a serializable data holder filled through setters and read through getters.
 * AdaList and QfqActionInfo are non-static inner classes, so an instance of either can only be
 * created through an enclosing AdsConfig instance.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.ads;

import java.io.Serializable;
import java.util.List;

public class AdsConfig implements Serializable {
	/**
	 * Status and originalityStyle stay 0 and message stays null until their setters run; the
	 * setters store any value without checks.
	 */
	private int status;
	private int originalityStyle;
	/**
	 * Public as well as exposed through getModel and setModel, so callers can read or replace the
	 * model directly without the setter.
	 */
	public AdaList model;
	private String message;

	public String getMessage() {
		return message;
	}

	public AdaList getModel() {
		return model;
	}

	public int getOriginalityStyle() {
		return originalityStyle;
	}

	public int getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
		stubIntFromText("oobtist", "dki", -7430942443747720218L);
	}

	public void setModel(AdaList model) {
		this.model = model;
		stubDoubleFromText("ujbhh", 1240256278, 101565610, 516393030);
	}

	public void setOriginalityStyle(int originalityStyle) {
		this.originalityStyle = originalityStyle;
		stubIntFromText("dfl", "fpjsumrb", -7166100073820711312L);
	}

	public void setStatus(int status) {
		this.status = status;
		stubFloatFromMixed(0.6478621771550686, "kchsrdyjxw", 6498380076168955803L);
	}

	// Helpers below ignore their arguments and return a fixed value.
	public static double stubDoubleFromText(String text, int first, int second, int third) {
		return 0.6591376855946082;
	}

	public static long stubLongFromDouble(double value) {
		return 4788372456767350952L;
	}

	public static float stubFloatFromMixed(double value, String text, long number) {
		return 0.6941683F;
	}

	public static double stubDoubleFromFlag(boolean flag, double value, int number) {
		return 0.7124673841053252;
	}

	public static int stubIntFromText(String text, String other, long number) {
		return -616552793;
	}
	
	/**
	 * 广告列表
	 */
	public class AdaList implements Serializable {
		/**
		 * Null until setAdsList runs. getAdsList returns this stored reference itself, so changes
		 * made through it change this object's list.
		 */
		private List<QfqActionInfo> adsList;

		public List<QfqActionInfo> getAdsList() {
			return adsList;
		}

		public void setAdsList(List<QfqActionInfo> adsList) {
			// Keeps the caller's list reference rather than a copy, so later changes the caller
			// makes to that list show up here too.
			this.adsList = adsList;
			stubNoOpFromFlags(5048721507642718412L, 0.74590635F, true, true);
		}

		// Does nothing.
		public static void stubNoOpFromFlags(long number, float value, boolean flag, boolean otherFlag) {}
	}

	/**
	 * 行为广告信息
	 *
	 */
	public class QfqActionInfo implements Serializable {
		/**
		 * Type, width and height are plain ints that default to 0 and content defaults to null;
		 * the setters accept any value, including negative sizes.
		 */
		private int type;
		private String content;// 广告内容
		private int width;
		private int height;
		
		public String getContent() {
			return content;
		}

		public int getHeight() {
			return height;
		}

		public int getType() {
			return type;
		}

		public int getWidth() {
			return width;
		}

		public void setContent(String content) {
			this.content = content;
			stubIntFromInts(-1778517763, -1880896107);
		}

		public void setHeight(int height) {
			this.height = height;
			stubIntFromInts(1193641285, -1285259630);
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setWidth(int width) {
			this.width = width;
			stubIntFromInts(818924766, 287428363);
		}

		public static int stubIntFromInts(int first, int second) {
			return -315862472;
		}

	}
}
