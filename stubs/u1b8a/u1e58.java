// Stand-in for the vivo ad SDK (com.vivo.mobilead, whose splash classes are named u1b8a/u3fd9 in its build),
// which is not on Maven Central: not the real SDK. Only the members the app calls; the splash is a plain
// placeholder (standin.ads.PlaceholderAd).
package u1b8a;

import com.vivo.mobilead.model.BackUrlInfo;

/** The splash request: position id, fetch timeout, back url, orientation. */
public class u1e58 {
    private final String posId;
    private final int timeout;
    private final BackUrlInfo backUrlInfo;
    private final int orientation;

    u1e58(u1e58_2 builder) {
        posId = builder.posId;
        timeout = builder.timeout;
        backUrlInfo = builder.backUrlInfo;
        orientation = builder.orientation;
    }

    public String getPosId() {
        return posId;
    }

    public int getTimeout() {
        return timeout;
    }

    public BackUrlInfo getBackUrlInfo() {
        return backUrlInfo;
    }

    public int getOrientation() {
        return orientation;
    }

    /** The request builder: ᖞ sets the timeout, 㭐 the back url, ᔍ the orientation, ᢈ builds. */
    public static class u1e58_2 {
        final String posId;
        int timeout = 3000;
        BackUrlInfo backUrlInfo;
        int orientation = 1;

        public u1e58_2(String posId) {
            this.posId = posId;
        }

        public u1e58_2 ᖞ(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public u1e58_2 㭐(BackUrlInfo info) {
            this.backUrlInfo = info;
            return this;
        }

        public u1e58_2 ᔍ(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public u1e58 ᢈ() {
            return new u1e58(this);
        }
    }
}
