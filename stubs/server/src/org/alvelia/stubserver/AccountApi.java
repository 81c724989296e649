package org.alvelia.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Random;

import static org.alvelia.stubserver.StubServer.ok;
import static org.alvelia.stubserver.Store.str;
import static org.alvelia.stubserver.Store.num;

/**
 * Accounts and the personal tab: captcha, login, register, passwords, user home, wallet summary,
 * merchant status, team counts, image upload and avatar, VIP, real-name certification; plus the version
 * check (ietlMobile).
 */
public class AccountApi {

    public static void register(StubServer s) {
        s.php("user_acc-get_verify", r -> {
            StubServer.Session session = r.server.newSession();
            String[] c = r.server.captcha();
            session.captcha = c[0];
            JsonObject o = ok("");
            o.addProperty("image", c[1]);
            o.addProperty("phpsessid", session.id);
            return o;
        });

        s.php("user_acc-user_login", r -> {
            String captcha = r.session == null ? null : r.session.captcha;
            if (r.session != null) r.session.captcha = null; // one try per captcha
            if (captcha == null || !captcha.equalsIgnoreCase(r.p("verify_code"))) throw new StubServer.Fail("验证码错误");
            JsonObject u = r.store.userByPhone(r.p("user_acc"));
            if (u == null || !str(u, "log_pwd").equals(r.p("user_pwd"))) throw new StubServer.Fail("账号或密码错误");
            StubServer.Session session = r.server.newSession();
            session.userId = str(u, "user_id");
            JsonObject o = ok("登录成功");
            o.addProperty("phpsessid", session.id);
            return o;
        });

        s.php("user_acc-register_msg_code", r -> {
            checkCaptcha(r);
            String phone = phone(r);
            if (r.store.userByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            r.server.sendSms(phone);
            return ok("验证码已发送");
        });

        s.php("user_acc-register", r -> {
            JsonObject inviter = r.store.find("users", "invite_code", r.p("invite"));
            if (r.p("invite").isEmpty() || inviter == null) throw new StubServer.Fail("邀请码不存在");
            String phone = phone(r);
            if (r.store.userByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            checkLoginPwd(r.p("log_pwd"));
            checkPayPwd(r.p("pay_pwd"));
            r.server.useSms(phone, r.p("code"));
            JsonObject u = new JsonObject();
            u.addProperty("username", phone);
            u.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
            u.addProperty("log_pwd", r.p("log_pwd"));
            u.addProperty("pay_pwd", r.p("pay_pwd"));
            u.addProperty("invite_code", newInviteCode(r.store));
            u.addProperty("parent_id", str(inviter, "user_id"));
            u.addProperty("verify_status", -1);
            u.addProperty("store_status", 0);
            u.addProperty("unlock_end", 0);
            u.addProperty("user_level", 1);
            u.addProperty("end_time", "");
            u.addProperty("avatar", "");
            for (String k : new String[]{"assets_num", "block_num", "sale_num", "amount_num", "mine_pool"}) u.addProperty(k, "0.00");
            u.addProperty("add_time", Store.now());
            r.store.insert("users", "user_id", u);
            return ok("注册成功");
        });

        s.php("user_acc-forget_sms", r -> {
            checkCaptcha(r);
            String phone = phone(r);
            if (r.store.userByPhone(phone) == null) throw new StubServer.Fail("该手机号未注册");
            r.server.sendSms(phone);
            return ok("验证码已发送");
        });

        s.php("user_acc-forget_pwd", r -> {
            JsonObject u = r.store.userByPhone(r.p("username"));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            String pwd = newPwd(r.p("password"), r.p("passwords"));
            r.server.useSms(r.p("username"), r.p("code"));
            u.addProperty("log_pwd", pwd);
            return ok("修改成功");
        });

        s.php("user_output-user_home", r -> {
            JsonObject o = ok("");
            o.add("user_info", userInfo(r.user()));
            return o;
        });

        s.php("user_output-yes_income", r -> {
            String id = str(r.user(), "user_id");
            LocalDate yesterday = LocalDate.now(Store.clock).minusDays(1);
            BigDecimal total = BigDecimal.ZERO, yes = BigDecimal.ZERO;
            for (JsonObject row : r.store.where("income_list", "user_id", id)) {
                BigDecimal v = Store.money(row, "change_gold");
                total = total.add(v);
                LocalDateTime t = Store.time(str(row, "add_time"));
                if (t != null && t.toLocalDate().equals(yesterday)) yes = yes.add(v);
            }
            JsonObject o = ok("");
            o.addProperty("total_income", Store.fmt(total));
            o.addProperty("yes_income", Store.fmt(yes));
            return o;
        });

        s.php("user_output-user_wallet", r -> {
            JsonObject o = ok("");
            o.add("user_wallet", Store.pick(r.user(), "assets_num", "block_num", "sale_num", "amount_num", "mine_pool"));
            return o;
        });

        s.php("user_output-store_status", r -> {
            JsonObject u = r.user();
            JsonObject o = ok("");
            o.addProperty("store_status", storeStatus(u));
            o.addProperty("unlock_day", num(u, "store_status") == 2
                    ? (int) Math.ceil((Store.lng(u, "unlock_end") - Store.clock.millis()) / 86400000.0) : 0);
            return o;
        });

        s.php("user_output-team_num", r -> {
            String id = str(r.user(), "user_id");
            int direct = 0, second = 0;
            for (JsonObject d : r.store.where("users", "parent_id", id)) {
                direct++;
                second += r.store.where("users", "parent_id", str(d, "user_id")).size();
            }
            JsonObject o = ok("");
            o.addProperty("cnt_partner", direct + second);
            o.addProperty("cnt_direct", direct);
            o.addProperty("cnt_redirect_partner", second);
            return o;
        });

        s.php("user_input-upload_img", r -> {
            r.user();
            String data = r.p("img_name");
            int comma = data.indexOf(',');
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data.substring(comma + 1));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (!data.startsWith("data:image/") || comma < 0 || bytes.length == 0) throw new StubServer.Fail("图片上传失败");
            String type = data.substring(11, data.indexOf(';') > 0 ? data.indexOf(';') : comma);
            JsonObject o = ok("上传成功");
            o.addProperty("file_url", r.server.saveImage(bytes, type.equals("jpeg") ? "jpg" : type));
            return o;
        });

        s.php("user_input-save_avatar", r -> {
            JsonObject u = r.user();
            if (r.p("avatar").isEmpty()) throw new StubServer.Fail("请上传头像");
            u.addProperty("avatar", r.p("avatar"));
            return ok("头像修改成功");
        });

        s.php("user_input-save_login_pwd", r -> {
            JsonObject u = r.user();
            if (!str(u, "log_pwd").equals(r.p("old_pwd"))) throw new StubServer.Fail("原密码错误");
            u.addProperty("log_pwd", newPwd(r.p("password"), r.p("passwords")));
            return ok("修改成功");
        });

        s.php("user_output-cash_sms", r -> {
            r.server.sendSms(str(r.user(), "username"));
            return ok("验证码已发送");
        });

        s.php("user_input-save_pay_pwd", r -> {
            JsonObject u = r.user();
            if (!r.p("token").equals(r.p("tokens"))) throw new StubServer.Fail("两次输入的密码不一致");
            checkPayPwd(r.p("token"));
            r.server.useSms(str(u, "username"), r.p("code"));
            u.addProperty("pay_pwd", r.p("token"));
            return ok("修改成功");
        });

        s.php("user_output-vip_info", r -> {
            JsonObject u = r.user();
            JsonObject info = new JsonObject();
            info.addProperty("is_vip", isVip(u) ? 1 : 0);
            info.addProperty("end_time", isVip(u) ? str(u, "end_time") : "");
            JsonObject o = ok("");
            o.add("user_info", info);
            return o;
        });

        s.php("user_input-buy_vip", r -> {
            JsonObject u = r.user();
            int type = r.p("vip_type").equals("1") ? 1 : r.p("vip_type").equals("0") ? 0 : -1;
            if (type < 0) throw new StubServer.Fail("请选择VIP套餐");
            Ledger.checkPayPwd(u, r.p("pay_pwd"));
            Ledger.pay(r.store, u, new BigDecimal(VIP_PRICE[type]), "开通VIP");
            // a renewal extends the current term; otherwise the term starts now
            LocalDateTime from = isVip(u) ? Store.time(str(u, "end_time")) : LocalDateTime.now(Store.clock);
            u.addProperty("end_time", from.plusMonths(VIP_MONTHS[type]).format(Store.TIME));
            return ok("开通成功");
        });

        s.php("user_input-user_verify", r -> {
            JsonObject u = r.user();
            int status = num(u, "verify_status");
            if (status != -1 && status != 2) throw new StubServer.Fail("认证信息已提交");
            for (String k : new String[]{"user_name", "id_num", "bank_card", "alipay_img"}) {
                if (r.p(k).isEmpty()) throw new StubServer.Fail("请完善认证信息");
            }
            JsonObject v = r.store.find("user_verify", "user_id", str(u, "user_id"));
            if (v == null) {
                v = new JsonObject();
                v.addProperty("user_id", str(u, "user_id"));
                r.store.insert("user_verify", "id", v);
            }
            for (String k : new String[]{"user_name", "id_num", "bank_card", "alipay_img", "wallet_add"}) v.addProperty(k, r.p(k));
            v.addProperty("open_bank", "");
            v.addProperty("add_time", Store.now());
            u.addProperty("verify_status", 0);
            return ok("提交成功，等待审核");
        });

        s.php("user_output-user_verify", r -> {
            JsonObject u = r.user();
            JsonObject v = r.store.find("user_verify", "user_id", str(u, "user_id"));
            if (v == null) throw new StubServer.Fail("尚未提交认证信息");
            JsonObject info = Store.pick(v, "user_name", "id_num", "bank_card", "open_bank", "alipay_img");
            info.addProperty("verify_status", num(u, "verify_status"));
            JsonObject o = ok("");
            o.add("verify_info", info);
            return o;
        });

        s.java("ebcInfo/getVersion", r -> StubServer.net(r.store.setting("version")));
    }

    /** VIP plans by vip_type: price from the balance, and the months it adds. */
    static final String[] VIP_PRICE = {"49", "119"};
    static final int[] VIP_MONTHS = {1, 3};

    /** user_info as user_home hands it out (also for other areas' user rows). */
    public static JsonObject userInfo(JsonObject u) {
        JsonObject o = Store.pick(u, "user_id", "username", "nickname", "verify_status", "user_level", "end_time",
                "avatar", "assets_num", "invite_code");
        int store = storeStatus(u);
        o.addProperty("is_store", store == 1 || store == 2 ? 1 : 0);
        o.addProperty("is_vip", isVip(u) ? 1 : 0);
        return o;
    }

    /** VIP while end_time lies ahead. */
    public static boolean isVip(JsonObject u) {
        LocalDateTime end = Store.time(str(u, "end_time"));
        return end != null && end.isAfter(LocalDateTime.now(Store.clock));
    }

    /** The merchant status, after a finished unlock countdown (2) has dropped it to 0. */
    public static int storeStatus(JsonObject u) {
        if (num(u, "store_status") == 2 && Store.lng(u, "unlock_end") <= Store.clock.millis()) {
            u.addProperty("store_status", 0);
        }
        return num(u, "store_status");
    }

    private static void checkCaptcha(Request r) {
        String c = r.session == null ? null : r.session.captcha;
        if (c == null || !c.equalsIgnoreCase(r.p("verify_code"))) throw new StubServer.Fail("图文验证码错误");
    }

    private static String phone(Request r) {
        String phone = r.p("username");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
        return phone;
    }

    private static String newPwd(String pwd, String again) {
        if (!pwd.equals(again)) throw new StubServer.Fail("两次输入的密码不一致");
        checkLoginPwd(pwd);
        return pwd;
    }

    private static void checkLoginPwd(String pwd) {
        if (pwd.length() < 6) throw new StubServer.Fail("登录密码不能少于6位");
    }

    private static void checkPayPwd(String pwd) {
        if (!pwd.matches("\\d{6}")) throw new StubServer.Fail("支付密码为6位数字");
    }

    private static String newInviteCode(Store store) {
        Random random = new Random();
        String code;
        do {
            code = String.format("%06X", random.nextInt(0x1000000));
        } while (store.find("users", "invite_code", code) != null);
        return code;
    }
}
