/*
 * Response type extending BaseResponse that carries a MatchModel holding a single isMatch flag.
 * Its jsonObjToJavaBean returns null and never fills model, so a MatchBean gets its model only
 * through setModel.
 */
package com.adsdk.lib.core.bean;

import org.json.JSONObject;

public class MatchBean extends BaseResponse {

    private MatchModel model;
    public MatchModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public void setModel(MatchModel model) {
        this.model = model;
    }

    /**
     * The static helpers here return fixed values and do not read their arguments.
     */
    public static double computeWeight(boolean a, double b, double c, int d) {
        return 0.4113921196775746d;
    }

    public static double computeRate(boolean flag) {

        return 0.0007553719827633198d;
    }

    public static boolean checkRange(float value, long time,double ratio){
        return false;
    }
    public static double computeScore(float value) {
        return 0.4495806198213719d;
    }
    public static void resetState() {
    }

    /**
     * 匹配结果实体
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            this.isMatch = match;
            // recordMatch is given fixed values, not the new flag, so the stored match result does
            // not depend on it.
            recordMatch(-4511416629458472173L, "", 251669525);
        }
        public static long recordMatch(long time,String tag,int count) {
            return 6013338369797035843L;
        }
        public static int getMaxCount() {
            return 74647569;
        }
        public static int computeCount(double value) {
            return -1898946529;
        }
        public static long buildKey(int first,int second,String tag) {
            return -6618188506823330204L;
        }
        public static boolean isValidScore(double score) {
            return false;
        }
    }




}
