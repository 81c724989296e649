/*
 * Holds the VIP reply: err plus user_info with is_vip and end_time. end_time stays text, so
 * comparing it with the current time means parsing it first.
 */
package org.alvelia.api.entity.entity;

/**
 * VIP 信息 (user_output-vip_info): is_vip 1 = VIP until end_time.
 */
public class VipInfoEntity {

    private int err;
    private UserInfoBean user_info;

    public int getErr() {
        return err;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {

        private int is_vip;
        private String end_time;

        public int getIs_vip() {
            return is_vip;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
