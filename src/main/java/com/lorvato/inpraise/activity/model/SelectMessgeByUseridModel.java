/*
 * Reply of status, msg and a list of DataBean messages, each holding a title, content and ctime
 * string.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Messages of one user.
 */
public class SelectMessgeByUseridModel {

    private int status;
    private String msg;
    /**
     * Null when unset; ctime stays text, so any sorting or formatting by time is up to the caller.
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

        private String title;
        private String content;
        private String ctime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
