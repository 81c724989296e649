/*
 * Covers a merchant reviewing workers' claims. The tests use the audit queue tabs, pass or reject
 * a submitted claim, and pass an appeal. Claims are read from the stub store and opened in the
 * review screens as an AuditsManageEntity bean under listBean. After a pass, assertWorkerPaid
 * checks worker 1's balance and sale_num and the newest rows of three ledgers.
 */
package org.alvelia.merchant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.personal.AuditsManageActivity;
import org.alvelia.activity.personal.ReviewTaskActivity;
import org.alvelia.activity.personal.ReviewTaskNOActivity;
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReviewTest extends MerchantTestBase {

    /** A seed claim of worker 1 on merchant 2's tasks: 1 submitted (task 14), 2 rejected (15), 3 appealed (16). */
    private JsonObject claim(String listId) {
        // The returned row is read again after the server acts, as the verify_status checks below
        // do, so it reflects the store's later changes.
        return server.store().find("claims", "list_id", listId);
    }

    private <T extends Activity> T open(Class<T> screen, JsonObject claim) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("listBean", new Gson().fromJson(claim, AuditsManageEntity.TaskListBean.class));
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private void assertWorkerPaid(String price, String balance) {
        // Worker 1's balance includes the payout: 500.00 + 8.00 gives 508.00 in the pass test.
        // sale_num must read 121.00 after one pass.
        assertEquals(balance + " 121.00", balance("1") + " " + Store.str(user("1"), "sale_num"));
        // The assets row carries a plus sign, the income row the bare amount, and block_list gains
        // +1.00.
        assertEquals("+" + price + " " + price + " +1.00", lastRow("assets_list", "1") + " " + lastRow("income_list", "1") + " " + lastRow("block_list", "1"));
    }

    @Test
    public void theQueueListsSubmissionsAndAppealsByTabAndOpensTheirReviews() {
        login("13800000002");
        // Indexed by tab. Only tabs 0 and 3 are looped over, so the empty middle entries are never
        // read.
        String[] screens = {"ReviewTaskActivity 待审核", "", "", "ReviewTaskNOActivity 申诉中"};
        for (int tab : new int[]{0, 3}) {
            AuditsManageActivity ama = Robolectric.buildActivity(AuditsManageActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AuditsManageActivity.class).putExtra("childPos", tab)).setup().get();
            // Each tab's page is keyed by tab + 1 as a string, so tab 0 is page "1" and tab 3 is
            // page "4".
            RecyclerView rv = page(ama, "" + (tab + 1));
            waitForRows(ama, rv, 1);
            View row = rv.getChildAt(0);
            assertEquals(tab == 0 ? "关注点赞任务14 ¥ 8.0" : "问卷调查任务16 ¥ 9.0", text(row, R.id.tv_title) + " " + text(row, R.id.tv_unit_price));
            row.performClick();
            // A submission opens ReviewTaskActivity and an appeal opens ReviewTaskNOActivity.
            // text2 shows the row's status label.
            assertEquals(screens[tab], started(waitForStarted(ama)) + " " + text(row, R.id.text2));
        }
    }

    @Test
    public void passPaysTheWorkerExactlyUnitPriceAndEbcAndRejectNeedsAReason() {
        login("13800000002");
        JsonObject passed = claim("1"), rejected = claim("2");
        // Claim 2 is put back at verify_status 1 so this review screen can reject it.
        rejected.addProperty("verify_status", 1);
        ReviewTaskActivity review = open(ReviewTaskActivity.class, passed);
        // Waits for the submitted text before acting, so the screen's claim data has loaded.
        waitFor(() -> text(review, R.id.textView2).equals("已按要求完成"));
        assertEquals("提交用户：1", text(review, R.id.tv_user));
        assertEquals(1, ((RecyclerView) review.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(review, R.id.btn_pass);
        waitFor(review::isFinishing);
        assertEquals(2, num(passed, "verify_status"));
        // Passing sets status 2 and pays the 8.00 unit price.
        assertWorkerPaid("8.00", "508.00");

        ReviewTaskActivity reject = open(ReviewTaskActivity.class, rejected);
        waitFor(() -> text(reject, R.id.textView2).equals("已关注"));
        click(reject, R.id.btn_nopass);
        View popup = dialog();
        // Confirming with an empty reason only shows a toast, so the same popup is still there to
        // fill in and confirm again.
        popup.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.et_refuse_desc)).setText("截图不清晰");
        popup.findViewById(R.id.tv_sure).performClick();
        waitFor(reject::isFinishing);
        // Rejection stores status 3 with the reason and pays nothing, so the balance stays at
        // 508.00 from the pass above.
        assertEquals("3 截图不清晰", num(rejected, "verify_status") + " " + Store.str(rejected, "refuse_desc"));
        assertEquals("508.00", balance("1"));
    }

    @Test
    public void anAppealShowsItsReasonAndImagesAndPassingItPaysTheWorker() {
        login("13800000002");
        JsonObject appeal = claim("3");
        ReviewTaskNOActivity review = open(ReviewTaskNOActivity.class, appeal);
        waitFor(() -> text(review, R.id.tv_appeal_desc).equals("已重新上传清晰截图"));
        // The appeal screen shows both the original rejection reason and the worker's appeal text,
        // plus one appeal image.
        assertEquals("截图不清晰", text(review, R.id.tv_refuse_desc));
        assertEquals(1, ((RecyclerView) review.findViewById(R.id.rv2)).getAdapter().getItemCount());
        // The reject button is hidden, leaving pass as the only decision offered.
        assertEquals(View.GONE, review.findViewById(R.id.btn_nopass).getVisibility());
        click(review, R.id.btn_pass);
        waitFor(review::isFinishing);
        assertEquals(2, num(appeal, "verify_status"));
        // 500.00 + 9.00 = 509.00, paid at task 16's unit price.
        assertWorkerPaid("9.00", "509.00");
    }
}
