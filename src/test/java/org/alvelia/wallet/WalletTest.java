/*
 * Follows money through the wallet screens reached from the me tab. These are the three earnings
 * tabs, the withdraw form with its fee dialog and pay password, the withdrawal records, and
 * recharge. Balances are moved in the stub store with Ledger.move before the screens open. Results
 * are checked on screen and in the users, apply_list, assets_list and recharge_list entries. The
 * me tab caches wallet figures when it opens, so a later store change shows up only in the
 * server's own checks.
 */
package org.alvelia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.Pay.MyALipayUtils;
import org.alvelia.Pay.PayResultActivity;
import org.alvelia.Pay.RechargeActviity;
import org.alvelia.activity.home.WithdrawActivity;
import org.alvelia.activity.home.WithdrawRecordActivity;
import org.alvelia.activity.personal.EarningsActivity;
import org.alvelia.fragment.BalanceFragment;
import org.alvelia.fragment.EBCFragment;
import org.alvelia.fragment.EarningsFragment;
import org.alvelia.stubserver.Ledger;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

public class WalletTest extends MeTabTest {

    private JsonObject user1() {
        return server.store().user("1");
    }

    @Test
    public void earningsBalanceAndEbcTabsShowTheCachedFiguresAndTheServerLists() {
        // Adds 5 of income and takes 30 from the balance. The first rows show them: income goes
        // from 20 to 25.00, and the balance from 500 to 470.00.
        Ledger.move(server.store(), user1(), Ledger.INCOME, new BigDecimal("5"), "任务奖励", 1, "");
        Ledger.move(server.store(), user1(), Ledger.BALANCE, new BigDecimal("-30"), "购买课程", 1, "");
        EarningsActivity a = open(fromMeTab("13800000001", R.id.ll_earnings), EarningsActivity.class);
        ViewGroup tabs = a.findViewById(R.id.activity_login_vp_indicator);
        assertEquals("收益 余额 EBC", ((TextView) tabs.getChildAt(0)).getText() + " " + ((TextView) tabs.getChildAt(1)).getText()
                + " " + ((TextView) tabs.getChildAt(2)).getText());

        View earn = page(a, EarningsFragment.class);
        RecyclerView rv = rows(earn, 3);
        assertEquals("25.00", text(earn, R.id.tv_total_income));
        assertEquals("任务奖励 +5.00 25.00", cell(rv, 0, R.id.tv_change_info) + " " + cell(rv, 0, R.id.tv_change_gold)
                + " " + cell(rv, 0, R.id.tv_end_gold));
        // The toggle masks both the total and the tv_yes_income text; joined, the two masks make
        // eight stars.
        earn.findViewById(R.id.rv_check).performClick();
        assertEquals("********", text(earn, R.id.tv_total_income) + text(earn, R.id.tv_yes_income));

        tabs.getChildAt(1).performClick();
        View balance = page(a, BalanceFragment.class);
        rv = rows(balance, 3);
        assertEquals("470.00", text(balance, R.id.tv_yue));
        assertEquals("购买课程 -30.00 470.00", cell(rv, 0, R.id.tv_change_info) + " " + cell(rv, 0, R.id.tv_change_gold)
                + " " + cell(rv, 0, R.id.tv_end_gold));

        tabs.getChildAt(2).performClick();
        View ebc = page(a, EBCFragment.class);
        rv = rows(ebc, 2);
        // No ledger move touches EBC, so its total and two rows come from the seed.
        assertEquals("120.00", text(ebc, R.id.tv_ebc));
        assertEquals("推广奖励 +20.00", cell(rv, 0, R.id.tv_change_info) + " " + cell(rv, 0, R.id.tv_change_gold));
    }

    /** Opens the withdraw form from the me tab, once the fee rule has arrived (its wait dialog has closed). */
    private WithdrawActivity withdraw() {
        WithdrawActivity a = open(fromMeTab("13800000001", R.id.tv_withdrawa), WithdrawActivity.class);
        // The latest dialog right after opening is the fee-rule wait dialog. Waiting for it to
        // close means the fee rule is in place before any amount is typed.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        return a;
    }

    /** Asks for the amount; returns the fee dialog's lines after the account type has been picked. */
    private String apply(WithdrawActivity a, String amount) {
        type(a, R.id.et_yue, amount);
        click(a, R.id.btn_apply_cash);
        Dialog d = ShadowDialog.getLatestDialog();
        String lines = text(d, R.id.textView2) + " " + text(d, R.id.textView3);
        d.findViewById(R.id.tv_sure).performClick();
        return lines;
    }

    private List<JsonObject> withdrawals() {
        return server.store().where("apply_list", "user_id", "1");
    }

    @Test
    public void withdrawTakesTheAmountFromTheBalanceAndListsIt() {
        WithdrawActivity a = withdraw();
        assertEquals("500.00", text(a, R.id.tv_yue));
        click(a, R.id.ll_zhanghao);
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1 of the account list, which the form then shows as bank card.
        accounts.getListView().performItemClick(null, 1, 1);
        assertEquals("银行卡", text(a, R.id.tv_payment));

        // 300 at a 1% rate gives a fee of 3.00 and 297.00 paid out.
        assertEquals("手续费为:3.00元 实际到账金额为:297.00元", apply(a, "300"));
        payWith("123456");
        waitForToast("提现申请已提交");
        Intent next = waitForStarted(a);
        // The balance falls by the full 300, fee included: 500.00 becomes 200.00.
        assertEquals("200.00", Store.str(user1(), "assets_num"));
        JsonObject w = withdrawals().get(0);
        // record_type 1 follows the bank card pick, and record_status 0 appears in the record list
        // as pending review.
        assertEquals("300.00 1 0", Store.str(w, "cash_num") + " " + Store.str(w, "record_type") + " " + Store.str(w, "record_status"));

        RecyclerView rv = rows(open(next, WithdrawRecordActivity.class).getWindow().getDecorView(), 1);
        assertEquals("¥300.00 待审核", cell(rv, 0, R.id.tv_cash_num) + " " + cell(rv, 0, R.id.tv_record_status));
        rv = rows(page(open(fromMeTab("13800000001", R.id.ll_balance), EarningsActivity.class), BalanceFragment.class), 3);
        assertEquals("提现 -300.00 200.00", cell(rv, 0, R.id.tv_change_info) + " " + cell(rv, 0, R.id.tv_change_gold)
                + " " + cell(rv, 0, R.id.tv_end_gold));
    }

    @Test
    public void theFeeIsTheRateOfTheAmountButAtLeastTheMinimum() {
        WithdrawActivity a = withdraw();
        // 1% of 100 is 1.00, below the minimum, so the fee is 2.00 and 98.00 arrives. The balance
        // still falls by the whole 100.
        assertEquals("手续费为:2.00元 实际到账金额为:98.00元", apply(a, "100"));
        payWith("123456");
        waitForToast("提现申请已提交");
        JsonObject w = withdrawals().get(0);
        assertEquals("100.00 2.00 98.00", Store.str(w, "cash_num") + " " + Store.str(w, "fee_num") + " " + Store.str(w, "real_num"));
        assertEquals("400.00", Store.str(user1(), "assets_num"));
    }

    @Test
    public void aWithdrawalUnderFiveOverTheBalanceUnverifiedOrWithAWrongPasswordIsRefused() {
        WithdrawActivity a = withdraw();
        type(a, R.id.et_yue, "4");
        click(a, R.id.btn_apply_cash);
        assertEquals("单次提现金额不得小于5元", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_yue, "600");
        // An amount above the cached balance is capped to that balance in the field.
        assertEquals("500.00", text(a, R.id.et_yue));

        user1().addProperty("assets_num", "100.00"); // spent since the me tab cached 500.00
        // The form still believes 500.00 is available and lets 500 through, so only the server's
        // balance check refuses it.
        apply(a, "500");
        payWith("123456");
        waitForToast("余额不足");
        apply(a, "50");
        payWith("111111");
        waitForToast("支付密码错误");
        assertEquals("100.00", Store.str(user1(), "assets_num"));
        assertTrue(withdrawals().isEmpty());
        // Any Intent the refusals left must have no component, so no screen of the app was opened.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) assertEquals(null, i.getComponent());

        // With verify_status 0, a freshly opened form refuses the amount before any fee dialog and
        // asks for personal certification.
        user1().addProperty("verify_status", 0);
        WithdrawActivity b = withdraw();
        type(b, R.id.et_yue, "50");
        click(b, R.id.btn_apply_cash);
        assertEquals("请先通过个人认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountOfJustADotIsLeftAsTyped() {
        WithdrawActivity a = withdraw();
        type(a, R.id.et_yue, ".");
        assertEquals(".", text(a, R.id.et_yue));
    }

    @Test
    public void aRechargeMakesAnUnpaidOrderAndLeavesTheBalance() {
        RechargeActviity a = open(fromMeTab("13800000001", R.id.tv_recharge), RechargeActviity.class);
        type(a, R.id.et_money, "50");
        click(a, R.id.btn_pay);
        PayResultActivity result = open(waitForStarted(a), PayResultActivity.class);
        // Without the test switch the payment reports failure, yet the recharge order is already
        // stored as unpaid.
        assertEquals("支付失败", text(result, R.id.textView));
        JsonObject order = server.store().where("recharge_list", "user_id", "1").get(0);
        assertEquals("50.00 0 0", Store.str(order, "cash_num") + " " + Store.str(order, "pay_type") + " " + Store.str(order, "pay_status"));

        // The switch is reset in finally, so later tests keep the failing default even if this
        // block throws.
        MyALipayUtils.setPaidForTest(true);
        try {
            click(a, R.id.btn_pay);
            assertEquals("支付成功", text(open(waitForStarted(a), PayResultActivity.class), R.id.textView));
        } finally {
            MyALipayUtils.setPaidForTest(false);
        }
        // Even the successful payment leaves the balance at 500.00, leaves two assets_list rows
        // for user 1, and leaves two stored recharge orders with pay_status 0.
        assertEquals("500.00", Store.str(user1(), "assets_num"));
        assertEquals(2, server.store().where("assets_list", "user_id", "1").size());
        assertEquals(2, server.store().where("recharge_list", "pay_status", "0").size());
    }
}
