/*
 * Holds a parsed task-list response: err, code and msg describe the reply, and task_list carries
 * one TaskListBean per task record. Both classes are plain fields with getters and setters and no
 * logic. Under Gson's default naming each field binds to the JSON key spelled the same way, so
 * keys like task_list and verify_status must match exactly.
 */
package org.alvelia.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike TaskListBean, the outer class neither extends BaseEntity nor implements Serializable.
 */
public class MissionManageEntity {

    /**
     * Primitive ints read 0 when their key is absent; with the Gson from ServerUtils.buildGson
     * they go through the registered int adapter.
     */
    private int err;
    private int code;
    private String msg;

    /**
     * Stays null when the response has no task_list key, while an empty JSON array gives an empty
     * list, so callers must tell the two apart. For example, {"err":0,"task_list":[]} leaves code
     * at 0, msg null and task_list empty.
     */
    private List<TaskListBean> task_list;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskListBean> task_list) {
        this.task_list = task_list;
    }

    /**
     * Static nested, so it can be built without an outer instance, which Gson needs to deserialize
     * it.
     */
    public static class TaskListBean implements Serializable{
        private int list_id;
        private int task_id;
        private int store_id;
        private int user_id;
        /**
         * verify_status, settle_status and task_status are raw ints; no constants or enum here
         * define their values.
         */
        private int verify_status;
        /**
         * add_time, reply_time and review_time are plain ints; no date or time conversion happens
         * in this class.
         */
        private int add_time;
        /**
         * reply_img, appeal_img and category_img are kept as Strings exactly as received; nothing
         * validates them.
         */
        private String reply_img;
        /**
         * task_price is text while unit_price is a double; nothing here converts one to the other
         * or checks that they agree.
         */
        private String task_price;
        private String reply_desc;
        private int reply_time;
        private String refuse_desc;
        private String appeal_img;
        private String appeal_desc;
        private int review_time;
        private int settle_status;
        private String task_title;
        private int task_num;
        private double unit_price;
        private int task_status;
        private String category_img;

        public int getList_id() {
            return list_id;
        }

        public void setList_id(int list_id) {
            this.list_id = list_id;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(int verify_status) {
            this.verify_status = verify_status;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public String getReply_img() {
            return reply_img;
        }

        public void setReply_img(String reply_img) {
            this.reply_img = reply_img;
        }

        public String getTask_price() {
            return task_price;
        }

        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }

        public String getReply_desc() {
            return reply_desc;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public int getReply_time() {
            return reply_time;
        }

        public void setReply_time(int reply_time) {
            this.reply_time = reply_time;
        }

        public String getRefuse_desc() {
            return refuse_desc;
        }

        public void setRefuse_desc(String refuse_desc) {
            this.refuse_desc = refuse_desc;
        }

        public String getAppeal_img() {
            return appeal_img;
        }

        public void setAppeal_img(String appeal_img) {
            this.appeal_img = appeal_img;
        }

        public String getAppeal_desc() {
            return appeal_desc;
        }

        public void setAppeal_desc(String appeal_desc) {
            this.appeal_desc = appeal_desc;
        }

        public int getReview_time() {
            return review_time;
        }

        public void setReview_time(int review_time) {
            this.review_time = review_time;
        }

        public int getSettle_status() {
            return settle_status;
        }

        public void setSettle_status(int settle_status) {
            this.settle_status = settle_status;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public int getTask_num() {
            return task_num;
        }

        public void setTask_num(int task_num) {
            this.task_num = task_num;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getCategory_img() {
            return category_img;
        }

        /**
         * Accepts null, which Gson also writes when the JSON value is null.
         */
        public void setCategory_img(String category_img) {
            this.category_img = category_img;
        }
    }
}
