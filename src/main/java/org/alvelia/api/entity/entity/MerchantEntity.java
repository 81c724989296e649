/*
 * Carries the merchant-status reply as three plain ints (err, store_status, unlock_day), each
 * exposed only through a getter and left 0 when the reply omits it.
 */
package org.alvelia.api.entity.entity;

/**
 * 商家状态 (user_output-store_status): store_status 0/1/2, unlock_day in days.
 */
public class MerchantEntity {

    private int err;
    private int store_status;
    private int unlock_day;

    public int getErr() {
        return err;
    }

    public int getStore_status() {
        return store_status;
    }

    public int getUnlock_day() {
        return unlock_day;
    }
}
