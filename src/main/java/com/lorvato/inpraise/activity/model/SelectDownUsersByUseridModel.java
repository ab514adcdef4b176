/*
 * Reply of status, msg and a list of DataBean entries, each with a head image, nickname, phone, a
 * start-time string and an int flag.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Invited friends.
 */
public class SelectDownUsersByUseridModel {

    private int status;
    private String msg;
    /**
     * May be null when unset, so an empty list and a missing list both need handling.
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

        private String headImg;
        private String nickname;
        /**
         * An int, not a boolean; it reads 0 when absent.
         */
        private int isFinisTask;
        private String userphone;
        private String gradeStarttime;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsFinisTask() {
            return isFinisTask;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getGradeStarttime() {
            return gradeStarttime;
        }
    }
}
