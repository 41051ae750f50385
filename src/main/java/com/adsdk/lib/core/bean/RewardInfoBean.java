/*
 * Response type holding a reward model with a coin count. Its jsonObjToJavaBean override returns
 * null without reading the JSON, so model is filled only through setModel.
 */
package com.adsdk.lib.core.bean;

import org.json.JSONObject;

public class RewardInfoBean extends BaseResponse {
    private QfqRewardInfoModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
    }

    /**
     * Non-static inner class, so creating one needs a RewardInfoBean instance, and coin stays 0
     * until set.
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
