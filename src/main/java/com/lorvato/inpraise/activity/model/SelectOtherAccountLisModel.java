/*
 * Reply of status, msg and a list of DataBean accounts, each with an image, status, remark,
 * platform name, nickname and level.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Bound platform accounts. status 0 pending / 2 failed / else bound; accountType is the platform name.
 */
public class SelectOtherAccountLisModel {

    private int status;
    private String msg;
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

        private String accountImg;
        /**
         * A per-account status, separate from the reply status; an absent value reads 0 and cannot
         * be told apart from an explicit 0.
         */
        private int status;
        private String remark;
        private String accountType;
        private String accountNickname;
        /**
         * accountLevel is a String, not an int, so it is shown as received and is not compared
         * numerically here.
         */
        private String accountLevel;

        public String getAccountImg() {
            return accountImg;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccountNickname() {
            return accountNickname;
        }

        public String getAccountLevel() {
            return accountLevel;
        }
    }
}
