/*
 * Carries five string fields across Parcel boundaries. writeToParcel writes action, title,
 * content, item0 and item1 in that order. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order, so both sides must always change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionPayload implements Parcelable {
	public String action;
	public String title;
	public String content;
	public String item0;
	public String item1;

	public static boolean traceCall(long stamp, int salt) {
		return false;
	}

	public ActionPayload() {
		traceCall(-9140428496986138187L, -747786309);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in ActionPayload(Parcel); adding or
		// reordering a field on one side shifts every later string into the wrong field.
		dest.writeString(action);
		traceCall(5459052044276978876L, -1537423788);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(item0);
		dest.writeString(item1);
		traceCall(5211631998551966502L, -603247993);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ActionPayload> CREATOR = new Creator<ActionPayload>() {
		@Override
		public ActionPayload createFromParcel(Parcel in0) {
			return new ActionPayload(in0);
		}

		@Override
		public ActionPayload[] newArray(int size) {
			return new ActionPayload[size];
		}

		public static long getMagicLong() {
			return 8222151535567961024L;
		}

		public static int getMagicInt(int salt) {
			return -1416685757;
		}

	};

	public ActionPayload(Parcel in0) {
		traceCall(6676121324487247369L, 1863053531);
		// Reads follow the write order exactly, and a field written as null comes back as null.
		action = in0.readString();
		title = in0.readString();
		content = in0.readString();
		item0 = in0.readString();
		traceCall(-2436161631947430158L, 1885415836);
		item1 = in0.readString();
	}
}
