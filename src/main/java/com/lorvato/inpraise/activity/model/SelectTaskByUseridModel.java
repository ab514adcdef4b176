/*
 * Holds a response envelope whose data is a list of task records in camelCase form, each with
 * identity strings, int flags and counters, double amounts and time strings. The list enters
 * through setData and getData returns that same reference, so changes a caller makes to the
 * returned list are seen by every other holder of this model. The record type has the same fields
 * as the single record in SelectTaskByTaskidModel, except that isSenior, specifyInfo, refreshTime
 * and placementTime are int or String here rather than Object. No method computes, orders or
 * filters anything.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

public class SelectTaskByUseridModel {

    private int status;
    private String msg;
    /**
     * Null until setData runs, and an empty list is a separate case from null; callers looping
     * over it should handle both, since iterating null throws NullPointerException.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created one by one and added to a list before setData is
     * called.
     */
    public static class DataBean {

        private String id;
        private String userid;
        private int isVip;
        /**
         * An int here, so an unset value reads 0 and cannot be told apart from an explicit 0,
         * whereas the Object-typed field in SelectTaskByTaskidModel can hold null.
         */
        private int isSenior;
        private String taskUrl;
        private String tTitle;
        /**
         * taskNum, remainingNum, goingNum, finishNum and nopassNum are stored independently;
         * nothing keeps them consistent, so a record with taskNum 5 and finishNum 2 can carry any
         * remainingNum.
         */
        private int taskNum;
        private int remainingNum;
        private int goingNum;
        private int finishNum;
        private int nopassNum;
        private int readNum;
        /**
         * Doubles, so adding amounts across list entries builds up binary rounding error; for
         * example 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double tMoney;
        private double tAmount;
        private String ctime;
        private String parentTypeName;
        private String typeName;
        private String specifyInfo;
        /**
         * refreshTime, placementTime and ctime are plain Strings with no parsing or format check,
         * so any ordering by time needs the caller to parse them first.
         */
        private String refreshTime;
        private String placementTime;
        private int roofPlacement;
        /**
         * Per-entry status, separate from the envelope's status; each list element carries its
         * own.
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

        public int getIsSenior() {
            return isSenior;
        }

        public void setIsSenior(int isSenior) {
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

        public String getSpecifyInfo() {
            return specifyInfo;
        }

        public void setSpecifyInfo(String specifyInfo) {
            this.specifyInfo = specifyInfo;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }

        public String getPlacementTime() {
            return placementTime;
        }

        public void setPlacementTime(String placementTime) {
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
