/*
 * Holds the personal-center reply: user_info gives the user id, verification state, store, level
 * and VIP values, the avatar path and the balance as text, all read through getters.
 */
package org.alvelia.api.entity.entity;

/**
 * 个人中心 (user_output-user_home). verify_status: -1 not certified, 1 certified, else pending or rejected. assets_num is the balance as text.
 */
public class UserInfoEntity {

    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {

        private String user_id;
        /**
         * verify_status falls into three bands per the class comment: -1, 1, and any other value.
         * A missing key leaves the default 0, which lands in the third band.
         */
        private int verify_status;
        private int is_store;
        private int user_level;
        private int is_vip;
        private String avatar;
        private String assets_num;

        public String getUser_id() {
            return user_id;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public int getIs_store() {
            return is_store;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAssets_num() {
            return assets_num;
        }
    }
}
