/*
 * Covers a merchant publishing and managing tasks. The tests fill in and submit the release form,
 * then either pay for it or fall short. They list published tasks by status, pay for or cancel a
 * task from the manage screen, and edit or republish a task through the editor. Each test drives
 * the screens with Robolectric and enters the payment password through payWith. It then checks the
 * stub store: the task row, the balance of user 2 and the newest assets_list row. Newly created
 * tasks are read back as task_id 17.
 */
package org.alvelia.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.mission.MissionDetailsActivity_pay;
import org.alvelia.activity.mission.MissionEditActivity;
import org.alvelia.activity.personal.PayManageActivity;
import org.alvelia.activity.personal.ReleaseMissionActivity;
import org.alvelia.api.entity.entity.PayManageEntity;
import org.alvelia.stubserver.Store;
import org.alvelia.widget.MyGridView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

public class PublishTest extends MerchantTestBase {

    private void photo(ReleaseMissionActivity rm, int slot) throws Exception {
        // Takes an album image for the given slot and waits for the upload toast, so the form
        // holds a stored upload before the next submit.
        pick(rm, slot, "从相册选取");
        waitForToast("上传成功");
    }

    /** Fills the publish form, meeting each check in the order the screen makes them, and submits it. */
    private ReleaseMissionActivity publish(String price, String count) throws Exception {
        // Returns with every field set but without a final submit, so callers click ll_submit
        // themselves.
        ReleaseMissionActivity rm = Robolectric.setupActivity(ReleaseMissionActivity.class);
        MyGridView grid = rm.findViewById(R.id.gv_mission_state);
        // The category grid fills after a request, and a click made before its three items arrive
        // would select nothing.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // The item at position 1 is what the stored task later shows as category_id 2.
        grid.performItemClick(grid, 1, 1);
        // The order must match the screen's validation order. Each submit is expected to fail with
        // the toast for the next missing field, and the loop then fills that field.
        String[] checks = {"请输入悬赏标题", "请填写步骤一文字描述", "请选择操作图片", "请选择交稿图片", "请输入悬赏单价", "请输入悬赏数量"};
        for (String check : checks) {
            click(rm, R.id.ll_submit);
            assertEquals(check, ShadowToast.getTextOfLatestToast());
            switch (check) {
                case "请输入悬赏标题": type(rm, R.id.et_task_title, "关注公众号"); break;
                case "请填写步骤一文字描述": type(rm, R.id.et_1, "扫码关注"); break;
                case "请选择操作图片": photo(rm, R.id.imageview1); break;
                case "请选择交稿图片": photo(rm, R.id.imageview10); break;
                case "请输入悬赏单价": type(rm, R.id.et_unit_price, price); break;
                // The only check left for the default branch is the count.
                default: type(rm, R.id.et_task_num, count);
            }
        }
        // These optional fields are not required by any check, and the 0.5 is stored as unit_ebc
        // 0.50.
        type(rm, R.id.et_ebc, "0.5");
        type(rm, R.id.ec_task_url, "http://app.learnhub.example/follow");
        return rm;
    }

    @Test
    public void publishingUploadsTheImagesChargesTheBalanceAndListsTheTask() throws Exception {
        login("13800000002");
        ReleaseMissionActivity rm = publish("2", "5");
        // The total is price times count plus a fee: 2 x 5 = 10, and 10 + 1.0 = 11.0.
        assertEquals("¥ 11.0", text(rm, R.id.tv_sum));
        ViewGroup content = rm.findViewById(android.R.id.content);
        click(rm, R.id.ll_startime);
        // Confirms the start picker as it opens, keeping its default time.
        withText(content, "确定").performClick();
        click(rm, R.id.ll_endtime);
        // The end picker is the newest child of the content view. Its first NumberPicker is the
        // year, which is raised by one so the end falls in the next year.
        NumberPicker year = first(content.getChildAt(content.getChildCount() - 1), NumberPicker.class);
        year.setValue(year.getValue() + 1);
        withText(content.getChildAt(content.getChildCount() - 1), "确定").performClick();
        String start = text(rm, R.id.tv_startime), end = text(rm, R.id.tv_endtime);
        assertTrue(end.startsWith(LocalDateTime.now().getYear() + 1 + "-"));
        // With every field and both times set, this submit goes through to payment.
        click(rm, R.id.ll_submit);
        payWith("654321");
        waitForToast("发布成功");
        Intent next = waitForStarted(rm);
        // A paid task sends the merchant to the published-task list on tab 1.
        assertEquals("PayManageActivity 1", started(next) + " " + next.getIntExtra("childPos", -1));
        JsonObject t = task("17");
        // A paid task is stored with task_status 2, along with the typed title, the chosen
        // category, the price, the count and the ebc.
        assertEquals("关注公众号 2 2 2.00 5 0.50", Store.str(t, "task_title") + " " + Store.str(t, "category_id") + " "
                + Store.str(t, "task_status") + " " + Store.str(t, "unit_price") + " " + Store.str(t, "task_num") + " " + Store.str(t, "unit_ebc"));
        // Uploads are numbered in upload order, so the operation image is 1.jpg and the proof
        // image 2.jpg. Each is stored as a one-element JSON array.
        assertEquals("[\"/uploads/1.jpg\"] [\"/uploads/2.jpg\"]", t.get("img_1") + " " + t.get("claim_img"));
        // 50.00 - 11.00 = 39.00, matching the -11.00 row below.
        assertEquals("39.00", balance("2"));
        assertEquals("-11.00", lastRow("assets_list", "2"));
        // The screen shows times to the minute, and the store keeps them with :00 seconds added.
        assertEquals(start + ":00 " + end + ":00", Store.str(t, "start_time") + " " + Store.str(t, "end_time"));
    }

    @Test
    public void publishingWithAShortBalanceLeavesTheTaskUnpaid() throws Exception {
        login("13800000002");
        // 10 x 5 = 50 before the fee, so the total is above the 50.00 balance.
        ReleaseMissionActivity rm = publish("10", "5");
        click(rm, R.id.ll_submit);
        payWith("654321");
        waitForToast("余额不足");
        Intent next = waitForStarted(rm);
        // A failed payment opens the list on tab 0 instead of tab 1. The task stays stored at
        // status 0 and the balance is untouched.
        assertEquals("PayManageActivity 0", started(next) + " " + next.getIntExtra("childPos", -1));
        assertEquals(0, num(task("17"), "task_status"));
        assertEquals("50.00", balance("2"));
    }

    @Test
    public void aPriceOfJustADotShowsAZeroTotal() {
        login("13800000002");
        ReleaseMissionActivity rm = Robolectric.setupActivity(ReleaseMissionActivity.class);
        type(rm, R.id.et_task_num, "5");
        // A lone "." is read as zero rather than failing to parse, so both the total and the fee
        // show 0.
        type(rm, R.id.et_unit_price, ".");
        assertEquals("¥ 0 (含手续费¥ 0)", text(rm, R.id.tv_sum) + " " + text(rm, R.id.tv_service));
    }

    @Test
    public void myPublishedTasksListByStatusAndOpenTheManageScreen() {
        login("13800000002");
        // Marks seeded task 3 as unpaid so that it is listed on tab 0.
        task("3").addProperty("task_status", 0);
        PayManageActivity pma = Robolectric.buildActivity(PayManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayManageActivity.class).putExtra("childPos", 0)).setup().get();
        RecyclerView rv = page(pma, "0");
        waitForRows(pma, rv, 1);
        View row = rv.getChildAt(0);
        assertEquals("下载注册任务3 ¥ 13.75 尚未支付", text(row, R.id.tv_title) + " " + text(row, R.id.tv_unit_price) + " " + text(row, R.id.tv_task_status));
        row.performClick();
        Intent i = waitForStarted(pma);
        assertEquals("MissionDetailsActivity_pay", started(i));
        // The whole row travels to the manage screen as a serializable TaskListBean under
        // listBean.
        assertEquals("3", ((PayManageEntity.TaskListBean) i.getSerializableExtra("listBean")).getTask_id());
    }

    private MissionDetailsActivity_pay manage(String taskId) {
        // Hands the manage screen the store's task JSON, converted by Gson into the bean it reads
        // from listBean.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MissionDetailsActivity_pay.class)
                .putExtra("listBean", new Gson().fromJson(task(taskId), PayManageEntity.TaskListBean.class));
        return Robolectric.buildActivity(MissionDetailsActivity_pay.class, i).setup().get();
    }

    @Test
    public void theManageScreenPaysAnUnpaidTaskAndCancelsAPaidOneRefundingItsFreeSlots() {
        login("13800000002");
        task("3").addProperty("task_status", 0);
        MissionDetailsActivity_pay unpaid = manage("3");
        assertEquals("去支付", text(unpaid, R.id.btn_getmission));
        click(unpaid, R.id.btn_getmission);
        payWith("654321");
        waitForToast("支付成功");
        // Paying closes the screen. The task moves to status 2 and the balance drops by the 13.75
        // the list shows: 50.00 - 13.75 = 36.25.
        assertTrue(unpaid.isFinishing());
        assertEquals(2, num(task("3"), "task_status"));
        assertEquals("36.25", balance("2"));

        // Task 4 is given status 1, four free slots and a start time still ahead, so the manage
        // screen offers cancelling.
        task("4").addProperty("task_num", "4");
        task("4").addProperty("task_status", 1);
        task("4").addProperty("start_time", "2099-01-01 00:00:00");
        MissionDetailsActivity_pay waiting = manage("4");
        click(waiting, R.id.btn_getmission);
        confirm();
        waitForToast("任务已取消");
        // Cancelling sets status 4 and refunds 13.20 for the four free slots: 36.25 + 13.20 =
        // 49.45.
        assertEquals(4, num(task("4"), "task_status"));
        assertEquals("49.45", balance("2"));
        assertEquals("+13.20", lastRow("assets_list", "2"));
    }

    private MissionEditActivity editor(MissionDetailsActivity_pay from, int button, String expected) {
        // Clicks the given button on the manage screen and checks the editor intent's screen,
        // state and task_id as one string.
        click(from, button);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected, started(i) + " " + i.getIntExtra("state", -1) + " " + i.getStringExtra("task_id"));
        MissionEditActivity me = Robolectric.buildActivity(MissionEditActivity.class, i).setup().get();
        MyGridView grid = me.findViewById(R.id.gv_mission_state);
        // Waits for the three categories so the form has loaded before the caller reads it.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        return me;
    }

    @Test
    public void theEditorChangesAListedTaskWithoutChargeAndPublishesAnEndedOneAgain() {
        login("13800000002");
        // State 0 edits task 5 in place.
        MissionEditActivity edit = editor(manage("5"), R.id.activity_base_title_top_bar_tv_right, "MissionEditActivity 0 5");
        // The editor opens filled with the stored title, unit price and count.
        assertEquals("下载注册任务5 3.50 5", text(edit, R.id.et_task_title) + " " + text(edit, R.id.et_unit_price) + " " + text(edit, R.id.et_task_num));
        type(edit, R.id.et_task_title, "下载注册任务5(新)");
        click(edit, R.id.ll_submit);
        payWith("654321");
        waitForToast("修改成功");
        Intent next = waitForStarted(edit);
        assertEquals("PayManageActivity 1", started(next) + " " + next.getIntExtra("childPos", -1));
        assertEquals("下载注册任务5(新)", Store.str(task("5"), "task_title"));
        // Editing a listed task charges nothing, so the balance stays 50.00 even though the
        // password was entered.
        assertEquals("50.00", balance("2"));

        // Status 3 makes the manage screen offer release_again, which opens the editor in state 2.
        task("6").addProperty("task_status", 3);
        MissionEditActivity again = editor(manage("6"), R.id.release_again, "MissionEditActivity 2 6");
        click(again, R.id.ll_submit);
        payWith("654321");
        waitForToast("发布成功");
        // Republishing creates task 17 with task 6's title at status 2 and leaves task 6 at status
        // 3. The charge is 50.00 - 28.00 = 22.00.
        assertEquals("下载注册任务6 2 3", Store.str(task("17"), "task_title") + " " + num(task("17"), "task_status") + " " + num(task("6"), "task_status"));
        assertEquals("28.00", balance("2"));
    }
}
