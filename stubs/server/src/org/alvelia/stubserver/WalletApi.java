/*
 * Serves the wallet calls from the in-memory Store, and each handler reads the session user
 * through r.user() before touching any rows, which it changes in place. Lists built by list() come
 * out in the reverse of where() order, while user_team sorts by user_id from high to low, with
 * show_type 1 giving the members one level further down. A withdrawal's fee is cash times fee_num,
 * but never below fee_start. The negated amount goes to Ledger.move before the request row is
 * stored at record_status 0. Order calls only move pay_status from 0 to 5 or from 3 to 4.
 */
package org.alvelia.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static org.alvelia.stubserver.StubServer.ok;
import static org.alvelia.stubserver.Store.num;
import static org.alvelia.stubserver.Store.str;

/**
 * Calls of the wallet: earnings, balance and EBC lists, fees, withdrawals, recharge orders, partners and the order list.
 * Orders (table "orders", made and paid by MallApi) carry the fields of OderEntity/OderDetailEntity;
 * pay_status 0 待支付, 1 已付款, 2 已过期, 3 已发货, 4 已完成, 5 已取消.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
        for (String kind : new String[]{Ledger.INCOME, Ledger.BALANCE, Ledger.EBC}) {
            String table = kind + "_list";
            s.php("user_output-" + table, r -> list(r, table, table,
                    row -> Store.pick(row, "change_info", "change_gold", "add_time", "end_gold")));
        }

        s.php("user_output-apply_fee", r -> {
            r.user();
            return ok(Store.pick(r.store.setting("withdraw_fee"), "fee_num", "fee_start"));
        });

        s.php("user_input-apply_cash", r -> {
            JsonObject u = r.user();
            if (num(u, "verify_status") != 1) throw new StubServer.Fail("请先通过个人认证");
            BigDecimal cash = Store.money(r.p("cash_num"));
            if (cash.compareTo(new BigDecimal(5)) < 0) throw new StubServer.Fail("单次提现金额不得小于5元");
            if (!r.p("record_type").matches("[01]")) throw new StubServer.Fail("请选择收款账号");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject rate = r.store.setting("withdraw_fee");
            BigDecimal fee = cash.multiply(Store.money(rate, "fee_num")).max(Store.money(rate, "fee_start"));
            Ledger.move(r.store, u, Ledger.BALANCE, cash.negate(), "提现", 1, "余额不足");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(u, "user_id"));
            row.addProperty("cash_num", Store.fmt(cash));
            row.addProperty("fee_num", Store.fmt(fee));
            row.addProperty("real_num", Store.fmt(cash.subtract(fee)));
            row.addProperty("record_type", Integer.parseInt(r.p("record_type")));
            row.addProperty("record_status", 0);
            row.addProperty("add_time", Store.now());
            r.store.insert("apply_list", "record_id", row);
            return ok("提现申请已提交");
        });

        s.php("user_output-apply_list", r -> list(r, "apply_list", "apply_list",
                row -> Store.pick(row, "record_id", "add_time", "cash_num", "fee_num", "real_num", "record_status")));

        s.php("user_input-recharge_apply", r -> {
            JsonObject u = r.user();
            BigDecimal cash = Store.money(r.p("cash_num"));
            if (cash.signum() <= 0) throw new StubServer.Fail("请输入正确的充值金额");
            if (!r.p("pay_type").matches("[01]")) throw new StubServer.Fail("请选择支付方式");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(u, "user_id"));
            row.addProperty("cash_num", Store.fmt(cash));
            row.addProperty("pay_type", Integer.parseInt(r.p("pay_type")));
            row.addProperty("pay_status", 0); // paid only by the billing service, which is not run here
            row.addProperty("add_time", Store.now());
            r.store.insert("recharge_list", "recharge_id", row);
            String sn = "R" + Store.clock.millis() + str(row, "recharge_id");
            row.addProperty("order_sn", sn);
            JsonObject o = ok("");
            o.addProperty("orderString", "out_trade_no=" + sn + "&total_amount=" + Store.fmt(cash) + "&subject=充值");
            return o;
        });

        s.php("user_output-user_team", r -> {
            String me = str(r.user(), "user_id");
            List<JsonObject> team = r.store.where("users", "parent_id", me);
            if (r.p("show_type").equals("1")) {
                List<JsonObject> second = new ArrayList<>();
                for (JsonObject d : team) second.addAll(r.store.where("users", "parent_id", str(d, "user_id")));
                team = second;
            }
            team.sort(Comparator.comparingInt((JsonObject u) -> num(u, "user_id")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : team) {
                JsonObject o = AccountApi.userInfo(u);
                o.addProperty("team_income", Store.fmt(Ledger.income(r.store, u)));
                rows.add(o);
            }
            return StubServer.okPage(r, "user_list", rows);
        });

        s.php("user_output-user_recruit", r -> list(r, "orders", "recruit_list",
                row -> Store.pick(row, "order_id", "good_num", "order_price", "good_title", "good_price", "block_gift", "good_img")));

        s.php("user_output-recruit_info", r -> {
            JsonObject o = ok("");
            o.add("order_info", Store.pick(order(r), "order_id", "good_title", "good_price", "good_num", "order_price", "order_num",
                    "user_name", "user_tel", "user_address", "good_img", "pay_status"));
            return o;
        });

        s.php("user_input-cancel_order", r -> {
            JsonObject order = order(r);
            if (num(order, "pay_status") != 0) throw new StubServer.Fail("该订单不能取消");
            order.addProperty("pay_status", 5);
            return ok("订单已取消");
        });

        s.php("user_input-sure_order", r -> {
            JsonObject order = order(r);
            if (num(order, "pay_status") != 3) throw new StubServer.Fail("该订单尚未发货");
            order.addProperty("pay_status", 4);
            return ok("确认收货成功");
        });
    }

    /** The user's rows of a table, newest first, one page of 10 under the list key the app reads. */
    private static JsonObject list(Request r, String table, String key, Function<JsonObject, JsonObject> shape) {
        List<JsonObject> rows = r.store.where(table, "user_id", str(r.user(), "user_id"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(shape.apply(rows.get(i)));
        return StubServer.okPage(r, key, out);
    }

    /** The user's order named by order_id. */
    static JsonObject order(Request r) {
        String me = str(r.user(), "user_id");
        JsonObject order = r.store.find("orders", "order_id", r.p("order_id"));
        if (order == null || !str(order, "user_id").equals(me)) throw new StubServer.Fail("订单不存在");
        return order;
    }
}
