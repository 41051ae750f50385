/*
 * Wraps a user record with an id, a time and a new-member flag inside a BaseResponse subclass and
 * exposes it through getModel().
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoBean extends BaseResponse {
    /**
     * Null until assigned; getModel returns this reference directly, so callers must null-check
     * before reading the record's fields.
     */
    private QfqUserInfoModel model;

    public QfqUserInfoModel getModel() {
        return model;
    }

    public static boolean isAvailable() {
        return false;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonData) {
        return null;
    }

    /**
     * Inner, non-static class, so each instance keeps a hidden reference to the UserInfoBean it
     * was created from and needs one to be constructed.
     */
    public class QfqUserInfoModel implements Serializable {
        private String id;
        private String time;
        /**
         * The accessors are isNewMember() and setNewMember(), so bean-style introspection sees
         * this property as newMember despite the field's name.
         */
        private boolean isNewMember;

        public QfqUserInfoModel() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
			weightFor(0.37834550429026526, true);
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
			noteValue(0.9581213924432885, 1126040382);
            this.time = time;
        }

        public boolean isNewMember() {
            return this.isNewMember;
        }

        public void setNewMember(boolean newMember) {
			labelFor(false, true, "apxn");
            this.isNewMember = newMember;
        }

        public static void noteValue(double value, int count) {
        }

        public static String labelFor(boolean first, boolean second, String key) {
            return "xgcg";
        }

        public static float weightFor(double value, boolean flag) {
            return 0.7897978F;
        }
    }
}
