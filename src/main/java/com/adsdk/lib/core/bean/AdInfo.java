/*
 * Serializable description of one ad slot. The constructor sets the id, channel and render type;
 * module, module name, description and source stay null until their setters run. Each setter
 * assigns its field and then calls a static helper that neither reads nor changes instance state.
 * There is no explicit serialVersionUID, so Java serialization derives the stream id from the
 * class shape, and adding or removing a field breaks reading older serialized forms.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {

    private String adId;
    private String adModule;
    private String adModuleName;
    private String channel;
    private String desc;
    private int renderType;
    private String source;

    /**
     * renderType is copied as given, with no range check; adId and channel may be null.
     */
    public AdInfo(String adId, String channel, int renderType) {
        trackAdId("");
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }
    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        checkValid(0.89528567f,"");
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        trackAdId("");
    }
    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        trackSource("");
    }
    public void setChannel(String channel) {
        this.channel = channel;
        checkValid(0.43095058f,"");
    }
    public void setDesc(String desc) {
        this.desc = desc;
        checkValid(0.08948684f,"");
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        // computeRenderScale receives fixed numbers, not the new renderType, so it has no bearing
        // on the stored value.
        computeRenderScale(1007662981,-12493892,0.29715852568782286d,555148796);

    }

    public void setSource(String source) {
        this.source = source;
        trackSource("");
    }
    /**
     * Each static helper from here down returns a fixed value whatever arguments it is given.
     */
    public static long trackAdId(String id){
        return 8839161754771236886L;
    }
    public static int computeRenderScale(int width, int height, double scale,int type){
        return 1525366887;
    }
    public static boolean checkValid(float value,String tag){
        return true;
    }
    public static long trackSource(String source){
        return -753868230217157696L;
    }
    public static String describeSource(boolean verbose){
        return "";
    }
}
