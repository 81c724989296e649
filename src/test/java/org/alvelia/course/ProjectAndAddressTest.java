/*
 * Follows the player's apply button to the project detail screen, lists the user's applications
 * with their state colours, and walks the delivery address form through its checks one field at a
 * time. Results are read from the screens, from the result the address screen returns to its
 * caller, and from the row the stub server stores.
 */
package org.alvelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.alvelia.R;
import org.alvelia.activity.ApplyReportActivity;
import org.alvelia.activity.ProjectDetailActivity;
import org.alvelia.activity.personal.PersonalEdtAddressActivity;
import org.alvelia.stubserver.Store;
import org.alvelia.util.ResUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.junit.Test;

import com.google.gson.JsonObject;

/** Job 9 (project detail and my applications) and job 10 (delivery address), with the address checks in order. */
public class ProjectAndAddressTest extends CourseTestBase {

    @Test
    public void playersApplyButtonOpensTheProjectWithItsApplyState() {
        login("13800000002");
        DetailMoreTypeActivity player = open(DetailMoreTypeActivity.class, startedBy(h -> DetailMoreTypeActivity.startActivity(h, "K002", "", "", "", "")));
        // The apply button is checked only once the player is ready.
        waitFor(() -> GSYVideoManager.instance().getPlayer() == player.detailPlayer);
        assertEquals(View.VISIBLE, player.findViewById(R.id.activity_detail_player_btn_apply).getVisibility());
        click(player, R.id.activity_detail_player_btn_apply);
        Intent started = shadowOf(player).getNextStartedActivity();
        // The started Intent carries the project id that the detail screen loads.
        assertEquals("P01", started.getStringExtra("detailId"));
        ProjectDetailActivity open = open(ProjectDetailActivity.class, started);
        waitFor(() -> "企业PPT实训项目".equals(text(open, R.id.activity_apply_detail_tv_title)));
        assertEquals("申请", text(open, R.id.activity_apply_detail_btn_sub));

        // An ended project shows an ended label, and a tap on it is refused with a toast.
        ProjectDetailActivity ended = open(ProjectDetailActivity.class, new Intent().putExtra("detailId", "P02"));
        waitFor(() -> "已结束".equals(text(ended, R.id.activity_apply_detail_btn_sub)));
        click(ended, R.id.activity_apply_detail_btn_sub);
        waitForToast("该项目已结束");
    }

    @Test
    public void applyReportListsMyApplicationsWithTheirState() {
        login("13800000001");
        ApplyReportActivity a = open(ApplyReportActivity.class, startedBy(ApplyReportActivity::startActivity));
        waitShown(a, "企业PPT实训项目");
        // Each state text has its own colour: under review is yellow, approved is green.
        assertEquals(ResUtil.getColor(R.color.app_yellow), waitShown(a, "审核中").getCurrentTextColor());
        assertEquals(ResUtil.getColor(R.color.app_green), waitShown(a, "审核通过").getCurrentTextColor());
        waitShown(a, "截止日期：2025-06-30");
    }

    @Test
    public void addressChecksRunInOrderThenTheAddressIsSavedAndReturned() {
        login("13800000001");
        // Started for a result with request code 7, so the saved address can be returned to the
        // caller.
        PersonalEdtAddressActivity a = open(PersonalEdtAddressActivity.class, startedBy(h -> PersonalEdtAddressActivity.startActivityForResult(h, 7)));
        // Each confirm is pressed with one more field filled, so each toast names the next missing
        // field in the order the screen checks them: name, phone, area, detail.
        click(a, R.id.activity_edt_address_btn_confirm);
        waitForToast("请输入收货人姓名");
        type(a, R.id.activity_edt_address_edt_name, "张三");
        click(a, R.id.activity_edt_address_btn_confirm);
        waitForToast("请输入联系电话");
        type(a, R.id.activity_edt_address_edt_phone, "13800000001");
        click(a, R.id.activity_edt_address_btn_confirm);
        waitForToast("请选择所在地区");
        // Taps the area row again until chooseShown returns true. The chosen options must produce
        // the area text checked next.
        waitFor(() -> {
            click(a, R.id.activity_edt_address_ly_address);
            return OptionsPickerView.chooseShown(2, 1, 1);
        });
        assertEquals("广东省深圳市南山区", text(a, R.id.activity_edt_address_tv_address));
        click(a, R.id.activity_edt_address_btn_confirm);
        waitForToast("请输入详细地址");
        type(a, R.id.activity_edt_address_edt_detail_address, "科技园一路8号");
        click(a, R.id.activity_edt_address_btn_confirm);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The returned address joins the area text and the detail text with no separator.
        assertEquals("广东省深圳市南山区科技园一路8号", shadowOf(a).getResultIntent().getStringExtra("address"));
        JsonObject saved = server.store().find("addresses", "userCode", "13800000001");
        // The store keeps recipient, city and district as separate fields; they are joined with
        // spaces so one string can be compared.
        assertEquals("张三 深圳市 南山区", Store.str(saved, "recipients") + " " + Store.str(saved, "town") + " " + Store.str(saved, "district"));
    }
}
