/*
 * Holds the settings for one ad request: ad code, view size, user, action and task ids, channel,
 * orientation, interaction type, splash flags and reward name and amount. It is built through the
 * nested Builder, whose build() copies each builder field into a fresh instance. After building,
 * only errChannel, the other-splash flag and param can change, through setters. errChannel and
 * param are not in the Builder, so they start as null and 0. ActionReportBuilder.create reads
 * actionId, taskId and adCode from it.
 */
package com.adsdk.lib.core.bean;

public class AdConfig3 {
    private String adCode;//广告id
    private int adWidth;
    private int adHeight;//广告view的大小
    private String userId;
    private String actionId;
    private String taskId;
    private String channel;//广告渠道
    private int orientation;//横竖屏
    private int interactionType;
    private boolean isOtherSplash;//是否加载其他闪屏

    private String rewardName;
    private int rewardAmount;
    /**
     * Has no Builder counterpart, so it stays null unless setErrChannel is called after build.
     */
    private String errChannel;

    private boolean splashShakeBtn;//是否打开开屏摇一摇按钮

    /**
     * Set only through setParam after construction, so it is 0 by default.
     */
    private int param;

    /**
     * Compare these with getOrientation(). A Builder that never calls orientation() leaves the
     * value at 0, which matches the vertical constant.
     */
    public static int VIDEO_ORIENTATION_VERTICAL = 0;//竖屏
    public static int VIDEO_ORIENTATION_HORIZONTAL = 1;//横屏

    public String getAdCode() {
        return adCode;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public String getUserId() {
        return userId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getChannel() {
        return channel;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public boolean isSplashShakeBtn() {
        return splashShakeBtn;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    /**
     * Unset fields keep Java defaults: null strings, 0 ints and false booleans, which build()
     * copies as they are.
     */
    public static class Builder {
        private String adCode;
        private int adWidth;
        private int adHeight;
        private String userId;
        private String actionId;
        private String taskId;
        private String channel;//广告渠道
        private int orientation;//横竖屏
        private int interactionType;
        private boolean isOtherSplash;

        private String rewardName;
        private int rewardAmount;

        private boolean splashShakeBtn;

        /**
         * The argument is named codeId but is stored as adCode, the value
         * ActionReportBuilder.create copies into its code field.
         */
        public Builder adCode(String codeId) {
            this.adCode = codeId;
            return this;
        }

        /**
         * Sets width and height together, and there is no setter for only one of them.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            this.adWidth = width;
            this.adHeight = height;
            return this;
        }

        public Builder userId(String userId){
            this.userId = userId;
            return this;
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            return this;
        }

        public Builder rewardName(String rewardName){
            this.rewardName = rewardName;
            return this;
        }

        public Builder rewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder splashShakeBtn(boolean splashShakeBtn) {
            this.splashShakeBtn = splashShakeBtn;
            return this;
        }

        /**
         * Each call returns a new independent AdConfig3, so one Builder can produce several
         * configs. errChannel and param are not copied and keep their defaults.
         */
        public AdConfig3 build() {
            AdConfig3 adConfig = new AdConfig3();
            adConfig.adCode = this.adCode;
            adConfig.adWidth = this.adWidth;
            adConfig.adHeight = this.adHeight;
            adConfig.userId = this.userId;
            adConfig.actionId = this.actionId;
            adConfig.taskId = this.taskId;
            adConfig.channel = this.channel;
            adConfig.orientation = this.orientation;
            adConfig.interactionType = this.interactionType;
            adConfig.isOtherSplash = this.isOtherSplash;
            adConfig.rewardName = this.rewardName;
            adConfig.rewardAmount = this.rewardAmount;

            adConfig.splashShakeBtn = this.splashShakeBtn;

            return adConfig;
        }
    }

}
