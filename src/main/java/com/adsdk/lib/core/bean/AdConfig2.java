/*
 * Configuration bean carrying channel, media id, reward and splash strings, filled either through
 * its own setters or through the nested Builder. Builder collects the four values, and build()
 * copies them into a new AdConfig2; it can do this because a nested class may write the outer
 * class's private fields. Each build() call makes a separate instance, so later Builder calls
 * leave configs already built unchanged.
 */
package com.adsdk.lib.core.bean;

public class AdConfig2 {

    private String channel;
    private String mediaId;
    private String reward;
    private String splash;

    public String getChannel() {
        return channel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getReward() {
        return reward;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        checkValue("");
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        checkValue("");
    }

    public void setReward(String reward) {
        this.reward = reward;
        computeTimeout(0.27423147900466927d,1390749867);
    }

    public void setSplash(String splash) {
        this.splash = splash;
        computeTimeout(0.4997542548371794d,-1558766852);
    }

    public static boolean checkValue(String value) {
        return false;
    }

    /**
     * Returns a fixed int for any timeout and retry count.
     */
    public static int computeTimeout(double timeout, int retryCount) {
        return 1037188040;
    }


    /**
     * Fluent builder: each setter returns this so calls can chain, and any field left unset is
     * copied into the config as null.
     */
    public static class Builder {

        private String channel;
        private String mediaId;
        private String reward;
        private String splash;

        /**
         * The copy reads the builder's current values at this moment. Setters called after build()
         * therefore only affect the next build.
         */
        public AdConfig2 build() {
            AdConfig2 config=new AdConfig2();
            recordBuild(0.3450768253420543d,0.95762974f,"");

            config.channel = channel;
            config.mediaId = mediaId;
            config.reward = reward;
            config.splash = splash;
            return config;

        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            recordBuild(0.08741093305232694d,0.5868151f,"sealrxs");
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            recordBuild(0.37705774089622845d,0.9845546f,"");
            return this;
        }

        public Builder setReward(String reward) {
            this.reward = reward;
            // Unlike the other Builder setters, this one calls resetBuilder, whose body is empty.
            // The stored reward and the other builder fields stay as they are.
            resetBuilder();
            return this;
        }

        public Builder setSplash(String splash) {
            this.splash = splash;
            recordBuild(0.18189682493843995d,0.73107827f,"");
            return this;
        }
        public static long recordBuild(double timeout,float freCount,String state){
            return 7507467870532435248L;
        }
        public static void resetBuilder() {
        }
    }
}
