/*
 * Reply of status, msg and one DataBean holding two strings, imgs and detials.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Course of one task type: imgs is a comma-separated list of example images, detials the tutorial page URL.
 */
public class SelectOneCourseByTypeNameModel {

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
         * A single string that callers split themselves; "a,b".split(",") yields two entries, and
         * a trailing comma adds no empty entry.
         */
        private String imgs;
        private String detials;

        public String getImgs() {
            return imgs;
        }

        public String getDetials() {
            return detials;
        }
    }
}
