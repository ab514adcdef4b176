/*
 * Reply of status, msg and a list of DataBean rows whose fields and getters use snake_case names,
 * such as head_img and t_money.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

/**
 * Tasks claimed by the user. id is the claim id; ctime is "yyyy-MM-dd HH:mm:ss".
 */
public class SelectTaskListByUseridModel {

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
        private String head_img;
        private String type_name;
        private String parent_type_name;
        /**
         * A double, so amounts such as 0.1 are not exact; format before showing.
         */
        private double t_money;
        private String t_title;
        /**
         * Held as text; comparing two ctimes requires parsing them with the stated pattern first.
         */
        private String ctime;
        /**
         * vip and is_vip are two separate ints that this class does not relate; both read 0 when
         * absent.
         */
        private int vip;
        private int is_vip;
        /**
         * Free text that may be null.
         */
        private String remark;

        public String getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getType_name() {
            return type_name;
        }

        public String getParent_type_name() {
            return parent_type_name;
        }

        public double getT_money() {
            return t_money;
        }

        public String getT_title() {
            return t_title;
        }

        public String getCtime() {
            return ctime;
        }

        public int getVip() {
            return vip;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getRemark() {
            return remark;
        }
    }
}
