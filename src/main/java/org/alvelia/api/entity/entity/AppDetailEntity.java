/*
 * Models a result with a numeric err, a code, a message and one nested ListInfoBean detail record.
 * The outer object only wraps the detail. ListInfoBean holds list, task, store and user
 * identifiers, a verify status and a settle status, reply, refuse and appeal text, a task remark,
 * three time values and two lists of image strings. Field and accessor names keep their
 * underscores, so anything that maps by property name sees list_info, task_id and the rest exactly
 * as written.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

public class AppDetailEntity {


    /**
     * The int fields here and in the nested bean default to 0, so an absent value reads the same
     * as an explicit 0.
     */
    private int err;
    private int code;
    private String msg;
    /**
     * Stays null until set, so callers must check it before reading the nested fields.
     */
    private ListInfoBean list_info;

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

    public ListInfoBean getList_info() {
        return list_info;
    }

    public void setList_info(ListInfoBean list_info) {
        this.list_info = list_info;
    }

    /**
     * Declared static, which lets it be instantiated on its own without an enclosing
     * AppDetailEntity, for example by reflection.
     */
    public static class ListInfoBean {
        private int list_id;
        private int task_id;
        private int store_id;
        private int user_id;
        private int verify_status;
        /**
         * Held as an int, so it only fits values up to 2147483647; the same limit applies to
         * reply_time and review_time.
         */
        private int add_time;
        private String reply_desc;
        private int reply_time;
        private String refuse_desc;
        /**
         * appeal_img is a single String, unlike reply_img and claim_img, which each hold several
         * entries.
         */
        private String appeal_img;
        private String appeal_desc;
        private int review_time;
        private int settle_status;
        private String task_remark;
        /**
         * Both lists are stored and returned by reference, so changes a caller makes through a
         * returned list show up in this object; each stays null until set.
         */
        private List<String> reply_img;
        private List<String> claim_img;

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

        public String getTask_remark() {
            return task_remark;
        }

        public void setTask_remark(String task_remark) {
            this.task_remark = task_remark;
        }

        public List<String> getReply_img() {
            return reply_img;
        }

        public void setReply_img(List<String> reply_img) {
            this.reply_img = reply_img;
        }

        public List<String> getClaim_img() {
            return claim_img;
        }

        public void setClaim_img(List<String> claim_img) {
            this.claim_img = claim_img;
        }
    }
}
