/*
 * Wraps the team-member list reply: user_list holds one UserListBean per partner, and each bean
 * carries three int flags, a nickname, an avatar path and the team income, all read through
 * getters with no setters.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 我的伙伴 list (user_output-user_team).
 */
public class MinePartnerEntity {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean {

        private int is_store;
        private int user_level;
        private int is_vip;
        private String nickname;
        /**
         * team_income is kept as a String, so a caller that sums or compares incomes has to parse
         * it first.
         */
        private String team_income;
        private String avatar;

        public int getIs_store() {
            return is_store;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTeam_income() {
            return team_income;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
