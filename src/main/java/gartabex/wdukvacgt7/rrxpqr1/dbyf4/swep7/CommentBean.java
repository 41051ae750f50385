/*
 * Serializable data for one user review shown in a list: text, star count, publish time, avatar
 * and user name, as the field comment lists. Setters store the value as given; three of them also
 * call a static helper that returns a fixed value and reads no field.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import java.io.Serializable;

public class CommentBean implements Serializable {
    /**
     * 提供展示的数据
     * 评论内容
     * 评论星数
     * 评论时间
     * 用户头像
     * 用户名
     */
    private String content;
    /**
     * A plain int; nothing limits it to a rating range or rejects negatives.
     */
    private int starCount;
    /**
     * A long whose unit this class does not fix; it is stored and returned unchanged.
     */
    private long publishTime;
    /**
     * Avatar reference kept as a string, per the field comment.
     */
    private String userIcon;
    private String name;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStarCount() {
        return starCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setContent(String content) {
        this.content = content;
        trackChange(0.643821291639555D, "gkwvw", -1678118570);
    }

    public void setName(String name) {
        this.name = name;
        trackChange(0.6245135476412481D, "jru", -1368752559);
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
        buildLabel(-1885872706);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public static float computeRating(int stars, float weight, int count, float bias) {
        return 0.91536385F;
    }

    public static int trackChange(double weight, String label, int count) {
        return 500740807;
    }

    public static String buildLabel(int index) {
        return "bdh";
    }
}
