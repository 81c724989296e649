/*
 * Follows a merchant's certification from the me tab: applying pays a fee from assets_num after
 * the pay password, a second tap starts a cancellation with a fifteen-day countdown, and a tap
 * during the countdown restores it. The merchant screen is built from the intent the me-tab row
 * started, and its store_status and unlock_day extras set its first state. Later changes are
 * checked through the button label and the server's user row.
 */
package org.alvelia.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.personal.MerchantCAActivity;
import org.alvelia.activity.personal.MerchantSActivty;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantStatusTest extends MerchantTestBase {

    /**
     * The me-tab row is clicked again each time, so the returned intent carries the server's
     * current status.
     */
    private Intent merchantRow(MainActivity main) {
        click(main, R.id.ll_merchant);
        Intent i = waitForStarted(main);
        assertEquals("MerchantSActivty", started(i));
        return i;
    }

    @Test
    public void certificationFromTheMeTabAppliesUnlocksAndRestores() {
        login("13800000001");
        MainActivity main = meTab();
        Intent i = merchantRow(main);
        // Status 0 means not yet certified.
        assertEquals(0, i.getIntExtra("store_status", -1));
        MerchantSActivty ms = Robolectric.buildActivity(MerchantSActivty.class, i).setup().get();

        click(ms, R.id.btn_renzheng);
        payWith("000000");
        waitForToast("支付密码错误");
        // With 99.99 the fee cannot be paid: the status stays 0 and the balance is untouched.
        user("1").addProperty("assets_num", "99.99");
        click(ms, R.id.btn_renzheng);
        payWith("123456");
        waitForToast("余额不足");
        assertEquals(0, num(user("1"), "store_status"));
        assertEquals("99.99", balance("1"));

        user("1").addProperty("assets_num", "500.00");
        click(ms, R.id.btn_renzheng);
        payWith("123456");
        waitFor(() -> text(ms, R.id.btn_renzheng).equals("注销认证"));
        // 500.00 − 100.00 = 400.00, and the wallet list records the fee as −100.00.
        assertEquals("400.00", balance("1"));
        assertEquals("-100.00", lastRow("assets_list", "1"));

        // When certified, a tap asks for confirmation before cancelling; the countdown starts at
        // fifteen days.
        click(ms, R.id.btn_renzheng);
        confirm();
        waitFor(() -> text(ms, R.id.btn_renzheng).startsWith("取消认证中(倒计时：15天)"));
        Intent again = merchantRow(main);
        // During the countdown the status is 2 and unlock_day is 15.
        assertEquals(2, again.getIntExtra("store_status", -1));
        assertEquals(15, again.getIntExtra("unlock_day", -1));

        // A tap during the countdown, once confirmed, restores status 1.
        click(ms, R.id.btn_renzheng);
        confirm();
        waitFor(() -> text(ms, R.id.btn_renzheng).equals("注销认证"));
        assertEquals(1, num(user("1"), "store_status"));
    }

    @Test
    public void aRefusedRestoreShowsTheServerMessage() {
        // User 2 starts out certified, so the first confirmed tap starts a cancellation.
        login("13800000002");
        MainActivity main = meTab();
        MerchantSActivty ms = Robolectric.buildActivity(MerchantSActivty.class, merchantRow(main)).setup().get();
        click(ms, R.id.btn_renzheng);
        confirm();
        waitFor(() -> text(ms, R.id.btn_renzheng).startsWith("取消认证中"));
        // The server's status is reset behind the screen, so the restore is refused and the
        // server's message is shown as a toast.
        user("2").addProperty("store_status", 1);
        click(ms, R.id.btn_renzheng);
        confirm();
        waitForToast("没有正在注销的认证");
    }

    @Test
    public void onlyAVerifiedUserReachesTheHubWhoseRowsOpenTheMerchantScreens() {
        login("13800000001");
        // The verified flag is read when the me tab loads, so it is set before each meTab call.
        user("1").addProperty("verify_status", 0);
        MainActivity unverified = meTab();
        click(unverified, R.id.iv_release_mission);
        waitForToast("请先进行个人认证");
        assertNull(shadowOf(unverified).getNextStartedActivity());

        user("1").addProperty("verify_status", 1);
        MainActivity main = meTab();
        click(main, R.id.iv_release_mission);
        assertEquals("MerchantCAActivity", started(waitForStarted(main)));

        MerchantCAActivity hub = Robolectric.setupActivity(MerchantCAActivity.class);
        // rows[k] must open opens[k]; an extra of -1 means no childPos was passed.
        int[] rows = {R.id.ll_release, R.id.ll_payn, R.id.ll_pays, R.id.tv_popularize, R.id.LL_daishenh, R.id.LL_shenhtongg, R.id.LL_shenhshibai};
        String[] opens = {"ReleaseMissionActivity -1", "PayManageActivity 0", "PayManageActivity 1", "ChooseMissionActivity -1",
                "AuditsManageActivity 0", "AuditsManageActivity 1", "AuditsManageActivity 2"};
        for (int k = 0; k < rows.length; k++) {
            click(hub, rows[k]);
            // Each read pops the started intent, so every pass sees only the activity its own
            // click started.
            Intent i = shadowOf(hub).getNextStartedActivity();
            assertEquals(opens[k], started(i) + " " + i.getIntExtra("childPos", -1));
        }
        click(hub, R.id.iv_back);
        assertTrue(hub.isFinishing());
    }
}
