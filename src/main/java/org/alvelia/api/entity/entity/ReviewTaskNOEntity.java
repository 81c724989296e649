/*
 * Holds a review-task reply as a plain mutable object: an outer envelope with a message, two
 * integer codes and one nested ListInfoBean record. Nothing here validates or converts. Each
 * setter stores its argument and each getter hands back the same value or reference, so callers
 * fill the object and then read list_info for the record.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

public class ReviewTaskNOEntity {

    /**
     * Null until setList_info is called, since no default instance is created; callers should
     * check it before reading the nested record.
     */
    private ListInfoBean list_info;
    private String msg;
    /**
     * Both code and err are primitives, so a value that was never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int code;
    private int err;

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
     * Static nested, so it can be created without an outer instance; it carries the task record
     * itself, with ids, statuses, times, texts and three image lists.
     */
    public static class ListInfoBean {

        private String task_remark;
        private int list_id;
        private int task_id;
        private int store_id;
        private int user_id;
        private int verify_status;
        /**
         * The time fields here are ints, so no value above 2147483647 can be held; a larger number
         * would have to be narrowed before it reaches the setter.
         */
        private int add_time;
        private String reply_desc;
        private int reply_time;
        private String refuse_desc;
        private String appeal_desc;
        private int review_time;
        private int settle_status;
        /**
         * The three lists start as null, not empty, so code that iterates them needs a null check
         * first.
         */
        private List<String> reply_img;
        private List<String> appeal_img;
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

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing it changes this
         * record too; the setters likewise keep the caller's own list.
         */
        public List<String> getReply_img() {
            return reply_img;
        }

        public void setReply_img(List<String> reply_img) {
            this.reply_img = reply_img;
        }

        public List<String> getAppeal_img() {
            return appeal_img;
        }

        public void setAppeal_img(List<String> appeal_img) {
            this.appeal_img = appeal_img;
        }

        public List<String> getClaim_img() {
            return claim_img;
        }

        public void setClaim_img(List<String> claim_img) {
            this.claim_img = claim_img;
        }
    }
}
