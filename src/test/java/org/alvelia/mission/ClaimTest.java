/*
 * Exercises the worker's side of tasks. The tests view and claim a task, check that a repeat claim
 * or a full task is refused, list claims by status tab, cancel or time out a claim, submit proof,
 * and appeal a rejection. Screens are driven with Robolectric. php posts straight to the stub
 * server's api.php with the app's session cookie to set up claims or to probe server rules that no
 * screen reaches. Assertions read the stub store: a task's task_num is its free slots, and a
 * claim's verify_status moves through 0 claimed, 1 submitted, 3 rejected, 4 appealed, 5 timed out
 * and 7 cancelled.
 */
package org.alvelia.mission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.mission.AppealActivity;
import org.alvelia.activity.mission.AppealDetailActivity;
import org.alvelia.activity.mission.MissionDetailsActivity;
import org.alvelia.activity.mission.MissionDetailsActivity_mine;
import org.alvelia.activity.personal.MissionManageActivity;
import org.alvelia.activity.personal.UploadInformationActivity;
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.stubserver.Store;
import org.alvelia.view.ShowBigImgDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** A worker views, claims, cancels, proves, and appeals a rejected claim. */
public class ClaimTest extends AppTest {
    private static final String WORKER = "13800000001";

    @Test
    public void viewTaskAndClaimIt() {
        login(WORKER);
        MissionDetailsActivity a = details("1");
        // Waits until the details request has filled the steps before checking any field.
        waitFor(() -> "打开链接".equals(text(a, R.id.tv_step_1)));
        assertEquals("下载注册", text(a, R.id.tv_category_name));
        assertEquals("E 1.00", text(a, R.id.tv_ebc));
        assertEquals("http://app.learnhub.example/t/1", text(a, R.id.tv_link));
        RecyclerView steps = a.findViewById(R.id.rv_1);
        assertEquals(1, steps.getAdapter().getItemCount());
        // Tapping a step image opens it in ShowBigImgDialog, which is dismissed before the claim's
        // own confirmation dialog opens.
        tap(steps, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowBigImgDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The copy button must put the task link on the system clipboard.
        click(a, R.id.tv_copy);
        assertEquals("http://app.learnhub.example/t/1",
                ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // Claiming asks for confirmation first, so nothing is sent until confirm().
        click(a, R.id.btn_getmission);
        confirm();
        waitForToast("领取成功");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MissionManageActivity.class.getName(), next.getComponent().getClassName());
        // A successful claim closes the details screen and opens the claims list on tab 1.
        assertEquals(1, next.getIntExtra("childPos", -1));
        assertTrue(a.isFinishing());
        // the claim took a slot and waits for proof until its deadline
        assertEquals(4, Store.num(task("1"), "task_num"));
        JsonObject c = server.store().find("claims", "task_id", "1");
        assertEquals(0, Store.num(c, "verify_status"));
        // The deadline is stored in Unix seconds, hence the current time divided by 1000.
        assertTrue(Store.lng(c, "deadline") > System.currentTimeMillis() / 1000);
    }

    @Test
    public void secondClaimAndFullTaskAreRefused() {
        login(WORKER);
        // The first claim goes straight to the server with err 0, so the screen's attempt is the
        // second one.
        assertEquals(0, php("task_input-apply_task", "task_id", "2").get("err").getAsInt());
        MissionDetailsActivity again = details("2");
        click(again, R.id.btn_getmission);
        confirm();
        waitForToast("您已领取过该任务");
        assertFalse(again.isFinishing());
        // The count is still 4 because only the first claim took a slot.
        assertEquals(4, Store.num(task("2"), "task_num"));

        // With zero free slots the claim is refused and no claim row is written.
        task("3").addProperty("task_num", 0);
        MissionDetailsActivity full = details("3");
        click(full, R.id.btn_getmission);
        confirm();
        waitForToast("该任务名额已满");
        assertEquals(0, server.store().where("claims", "task_id", "3").size());
    }

    @Test
    public void myClaimsListByTabTenAPage() {
        login(WORKER);
        // Eight more claims for this worker, added to the ones already seeded.
        for (int i = 1; i <= 8; i++) php("task_input-apply_task", "task_id", "" + i);
        MissionManageActivity all = Robolectric.buildActivity(MissionManageActivity.class,
                new Intent().putExtra("childPos", 0)).setup().get();
        RadioGroup tabs = all.findViewById(R.id.activity_radio_title_filter_widge_title_ragTag);
        // There are nine filter tabs, with "all" at index 0 and the failed-review tab at index 4.
        assertEquals(9, tabs.getChildCount());
        assertEquals("全部", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("审核失败", ((TextView) tabs.getChildAt(4)).getText().toString());
        // 11 claims, all statuses: the first page holds 10, newest first
        RecyclerView rv = list(all, 0);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        tap(rv, 0);
        Intent mine = shadowOf(all).getNextStartedActivity();
        assertEquals(MissionDetailsActivity_mine.class.getName(), mine.getComponent().getClassName());
        // Newest first, so the top row is the last claim created, list_id 11.
        assertEquals(11, ((MissionManageEntity.TaskListBean) mine.getSerializableExtra("listBean")).getList_id());

        MissionManageActivity failed = Robolectric.buildActivity(MissionManageActivity.class,
                new Intent().putExtra("childPos", 4)).setup().get();
        // The failed tab holds only seeded claim 2, and tapping it opens the appeal detail rather
        // than the claim details.
        RecyclerView rv4 = list(failed, 4);
        waitFor(() -> rv4.getAdapter().getItemCount() == 1);
        tap(rv4, 0);
        Intent appeal = shadowOf(failed).getNextStartedActivity();
        assertEquals(AppealDetailActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(2, ((MissionManageEntity.TaskListBean) appeal.getSerializableExtra("listBean")).getList_id());
    }

    @Test
    public void claimedTaskCountsDownOpensUploadAndCancels() {
        login(WORKER);
        // This claim becomes list_id 4, the first id after the seeded claims.
        php("task_input-apply_task", "task_id", "5");
        MissionManageEntity.TaskListBean bean = bean(4);
        MissionDetailsActivity_mine a = Robolectric.buildActivity(MissionDetailsActivity_mine.class,
                new Intent().putExtra("listBean", bean)).setup().get();
        waitFor(() -> "打开链接".equals(text(a, R.id.tv_step_1)));
        // Advances the main looper by one second so the countdown ticks before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(a, R.id.fragment_register_tmb_code).startsWith("01:59:")); // the 2 h deadline, read a few s later

        click(a, R.id.btn_getmission);
        // The upload screen receives the claim's list_id under the task_id extra.
        Intent up = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadInformationActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("4", up.getStringExtra("task_id"));

        // The claim holds one slot until it is cancelled, which brings task_num back to 5.
        assertEquals(4, Store.num(task("5"), "task_num"));
        click(a, R.id.btn_quxiao);
        confirm();
        waitForToast("取消成功");
        assertTrue(a.isFinishing());
        assertEquals(7, Store.num(claim(4), "verify_status"));
        assertEquals(5, Store.num(task("5"), "task_num"));
        // Once a claim is at 7, the server refuses a second cancel.
        assertEquals("该任务当前不可取消", php("user_input-cancel_task", "list_id", "4").get("msg").getAsString());
        // a claim past its deadline times out (5) and gives its slot back too
        php("task_input-apply_task", "task_id", "5");
        // A deadline of 1 second past the epoch is long gone, so the next proof submission hits
        // the timeout.
        claim(5).addProperty("deadline", 1);
        assertEquals("任务已超时", php("task_input-replay_task", "list_id", "5", "reply_img", "/a.png").get("msg").getAsString());
        assertEquals(5, Store.num(claim(5), "verify_status"));
        assertEquals(5, Store.num(task("5"), "task_num"));
    }

    @Test
    public void submitProofWithUploadedPicture() throws Exception {
        login(WORKER);
        // This claim is list_id 4, which is passed to the upload screen as task_id.
        php("task_input-apply_task", "task_id", "6");
        UploadInformationActivity a = Robolectric.buildActivity(UploadInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadInformationActivity.class)
                        .putExtra("task_id", "4")).setup().get();
        click(a, R.id.btn_getmission);
        // A submit without an image is refused, and the claim stays at 0.
        waitForToast("请选择交稿图片");
        assertEquals(0, Store.num(claim(4), "verify_status"));

        // pick returns the local file the camera produced, kept here to compare against the bytes
        // the server serves.
        File pic = pick(a, R.id.imageview1, "拍照");
        waitForToast("上传成功");
        type(a, R.id.et_reply_desc, "已完成");
        click(a, R.id.btn_getmission);
        waitForToast("提交成功，请等待审核");
        // After submission the claims list opens on tab 2.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("childPos", -1));
        JsonObject c = claim(4);
        assertEquals(1, Store.num(c, "verify_status"));
        assertEquals("已完成", Store.str(c, "reply_desc"));
        // The stored proof path is relative and gets prefixed with the image host below.
        String path = c.getAsJsonArray("reply_img").get(0).getAsString();
        // the image hosts the screens name serve the stored upload
        assertArrayEquals(Files.readAllBytes(pic.toPath()), fetch("http://app.images-host.example" + path));
    }

    @Test
    public void rejectionShownAndAppealedOnlyFromStatusThree() throws Exception {
        login(WORKER);
        // The home screen is started first as a control for the finishing checks below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppealDetailActivity d = Robolectric.buildActivity(AppealDetailActivity.class,
                new Intent().putExtra("listBean", bean(2))).setup().get();
        // Claim 2 is rejected, so the detail shows its rejection reason in textView3 along with
        // its reply text and one image.
        waitFor(() -> "截图不完整".equals(text(d, R.id.textView3)));
        assertEquals("已关注", text(d, R.id.textView2));
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        click(d, R.id.btn_appeal);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), next.getComponent().getClassName());

        AppealActivity a = Robolectric.buildActivity(AppealActivity.class, next).setup().get();
        // The appeal screen checks the image before the reason, so each submit fails on the first
        // missing one.
        click(a, R.id.btn_sure);
        waitForToast("请选择申诉图片");
        pick(a, R.id.imageview2, "拍照");
        waitForToast("上传成功");
        click(a, R.id.btn_sure);
        waitForToast("请输入申诉原因");
        type(a, R.id.et_appeal_desc, "截图已补全");
        click(a, R.id.btn_sure);
        waitForToast("申诉已提交");
        // Status moves from 3 to 4 and the appeal reason is saved.
        assertEquals(4, Store.num(claim(2), "verify_status"));
        assertEquals("截图已补全", Store.str(claim(2), "appeal_desc"));
        Intent list = shadowOf(a).getNextStartedActivity();
        // The claims list reopens on tab 5.
        assertEquals(5, list.getIntExtra("childPos", -1));
        // only the claim screens close
        assertTrue(a.isFinishing());
        assertTrue(d.isFinishing());
        assertFalse(main.isFinishing());

        // now at 4, and claim 1 at 1: neither can be appealed
        click(a, R.id.btn_sure);
        waitForToast("仅审核失败的任务可以申诉");
        // The server itself also refuses an appeal for claim 1 with err 1 and leaves it at status
        // 1.
        assertEquals(1, php("task_input-appeal_task_new", "list_id", "1", "appeal_img", "/a.png", "appeal_desc", "x")
                .get("err").getAsInt());
        assertEquals(1, Store.num(claim(1), "verify_status"));
    }

    // ---- helpers ----

    private MissionDetailsActivity details(String taskId) {
        // Builds the details intent from the stored task's id, title, count and unit price, all
        // read as strings.
        JsonObject t = task(taskId);
        Intent i = new Intent().putExtra("task_id", taskId).putExtra("task_title", Store.str(t, "task_title"))
                .putExtra("task_num", Store.str(t, "task_num")).putExtra("unit_price", Store.str(t, "unit_price"));
        return Robolectric.buildActivity(MissionDetailsActivity.class, i).setup().get();
    }

    private JsonObject task(String id) {
        return server.store().find("tasks", "task_id", id);
    }

    private JsonObject claim(int listId) {
        return server.store().find("claims", "list_id", "" + listId);
    }

    /** The claim as the list hands it to the screens. */
    private MissionManageEntity.TaskListBean bean(int listId) {
        // Reads page 1 of the worker's claims with verify_status -1, which returns claims of
        // different statuses here, and converts the matching row with Gson. A claim beyond that
        // first page of ten is not found and fails the test.
        for (Object row : php("user_output-user_task", "verify_status", "-1", "page", "1").getAsJsonArray("task_list")) {
            MissionManageEntity.TaskListBean b = new Gson().fromJson(row.toString(), MissionManageEntity.TaskListBean.class);
            if (b.getList_id() == listId) return b;
        }
        throw new AssertionError("no claim " + listId);
    }

    /** The list of a MissionManageActivity tab, once its page is up. */
    private static RecyclerView list(MissionManageActivity a, int tab) {
        ViewPager vp = a.findViewById(R.id.activity_base_viewpager_vp_content);
        // Both the page switch and the fragment's view arrive after setup, so this waits until the
        // pager shows the tab and that page has a view before taking its list.
        waitFor(() -> vp.getCurrentItem() == tab && ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.layout_base_refresh_list_data);
    }

    private static void tap(RecyclerView rv, int position) {
        // The list is measured and laid out explicitly at 1080 x 4000 so rows are bound to view
        // holders before one is looked up by position. An unbound position would give no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** One api.php call with the logged-in session, as the app sends it. */
    private JsonObject php(String cmd, String... kv) {
        try {
            // The command goes under cmd with the UserApi/ctr/ prefix, followed by each pair from
            // kv, which alternates key and value. Only values are URL-encoded, and keys are sent
            // as given.
            StringBuilder body = new StringBuilder("cmd=UserApi/ctr/" + cmd);
            for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/api.php").openConnection();
            // setDoOutput makes the connection send the body as a POST.
            c.setDoOutput(true);
            // The session id saved at login goes in as the Cookie header, so the server treats the
            // call as the logged-in user.
            c.setRequestProperty("Cookie", UserInfoDataSave.get(RuntimeEnvironment.getApplication(), "phpsessid"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new String(fetch(c), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, including a reply that is not a JSON object or an odd-length kv, fails
            // the test.
            throw new AssertionError(e);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        return fetch((HttpURLConnection) new URL(url).openConnection());
    }

    private static byte[] fetch(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Copies the whole response body in 8 KB chunks until read signals the end.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }
}
