/*
 * Covers the daily check-in challenge: joining through PunchPlayActivity with an EBC stake and the
 * pay password, then PunchActivity's pool, rate, participant count and its button, whose label and
 * enabled state follow the server's view of the day. Every test first pins the stub server's clock
 * with at, so the check-in windows and the once-a-day rules can be reached at chosen times. A
 * fresh PunchActivity is built after each clock change, because the button state is fetched when
 * the screen is set up.
 */
package org.alvelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.home.PunchActivity;
import org.alvelia.activity.home.PunchPlayActivity;
import org.alvelia.activity.home.PunchRuleActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

public class PunchTest extends MallScreens {

    /** Sets the server's clock (AppTest puts the real one back before each test). */
    private static void at(String time) {
        // The fixed clock uses the system zone, so the parsed local time is the same wall time the
        // server reads back.
        ZoneId zone = ZoneId.systemDefault();
        Store.clock = Clock.fixed(LocalDateTime.parse(time).atZone(zone).toInstant(), zone);
    }

    /** PunchPlayActivity with this amount typed in, paid with the password. */
    private static void join(PunchPlayActivity p, String ebc, String pwd) {
        // Precondition: the amount must pass the client-side bounds, or no password dialog opens
        // and dialogWith waits in vain.
        type(p, R.id.et_ebc_num, ebc);
        click(p, R.id.tv_pay);
        // Passing null accepts any showing dialog that holds the password field.
        dialogWith(null, R.id.again_paypswd_pet);
        payWith(pwd);
    }

    private static PunchPlayActivity play() {
        return Robolectric.buildActivity(PunchPlayActivity.class).setup().get();
    }

    private static PunchActivity punch(String button) {
        PunchActivity a = Robolectric.buildActivity(PunchActivity.class).setup().get();
        // Waiting for the setup request's wait dialog to close ensures the button text has been
        // filled before it is checked.
        replied();
        assertEquals(button, text(a, R.id.btn_punch));
        return a;
    }

    @Test
    public void joiningChecksTheAmountThenPaysEbcWithThePayPasswordOncePerDay() {
        at("2026-06-01T10:00:00");
        login("13800000001");
        PunchPlayActivity p = play();
        // The default stake is 10; grid item 2 switches it to 50.
        assertEquals("10", text(p, R.id.tv_ebc));
        ((GridView) p.findViewById(R.id.gv_mission_state)).performItemClick(null, 2, 2);
        assertEquals("50", text(p, R.id.tv_ebc));
        // Both bounds, 5 and 10000, are enforced before any dialog opens, so the toast can be read
        // at once.
        type(p, R.id.et_ebc_num, "4");
        click(p, R.id.tv_pay);
        assertEquals("最少5个", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_ebc_num, "10001");
        click(p, R.id.tv_pay);
        assertEquals("最多10000个", ShadowToast.getTextOfLatestToast());

        join(p, "20", "000000");
        waitForToast("支付密码错误");
        // A wrong password leaves the sheet open, so the right one can be typed without tapping
        // pay again.
        payWith("123456");
        waitForToast("支付成功");
        assertTrue(p.isFinishing());
        // User 1 starts with 120.00 (the same balance the stock test in ShopTest leaves
        // untouched), and 120.00 − 20 = 100.00.
        assertEquals("100.00", Store.str(server.store().user("1"), "sale_num"));
        List<JsonObject> mine = server.store().where("sing_records", "user_id", "1");
        assertEquals("20.00 2026-06-01", Store.str(mine.get(0), "ebc_count") + " " + Store.str(mine.get(0), "join_date"));

        // A second join on the same day is refused by the server and nothing is charged.
        join(play(), "30", "123456");
        waitForToast("当天不能重复参与");
        assertEquals("100.00", Store.str(server.store().user("1"), "sale_num"));

        login("13800000003");
        // User 3 cannot cover even a 10 stake, so no record is written for that user.
        join(play(), "10", "111111");
        waitForToast("ebc不足");
        assertTrue(server.store().where("sing_records", "user_id", "3").isEmpty());
    }

    @Test
    public void punchShowsThePoolAndTheRateAndPunchesOnlyInsideTheWindows() {
        at("2026-06-01T10:00:00");
        login("13800000001");
        PunchActivity a = punch("参加挑战");
        // Before anyone joins, the pool is 150.00 at a 1.00% rate.
        assertEquals("150.00 1.00% 已有0人参加挑战", text(a, R.id.tv_total_public) + " " + text(a, R.id.tv_rate)
                + " " + text(a, R.id.tv_totalCount));
        click(a, R.id.tv_rule);
        // Reading the started intent pops it, so the next read sees only the join screen opened by
        // the punch button.
        assertEquals(PunchRuleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.btn_punch);
        join(open(shadowOf(a).getNextStartedActivity(), PunchPlayActivity.class), "20", "123456");
        waitForToast("支付成功");
        // On the day of joining the button is disabled and the count goes up to one.
        a = punch("已支付，请明日开始打卡");
        assertFalse(a.findViewById(R.id.btn_punch).isEnabled());
        assertEquals("已有1人参加挑战", text(a, R.id.tv_totalCount));

        // At 05:30 the label already offers the morning punch, but the server refuses it as too
        // early.
        at("2026-06-02T05:30:00");
        a = punch("打早卡");
        click(a, R.id.btn_punch);
        waitForToast("未到打卡时间");

        at("2026-06-02T07:00:00");
        // A second screen loaded at the same moment still shows the morning punch after a has
        // punched, so its tap is refused by the server as a repeat.
        PunchActivity stale = punch("打早卡");
        click(a, R.id.btn_punch);
        // b is a final copy for the lambdas, because a is reassigned above.
        PunchActivity b = a;
        waitFor(() -> text(b, R.id.btn_punch).equals("打下午卡"));
        click(stale, R.id.btn_punch);
        waitForToast("不能重复打卡");
        click(a, R.id.btn_punch);
        // After the morning punch, an afternoon punch at 07:00 is still too early.
        waitForToast("未到打卡时间");

        at("2026-06-02T13:00:00");
        click(a, R.id.btn_punch);
        waitFor(() -> text(b, R.id.btn_punch).equals("已打卡，坐拿收益 "));
        assertFalse(((Button) a.findViewById(R.id.btn_punch)).isEnabled());
        // The day's earnings are 20 × 1.00% = 0.20; it is the first paid day, so the total equals
        // today, and the balance goes from 100.00 to 100.20.
        assertEquals("0.20 0.20", text(a, R.id.tv_today_money) + " " + text(a, R.id.tv_total_money));
        assertEquals("100.20", Store.str(server.store().user("1"), "sale_num"));
    }

    @Test
    public void aMissedMorningPunchEndsTheChallengeAndItsEbcStaysInThePool() {
        at("2026-06-01T10:00:00");
        login("13800000001");
        join(play(), "20", "123456");
        waitForToast("支付成功");
        at("2026-06-02T09:30:00");
        // With no morning punch by 09:30 the challenge ends; the forfeited stake raises the pool
        // from 150.00 to 170.00.
        PunchActivity a = punch("没打上午卡，请24点后重新参加");
        assertEquals("170.00", text(a, R.id.tv_total_public));
        join(play(), "20", "123456");
        waitForToast("当天不能重复参与");
        // On the following day the button offers joining again.
        at("2026-06-03T08:00:00");
        punch("参加挑战");
    }
}
