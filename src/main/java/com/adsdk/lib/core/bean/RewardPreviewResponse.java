/*
 * Response type holding a reward preview model whose list of CoinAccount entries is exposed as the
 * reward list. Its jsonObjToJavaBean returns null without reading the JSON, so the model is filled
 * only through setModel.
 */
package com.adsdk.lib.core.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewResponse extends BaseResponse {
    private QfqRewardPreviewModel model;
    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }
    /**
     * The static helpers below return fixed values and ignore their arguments.
     */
    public static boolean isRewardEnabled(boolean a, boolean b) {
        return true;
    }
    public static String buildRewardText(boolean bold, double amount, boolean showUnit) {

        return "";
    }
    public static long computeTotal(int base, long mult) {
        return -5930636379272830838L;
    }
    public static double computeRatio(double value, boolean round,float scale) {
        return 0.4641688802531543d;
    }
    public static double calcBonus(float scale,double rate,long time,float factor) {
        return 0.548813056417637d;
    }


    /**
     * Inner class that needs an enclosing response instance. The constructor starts the list
     * empty, so getRewardList returns a non-null list unless setRewardList is later given null.
     */
    public class QfqRewardPreviewModel {
        private List<CoinAccount> list;

        public QfqRewardPreviewModel() {
            defaultWeight();
            list = new ArrayList<>();
        }

        public List<CoinAccount> getRewardList() {
            return list;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show through getRewardList.
         */
        public void setRewardList(List<CoinAccount> list) {
            this.list = list;
        }

        public static float defaultWeight() {
            return 0.4911241f;
        }
    }
}
