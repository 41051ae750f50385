package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

/**
 * A plain holder with public fields. Unlike PkgDownloadInfo, it is not Parcelable.
 */
public class PkgCallbackInfo {
    public String callback; // 回调
    public String opt; // opt操作
    public String pkgName; // 包名
    public int timestamp; // 时间戳

    // Ignores its argument and returns a fixed value.
    public static String stubTextFromBoolean(boolean flag) {
        return "vetdiowlt";
    }
}
