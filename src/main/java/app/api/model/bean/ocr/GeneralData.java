/*
 * One entry of a general recognition result: a confidence score, a root category string, optional
 * encyclopedia details in a nested bean, a keyword, an original image path and a curiosity index.
 * GeneralResult writes the path and the index onto its first entry. Setters only store values, and
 * the helpers some of them call return fixed results that are discarded. toString wraps string
 * fields in quotes, so a null field prints as 'null'.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;

public class GeneralData implements Serializable{
    private double score;
    private String root;
    private BaikeInfoBean baike_info;
    /**百科关键字*/
    private String keyword;
    /**原始图片路径*/
    private String originFilePath;
    /**好奇指数*/
    private double curiousIndex;

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    /**
     * Returns 0.0 unless a value was written, for example by GeneralResult.setCuriousIndex on the
     * first entry.
     */
    public double getCuriousIndex() {
        return curiousIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Null until set. GeneralResult.setOriginFilePath forwards only non-empty paths, so an empty
     * path never arrives by that route.
     */
    public String getOriginFilePath() {
        return originFilePath;
    }

    public String getRoot() {
        return root;
    }

    public double getScore() {
        return score;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        defaultCuriousScore();
    }

    public void setCuriousIndex(double curiousIndex) {
        this.curiousIndex = curiousIndex;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        logKeywordUpdate(6458350718210999533L, "kkcgtqn", -7619818691587127344L, 925996567);
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "GeneralDataBean{" +
                "score=" + score +
                ", root='" + root + '\'' +
                ", baike_info=" + baike_info +
                ", keyword='" + keyword + '\'' +
                ", originFilePath='" + originFilePath + '\'' +
                ", curiousIndex=" + curiousIndex +
                '}';
    }

    public static long computeRootHash(boolean flag, int score, float keys) {
        return 5037659006570083308L;
    }

    public static int computeDataRank(double index) {
        return -128207311;
    }

    public static long hashKeyword(boolean status, float score, String keyword, double index) {
        return 416987978839651625L;
    }

    /**
     * Returns a fixed float. setBaike_info calls it and drops the value, so curiousIndex is not
     * derived from the encyclopedia data.
     */
    public static float defaultCuriousScore() {
        return 0.58386153F;
    }

    public static void logKeywordUpdate(long seed, String label, long base, int delta) {
    }

    /**
     * Encyclopedia details for the recognised item: a page link, an image link and description
     * text, each null until set. Only the two link setters call logBaikeUrl, whose body is empty.
     */
    public static class BaikeInfoBean implements Serializable{
        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
            logBaikeUrl("cpqvtxylr", 0.3749540997102204);
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
            logBaikeUrl("qlallyfq", 0.6100614888740508);
        }

        @Override
        public String toString() {
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        public static void logBaikeCount(int count) {
        }

        public static long computeBaikeSeed(boolean flag, long tick, float base, float ext) {
            return 6890031412026094L;
        }

        public static void logBaikeUrl(String source, double bias) {
        }

        public static float scoreBaikeEntry(int seed, double factor) {
            return 0.94080883F;
        }
    }
}
