/*
 * Reply of status, msg and a list of DataBean entries, each carrying one content string.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Notices shown in the hall marquee.
 */
public class SelectMessgeModel {

    private int status;
    private String msg;
    /**
     * Null when unset, so guard it before joining the contents for display.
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

        private String content;

        public String getContent() {
            return content;
        }
    }
}
