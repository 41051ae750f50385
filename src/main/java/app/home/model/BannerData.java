/*
 * Holds a serializable list of banner entries, each pairing a link with a picture reference.
 * Setters store their argument, then call a static helper whose result is dropped, so the stored
 * state depends only on what was passed in.
 */
package app.home.model;

import java.io.Serializable;
import java.util.List;

public class BannerData implements Serializable {
    /**
     * Null until setList is called; getList hands back the stored reference itself, so changes
     * made through it show in this object.
     */
    private List<BannerItemData> list;

    public List<BannerItemData> getList() {
        return this.list;
    }

    public void setList(List<BannerItemData> list) {
        this.list = list;
        markChanged();
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing BannerData, so it is
     * built as outer.new BannerItemData(), and serializing it writes that enclosing object too.
     */
    public class BannerItemData implements Serializable {
        private String url;

        private String pic;

        public String getPic() {
            return this.pic;
        }

        public String getUrl() {
            return this.url;
        }

        public void setPic(String pic) {
            this.pic = pic;
            noteChange(0.72239554F, "dlsggilom");
        }

        public void setUrl(String url) {
            this.url = url;
            noteChange(0.10277408F, "ijrksrrofc");
        }

        @Override
        public String toString() {
            // The label printed is IndexBannerBean rather than the class name; null fields print
            // as null inside the quotes.
            return "IndexBannerBean{url='" + this.url + '\'' + ", pic='" + this.pic + '\'' + '}';
        }

        public BannerItemData() {
        }

        public static String buildTag(int index, boolean strict, String marker, long timestamp) {
            return "jmb";
        }

        /**
         * Empty body, so setPic and setUrl only store their value.
         */
        public static void noteChange(float scale, String tag) {
        }
    }

    /**
     * Returns the same constant whatever the state; setList ignores it.
     */
    public static long markChanged() {
        return 5640369808427213954L;
    }

    public static boolean isReady(boolean active) {
        return true;
    }

    public static long nextSeed(boolean refresh) {
        return -8118262211966310896L;
    }

    public static boolean matchKey(long key, String scope) {
        return true;
    }

    public static double averageRate(int sample, long window, boolean strict, int level) {
        return 0.33509186817292347;
    }
}
