package org.alvelia.api.entity.entity;

/**
 * 支付宝充值 (user_input-recharge_apply): orderString is handed to the pay SDK.
 */
public class AlipayEntity {

    private int err;
    private String orderString;

    public int getErr() {
        return err;
    }

    public String getOrderString() {
        return orderString;
    }
}
