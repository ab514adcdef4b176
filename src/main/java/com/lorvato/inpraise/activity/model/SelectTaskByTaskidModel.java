/*
 * Holds a response envelope wrapping one task record in camelCase form, with identity strings, int
 * flags and counters, double amounts and time values. Values enter only through setters and leave
 * only through getters; nothing computes, validates or links one field to another. Four record
 * fields are typed Object, so they accept values of any type and need a type check before use. The
 * nested record has its own status field, separate from the envelope's status, and both read 0
 * until set.
 */
package com.lorvato.inpraise.activity.model;

public class SelectTaskByTaskidModel {

    private int status;
    private String msg;
    /**
     * A single record; getData returns null until setData is called.
     */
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. Accessors for the t-prefixed
     * fields are spelled getTTitle, getTMoney and getTAmount.
     */
    public static class DataBean {

        private String id;
        private String userid;
        private int isVip;
        /**
         * Typed Object here, while the same-named field in SelectTaskByUseridModel is an int, so a
         * caller must check with instanceof before casting; casting to Integer when it holds a
         * String throws ClassCastException.
         */
        private Object isSenior;
        private String taskUrl;
        private String tTitle;
        private int taskNum;
        private int remainingNum;
        private int goingNum;
        private int finishNum;
        /**
         * taskNum, remainingNum, goingNum, finishNum and nopassNum are independent ints; nothing
         * here makes them add up, so with taskNum 10 a caller may find any combination of the
         * others.
         */
        private int nopassNum;
        private int readNum;
        /**
         * tMoney and tAmount are doubles, so sums such as 0.1 plus 0.2 give 0.30000000000000004;
         * round before showing or comparing them.
         */
        private double tMoney;
        private double tAmount;
        private String ctime;
        private String parentTypeName;
        private String typeName;
        /**
         * specifyInfo, refreshTime and placementTime are Object here but String in
         * SelectTaskByUseridModel, so code shared between the two models needs a cast or a
         * toString call to pass them along, and toString on a null value throws
         * NullPointerException.
         */
        private Object specifyInfo;
        private Object refreshTime;
        private Object placementTime;
        private int roofPlacement;
        /**
         * This status belongs to the task record and differs from the envelope's status;
         * getData().getStatus() and getStatus() read different fields.
         */
        private int status;
        private int isGoing;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public Object getIsSenior() {
            return isSenior;
        }

        public void setIsSenior(Object isSenior) {
            this.isSenior = isSenior;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        public void setTaskUrl(String taskUrl) {
            this.taskUrl = taskUrl;
        }

        public String getTTitle() {
            return tTitle;
        }

        public void setTTitle(String tTitle) {
            this.tTitle = tTitle;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getRemainingNum() {
            return remainingNum;
        }

        public void setRemainingNum(int remainingNum) {
            this.remainingNum = remainingNum;
        }

        public int getGoingNum() {
            return goingNum;
        }

        public void setGoingNum(int goingNum) {
            this.goingNum = goingNum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getNopassNum() {
            return nopassNum;
        }

        public void setNopassNum(int nopassNum) {
            this.nopassNum = nopassNum;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public double getTMoney() {
            return tMoney;
        }

        public void setTMoney(double tMoney) {
            this.tMoney = tMoney;
        }

        public double getTAmount() {
            return tAmount;
        }

        public void setTAmount(double tAmount) {
            this.tAmount = tAmount;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getParentTypeName() {
            return parentTypeName;
        }

        public void setParentTypeName(String parentTypeName) {
            this.parentTypeName = parentTypeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getSpecifyInfo() {
            return specifyInfo;
        }

        public void setSpecifyInfo(Object specifyInfo) {
            this.specifyInfo = specifyInfo;
        }

        public Object getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(Object refreshTime) {
            this.refreshTime = refreshTime;
        }

        public Object getPlacementTime() {
            return placementTime;
        }

        public void setPlacementTime(Object placementTime) {
            this.placementTime = placementTime;
        }

        public int getRoofPlacement() {
            return roofPlacement;
        }

        public void setRoofPlacement(int roofPlacement) {
            this.roofPlacement = roofPlacement;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsGoing() {
            return isGoing;
        }

        public void setIsGoing(int isGoing) {
            this.isGoing = isGoing;
        }
    }
}
