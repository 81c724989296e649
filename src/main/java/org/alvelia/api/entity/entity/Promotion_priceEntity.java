package org.alvelia.api.entity.entity;

/**
 * 推广单价 (task_promotion-promotion_price), in EBC and in money, as text.
 */
public class Promotion_priceEntity {

    private int err;
    private String price_ebc;
    private String price_money;

    public int getErr() {
        return err;
    }

    public String getPrice_ebc() {
        return price_ebc;
    }

    public String getPrice_money() {
        return price_money;
    }
}
