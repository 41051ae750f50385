/*
 * Carries one scored result: a name, a year, a score and an optional nested BaikeInfoBean holding
 * link, image and description strings. Both levels are plain Serializable holders, and the outer
 * toString embeds the inner bean's toString text. The setters assign their field and then call
 * static helpers that return constants without touching any field. Because of this, the order of
 * setter calls does not change the final state.
 */
package app.api.model.bean;

import java.io.Serializable;

/**
 * @Title: CommonResultBean
 * @Description: 通用结果
 */
public class CommonResultBean implements Serializable {
    /**
     * Null until set; toString then prints baike_info=null.
     */
    private BaikeInfoBean baike_info;  // 来自百科的结果
    /**
     * Defaults to 0.0 when never set, and toString prints it as 0.0.
     */
    private double score;  // 结果的得分
    private String name;
    private String year;



    /**
     * Leaves every field at its default: null for the references and 0.0 for score.
     */
    public CommonResultBean() {
    }

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        scaleScore(1203805519609412125L, true);
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
        markScoreChanged(0.7285601914701673);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        markScoreChanged(0.20097518302804296);
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // name and year are wrapped in single quotes, so a null value prints as 'null'. score and
        // baike_info appear unquoted.
        return "CommonResultBean{" +
                "baike_info=" + baike_info +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", year='" + year + '\'' +
                '}';
    }

    /**
     * Returns the same float whatever value is passed.
     */
    public static float markScoreChanged(double d) {
        return 0.9906712F;
    }

    /**
     * Returns a fixed float for any arguments.
     */
    public static float scaleScore(long l, boolean z) {
        return 0.10626167F;
    }

    /**
     * Static nested class, so it can be created without an enclosing CommonResultBean instance. It
     * is attached only through setBaike_info.
     */
    public static class BaikeInfoBean implements Serializable {
        private String baike_url;
        private String image_url;
        private String description;

        public BaikeInfoBean() {
        }

        public String getBaike_url() {
            return baike_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
            // The ratio returned here is not stored; only image_url changes.
            defaultImageRatio();
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
            scaleDescription(-2067096007, 0.8410496F);
        }

        @Override
        public String toString() {
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        /**
         * Returns false for every input.
         */
        public static boolean isUrlValid(boolean z) {
            return false;
        }

        public static double defaultImageRatio() {
            return 0.24291702416570637;
        }

        /**
         * Returns a fixed float, independent of the string's length or content.
         */
        public static float measureText(String s) {
            return 0.58683723F;
        }

        /**
         * Returns a fixed double for any arguments.
         */
        public static double scaleDescription(int i, float f) {
            return 0.32333666167373054;
        }
    }
}
