/*
 * Holds a response envelope whose data is a list of task entries with underscore-named fields:
 * identifiers, titles, type names, image and link strings, int flags and counters, and double
 * amounts. The list is stored and returned by reference through setData and getData, and each
 * entry is filled and read through plain accessors with no checks. The entry type has the fields
 * of the single-task DataBean in SelectTaskByIdModel except is_receive, list, placement_time and
 * nickname, so code written against that type cannot call those four getters here.
 */
package com.lorvato.inpraise.activity.model;

import java.util.List;

public class SelectTaskListModel {

    private int status;
    private String msg;
    /**
     * Null until setData is called; getData hands back the same list object that was passed in,
     * not a copy.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be constructed without an outer instance and collected into
     * the list.
     */
    public static class DataBean {

        private String id;
        /**
         * vip, is_vip and is_senior are plain ints; nothing limits them to 0 or 1, so any int a
         * setter receives is kept.
         */
        private int vip;
        private String type_name;
        private int roof_placement;
        private String specify_info;
        private int is_vip;
        private String task_url;
        private String head_img;
        private String parent_type_name;
        /**
         * remaining_num, finish_num and task_num are set separately; no method derives one from
         * the others, so task_num 8 with finish_num 3 need not come with remaining_num 5.
         */
        private int remaining_num;
        private String userid;
        private int is_senior;
        private String t_title;
        /**
         * Doubles, so decimal amounts are approximate; 0.1 plus 0.2 yields 0.30000000000000004, so
         * round before display or equality tests.
         */
        private double t_amount;
        private double t_money;
        private String ctime;
        private int finish_num;
        private int task_num;

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getRoof_placement() {
            return roof_placement;
        }

        public void setRoof_placement(int roof_placement) {
            this.roof_placement = roof_placement;
        }

        public String getSpecify_info() {
            return specify_info;
        }

        public void setSpecify_info(String specify_info) {
            this.specify_info = specify_info;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getParent_type_name() {
            return parent_type_name;
        }

        public void setParent_type_name(String parent_type_name) {
            this.parent_type_name = parent_type_name;
        }

        public int getRemaining_num() {
            return remaining_num;
        }

        public void setRemaining_num(int remaining_num) {
            this.remaining_num = remaining_num;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getIs_senior() {
            return is_senior;
        }

        public void setIs_senior(int is_senior) {
            this.is_senior = is_senior;
        }

        public String getT_title() {
            return t_title;
        }

        public void setT_title(String t_title) {
            this.t_title = t_title;
        }

        public double getT_amount() {
            return t_amount;
        }

        public void setT_amount(double t_amount) {
            this.t_amount = t_amount;
        }

        public double getT_money() {
            return t_money;
        }

        public void setT_money(double t_money) {
            this.t_money = t_money;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public int getTask_num() {
            return task_num;
        }

        public void setTask_num(int task_num) {
            this.task_num = task_num;
        }
    }
}
