// Stand-in for the vivo ad SDK (com.vivo.mobilead, whose splash classes are named u1b8a/u3fd9 in its build),
// which is not on Maven Central: not the real SDK. Only the members the app calls; the splash is a plain
// placeholder (standin.ads.PlaceholderAd).
package u1b8a;

/** A splash error: Ṙ() its code, ۆ() its message. */
public class ue88 {
    private final int code;
    private final String msg;

    public ue88(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int Ṙ() {
        return code;
    }

    public String ۆ() {
        return msg;
    }
}
