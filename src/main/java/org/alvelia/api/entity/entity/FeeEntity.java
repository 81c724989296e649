package org.alvelia.api.entity.entity;

/**
 * 提现手续费 (user_output-apply_fee): fee_num is the rate (e.g. "0.01"), fee_start the minimum fee.
 */
public class FeeEntity {

    private int err;
    private String fee_num;
    private String fee_start;

    public int getErr() {
        return err;
    }

    public String getFee_num() {
        return fee_num;
    }

    public String getFee_start() {
        return fee_start;
    }
}
