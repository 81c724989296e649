/*
 * Holds the identity-verification reply: err plus verify_info, which gives the name, ID number,
 * bank card, opening bank, an image path and verify_status.
 */
package org.alvelia.api.entity.entity;

/**
 * 实名认证信息 (user_output-user_verify).
 */
public class VerifyEntity {

    private int err;
    private VerifyInfoBean verify_info;

    public int getErr() {
        return err;
    }

    public VerifyInfoBean getVerify_info() {
        return verify_info;
    }

    public static class VerifyInfoBean {

        private String user_name;
        /**
         * id_num and bank_card are Strings, so leading zeros and any letters in them are kept
         * exactly as sent.
         */
        private String id_num;
        private String bank_card;
        private String open_bank;
        private String alipay_img;
        private int verify_status;

        public String getUser_name() {
            return user_name;
        }

        public String getId_num() {
            return id_num;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getAlipay_img() {
            return alipay_img;
        }

        public int getVerify_status() {
            return verify_status;
        }
    }
}
