/*
 * Reply of status, msg and one DataBean holding a single double, miniMoney.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Lowest unit price of a task type.
 */
public class SelectTaskMinMoneyModel {

    private int status;
    private String msg;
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
         * Reads 0.0 when absent, which cannot be told apart from a real zero price.
         */
        private double miniMoney;

        public double getMiniMoney() {
            return miniMoney;
        }
    }
}
