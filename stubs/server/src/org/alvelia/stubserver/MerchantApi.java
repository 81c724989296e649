package org.alvelia.stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.alvelia.stubserver.Store.money;
import static org.alvelia.stubserver.Store.num;
import static org.alvelia.stubserver.Store.str;
import static org.alvelia.stubserver.StubServer.ok;

/**
 * Calls of the merchant side: store status changes, publishing, paying, editing, reviewing tasks, appeals and promotion.
 * Task life cycle (task_status): 0 unpaid -> (paid) 1 paid, waiting for start_time -> 2 listed -> 3 ended (end_time
 * passed, or no slot left and no claim still open) ; 1/2 -> cancel_task -> 4 taken down, the unclaimed slots refunded.
 * task_num is the count of slots still free. Claims (verify_status): 1 submitted / 4 appealed -> review -> 2 passed
 * (the worker is paid) or, from 1, 3 rejected.
 */
final class MerchantApi {
    static final int UNLOCK_DAYS = 15;
    static final BigDecimal FEE = new BigDecimal("1.1");

    private MerchantApi() {
    }

    static void register(StubServer s) {
        // ---- merchant certification (store_status 0 -> 1 -> 2 -> 1; AccountApi drops 2 to 0 when unlock_end passes) ----
        s.php("user_input-apply_store", r -> {
            JsonObject u = r.user();
            if (num(u, "verify_status") != 1) throw new StubServer.Fail("请先进行个人认证");
            if (AccountApi.storeStatus(u) != 0) throw new StubServer.Fail("您已是认证商家");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            Ledger.pay(r.store, u, money(r.store.setting("merchant"), "apply_fee"), "商家认证");
            u.addProperty("store_status", 1);
            u.addProperty("unlock_end", 0);
            return ok("认证成功");
        });
        s.php("user_input-unlock_store", r -> {
            JsonObject u = r.user();
            if (AccountApi.storeStatus(u) != 1) throw new StubServer.Fail("您还不是认证商家");
            u.addProperty("store_status", 2);
            u.addProperty("unlock_end", Store.clock.millis() + UNLOCK_DAYS * 86400000L);
            return ok("已申请注销认证");
        });
        s.php("user_input-cancel_unlock", r -> {
            JsonObject u = r.user();
            if (AccountApi.storeStatus(u) != 2) throw new StubServer.Fail("没有正在注销的认证");
            u.addProperty("store_status", 1);
            u.addProperty("unlock_end", 0);
            return ok("已恢复认证");
        });

        // ---- publishing and paying ----
        s.php("task_input-public_task", r -> {
            JsonObject u = merchant(r);
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject t = newTask(r, u);
            pay(r, u, t); // short: the task stays unpaid (0) and the call answers 1108
            return ok("发布成功");
        });
        s.php("task_input-pay_task", r -> {
            JsonObject u = r.user();
            JsonObject t = myTask(r, u);
            if (num(t, "task_status") != 0) throw new StubServer.Fail("该任务已支付");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            pay(r, u, t);
            return ok("支付成功");
        });
        s.php("task_input-cancel_task", r -> {
            JsonObject u = r.user();
            JsonObject t = myTask(r, u);
            int status = num(t, "task_status");
            if (status != 1 && status != 2) throw new StubServer.Fail("该任务不能取消");
            BigDecimal refund = price(t);
            if (refund.signum() > 0) Ledger.move(r.store, u, Ledger.BALANCE, refund, "任务下架退款", 1, "");
            t.addProperty("task_num", "0");
            t.addProperty("task_status", 4);
            return ok("任务已取消");
        });
        // task_type 3: edit an unpaid task and pay it; 2: edit a paid (1/2) task, price and count kept, no charge;
        // 1: publish a task at 2/3/4 again as a new paid task
        s.php("task_input-new_task", r -> {
            JsonObject u = merchant(r);
            JsonObject t = myTask(r, u);
            int status = num(t, "task_status");
            String type = r.p("task_type");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            if (type.equals("3")) {
                if (status != 0) throw new StubServer.Fail("该任务已支付");
                fill(r, t);
                pay(r, u, t);
                return ok("支付成功");
            } else if (type.equals("2")) {
                if (status != 1 && status != 2) throw new StubServer.Fail("该任务不能编辑");
                if (money(r.p("unit_price")).compareTo(money(t, "unit_price")) != 0 || r.integer("task_num") != num(t, "task_num")) {
                    throw new StubServer.Fail("已支付的任务不能修改单价和数量");
                }
                String ebc = str(t, "unit_ebc");
                fill(r, t);
                t.addProperty("unit_ebc", ebc);
                return ok("修改成功");
            } else if (type.equals("1")) {
                if (status < 2) throw new StubServer.Fail("该任务不能重新发布");
                pay(r, u, newTask(r, u));
                return ok("发布成功");
            }
            throw new StubServer.Fail("参数错误");
        });

        // ---- my tasks ----
        s.php("task_output-store_task", r -> {
            JsonObject u = r.user();
            tick(r.store);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : myTasks(r.store, u)) {
                if (str(t, "task_status").equals(r.p("status"))) rows.add(row(r.store, t, "task_status", "is_promotion"));
            }
            return StubServer.okPage(r, "task_list", rows);
        });

        // ---- the review queue and the review ----
        s.php("task_output-user_task", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : claims(r.store)) {
                JsonObject t = r.store.find("tasks", "task_id", str(c, "task_id"));
                if (t == null || !str(t, "user_id").equals(str(u, "user_id")) || !str(c, "verify_status").equals(r.p("status"))) continue;
                JsonObject o = Store.pick(c, "list_id", "verify_status");
                o.addProperty("refuse_desc", str(c, "refuse_desc"));
                o.addProperty("task_title", str(t, "task_title"));
                o.addProperty("unit_price", str(t, "unit_price"));
                o.addProperty("task_num", num(t, "task_num"));
                rows.add(HomeApi.addCategory(r.store, t, o));
            }
            return StubServer.okPage(r, "task_list", rows);
        });
        s.php("task_output-store_task_info", r -> {
            JsonObject c = myClaim(r);
            JsonObject t = r.store.find("tasks", "task_id", str(c, "task_id"));
            JsonObject o = Store.pick(c, "list_id", "task_id", "user_id", "verify_status");
            o.addProperty("store_id", num(t, "user_id"));
            for (String k : new String[]{"reply_desc", "refuse_desc", "appeal_desc"}) o.addProperty(k, str(c, k));
            for (String k : new String[]{"add_time", "reply_time", "review_time"}) {
                if (c.has(k) && c.get(k).isJsonPrimitive() && c.getAsJsonPrimitive(k).isNumber()) o.add(k, c.get(k));
            }
            o.addProperty("task_remark", str(t, "task_remark"));
            o.add("reply_img", Store.paths(c.get("reply_img")));
            o.add("claim_img", Store.paths(t.get("claim_img")));
            // ReviewTaskActivity reads appeal_img as a String, ReviewTaskNOActivity (appeals only) as a list
            o.add("appeal_img", num(c, "verify_status") == 4 ? Store.paths(c.get("appeal_img")) : JsonNull.INSTANCE);
            JsonObject reply = ok("");
            reply.add("list_info", o);
            return reply;
        });
        s.php("task_input-review_task", r -> {
            JsonObject c = myClaim(r);
            JsonObject t = r.store.find("tasks", "task_id", str(c, "task_id"));
            int status = num(c, "verify_status");
            if (r.p("review_type").equals("0")) {
                if (status != 1 && status != 4) throw new StubServer.Fail("该任务不在审核中");
                JsonObject worker = r.store.user(str(c, "user_id"));
                BigDecimal price = money(t, "unit_price"), ebc = money(t, "unit_ebc");
                String info = "任务奖励-" + str(t, "task_title");
                Ledger.move(r.store, worker, Ledger.BALANCE, price, info, 1, "");
                Ledger.move(r.store, worker, Ledger.INCOME, price, info, 1, "");
                if (ebc.signum() > 0) Ledger.move(r.store, worker, Ledger.EBC, ebc, info, 1, "");
                c.addProperty("verify_status", 2);
                c.addProperty("settle_status", 1);
            } else if (r.p("review_type").equals("1")) {
                if (status != 1) throw new StubServer.Fail("该任务不在审核中");
                if (r.p("refuse_desc").isEmpty()) throw new StubServer.Fail("请输入原因");
                c.addProperty("verify_status", 3);
                c.addProperty("refuse_desc", r.p("refuse_desc"));
            } else {
                throw new StubServer.Fail("参数错误");
            }
            c.addProperty("review_time", Store.seconds());
            return ok("审核成功");
        });

        // ---- promotion ----
        s.php("task_promotion-promotion_price", r -> {
            r.user();
            return ok(Store.pick(r.store.setting("promotion_price"), "price_money", "price_ebc"));
        });
        s.php("task_promotion-task_list", r -> promotions(r, 0));
        s.php("task_promotion-user_task", r -> promotions(r, 1));
        s.php("task_promotion-public_promotion", r -> {
            JsonObject u = r.user();
            JsonObject t = myTask(r, u);
            if (num(t, "task_status") != 2) throw new StubServer.Fail("只能推广已发布的任务");
            if (num(t, "is_promotion") == 1) throw new StubServer.Fail("该任务已在推广中");
            BigDecimal multiple = money(r.p("multiple_num"));
            if (multiple.signum() <= 0) throw new StubServer.Fail("请输入推广倍数");
            String type = r.p("promotion_type");
            if (!type.equals("1") && !type.equals("2")) throw new StubServer.Fail("参数错误");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject p = r.store.setting("promotion_price");
            String info = "任务推广-" + str(t, "task_title");
            if (type.equals("1")) {
                Ledger.pay(r.store, u, multiple.multiply(money(p, "price_money")), info);
            } else {
                Ledger.move(r.store, u, Ledger.EBC, multiple.multiply(money(p, "price_ebc")).negate(), info, 1108, "EBC不足");
            }
            t.addProperty("is_promotion", 1);
            t.addProperty("promotion_type", Integer.parseInt(type));
            t.addProperty("multiple_num", r.p("multiple_num"));
            return ok("推广成功");
        });
    }

    /**
     * Moves tasks along with the clock: 1 -> 2 once start_time is reached; 2 -> 3 once end_time has passed, or when
     * no slot is left and no claim is still being worked on (overdue claims expire first). Areas that list tasks call it first.
     */
    static void tick(Store store) {
        TaskApi.expire(store);
        LocalDateTime now = LocalDateTime.now(Store.clock);
        for (JsonObject t : store.table("tasks")) {
            int status = num(t, "task_status");
            LocalDateTime start = Store.time(str(t, "start_time")), end = Store.time(str(t, "end_time"));
            if (status == 1 && (start == null || !start.isAfter(now))) t.addProperty("task_status", status = 2);
            if (status == 2 && ((end != null && end.isBefore(now)) || (num(t, "task_num") <= 0 && !working(store, t)))) {
                t.addProperty("task_status", 3);
            }
        }
    }

    private static boolean working(Store store, JsonObject t) {
        for (JsonObject c : store.where("claims", "task_id", str(t, "task_id"))) if (num(c, "verify_status") == 0) return true;
        return false;
    }

    /** The charge of the free slots: unit_price x task_num x 1.1. */
    static BigDecimal price(JsonObject t) {
        return money(t, "unit_price").multiply(BigDecimal.valueOf(num(t, "task_num"))).multiply(FEE);
    }

    /** Charges the task from the balance and lists it (1 with a start_time ahead, else 2). */
    private static void pay(Request r, JsonObject u, JsonObject t) {
        Ledger.pay(r.store, u, price(t), "发布任务-" + str(t, "task_title"));
        t.addProperty("task_status", 1);
        tick(r.store);
    }

    /** The user, when certified as a merchant (a pending unlock still counts). */
    private static JsonObject merchant(Request r) {
        JsonObject u = r.user();
        if (AccountApi.storeStatus(u) == 0) throw new StubServer.Fail("请先进行商家认证");
        return u;
    }

    private static JsonObject newTask(Request r, JsonObject u) {
        JsonObject t = new JsonObject();
        t.addProperty("user_id", str(u, "user_id"));
        fill(r, t);
        t.addProperty("task_status", 0);
        t.addProperty("is_promotion", 0);
        t.addProperty("add_time", Store.now());
        return r.store.insert("tasks", "task_id", t);
    }

    /** Copies the task form of public_task / new_task into the record, checking it. */
    private static void fill(Request r, JsonObject t) {
        if (r.p("task_title").isEmpty()) throw new StubServer.Fail("请输入悬赏标题");
        if (r.store.find("task_category", "category_id", r.p("category_id")) == null) throw new StubServer.Fail("请选择任务类型");
        BigDecimal price = money(r.p("unit_price"));
        if (price.signum() <= 0) throw new StubServer.Fail("请输入悬赏单价");
        int n = r.integer("task_num");
        if (n <= 0) throw new StubServer.Fail("请输入悬赏数量");
        if (r.p("claim_img").isEmpty()) throw new StubServer.Fail("请选择交稿图片");
        for (String k : new String[]{"task_title", "category_id", "step_1", "step_2", "step_3", "task_url", "task_remark"}) {
            t.addProperty(k, r.p(k));
        }
        t.addProperty("task_desc", r.p("step_1"));
        for (String k : new String[]{"img_1", "img_2", "img_3", "claim_img"}) t.add(k, Store.paths(r.p(k)));
        t.addProperty("unit_price", Store.fmt(price));
        t.addProperty("task_num", String.valueOf(n));
        BigDecimal ebc = money(r.p("unit_ebc"));
        t.addProperty("unit_ebc", ebc.signum() > 0 ? Store.fmt(ebc) : "0.0"); // the app hides exactly "0.0"
        t.addProperty("start_time", time(r.p("start_time")));
        t.addProperty("end_time", time(r.p("end_time")));
    }

    /** "yyyy-MM-dd HH:mm" from the pickers, kept as the store's "yyyy-MM-dd HH:mm:ss". */
    private static String time(String s) {
        return s.length() == 16 ? s + ":00" : s;
    }

    private static JsonObject myTask(Request r, JsonObject u) {
        tick(r.store);
        JsonObject t = TaskApi.task(r.store, r.p("task_id"));
        if (!str(t, "user_id").equals(str(u, "user_id"))) throw new StubServer.Fail("任务不存在");
        return t;
    }

    private static List<JsonObject> myTasks(Store store, JsonObject u) {
        List<JsonObject> rows = store.where("tasks", "user_id", str(u, "user_id"));
        rows.sort(Comparator.comparingInt((JsonObject t) -> num(t, "task_id")).reversed());
        return rows;
    }

    /** A claim on one of the user's tasks, by list_id. */
    private static JsonObject myClaim(Request r) {
        JsonObject u = r.user();
        JsonObject c = TaskApi.claim(r.store, r.p("list_id"));
        JsonObject t = r.store.find("tasks", "task_id", str(c, "task_id"));
        if (t == null || !str(t, "user_id").equals(str(u, "user_id"))) throw new StubServer.Fail("记录不存在");
        return c;
    }

    private static List<JsonObject> claims(Store store) {
        List<JsonObject> rows = store.table("claims");
        rows.sort(Comparator.comparingInt((JsonObject c) -> num(c, "list_id")).reversed());
        return rows;
    }

    /** A task row of the merchant's lists, with its price (unit_price x task_num + tax_fee) and category. */
    private static JsonObject row(Store store, JsonObject t, String... more) {
        JsonObject o = Store.pick(t, "task_id", "task_title", "unit_price", "task_num", "unit_ebc");
        for (String k : more) o.add(k, t.get(k));
        BigDecimal base = money(t, "unit_price").multiply(BigDecimal.valueOf(num(t, "task_num")));
        o.addProperty("task_price", Store.fmt(base.multiply(FEE)));
        o.addProperty("tax_fee", Store.fmt(base.multiply(FEE.subtract(BigDecimal.ONE))));
        return HomeApi.addCategory(store, t, o);
    }

    /** The merchant's listed tasks not yet promoted (0), or the promoted ones (1). */
    private static JsonObject promotions(Request r, int promoted) {
        JsonObject u = r.user();
        tick(r.store);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : myTasks(r.store, u)) {
            if (num(t, "is_promotion") != promoted || (promoted == 0 && num(t, "task_status") != 2)) continue;
            rows.add(row(r.store, t));
        }
        return StubServer.okPage(r, "task_list", rows);
    }
}
