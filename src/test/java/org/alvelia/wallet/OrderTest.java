/*
 * Tests the order list and order detail screens. The list is opened from the me tab, and tapping a
 * row starts the detail screen. The detail helper opens it and waits until the state line has
 * loaded; the detail can also be opened directly with an order_id extra. Pay, confirm-receipt and
 * cancel are checked through toasts, finishing and the order's pay_status in the stub store.
 * Load-more is checked to stop after the last page.
 */
package org.alvelia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.personal.OderActivity;
import org.alvelia.activity.personal.OderDetailActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class OrderTest extends MeTabTest {

    private OderActivity orders() {
        return open(fromMeTab("13800000001", R.id.ll_order), OderActivity.class);
    }

    /** The detail screen of an order, as the list opens it, once loaded. */
    private OderDetailActivity detail(Intent intent) {
        // Every later read of the detail depends on the state line having appeared, so this wait
        // comes first.
        OderDetailActivity d = open(intent, OderDetailActivity.class);
        waitFor(() -> text(d, R.id.tv_oder_state).startsWith("订单状态："));
        return d;
    }

    private OderDetailActivity detail(String orderId) {
        login("13800000001");
        return detail(new Intent(RuntimeEnvironment.getApplication(), OderDetailActivity.class).putExtra("order_id", orderId));
    }

    /**
     * Returns, as a string, the pay_status of the stored order with this order_id.
     */
    private String order(String id) {
        return Store.str(server.store().find("orders", "order_id", id), "pay_status");
    }

    @Test
    public void ordersListOpenTheDetailWherePayAndReceiptWork() {
        OderActivity a = orders();
        RecyclerView rv = rows(a, 3);
        assertEquals("笔记本 ¥12.50 2 25.0", cell(rv, 0, R.id.tv_good_title) + " " + cell(rv, 0, R.id.tv_good_price) + " "
                + cell(rv, 0, R.id.tv_good_num) + " " + cell(rv, 0, R.id.tv_total_price));
        rv.getChildAt(0).performClick();
        OderDetailActivity d = detail(waitForStarted(a));
        assertEquals("订单状态：待支付 购买单号：M202403070003 收货地址：北京市朝阳区建国路1号", text(d, R.id.tv_oder_state) + " "
                + text(d, R.id.tv_order_num) + " " + text(d, R.id.tv_user_address));
        click(d, R.id.btn_pay);
        payWith("123456");
        waitForToast("支付成功");
        assertTrue(d.isFinishing());
        assertEquals("1", order("3"));
        JsonObject u = server.store().user("1");
        // The cancel test shows the unpaid seed value of sale_num is 120.00. Paying order 3, whose
        // total is 25.0, leaves 95.00.
        assertEquals("95.00", Store.str(u, "sale_num"));

        OderDetailActivity shipped = detail("2");
        assertEquals("订单状态：已发货 确认收货", text(shipped, R.id.tv_oder_state) + " " + text(shipped, R.id.btn_pay));
        assertEquals(View.GONE, shipped.findViewById(R.id.btn_quxiao).getVisibility());
        click(shipped, R.id.btn_pay);
        waitForToast("确认收货成功");
        assertTrue(shipped.isFinishing());
        assertEquals("4", order("2"));
    }

    @Test
    public void aCancelledOrderLeavesNothingToPay() {
        OderDetailActivity d = detail("3");
        click(d, R.id.btn_quxiao);
        waitForToast("订单已取消");
        assertTrue(d.isFinishing());
        OderDetailActivity again = detail("3");
        assertEquals("订单状态：已取消", text(again, R.id.tv_oder_state));
        assertEquals(View.GONE, again.findViewById(R.id.ll_pay).getVisibility());
        JsonObject u = server.store().user("1");
        assertEquals("120.00 500.00", Store.str(u, "sale_num") + " " + Store.str(u, "assets_num"));
    }

    @Test
    public void loadMoreStopsAfterTheLastPage() {
        JsonObject seed = server.store().find("orders", "order_id", "1");
        // Ten copies of order 1 join the seed's three, making thirteen. The first page shows ten
        // rows and one load-more brings the last three.
        for (int i = 0; i < 10; i++) server.store().insert("orders", "order_id", seed.deepCopy());
        OderActivity a = orders();
        rows(a, 10);
        BGARefreshLayout layout = a.findViewById(R.id.layout_base_refresh_list_refreshLayout);
        assertTrue(a.onBGARefreshLayoutBeginLoadingMore(layout));
        // Advances the main looper by a second so delayed work posted by the load-more has run
        // before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows(a, 13);
        // Once the last page is in, a further load-more returns false and shows the no-more-data
        // toast.
        assertFalse(a.onBGARefreshLayoutBeginLoadingMore(layout));
        assertEquals("没有最新数据了", ShadowToast.getTextOfLatestToast());
    }
}
