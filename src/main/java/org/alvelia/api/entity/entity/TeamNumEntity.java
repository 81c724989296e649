/*
 * Holds the team head-count reply: err plus three int counts (cnt_partner, cnt_direct,
 * cnt_redirect_partner), each 0 when the reply leaves it out.
 */
package org.alvelia.api.entity.entity;

/**
 * 团队人数 (user_output-team_num).
 */
public class TeamNumEntity {

    private int err;
    private int cnt_partner;
    private int cnt_direct;
    private int cnt_redirect_partner;

    public int getErr() {
        return err;
    }

    public int getCnt_partner() {
        return cnt_partner;
    }

    public int getCnt_direct() {
        return cnt_direct;
    }

    public int getCnt_redirect_partner() {
        return cnt_redirect_partner;
    }
}
