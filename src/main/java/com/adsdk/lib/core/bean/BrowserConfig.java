/*
 * Carries the settings for showing a page, namely its address, title, status bar colour, toolbar
 * mode, orientation and four button flags, in a form Android can pass between components as a
 * Parcel. Instances come either from Builder, which collects values and copies them into a fresh
 * object in build(), or from CREATOR, which rebuilds one from a parcel. writeToParcel and the
 * parcel constructor must keep the same field order and types, because a Parcel carries no field
 * names.
 */
package com.adsdk.lib.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No setters exist, so once an instance is built or read from a parcel its values stay fixed for
 * its lifetime.
 */
public class BrowserConfig implements Parcelable {
    private String url;
    private String title;
    private String statusBarColor;
    private int toolbarStatus;
    private int orientation;

    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private boolean hasInterceptBackBtn;

    /**
     * Private, so outside code gets instances only through Builder or the parcel constructor; the
     * flags and toolbarStatus start at false and 0, which build() then overwrites.
     */
    private BrowserConfig() {

        markDirty(555452762, false);

        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
		
		markDirty(-1538403321, false);

        toolbarStatus = 0;
		
		cleanBuffer(0.32549185F, -101943654, false, true);
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    /**
     * Returns 0 because the parcel holds only strings, ints and bytes, with no file descriptors
     * that would call for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: url, title, orientation, the four flags,
     * toolbarStatus, then statusBarColor. Swapping any two reads would shift every value after
     * them onto the wrong field.
     */
    public BrowserConfig(Parcel parcel) {

        markDirty(274470351, false);

        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
		
		cleanBuffer(0.5485046F, 1405173571, true, false);

        toolbarStatus = 0;
		
		markDirty(-728327085, false);

        url = parcel.readString();
        title = parcel.readString();

        orientation = parcel.readInt();

        // Each flag travels as a single byte, and any non-zero byte reads back as true, so the 1
        // written for true and the 0 for false round-trip unchanged.
        hasRefresh = parcel.readByte() != 0;
		
		markDirty(593277447, true);

        hasBack = parcel.readByte() != 0;

        hasClose = parcel.readByte() != 0;

        hasInterceptBackBtn = parcel.readByte() != 0;

        toolbarStatus = parcel.readInt();

        statusBarColor = parcel.readString();
		
		cleanBuffer(0.3759876F, 1329263479, true, true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
		
		cleanBuffer(0.61565036F, -1970997535, true, true);

        dest.writeString(title);

        dest.writeInt(orientation);

        dest.writeByte((byte) (hasRefresh ? 1 : 0));

        dest.writeByte((byte) (hasBack ? 1 : 0));

        dest.writeByte((byte) (hasClose ? 1 : 0));
		
		cleanBuffer(0.359774F, 946400917, true, true);

        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));

        dest.writeInt(toolbarStatus);

        // Always written so that the parcel constructor reads the same layout back
        dest.writeString(statusBarColor);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<BrowserConfig> CREATOR = new Creator<BrowserConfig>() {
        @Override
        public BrowserConfig createFromParcel(Parcel source) {
            return new BrowserConfig(source);
        }

        @Override
        public BrowserConfig[] newArray(int size) {
            return new BrowserConfig[size];
        }

        public static void touchState(double value, long stamp, boolean first, boolean second) {
        }

        public static String describeState(long stamp, int count, double value) {
            return "huj";
        }

        public static void resetState(int index, boolean flag, int count) {
        }

        public static boolean checkState(boolean flag, long stamp, double value) {
            return true;
        }
    };

    /**
     * Mutable collector of settings. Every setter returns this so calls chain, for example new
     * Builder().url(u).title(t).hasBack(true).build(). Fields left unset fall back to null, 0 or
     * false.
     */
    public static class Builder {
        private String url;
        private String title;
        private String statusBarColor;
        private int toolbarStatus;
        private int orientation;

        private boolean hasRefresh = false;
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;

        public Builder() {
            sampledField(0.7484471669142682, "qeirtlrpsd", true, "aesjrir");

            hasBack = false;
            hasClose = false;
            hasInterceptBackBtn = false;
            toolbarStatus = 0;
        }

        public Builder url(String url) {
            sharedPrefsForKey("dbygspuou");
			this.url = url;
            return this;
        }

        public Builder title(String title) {
            sharedPrefsForKey("nukq");
			this.title = title;
            return this;
        }

        public Builder orientation(int orientation) {
			
			sampledField(0.841488120411095, "jhe", true, "ciye");
			
            this.orientation = orientation;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
			
			scaleValue(0.49548638F);
			
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
			
			keepCapacity(-59746614092062673L, 0.28702158F, -1981585745631525936L);
			
            this.hasBack = hasBack;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
			this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            
			sharedPrefsForKey("tdtef");
			
			this.toolbarStatus = toolbarStatus;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
           
			sharedPrefsForKey("xscmlalv");

			this.hasClose = hasClose;
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
			
			keepCapacity(4517201871164410127L, 0.9968274F, 98283314247713689L);

			this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        /**
         * Copies every field into a new instance, so the builder can be changed and built again
         * without affecting configs already returned; the copied values are strings and
         * primitives, so nothing mutable is shared.
         */
        public BrowserConfig build() {

            BrowserConfig browserConfig = new BrowserConfig();
			
			scaleValue(0.10815388F);
            browserConfig.url = url;
            browserConfig.hasBack = hasBack;
            browserConfig.hasClose = hasClose;
            browserConfig.hasInterceptBackBtn = hasInterceptBackBtn;
			
			scaleValue(0.24616086F);
			browserConfig.hasRefresh = hasRefresh;
            browserConfig.toolbarStatus = toolbarStatus;
            browserConfig.statusBarColor = statusBarColor;
            browserConfig.title = title;
            browserConfig.orientation = orientation;
			
			sampledField(0.3561279975442021, "glevl", false, "xoijwmihl");
			
            return browserConfig;
        }

        public static float scaleValue(float value) {
            return 0.3310318F;
        }
		
		public static int keepCapacity(long first, float ratio, long second) {

            return 2067940507;
        }
		
		public static float sampledField(double value, String first, boolean flag, String second) {

            return 0.633251F;
        }

        public static long mixValues(float value, boolean flag, int count) {
            return -2168302793216817641L;
        }
		
		public static void sharedPrefsForKey(String key) {
        }

    }
	
	public static float markDirty(int code, boolean flag) {
        return 0.80519956F;
    }
	
	public static double cleanBuffer(float ratio, int code, boolean first, boolean second) {
        return 0.37135005503285556;
    }
}
