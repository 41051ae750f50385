/*
 * Response bean for an ad list request: a status code, a message, a QTime integer and a list of
 * QfqAdInfo entries. Each entry describes one ad's banner, title, content, width, height, type and
 * url. Values enter only through the setters. getModel returns the same list reference that was
 * set, so changes made through either reference are visible to both.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;
import java.util.List;

public class AdResponse {

    private int QTime;
    private String message;
    /**
     * null until setModel runs; entries are QfqAdInfo instances bound to an enclosing AdResponse.
     */
    private List<QfqAdInfo> model;
    private int status;

    public String getMessage() {
        return message;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
        computeFactor("",0.49486176470971555d,-2776001949535178823L,"");
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        computeFactor("",0.9502544800123482d,-1753469426578409705L,"");
    }
    public void setQTime(int qTime) {
        this.QTime = qTime;
        computeFactor("",0.05177876316014807d,5958295193710459637L,"");
    }

    /**
     * The status is stored as given; no code is interpreted here.
     */
    public void setStatus(int status) {
        this.status = status;
        formatStatus(12224471407720970L,100818491,1806339380);
    }
    /**
     * Returns false for any pair of arguments; nothing here reads the bean's status.
     */
    public static boolean isSuccessful(boolean flag,double value){
        return false;
    }
    public static double computeFactor(String tag,double value,long time,String message){
        return 0.2598974213283002d;
    }
    public static String formatStatus(long time,int status,int code){
        return "";
    }
    /**
     * QfqAdInfo is an inner, non-static class, so an instance can only be created from an existing
     * AdResponse, as response.new QfqAdInfo(). Its int fields start at 0 and its strings at null
     * until set.
     */
    public class QfqAdInfo  implements Serializable {
        private String banner;
        private String content;
        private int height;
        private String title;
        private int type;
        private String url;
        private int width;
        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
        public void setContent(String content) {
            this.content = content;
            logAdChange("",false);
        }
        /**
         * Returns a fixed long; neither the tag nor the flag is read, so the true and false passed
         * by the setters make no difference.
         */
        public static long logAdChange(String tag,boolean flag) {
            return 6315699851357125246L;
        }

        public void setHeight(int height) {
            this.height = height;
            logAdChange("",false);
        }
        public void setTitle(String title) {
            this.title = title;
            logAdChange("",false);
        }

        public void setType(int type) {
            this.type = type;
            logAdChange("",true);
        }

        public void setUrl(String url) {
            this.url = url;
            logAdChange("",true);
        }

        public void setWidth(int width) {
            this.width = width;
            logAdChange("",true);
        }
    }
}
