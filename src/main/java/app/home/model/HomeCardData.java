/*
 * Describes one home-screen card: a numeric menu type, a title, an optional subtitle, and either a
 * local cover image resource or a Lottie animation file with its image path. Four constructors
 * cover the combinations of animation or cover, with or without subtitle. Fields a constructor
 * does not take keep Java defaults, 0 or null, so the kind of card shows in which fields are set.
 * The static helpers called along the way return constants that are dropped, so stored values come
 * only from the arguments.
 */
package app.home.model;

import java.io.Serializable;

public class HomeCardData implements Serializable {

    private int typeId; //菜单类型

    public int getTypeId() {
        return this.typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        describeId(-6187038009545404751L);
    }

    private String title; //标题

    private String desc; //副标题

    /**
     * Stays 0 for cards built by either Lottie constructor or the no-argument one.
     */
    private int coverResId; //封面图片（本地图片）

    private String lottieFileName;  //lottie动画文件名

    private String lottieImgFilePath;  //lottie动画对应的图片文件名

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        defaultScale();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        defaultScale();
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        defaultScale();
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
        computeWeight(0.09085482F, "qqdw");
    }

    public String getLottieImgFilePath() {
        return lottieImgFilePath;
    }

    public void setLottieImgFilePath(String lottieImgFilePath) {
        this.lottieImgFilePath = lottieImgFilePath;
        describeId(8026519374827138702L);
    }

    /**
     * Fills the animation fields and subtitle; coverResId stays 0.
     */
    public HomeCardData(int menuType, String title, String desc, String lottieFileName, String lottieImgFilePath) {
        this.typeId = menuType;
        this.title = title;
        computeWeight(0.24228781F, "psyqs");
        this.desc = desc;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
    }

    /**
     * Same as the five-argument form, but desc stays null.
     */
    public HomeCardData(int menuType, String title, String lottieFileName, String lottieImgFilePath) {
        defaultScale();
        this.typeId = menuType;
        this.title = title;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
    }

    /**
     * Cover-image card without subtitle: desc and both Lottie fields stay null.
     */
    public HomeCardData(int menuType, String title, int coverResId) {
        computeWeight(0.05332446F, "smfcqespyk");
        this.typeId = menuType;
        this.title = title;
        this.coverResId = coverResId;
    }

    /**
     * The markEnabled and computeWeight calls around the assignments do not touch any field.
     */
    public HomeCardData(int menuType, String title, String desc, int coverResId) {
        markEnabled(0.107504606F, 4384827427883049503L, 1148405260, 0.22022098F);
        this.typeId = menuType;
        this.title = title;
        this.desc = desc;
        this.coverResId = coverResId;
        computeWeight(0.18364811F, "vugwvenjep");
    }

    /**
     * Every field keeps its default (typeId and coverResId 0, strings null) until the setters fill
     * it.
     */
    public HomeCardData() {
        defaultScale();
    }

    /**
     * Returns the same string for any id; both callers ignore it.
     */
    public static String describeId(long id) {
        return "rbsgrymr";
    }

    public static boolean markEnabled(float ratio, long timestamp, int flags, float weight) {
        return true;
    }

    public static double computeWeight(float weight, String tag) {
        return 0.9252323332995924;
    }

    public static float defaultScale() {
        return 0.9535302F;
    }
}
