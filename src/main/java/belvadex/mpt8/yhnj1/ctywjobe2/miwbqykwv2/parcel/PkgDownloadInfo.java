/*
 * Carries the details of one package download between Android components by way of Parcel: URL,
 * package name, callback string, option JSON text, progress and an auto-install flag.
 * writeToParcel writes the four strings and then the two ints in one fixed order. The Parcel
 * constructor, which CREATOR calls when unparcelling, reads them back in that same order. Two
 * other constructors build an instance directly; the five-argument one sets disAutoInstall to 0.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于下载包的信息，用于客户端内部传输
 */
public class PkgDownloadInfo implements Parcelable {
    /**
     * Android finds this creator through the public static final field named CREATOR when it
     * rebuilds PkgDownloadInfo objects from a Parcel.
     */
    public static final Parcelable.Creator<PkgDownloadInfo> CREATOR = new Parcelable.Creator<PkgDownloadInfo>() {
        @Override
        public PkgDownloadInfo createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, so that constructor's read order must match
            // writeToParcel's write order.
            return new PkgDownloadInfo(parcel);
        }

        @Override
        public PkgDownloadInfo[] newArray(int size) {
            // Returns an array whose elements are all null; the Parcel machinery fills them in.
            return new PkgDownloadInfo[size];
        }

        // Helpers below ignore their arguments and return a fixed value or do nothing.
        public static long stubLongFromLongs(long first, long second, long third, int number) {
            return -7730247600185671495L;
        }

        public static boolean stubFlagFromNumbers(float value, double first, double second) {
            return false;
        }

        public static int stubInt() {
            return -138616589;
        }

        public static void stubNoOpFromText(String text, String other, int number) {
        }

        public static double stubDoubleFromFloat(float value, int number) {
            return 0.7478068531923454;
        }
    };
    public String pkUrl; // 下载地址
    public String pkName; // 包名称
    public String pgCallback; // 回调
    public String jsonOpt; // jsonOpt操作内容
    public int progress; // 下载进度
    public int disAutoInstall; // 禁止自动安装apk

    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress) {
        this.pkUrl = pkUrl;
        stubNoOp();
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        stubNoOp();
        // Assigned explicitly, although 0 is already the int default, so this constructor always
        // produces disAutoInstall equal to 0.
        disAutoInstall = 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is pkUrl, pkName, pgCallback, jsonOpt, progress, disAutoInstall. Each
        // added field must be written and read at the same position. For example, writing
        // pgCallback before pkName would make the reader store the callback text in pkName.
        parcel.writeString(pkUrl);
        parcel.writeString(pkName);
        stubFlagFromFloat(0.9948327F);
        parcel.writeString(pgCallback);
        parcel.writeString(jsonOpt);
        parcel.writeInt(progress);
        parcel.writeInt(disAutoInstall);
        stubIntFromNumbers(0.2839938262214712, 0.7837576F, 0.978586048143084);
    }

    /**
     * The only constructor that lets the caller choose disAutoInstall.
     */
    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress, int disAutoInstall) {
        stubDoubleFromMixed("neqlvd", -1507733878, false);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        stubNoOp();
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
    }

    public PkgDownloadInfo(Parcel parcel) {
        stubDoubleFromMixed("khwky", -1362000153, true);
        // The reads must follow writeToParcel exactly: four strings first, then the two ints.
        pkUrl = parcel.readString();
        pkName = parcel.readString();
        pgCallback = parcel.readString();
        jsonOpt = parcel.readString();
        stubIntFromNumbers(0.009189105486014482, 0.25920415F, 0.7600217764307495);
        progress = parcel.readInt();
        disAutoInstall = parcel.readInt();
    }

    // Helpers below ignore their arguments and return a fixed value or do nothing.
    public static int stubIntFromNumbers(double first, float value, double second) {
        return -1280428644;
    }

    public static void stubNoOp() {
    }

    public static void stubNoOpFromInts(int first, int second) {
    }

    public static double stubDoubleFromMixed(String text, int number, boolean flag) {
        return 0.818474114882777;
    }

    public static boolean stubFlagFromFloat(float value) {
        return true;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors in the
        // parcelled content.
        return 0;
    }

}
