/*
 * Reply of status, msg and one DataBean with a course string, an isbang int and a nickname.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Submission page course: course is a comma-separated list of example images, isbang 1 = account bound.
 */
public class SelectTaskSubmitModel {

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

        private String course;
        /**
         * An absent isbang reads 0, so it never equals 1 unless the reply sets it.
         */
        private int isbang;
        private String nickname;

        public String getCourse() {
            return course;
        }

        public int getIsbang() {
            return isbang;
        }

        /**
         * May be null; check it before display.
         */
        public String getNickname() {
            return nickname;
        }
    }
}
