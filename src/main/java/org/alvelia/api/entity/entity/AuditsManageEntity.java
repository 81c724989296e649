/*
 * Wraps a list of TaskListBean rows alongside the err, code and msg trio used by the sibling
 * entities. Each row carries a list id, a verify status, refuse text, a title, a unit price, a
 * task count and a category image. Only the row type is Serializable.
 */
package org.alvelia.api.entity.entity;

import java.io.Serializable;
import java.util.List;

public class AuditsManageEntity {


    private int err;
    private int code;
    private String msg;
    /**
     * Null until set; an empty list is a distinct state from null, so callers need to test for
     * both.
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
     * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
     * class structure and any field change alters it.
     */
    public static class TaskListBean implements Serializable {
        private int list_id;
        private String refuse_desc;
        private int verify_status;
        private String task_title;
        /**
         * Stored as a double, so a price like 0.1 is kept as the nearest binary value, and sums
         * built from it can pick up small rounding errors.
         */
        private double unit_price;
        private int task_num;
        private String category_img;

        public int getList_id() {
            return list_id;
        }

        public void setList_id(int list_id) {
            this.list_id = list_id;
        }

        public String getRefuse_desc() {
            return refuse_desc;
        }

        public void setRefuse_desc(String refuse_desc) {
            this.refuse_desc = refuse_desc;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(int verify_status) {
            this.verify_status = verify_status;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public int getTask_num() {
            return task_num;
        }

        public void setTask_num(int task_num) {
            this.task_num = task_num;
        }

        public String getCategory_img() {
            return category_img;
        }

        public void setCategory_img(String category_img) {
            this.category_img = category_img;
        }
    }
}
