/*
 * Wraps a list of RecruitListBean rows with err, code and msg. Each row describes an order entry
 * by its order_id, an item count, order and item prices, a title, a block_gift number and an
 * image.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

public class OderEntity {


    private int err;
    private int code;
    private String msg;
    /**
     * Null until set; an empty list and a null list are distinct states for callers to handle.
     */
    private List<RecruitListBean> recruit_list;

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

    public List<RecruitListBean> getRecruit_list() {
        return recruit_list;
    }

    public void setRecruit_list(List<RecruitListBean> recruit_list) {
        this.recruit_list = recruit_list;
    }

    /**
     * Static, so it can be instantiated without an OderEntity instance.
     */
    public static class RecruitListBean {
        private int order_id;
        private int good_num;
        /**
         * The prices are Strings while good_num is an int, so any arithmetic on them requires the
         * caller to parse the prices first and handle text that is not a number.
         */
        private String order_price;
        private String good_title;
        private String good_price;
        /**
         * block_gift is a plain int and reads 0 when unset, like order_id and good_num.
         */
        private int block_gift;
        private String good_img;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getGood_num() {
            return good_num;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getGood_title() {
            return good_title;
        }

        public void setGood_title(String good_title) {
            this.good_title = good_title;
        }

        public String getGood_price() {
            return good_price;
        }

        public void setGood_price(String good_price) {
            this.good_price = good_price;
        }

        public int getBlock_gift() {
            return block_gift;
        }

        public void setBlock_gift(int block_gift) {
            this.block_gift = block_gift;
        }

        public String getGood_img() {
            return good_img;
        }

        public void setGood_img(String good_img) {
            this.good_img = good_img;
        }
    }
}
