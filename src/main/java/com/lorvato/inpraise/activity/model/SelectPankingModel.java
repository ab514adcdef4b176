/*
 * Reply of status, msg and a list of DataBean rows, each with grade, head image, nickname,
 * credibility and incomeMoney.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Ranking list.
 */
public class SelectPankingModel {

    private int status;
    private String msg;
    /**
     * Kept in the order received; nothing in this class sorts it.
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

        private int usergrade;
        private String headImg;
        private String nickname;
        private int credibility;
        /**
         * A double, so display may need rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double incomeMoney;

        public int getUsergrade() {
            return usergrade;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getCredibility() {
            return credibility;
        }

        public double getIncomeMoney() {
            return incomeMoney;
        }
    }
}
