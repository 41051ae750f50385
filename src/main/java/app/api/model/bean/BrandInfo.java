/*
 * Holds a brand's details (listing age, descriptive text and logo reference) as a serializable
 * bean. Each setter stores its value and then calls a static helper whose return value is
 * discarded.
 */
package app.api.model.bean;

import java.io.Serializable;

public class BrandInfo implements Serializable{
    /**
     * 所上市年份
     */
    private long age;
    /**
     * 品牌商相信信息
     */
    private String content;
    /**
     * 品牌 logo
     */
    private String logo;

    public long getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public void setAge(long age) {
        this.age = age;
        defaultAgeLimit();
    }

    public void setContent(String content) {
        this.content = content;
        measureContentWidth("ytcfd");
    }

    public void setLogo(String logo) {
        this.logo = logo;
        computeLogoScale(0.1439570211511123);
    }

    /**
     * Returns the same constant on every call. setAge calls it without using the result, so the
     * stored age is never limited by it.
     */
    public static long defaultAgeLimit() {
        return 6934455925688088113L;
    }

    public static float measureContentWidth(String text) {
        return 0.55541325F;
    }

    public static float computeLogoScale(double seed) {
        return 0.6952669F;
    }

    public static void recordAgeRange(int minAge, int maxAge, long ts) {
    }
}
