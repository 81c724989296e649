/*
 * Holds a flat result: err, code and msg alongside the award fields award_id, award_type,
 * award_sort, bonus_num, win_pro, award_num and is_del, all read and written through plain
 * accessors with no nested beans.
 */
package org.alvelia.api.entity.entity;

public class LotteryEntity {

    /**
     * Every numeric field is a primitive int, so unset values read as 0, and an award_id of 0
     * cannot be told apart from one never set.
     */
    private int err;
    private int code;
    private String msg;
    private int award_id;
    private int award_type;
    private int award_sort;
    private int bonus_num;
    /**
     * win_pro holds only whole numbers, so it cannot carry a fractional value.
     */
    private int win_pro;
    private int award_num;
    /**
     * is_del is an int, not a boolean, so nothing limits it to two values.
     */
    private int is_del;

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

    public int getAward_id() {
        return award_id;
    }

    public void setAward_id(int award_id) {
        this.award_id = award_id;
    }

    public int getAward_type() {
        return award_type;
    }

    public void setAward_type(int award_type) {
        this.award_type = award_type;
    }

    public int getAward_sort() {
        return award_sort;
    }

    public void setAward_sort(int award_sort) {
        this.award_sort = award_sort;
    }

    public int getBonus_num() {
        return bonus_num;
    }

    public void setBonus_num(int bonus_num) {
        this.bonus_num = bonus_num;
    }

    public int getWin_pro() {
        return win_pro;
    }

    public void setWin_pro(int win_pro) {
        this.win_pro = win_pro;
    }

    public int getAward_num() {
        return award_num;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
