/*
 * Holds one order's detail under order_info: the goods title, price and image, the quantity, the
 * order number, the recipient's name, phone and address, and pay_status.
 */
package org.alvelia.api.entity.entity;

/**
 * 订单详情 (user_output-recruit_info). pay_status is the order state.
 */
public class OderDetailEntity {

    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {

        private String good_title;
        /**
         * good_price is text while good_num is an int, so a line total such as price 9.90 x num 3
         * = 29.70 needs the price parsed first.
         */
        private String good_price;
        private int good_num;
        private String order_num;
        private String user_name;
        private String user_tel;
        private String user_address;
        private String good_img;
        /**
         * pay_status is read as the int code the server sends, and it stays 0 when the key is
         * absent.
         */
        private int pay_status;

        public String getGood_title() {
            return good_title;
        }

        public String getGood_price() {
            return good_price;
        }

        public int getGood_num() {
            return good_num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getGood_img() {
            return good_img;
        }

        public int getPay_status() {
            return pay_status;
        }
    }
}
