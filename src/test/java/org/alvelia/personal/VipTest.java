/*
 * Buys VIP plans on the purchase screen and checks the effect on user balances and on the VIP
 * screen. The buy helper logs in, picks a plan row, taps buy and answers the pay password prompt.
 * It returns the activity so tests can watch toasts, finishing and started screens. The tests
 * cover a successful purchase, a short balance that leads to the recharge screen, and a password
 * refused locally for its length and then by the server.
 */
package org.alvelia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.alvelia.Pay.RechargeActviity;
import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.personal.VipActivity;
import org.alvelia.activity.personal.VipBuyActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class VipTest extends AppTest {

    private VipActivity vip(String phone) {
        login(phone);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Waits until no dialog has been shown or the latest one has closed, so the texts read
        // afterwards come from the loaded data.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    private VipBuyActivity buy(String phone, int item, String pwd) {
        login(phone);
        VipBuyActivity a = Robolectric.buildActivity(VipBuyActivity.class).setup().get();
        click(a, item);
        click(a, R.id.ll_buy);
        payWith(pwd);
        return a;
    }

    @Test
    public void buyingThe119PlanChargesTheBalanceAndMakesVip() {
        VipBuyActivity a = buy("13800000001", R.id.ll_item2, "123456");
        assertEquals("119", text(a, R.id.tv_money));
        waitForToast("开通成功");
        assertTrue(a.isFinishing());
        // User 1 starts at 500.00, as the last test confirms, so paying 119 leaves 381.00. The
        // date part of end_time must be three months from today.
        assertEquals("381.00", Store.str(server.store().user("1"), "assets_num"));
        String end = Store.str(server.store().user("1"), "end_time");
        assertEquals(LocalDate.now().plusMonths(3).toString(), end.substring(0, 10));

        VipActivity v = vip("13800000001");
        assertEquals("立即续费", text(v, R.id.bt_buy));
        assertEquals(end, text(v, R.id.tv_vip_time));
    }

    @Test
    public void shortBalanceAnswers1108AndOpensRecharge() {
        VipBuyActivity a = buy("13800000002", R.id.ll_item2, "654321");
        waitForToast("余额不足");
        assertEquals(RechargeActviity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertFalse(a.isFinishing());
        assertEquals("50.00", Store.str(server.store().user("2"), "assets_num"));
    }

    @Test
    public void payPasswordShorterThanSixIsRefusedAndAWrongOneByTheServer() {
        VipBuyActivity a = buy("13800000001", R.id.ll_item1, "12345");
        assertEquals("请正确输入支付密码", ShadowToast.getTextOfLatestToast());
        payWith("999999");
        waitForToast("支付密码错误");
        assertEquals("500.00", Store.str(server.store().user("1"), "assets_num"));
    }
}
