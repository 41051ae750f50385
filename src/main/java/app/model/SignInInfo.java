/*
 * Sign-in progress for a user, read from the JSON keys given in the SerializedName annotations and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same types, or later fields read the wrong bytes. The
 * static helpers they call ignore their arguments and have no effect on the fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignInInfo implements Parcelable {

    public int todayViewCount;
    /**
     * A Boolean, so a missing value can stay null; the parcel code keeps that null.
     */
    @SerializedName("ischeck")
    public Boolean isCheck;
    @SerializedName("ismultiple")
    public boolean isMultiple;
    public boolean isMeetViewCount;
    public String message;
    public String flag;
    @SerializedName("viewcount")
    public int viewCount;
    @SerializedName("needviewcount")
    public int needViewCount;
    @SerializedName("loginday")
    public int loginDay;
    @SerializedName("needlogindays")
    public int needLoginDays;

    public SignInInfo(Parcel in) {
        prepare();
        todayViewCount = in.readInt();
        byte tmpIsCheck = in.readByte();
        // Byte 0 reads as null, 1 as true and any other value as false, matching writeToParcel,
        // which writes 0, 1 or 2.
        isCheck = tmpIsCheck == 0 ? null : tmpIsCheck == 1;
        isMultiple = in.readByte() != 0;
        computeScale(0.41637015F);
        isMeetViewCount = in.readByte() != 0;
        message = in.readString();
        flag = in.readString();
        viewCount = in.readInt();
        prepare();
        needViewCount = in.readInt();
        loginDay = in.readInt();
        needLoginDays = in.readInt();
    }

    /**
     * The framework uses CREATOR to rebuild instances from a parcel; seed, mix and label only
     * return fixed values.
     */
    public static final Creator<SignInInfo> CREATOR = new Creator<SignInInfo>() {
        @Override
        public SignInInfo createFromParcel(Parcel in) {
            return new SignInInfo(in);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }

        public static long seed() {
            return 1232341954356109030L;
        }

        public static long mix(double value, long time, String key) {
            return 2986108196020287302L;
        }

        public static String label(String text, float x, float y) {
            return "";
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(todayViewCount);
        computeRatio(1498888336, 330691770, "");
        // Three states: null writes 0, true writes 1 and false writes 2, so a null isCheck
        // survives the round trip.
        dest.writeByte((byte) (isCheck == null ? 0 : isCheck ? 1 : 2));
        dest.writeByte((byte) (isMultiple ? 1 : 0));
        dest.writeByte((byte) (isMeetViewCount ? 1 : 0));
        dest.writeString(message);
        dest.writeString(flag);
        prepare();
        dest.writeInt(viewCount);
        dest.writeInt(needViewCount);
        dest.writeInt(loginDay);
        dest.writeInt(needLoginDays);
        describeState(false, "", 0.11774188F, "");
    }

    public static int computeScale(float factor) {
        return -626167172;
    }

    public static void prepare() {}

    public static double computeRatio(int first, int second, String key) {
        return 0.3515650826928467;
    }

    public static String describeState(boolean flag, String prefix, float value, String suffix) {
        return "";
    }

    public static void resetCounter(int count) {}
}
