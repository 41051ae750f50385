/*
 * Response bean that extends BaseResponse with one NormalModel of five integer settings: due,
 * interval, slide, times and turn. jsonObjToJavaBean fills nothing, so the model stays null until
 * setModel supplies one.
 */
package com.adsdk.lib.core.bean;

import org.json.JSONObject;

public class StudyConfig extends BaseResponse {

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        // Returns null instead of a parsed bean, so any caller that uses the result must handle
        // null.
        return null;
    }


    private NormalModel model;

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
        syncModelVersion(3295549507305421101L, -5365503539710313841L, 6509874179149091055L);
    }

    /**
     * Returns a constant for any seeds, so setModel's only effect is the assignment.
     */
    public static int syncModelVersion(long seedA, long seedB, long seedC) {
        return -1553298600;
    }

    /**
     * Because this class is non-static, a NormalModel can only be created through an existing
     * StudyConfig, for example config.new NormalModel().
     */
    public class NormalModel {

        private int due;
        private int interval;
        private int slide;
        private int times;

        private int turn;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
            notifyModelChanged(0.3786544736181092, false);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            notifyModelChanged(0.9971131309391963, true);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            notifyModelChanged(0.051331975643319816, true);
        }

        /**
         * Unlike the other setters, this one makes no follow-up call, but all of them behave the
         * same: one field is stored, with no range check.
         */
        public void setTimes(int times) {
            this.times = times;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            notifyModelChanged(0.6903279703244416, false);
        }

        /**
         * Has an empty body, so the setters that call it only store their values.
         */
        public static void notifyModelChanged(double delay, boolean flag) {
        }
    }

}
