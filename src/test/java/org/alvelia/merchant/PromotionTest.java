/*
 * Drives task promotion through Robolectric screens after logging in by phone number. Picking a
 * task in the chooser opens the promotion screen with that task_id. Paying there with the payment
 * password marks the task promoted and charges the balance of user 2. The task then appears on the
 * promoted list and on the home tab. A second test clears the multiplier and checks that both the
 * EBC and the money price show a zero total.
 */
package org.alvelia.merchant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.home.PopularizeActivity;
import org.alvelia.activity.mission.ChooseMissionActivity;
import org.alvelia.activity.mission.MissionTuiActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PromotionTest extends MerchantTestBase {

    @Test
    public void aChosenTaskIsPromotedForItsPriceAndThenListedAsPromoted() {
        login("13800000002");
        ChooseMissionActivity choose = Robolectric.setupActivity(ChooseMissionActivity.class);
        RecyclerView rv = choose.findViewById(R.id.layout_base_refresh_list_data);
        // The list fills after a request, so the test waits for ten rows before reading the first.
        waitForRows(choose, rv, 10);
        View row = rv.getChildAt(0);
        // The row total is unit price times remaining count plus a fee: 9.00 x 5 = 45.00, and
        // 45.00 + 4.50 = 49.50.
        assertEquals("问卷调查任务16 ¥ 49.50 (¥ 9.00x5+¥ 4.50) 剩余5次", text(row, R.id.tv_title) + " " + text(row, R.id.tv_task_price)
                + " " + text(row, R.id.tv_unit_price) + " " + text(row, R.id.tv_task_num));
        row.performClick();
        Intent i = waitForStarted(choose);
        assertEquals("PopularizeActivity 16", started(i) + " " + i.getStringExtra("task_id"));

        PopularizeActivity promote = Robolectric.buildActivity(PopularizeActivity.class, i).setup().get();
        // Waits for the loaded promotion price before reading tv_task.
        waitFor(() -> text(promote, R.id.tv_promotion_price).equals("2.00元"));
        assertEquals("3.0元", text(promote, R.id.tv_task));
        click(promote, R.id.btn);
        // A wrong payment password only produces an error toast, so the correct password on the
        // next call is what completes the payment.
        payWith("000000");
        waitForToast("支付密码错误");
        payWith("654321");
        waitForToast("推广成功");
        assertEquals("MissionTuiActivity", started(waitForStarted(promote)));
        // The charge equals the 3.0 shown in tv_task: the balance goes from 50.00 to 47.00, and
        // the newest assets_list row records -3.00.
        assertEquals("1 47.00 -3.00", num(task("16"), "is_promotion") + " " + balance("2") + " " + lastRow("assets_list", "2"));

        MissionTuiActivity promoted = Robolectric.setupActivity(MissionTuiActivity.class);
        RecyclerView list = promoted.findViewById(R.id.layout_base_refresh_list_data);
        // Waits for two rows, then reads the first one, which must be the task just promoted.
        waitForRows(promoted, list, 2);
        assertEquals("问卷调查任务16", text(list.getChildAt(0), R.id.tv_title));

        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 0)).setup().get();
        // Tab 0 of the home screen must also list the promoted task by its title.
        waitFor(() -> withText(home.findViewById(R.id.rv_misson), "问卷调查任务16") != null);
    }

    @Test
    public void anEmptyMultiplierShowsAZeroTotalForEitherPrice() {
        login("13800000002");
        PopularizeActivity promote = Robolectric.buildActivity(PopularizeActivity.class,
                startedBy(a -> PopularizeActivity.startActivity(a, "16"))).setup().get();
        waitFor(() -> text(promote, R.id.tv_promotion_price).equals("2.00元"));
        // An empty multiplier must not break the price calculation, and each price toggle
        // recomputes tv_task from it.
        type(promote, R.id.et_task_multiplenum, "");
        click(promote, R.id.tv_check_ebc);
        assertEquals("0个", text(promote, R.id.tv_task));
        click(promote, R.id.tv_check_money);
        assertEquals("0元", text(promote, R.id.tv_task));
    }
}
