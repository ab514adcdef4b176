/*
 * Reply of status, msg and a list of DataBean records, each with an amount, category, accountType,
 * per-record status and two time strings.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Recharge/withdrawal records. category 1 = recharge, accountType 1 = Alipay, status 0 pending / 1 done / else failed.
 */
public class SelectAccountListModel {

    private int status;
    private String msg;
    /**
     * Null, not empty, when unset; guard it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A double amount, so summing several records can show rounding error, for example 0.1 +
         * 0.2 = 0.30000000000000004.
         */
        private double accountMoney;
        private int category;
        private int accountType;
        /**
         * This per-record status is separate from the outer reply status; an absent value reads 0.
         */
        private int status;
        private String ctime;
        private String toTime;

        public double getAccountMoney() {
            return accountMoney;
        }

        public int getCategory() {
            return category;
        }

        public int getAccountType() {
            return accountType;
        }

        public int getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public String getToTime() {
            return toTime;
        }
    }
}
