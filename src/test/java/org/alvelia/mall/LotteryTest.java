/*
 * Tests the lottery screen against the stub store. A user below the 10 EBC cost is refused and
 * nothing is recorded, while a funded draw is charged, credited according to its prize type, shown
 * in a result dialog and listed first in the award records. Expected texts and balances are worked
 * out from the draw row that ends up in the store, not fixed in advance.
 */
package org.alvelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.home.AwardRecordActivity;
import org.alvelia.activity.home.LotteryActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

public class LotteryTest extends MallScreens {

    /**
     * Logs in, opens the screen and waits until the wallet line shows the given EBC balance, so
     * each draw starts from a known amount.
     */
    private LotteryActivity lottery(String phone, String ebc) {
        login(phone);
        LotteryActivity a = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_wallet_block).equals("2：当前EBC " + ebc + "个；"));
        return a;
    }

    /** Taps the wheel's go button and confirms the 10 EBC dialog; returns that dialog. */
    private static Dialog go(LotteryActivity a) {
        ((WheelSurfView) a.findViewById(R.id.wheelSurfView2)).getChildAt(0).performClick();
        // The go button opens a confirmation dialog, which must be accepted before the draw goes
        // ahead.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要花费10EBC抽奖？", message(confirm));
        confirm();
        return confirm;
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void underTenEbcTheAppRefusesTheDraw() {
        // User 3 holds 0.00 EBC, which is under the 10 needed for a draw.
        LotteryActivity a = lottery("13800000003", "0.00");
        go(a);
        assertEquals("EBC不足", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the store unchanged: there is no award row and sale_num is still
        // 0.00.
        assertTrue(server.store().where("award_list", "user_id", "3").isEmpty());
        assertEquals("0.00", Store.str(server.store().user("3"), "sale_num"));
    }

    @Test
    public void aDrawTakesTenEbcCreditsThePrizeAndIsListedInTheRecords() {
        LotteryActivity a = lottery("13800000001", "120.00");
        Dialog confirm = go(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the wheel turns, then asks the server
        Dialog result = dialogWith(confirm, android.R.id.message);

        List<JsonObject> draws = server.store().where("award_list", "user_id", "1");
        // User 1 already has two stored draws, so the new one is the third and last row.
        assertEquals(3, draws.size());
        JsonObject draw = draws.get(2);
        int type = Store.num(draw, "award_type");
        BigDecimal bonus = Store.money(draw, "bonus_num");
        // Type 2 means no prize, type 0 a cash bonus, and any other type an EBC bonus; the result
        // message follows that split.
        assertEquals(type == 2 ? "很抱歉未中奖" : type == 0 ? "恭喜中奖:现金 " + bonus + "元" : "恭喜中奖:EBCC " + bonus + "个",
                message(result));
        // 120 minus the cost of 10 leaves 110. A type 1 prize adds its bonus there (a bonus of 5
        // gives 115.00), while a type 0 prize adds to the 500 cash balance instead.
        String ebc = Store.fmt(new BigDecimal(110).add(type == 1 ? bonus : BigDecimal.ZERO));
        assertEquals(ebc, Store.str(server.store().user("1"), "sale_num"));
        assertEquals(Store.fmt(new BigDecimal(500).add(type == 0 ? bonus : BigDecimal.ZERO)),
                Store.str(server.store().user("1"), "assets_num"));
        waitFor(() -> text(a, R.id.tv_wallet_block).equals("2：当前EBC " + ebc + "个；"));

        click(a, R.id.activity_base_title_top_bar_tv_right);
        AwardRecordActivity records = open(shadowOf(a).getNextStartedActivity(), AwardRecordActivity.class);
        RecyclerView rv = rows(records, 3);
        assertEquals(Store.str(draw, "add_time"), cell(rv, 0, R.id.tv_add_time));
        assertEquals(type == 2 ? "未中奖" : type == 0 ? "中奖:现金 " + bonus + "元" : "中奖:EBCC " + bonus + "个",
                cell(rv, 0, R.id.tv_bonus_num));
        // The two older stored draws follow below the new one.
        assertEquals("未中奖 中奖:EBCC 5个", cell(rv, 1, R.id.tv_bonus_num) + " " + cell(rv, 2, R.id.tv_bonus_num));
    }
}
