/*
 * Wraps a reply of status, msg and one DataBean holding fourteen user fields. All fields are
 * private with getters only, so instances are read-only once built.
 */
package com.lorvato.inpraise.activity.model;

/**
 * User record (login and selectUsersByUserid). id is the user id kept as "authorization".
 */
public class LoginModel {

    private int status;
    private String msg;
    /**
     * Stays null unless filled, so check it before calling getId or any other profile getter.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a String, not a number, so it can be stored and sent back unchanged.
         */
        private String id;
        private String userphone;
        private String nickname;
        private String headImg;
        private String code;
        /**
         * credibility, addCredibility and minCredibility are plain ints with no range check here;
         * a missing value reads as 0.
         */
        private int credibility;
        private int addCredibility;
        private int minCredibility;
        /**
         * A string, not a date type; any parsing or comparison with the current time is left to
         * the caller.
         */
        private String gradeEndtime;
        private int usergrade;
        /**
         * A double, so decimal amounts are not exact; for example, 0.1 + 0.2 gives
         * 0.30000000000000004 unless formatted.
         */
        private double umoney;
        /**
         * An int flag with no meaning defined in this class; it reads 0 when absent.
         */
        private int isToToday;
        private String apaylino;
        private String realname;

        public String getId() {
            return id;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCode() {
            return code;
        }

        public int getCredibility() {
            return credibility;
        }

        public int getAddCredibility() {
            return addCredibility;
        }

        public int getMinCredibility() {
            return minCredibility;
        }

        public String getGradeEndtime() {
            return gradeEndtime;
        }

        public int getUsergrade() {
            return usergrade;
        }

        public double getUmoney() {
            return umoney;
        }

        public int getIsToToday() {
            return isToToday;
        }

        public String getApaylino() {
            return apaylino;
        }

        public String getRealname() {
            return realname;
        }
    }
}
