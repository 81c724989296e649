package org.alvelia.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Money movements. Each one changes the user's figure and leaves a row in the list that the
 * wallet screens read: balance (assets_num) in assets_list, EBC (sale_num) in block_list, and
 * earnings in income_list (whose sum is the total income).
 */
public final class Ledger {
    public static final String BALANCE = "assets";
    public static final String EBC = "block";
    public static final String INCOME = "income";

    private Ledger() {
    }

    /**
     * Adds delta (negative to take) to the user's balance or EBC and lists it. A take beyond what
     * the user holds fails with failCode/failMsg and changes nothing.
     */
    public static BigDecimal move(Store store, JsonObject user, String kind, BigDecimal delta, String info,
                                  int failCode, String failMsg) {
        BigDecimal end;
        if (INCOME.equals(kind)) {
            end = income(store, user).add(delta);
        } else {
            String field = BALANCE.equals(kind) ? "assets_num" : "sale_num";
            end = Store.money(user, field).add(delta);
            if (end.signum() < 0) throw new StubServer.Fail(failCode, failMsg);
            Store.setMoney(user, field, end);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Store.str(user, "user_id"));
        row.addProperty("change_info", info);
        // the earnings list puts its own "+" before change_gold; balance and EBC rows carry the sign
        row.addProperty("change_gold", (delta.signum() > 0 && !INCOME.equals(kind) ? "+" : "") + Store.fmt(delta));
        row.addProperty("add_time", Store.now());
        row.addProperty("end_gold", Store.fmt(end));
        store.insert(kind + "_list", "id", row);
        return end;
    }

    /** The user's total earnings: the sum of their income_list. */
    public static BigDecimal income(Store store, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : store.where("income_list", "user_id", Store.str(user, "user_id"))) {
            sum = sum.add(Store.money(row, "change_gold"));
        }
        return sum;
    }

    /** A take from the balance that answers code 1108 (the app opens recharge) when short. */
    public static BigDecimal pay(Store store, JsonObject user, BigDecimal amount, String info) {
        return move(store, user, BALANCE, amount.negate(), info, 1108, "余额不足");
    }

    /** Fails unless pwd is the user's pay password. */
    public static void checkPayPwd(JsonObject user, String pwd) {
        checkPayPwd(user, pwd, 1);
    }

    /** The same, failing with the given code (the ietlMobile calls answer 350). */
    public static void checkPayPwd(JsonObject user, String pwd, int failCode) {
        if (!Store.str(user, "pay_pwd").equals(pwd)) throw new StubServer.Fail(failCode, "支付密码错误");
    }
}
