/*
 * Holds a response envelope of an int status, a String message and one DataBean, which carries two
 * int user counts, a code string, two double amounts and an end-time string. Values go in and come
 * out only through plain accessors with no checks. Until set, ints and doubles read as 0 and
 * strings or data read as null.
 */
package com.lorvato.inpraise.activity.model;

public class SelectAppUsersByUseridModel {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The same DataBean reference is kept, so later changes the caller makes to that object show
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built on its own and then handed to setData.
     */
    public static class DataBean {

        private int todayUsers;
        private int successUsers;
        private String invitecode;
        private double todaymoney;
        private double totalmoney;
        /**
         * Kept as a String, so nothing here parses or checks a date format; callers that compare
         * times must parse it themselves.
         */
        private String endtime;

        public int getTodayUsers() {
            return todayUsers;
        }

        public void setTodayUsers(int todayUsers) {
            this.todayUsers = todayUsers;
        }

        public int getSuccessUsers() {
            return successUsers;
        }

        public void setSuccessUsers(int successUsers) {
            this.successUsers = successUsers;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public double getTodaymoney() {
            return todaymoney;
        }

        public void setTodaymoney(double todaymoney) {
            this.todaymoney = todaymoney;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
