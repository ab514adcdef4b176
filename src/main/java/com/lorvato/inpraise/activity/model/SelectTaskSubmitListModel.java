/*
 * Reply of status, msg and a list of DataBean submissions, each with nickname, head image, title,
 * ctime, an is_vip flag and an image string.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Submissions of a published task. id is the claim id; submit_task_img is a comma-separated list of image URLs.
 */
public class SelectTaskSubmitListModel {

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

        private String id;
        /**
         * An int flag that reads 0 when absent.
         */
        private int is_vip;
        private String ctime;
        private String head_img;
        private String t_title;
        private String nickname;
        /**
         * One string holds all the images; "a,b".split(",") yields two URLs, and a trailing comma
         * adds no empty entry.
         */
        private String submit_task_img;

        public String getId() {
            return id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getCtime() {
            return ctime;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getT_title() {
            return t_title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubmit_task_img() {
            return submit_task_img;
        }
    }
}
