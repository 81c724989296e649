package org.alvelia.stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.alvelia.stubserver.Store.num;
import static org.alvelia.stubserver.Store.str;
import static org.alvelia.stubserver.StubServer.ok;

/** Calls of the mall, the lottery, notice details, the newcomer guide, check-in, newcomer rewards and sharing. */
final class MallApi {
    /** What one lottery draw costs, in EBC. */
    static final BigDecimal DRAW_COST = new BigDecimal(10);
    /** The newcomer tasks as updateTask names them, in the order of getTaskInfo's task_one..task_six. */
    static final String[] TASK_CODES = {"taskone", "tasktwo", "taskthree", "taskfour", "taskfive", "tasksix"};
    static final String[] TASK_FIELDS = {"task_one", "task_two", "task_three", "task_four", "task_five", "task_six"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private MallApi() {
    }

    static void register(StubServer s) {
        // ---- notices and the newcomer guide ----
        s.php("sys_output-news_info", r -> {
            JsonObject news = r.store.find("news_list", "news_id", r.p("news_id"));
            if (news == null) throw new StubServer.Fail("公告不存在");
            JsonObject o = ok("");
            o.add("news_info", Store.pick(news, "news_id", "news_title", "add_time", "news_content", "news_img"));
            return o;
        });

        s.php("sys_output-user_guide", r -> StubServer.okPage(r, "guide_list", r.store.table("guide_list")));

        // ---- mall and orders ----
        s.php("goods_output-goods_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : r.store.table("goods_list")) {
                if (str(g, "good_title").contains(r.p("goods_name"))) rows.add(g);
            }
            return StubServer.okPage(r, "goods_list", rows);
        });

        s.php("user_input-good_order", r -> {
            JsonObject u = r.user();
            JsonObject good = r.store.find("goods_list", "good_id", r.p("good_id"));
            if (good == null) throw new StubServer.Fail("商品不存在");
            int n = r.integer("good_num");
            if (n < 1) throw new StubServer.Fail("请选择购买数量");
            if (n > num(good, "good_num")) throw new StubServer.Fail("库存不足");
            if (r.p("user_name").isEmpty()) throw new StubServer.Fail("请输入姓名");
            if (!r.p("user_tel").matches("1\\d{10}")) throw new StubServer.Fail("请输入正确手机号");
            if (r.p("user_add").isEmpty()) throw new StubServer.Fail("请输入地址");
            JsonObject order = new JsonObject();
            order.addProperty("user_id", str(u, "user_id"));
            order.addProperty("order_num", LocalDateTime.now(Store.clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", RANDOM.nextInt(10000)));
            order.addProperty("good_id", num(good, "good_id"));
            order.addProperty("good_title", str(good, "good_title"));
            order.addProperty("good_price", str(good, "good_price"));
            order.addProperty("good_img", str(good, "good_img"));
            order.addProperty("good_num", n);
            order.addProperty("order_price", Store.fmt(Store.money(good, "good_price").multiply(new BigDecimal(n))));
            order.addProperty("block_gift", num(good, "block_gift"));
            order.addProperty("user_name", r.p("user_name"));
            order.addProperty("user_tel", r.p("user_tel"));
            order.addProperty("user_address", r.p("user_add"));
            order.addProperty("pay_status", 0);
            order.addProperty("add_time", Store.now());
            r.store.insert("orders", "order_id", order);
            JsonObject o = ok("下单成功");
            o.addProperty("order_id", str(order, "order_id"));
            return o;
        });

        s.php("user_input-pay_order", r -> {
            JsonObject u = r.user();
            JsonObject order = WalletApi.order(r);
            if (num(order, "pay_status") != 0) {
                throw num(order, "pay_status") == 2 || num(order, "pay_status") == 5
                        ? new StubServer.Fail(1082, "订单已失效") : new StubServer.Fail(1084, "订单已支付");
            }
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            JsonObject good = r.store.find("goods_list", "good_id", str(order, "good_id"));
            int n = num(order, "good_num");
            if (good == null || n > num(good, "good_num")) throw new StubServer.Fail("库存不足");
            Ledger.move(r.store, u, Ledger.EBC, Store.money(order, "order_price").negate(), "购买商品：" + str(order, "good_title"),
                    1, "EBC不足");
            good.addProperty("good_num", num(good, "good_num") - n);
            good.addProperty("sale_num", num(good, "sale_num") + n);
            order.addProperty("pay_status", 1);
            order.addProperty("pay_time", Store.now());
            return ok("支付成功");
        });

        // ---- lottery ----
        s.php("user_output-wallet_block", r -> {
            JsonObject o = ok("");
            o.addProperty("user_wallet", str(r.user(), "sale_num"));
            return o;
        });

        s.php("award_output-user_award", r -> {
            JsonObject u = r.user();
            List<JsonObject> prizes = new ArrayList<>();
            int total = 0;
            for (JsonObject a : r.store.where("awards", "award_sort", r.p("award_sort"))) {
                if (num(a, "is_del") == 0 && num(a, "win_pro") > 0 && (num(a, "award_type") == 2 || num(a, "award_num") > 0)) {
                    prizes.add(a);
                    total += num(a, "win_pro");
                }
            }
            if (prizes.isEmpty()) throw new StubServer.Fail("暂无奖品");
            Ledger.move(r.store, u, Ledger.EBC, DRAW_COST.negate(), "抽奖", 1, "EBC不足");
            int pick = RANDOM.nextInt(total);
            JsonObject prize = prizes.get(prizes.size() - 1);
            for (JsonObject a : prizes) {
                pick -= num(a, "win_pro");
                if (pick < 0) {
                    prize = a;
                    break;
                }
            }
            int type = num(prize, "award_type");
            BigDecimal bonus = Store.money(prize, "bonus_num");
            if (type != 2) prize.addProperty("award_num", num(prize, "award_num") - 1);
            if (type == 0) Ledger.move(r.store, u, Ledger.BALANCE, bonus, "抽奖中奖", 1, "");
            if (type == 1) Ledger.move(r.store, u, Ledger.EBC, bonus, "抽奖中奖", 1, "");
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", str(u, "user_id"));
            rec.addProperty("award_sort", num(prize, "award_sort"));
            rec.addProperty("award_type", type);
            rec.addProperty("bonus_num", str(prize, "bonus_num"));
            rec.addProperty("add_time", Store.now());
            r.store.insert("award_list", "id", rec);
            JsonObject o = ok(type == 2 ? "很抱歉未中奖" : "恭喜中奖");
            for (String k : new String[]{"award_id", "award_type", "award_sort", "bonus_num", "win_pro", "award_num", "is_del"}) {
                o.add(k, prize.get(k));
            }
            return o;
        });

        s.php("award_output-award_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : r.store.where("award_list", "user_id", str(r.user(), "user_id"))) {
                if (str(a, "award_sort").equals(r.p("award_sort"))) rows.add(Store.pick(a, "add_time", "award_type", "bonus_num"));
            }
            Collections.reverse(rows);
            return StubServer.okPage(r, "award_list", rows);
        });

        // ---- share ----
        s.php("user_output-user_share", r -> {
            JsonObject u = r.user();
            if (str(u, "invite_file").isEmpty()) u.addProperty("invite_file", r.server.saveImage(inviteCard(str(u, "invite_code")), "png"));
            JsonObject o = ok("");
            o.addProperty("invite_code", str(u, "invite_code"));
            o.addProperty("invite_file", str(u, "invite_file"));
            return o;
        });

        // ---- check-in study (ietlMobile, the user named by userCode) ----
        s.java("singInfo/getsingInfo", r -> {
            JsonObject u = r.userByCode();
            LocalDateTime now = LocalDateTime.now(Store.clock);
            JsonObject setting = r.store.setting("sing_setting");
            BigDecimal pool = BigDecimal.ZERO, total = BigDecimal.ZERO;
            int count = 0;
            JsonObject rec = null;
            for (JsonObject x : r.store.table("sing_records")) {
                refresh(x, now, setting);
                if (num(x, "status") == 1) count++;
                else pool = pool.add(Store.money(x, "ebc_count"));
                if (str(x, "user_id").equals(str(u, "user_id"))) {
                    rec = x;
                    total = total.add(Store.money(x, "total_money"));
                }
            }
            String today = now.toLocalDate().toString();
            boolean joined = rec != null && (num(rec, "status") == 1 || today.equals(str(rec, "out_date")));
            JsonObject d = new JsonObject();
            d.addProperty("id", rec == null ? 0 : num(rec, "id"));
            d.addProperty("total_money", Store.fmt(total));
            d.addProperty("today_money", rec != null && today.equals(str(rec, "day")) ? str(rec, "today_money") : "0");
            d.addProperty("total_public", Store.fmt(pool));
            d.addProperty("totalCount", count);
            d.addProperty("rate", str(setting, "rate"));
            d.addProperty("record_status", joined ? "1" : "0");
            d.addProperty("begin_status", joined ? str(rec, "begin_status") : "0");
            d.addProperty("end_status", joined ? str(rec, "end_status") : "0");
            JsonObject o = StubServer.net(d);
            if (joined && num(rec, "status") == 1 && today.equals(str(rec, "join_date"))) {
                o.addProperty("netCode", 301);
                o.addProperty("errorMessage", "已支付，请明日开始打卡");
            }
            return o;
        });

        s.java("singInfo/partakeSing", r -> {
            JsonObject u = r.userByCode();
            Ledger.checkPayPwd(u, r.p("payPwd"), 350);
            LocalDateTime now = LocalDateTime.now(Store.clock);
            String today = now.toLocalDate().toString();
            JsonObject rec = lastRecord(r.store, u);
            if (rec != null) refresh(rec, now, r.store.setting("sing_setting"));
            if (rec != null && (today.equals(str(rec, "last_join")) || today.equals(str(rec, "out_date")))) {
                throw new StubServer.Fail(302, "当天不能重复参与");
            }
            BigDecimal n = Store.money(r.p("ebcCount"));
            if (n.compareTo(new BigDecimal(5)) < 0 || n.compareTo(new BigDecimal(10000)) > 0) {
                throw new StubServer.Fail(1, "参与数量为5-10000个");
            }
            Ledger.move(r.store, u, Ledger.EBC, n.negate(), "打卡学习储备金", 250, "ebc不足");
            if (rec != null && num(rec, "status") == 1) {
                Store.setMoney(rec, "ebc_count", Store.money(rec, "ebc_count").add(n));
            } else {
                rec = new JsonObject();
                rec.addProperty("user_id", str(u, "user_id"));
                Store.setMoney(rec, "ebc_count", n);
                rec.addProperty("join_date", today);
                rec.addProperty("status", 1);
                rec.addProperty("out_date", "");
                rec.addProperty("day", today);
                rec.addProperty("begin_status", 0);
                rec.addProperty("end_status", 0);
                rec.addProperty("total_money", "0.00");
                rec.addProperty("today_money", "0.00");
                r.store.insert("sing_records", "id", rec);
            }
            rec.addProperty("last_join", today);
            return reply("支付成功");
        });

        s.java("singInfo/beginRecord", r -> {
            JsonObject u = r.userByCode();
            LocalDateTime now = LocalDateTime.now(Store.clock);
            JsonObject setting = r.store.setting("sing_setting");
            JsonObject rec = lastRecord(r.store, u);
            if (rec != null) refresh(rec, now, setting);
            if (rec == null || num(rec, "status") != 1) throw new StubServer.Fail(303, "请先参加挑战");
            if (now.toLocalDate().toString().equals(str(rec, "join_date"))) throw new StubServer.Fail(300, "请明日开始打卡");
            boolean morning = "1".equals(r.p("type"));
            if (!morning && !"2".equals(r.p("type"))) throw new StubServer.Fail(1, "打卡类型错误");
            String field = morning ? "begin_status" : "end_status";
            if (num(rec, field) == 1) throw new StubServer.Fail(301, "不能重复打卡");
            if (!inWindow(now.toLocalTime(), str(setting, morning ? "morning" : "afternoon"))
                    || (!morning && num(rec, "begin_status") != 1)) {
                throw new StubServer.Fail(300, "未到打卡时间");
            }
            rec.addProperty(field, 1);
            if (!morning) {
                BigDecimal reward = Store.money(rec, "ebc_count").multiply(Store.money(setting, "rate")).setScale(2, RoundingMode.DOWN);
                Ledger.move(r.store, u, Ledger.EBC, reward, "打卡学习收益", 1, "");
                Store.setMoney(rec, "today_money", reward);
                Store.setMoney(rec, "total_money", Store.money(rec, "total_money").add(reward));
            }
            return reply("打卡成功");
        });

        // ---- newcomer rewards ----
        s.java("ebcInfo/getTaskInfo", r -> StubServer.net(tasks(r.store, r.userByCode())));

        s.java("ebcInfo/updateTask", r -> {
            JsonObject u = r.userByCode();
            int i = Arrays.asList(TASK_CODES).indexOf(r.p("taskCode"));
            if (i < 0) throw new StubServer.Fail(1, "任务不存在");
            JsonObject t = tasks(r.store, u);
            if (!"2".equals(str(t, TASK_FIELDS[i]))) {
                t.addProperty(TASK_FIELDS[i], "2");
                Ledger.move(r.store, u, Ledger.EBC, Store.money(r.store.setting("newcomer_reward"), "ebc"), "新手奖励", 1, "");
            }
            return reply("任务完成");
        });
    }

    /** An ietlMobile reply without data (CommentEntity reads data as a String). */
    private static JsonObject reply(String msg) {
        JsonObject o = StubServer.net(JsonNull.INSTANCE);
        o.addProperty("errorMessage", msg);
        return o;
    }

    private static JsonObject lastRecord(Store store, JsonObject u) {
        List<JsonObject> rows = store.where("sing_records", "user_id", str(u, "user_id"));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /**
     * Brings a check-in record to the given moment: a new day clears both punches; a missed morning
     * punch ends the record (its EBC stays in the pool); a missed afternoon punch marks the day lost.
     */
    private static void refresh(JsonObject rec, LocalDateTime now, JsonObject setting) {
        if (num(rec, "status") != 1) return;
        String today = now.toLocalDate().toString();
        if (!today.equals(str(rec, "day"))) {
            rec.addProperty("day", today);
            rec.addProperty("begin_status", 0);
            rec.addProperty("end_status", 0);
            rec.addProperty("today_money", "0.00");
        }
        if (today.equals(str(rec, "join_date"))) return;
        if (num(rec, "begin_status") == 0 && now.toLocalTime().isAfter(windowEnd(str(setting, "morning")))) {
            rec.addProperty("begin_status", 2);
            rec.addProperty("status", 0);
            rec.addProperty("out_date", today);
        } else if (num(rec, "begin_status") == 1 && num(rec, "end_status") == 0
                && now.toLocalTime().isAfter(windowEnd(str(setting, "afternoon")))) {
            rec.addProperty("end_status", 2);
        }
    }

    /** Whether t lies in a window written "HH:mm-HH:mm". */
    private static boolean inWindow(LocalTime t, String window) {
        return !t.isBefore(LocalTime.parse(window.split("-")[0])) && !t.isAfter(windowEnd(window));
    }

    private static LocalTime windowEnd(String window) {
        return LocalTime.parse(window.split("-")[1]);
    }

    /** The user's newcomer-task flags ("2" = done), created on first use. */
    private static JsonObject tasks(Store store, JsonObject u) {
        JsonObject t = store.find("task_info", "userId", str(u, "user_id"));
        if (t != null) return t;
        t = new JsonObject();
        t.addProperty("userId", str(u, "user_id"));
        for (String f : TASK_FIELDS) t.addProperty(f, "0");
        return store.insert("task_info", "taskId", t);
    }

    /** The share card: the invite code drawn on a white square (a picture of the code, not a scannable QR). */
    private static byte[] inviteCard(String code) {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.BLACK);
        g.fillRect(8, 8, 36, 36);
        g.fillRect(116, 8, 36, 36);
        g.fillRect(8, 116, 36, 36);
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 22));
            g.drawString(code, 40, 88);
        } catch (Throwable noFonts) {
            // the code itself is in the reply; the card keeps its corner marks
        }
        g.dispose();
        return StubServer.png(img);
    }
}
