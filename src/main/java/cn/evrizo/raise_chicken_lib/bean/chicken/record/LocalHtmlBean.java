/*
 * Plain holder for a title, content text, URL, icon URL and icon Drawable, filled through setters
 * and read back through getters with no checks or conversion.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.graphics.drawable.Drawable;

public class LocalHtmlBean {
    /**
     * Every field starts null and keeps null until its setter runs; the setters store whatever
     * they are given.
     */
    private String title;
    private String content;
    private String url;
    private String iconUrl;
    /**
     * Can hold an already loaded icon next to iconUrl; nothing in the class keeps the two in
     * agreement.
     */
    private Drawable iconDrawable;

    public String getContent() {
        return content;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
        recordTextChange(0.8049548862696102, "vdrcgsbey", "upaw");
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        recordIconChange("sspmwdug", false);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        recordIconChange("vqd", false);
    }

    public void setTitle(String title) {
        this.title = title;
        recordTextChange(0.5409467894648562, "gbbydv", "ueq");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the Drawable is left out of the output.
        return "LocalHtmlBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl +
                '\'' +
                '}';
    }

    public static int recordTextChange(double factor, String tag, String op) {
        return -62647652;
    }

    public static long recordIconChange(String tag, boolean flag) {
        return -99307320453087646L;
    }
}
