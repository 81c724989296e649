/*
 * Holds the earnings reply: err and msg give the outcome, while total_income and yes_income arrive
 * as text, so callers must parse them before doing any math.
 */
package org.alvelia.api.entity.entity;

/**
 * 总收益和昨日收益 (user_output-yes_income), amounts as text.
 */
public class TotalEarningsEntity {

    private int err;
    private String msg;
    private String total_income;
    private String yes_income;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getYes_income() {
        return yes_income;
    }
}
