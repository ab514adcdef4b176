/*
 * Reply of status, msg and one DataBean with two strings, img and code, read through getters.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Invitation poster: image URL and invitation code.
 */
public class SelectPosterModel {

    private int status;
    private String msg;
    /**
     * Null when unset, so check it before reading img or code.
     */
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

        private String img;
        private String code;

        public String getImg() {
            return img;
        }

        public String getCode() {
            return code;
        }
    }
}
