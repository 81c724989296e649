/*
 * Covers the shop flow: the paged, searchable goods list, the detail page, the order form with its
 * quantity and field checks, and payment with EBC after the pay password. confirm builds the order
 * screen straight from a store row, mapped by Gson onto the bean the detail page would pass, and
 * skips the list. The store returns live rows, so a test can change stock on the server while a
 * screen is open, and reads made after a reply see the updated values.
 */
package org.alvelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.home.ConfirmOrderActivity;
import org.alvelia.activity.home.GoodsActivity;
import org.alvelia.activity.home.GoodsDetailActivity;
import org.alvelia.activity.home.LotteryActivity;
import org.alvelia.activity.personal.OderActivity;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class ShopTest extends MallScreens {

    /**
     * The row is the store's own object, not a copy: changing it changes the server's state, and
     * earlier references see later updates.
     */
    private JsonObject good(String id) {
        return server.store().find("goods_list", "good_id", id);
    }

    private ConfirmOrderActivity confirm(String goodId) {
        login("13800000001");
        // Gson maps the row's fields onto the bean by name; the class name is set together with
        // the app package so open can resolve the activity.
        GoodsListEntity.GoodsListBean bean = new Gson().fromJson(good(goodId), GoodsListEntity.GoodsListBean.class);
        Intent i = new Intent().putExtra("listBean", bean).setClassName("org.alvelia", ConfirmOrderActivity.class.getName());
        return open(i, ConfirmOrderActivity.class);
    }

    private static void fill(ConfirmOrderActivity a, String name, String tel, String add) {
        type(a, R.id.et_user_name, name);
        type(a, R.id.et_user_tel, tel);
        type(a, R.id.et_user_add, add);
        click(a, R.id.btn_pay);
    }

    @Test
    public void goodsListPagesByTenSearchesByNameAndOpensTheLottery() {
        login("13800000001");
        GoodsActivity a = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        // Twelve goods make a first page of ten; load more adds the last two, ending with 书签.
        RecyclerView rv = rows(a, 10);
        assertEquals("保温杯 EBC:39.90 已售:21", cell(rv, 0, R.id.tv_good_title) + " " + cell(rv, 0, R.id.tv_good_price)
                + " " + cell(rv, 0, R.id.tv_sale_num));
        a.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) a.findViewById(R.id.layout_base_refresh_list_refreshLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        rv = rows(a, 12);
        assertEquals("书签", cell(rv, 11, R.id.tv_good_title));

        // The search returns only the goods whose names match, here two headphone entries.
        type(a, R.id.et_sousuo, "耳机");
        click(a, R.id.tv_sousuo);
        rv = rows(a, 2);
        assertEquals("蓝牙耳机 头戴耳机", cell(rv, 0, R.id.tv_good_title) + " " + cell(rv, 1, R.id.tv_good_title));

        click(a, R.id.iv_duobao);
        assertEquals(LotteryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheGoodAndBuyingNeedsVerification() {
        login("13800000001");
        GoodsActivity list = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        rows(list, 10).getChildAt(0).performClick();
        GoodsDetailActivity d = open(shadowOf(list).getNextStartedActivity(), GoodsDetailActivity.class);
        assertEquals("保温杯", text(d, R.id.tv_good_title));
        assertEquals("价格：39.90EBC", text(d, R.id.tv_good_price));
        // This good has two banner images.
        assertEquals(2, ((BGABanner) d.findViewById(R.id.fragment_home_banner)).getItemCount());
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("304不锈钢保温杯"));

        // The buy check reads verify_status from local user data: -1 is refused with a toast and
        // nothing starts, while 1 opens the order form with good 1 serialized in the extra.
        UserInfoDataSave.save(d, "verify_status", "-1");
        click(d, R.id.btn_pay);
        assertEquals("请先通过个人认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
        UserInfoDataSave.save(d, "verify_status", "1");
        click(d, R.id.btn_pay);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((GoodsListEntity.GoodsListBean) next.getSerializableExtra("listBean")).getGood_id());
    }

    @Test
    public void quantityStaysWithinOneAndTheStockAndTheTotalFollows() {
        ConfirmOrderActivity a = confirm("2");
        // Good 2 has a stock of 2 and a price of 99.00.
        assertEquals("库存:2 总计：99.00E", text(a, R.id.tv_good_stock) + " " + text(a, R.id.btn_zj));
        click(a, R.id.jian);
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        click(a, R.id.jia);
        // Totals recomputed on a quantity change show one decimal (2 × 99 = 198.0), so going back
        // to 1 shows 99.0, not the first 99.00.
        assertEquals("2 总计：198.0E", text(a, R.id.tv_good_num) + " " + text(a, R.id.btn_zj));
        click(a, R.id.jia);
        assertEquals("不能再加了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(a, R.id.tv_good_num));
        click(a, R.id.jian);
        assertEquals("1 总计：99.0E", text(a, R.id.tv_good_num) + " " + text(a, R.id.btn_zj));
    }

    @Test
    public void orderChecksRunInTheirOrder() {
        // Good 12 has no stock, so even a fully valid form is refused for being out of stock.
        ConfirmOrderActivity empty = confirm("12");
        fill(empty, "张三", "13800000001", "北京");
        assertEquals("暂时缺货", ShadowToast.getTextOfLatestToast());

        ConfirmOrderActivity a = confirm("1");
        int orders = server.store().table("orders").size();
        // Each call fixes one more field; the toasts show the checks run in the order name, phone,
        // phone format (seven digits are rejected), then address.
        fill(a, "", "", "");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(a, "张三", "", "");
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        fill(a, "张三", "1380000", "");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        fill(a, "张三", "13800000001", "");
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        // Failed checks send nothing, so no order row is created.
        assertEquals(orders, server.store().table("orders").size());
    }

    @Test
    public void anOrderIsPaidWithEbcAfterThePayPasswordAndOpensTheOrders() {
        ConfirmOrderActivity a = confirm("1");
        click(a, R.id.jia);
        fill(a, "张三", "13800000001", "北京市朝阳区建国路1号");
        // The order row already exists, unpaid, while the password sheet is up: 2 × 39.90 = 79.80.
        Dialog sheet = dialogWith(null, R.id.again_paypswd_pet);
        List<JsonObject> orders = server.store().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("0 2 79.80 北京市朝阳区建国路1号", Store.str(order, "pay_status") + " " + Store.str(order, "good_num") + " "
                + Store.str(order, "order_price") + " " + Store.str(order, "user_address"));

        payWith("000000");
        waitForToast("支付密码错误");
        // A wrong password keeps the same sheet showing, ready for another try.
        assertTrue(sheet.isShowing());
        payWith("123456");
        waitForToast("支付成功");
        assertEquals(OderActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The order fetched earlier shows the paid flag because it is the store's live row.
        assertEquals("1", Store.str(order, "pay_status"));
        // 120.00 − 79.80 = 40.20.
        assertEquals("40.20", Store.str(server.store().user("1"), "sale_num"));
        // Stock falls from 50 to 48 and the sold count rises from the list's 21 to 23.
        assertEquals("48 23", Store.str(good("1"), "good_num") + " " + Store.str(good("1"), "sale_num"));
    }

    @Test
    public void orderingMoreThanTheStockIsRefused() {
        ConfirmOrderActivity a = confirm("2");
        // The quantity is raised to 2 before the server's stock drops to 1.
        click(a, R.id.jia);
        good("2").addProperty("good_num", 1); // another buyer took one meanwhile
        int orders = server.store().table("orders").size();
        fill(a, "张三", "13800000001", "北京");
        Dialog wait = ShadowDialog.getLatestDialog();
        replied();
        // The server refuses the order before the pay sheet, so after the reply the wait dialog is
        // still the latest dialog and no order is added.
        assertSame(wait, ShadowDialog.getLatestDialog());
        assertEquals(orders, server.store().table("orders").size());

        good("2").addProperty("good_num", 2);
        fill(a, "张三", "13800000001", "北京");
        // dialogWith skips the old wait dialog and only returns a newer one with the password
        // field.
        dialogWith(wait, R.id.again_paypswd_pet);
        // Stock is lowered again only after the sheet is up, so the refusal happens at payment
        // time, the balance stays at 120.00 and no orders screen opens.
        good("2").addProperty("good_num", 1);
        payWith("123456");
        waitForToast("库存不足");
        assertEquals("120.00", Store.str(server.store().user("1"), "sale_num"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
