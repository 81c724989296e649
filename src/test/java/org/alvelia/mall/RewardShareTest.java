/*
 * Checks the newcomer reward screen, the share screen and that two more activities can be opened.
 * On the reward screen each button shows whether the server has the task as done; tapping a to-do
 * button reports it, when it is one of the six reportable tasks, and opens that task's screen. A
 * reload then reads the flags back. The share screen is checked against the server user's invite
 * code and the clipboard.
 */
package org.alvelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.home.LearnerActivity;
import org.alvelia.activity.home.NovicesRewardActivity;
import org.alvelia.activity.home.applyInfoActivity;
import org.alvelia.activity.home.ReAwardActivity;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.OfficialActivity;
import org.alvelia.activity.personal.PersonalCertificateActivity;
import org.alvelia.activity.personal.VipActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RewardShareTest extends MallScreens {

    @Test
    public void newcomerRewardsShowDoneTasksAndEachButtonReportsItAndOpensItsScreen() {
        login("13800000001");
        // User 1's seed has some tasks already done: done buttons are disabled, while the VIP task
        // is still open and enabled.
        ReAwardActivity done = Robolectric.buildActivity(ReAwardActivity.class).setup().get();
        waitFor(() -> text(done, R.id.bt_system).equals("已完成"));
        assertFalse(done.findViewById(R.id.bt_system).isEnabled());
        assertEquals("已完成 去完成", text(done, R.id.bt_personal) + " " + text(done, R.id.bt_vip));
        assertTrue(done.findViewById(R.id.bt_vip).isEnabled());

        // User 3 has no task done, so every button starts on the to-do label.
        login("13800000003");
        ReAwardActivity a = Robolectric.buildActivity(ReAwardActivity.class).setup().get();
        replied();
        // The two arrays are parallel: buttons[i] must open screens[i], so their order matters.
        int[] buttons = {R.id.bt_system, R.id.bt_vip, R.id.bt_agent, R.id.bt_task, R.id.bt_personal, R.id.bt_invitation, R.id.bt_wechat};
        Class<?>[] screens = {LearnerActivity.class, VipActivity.class, AgencyActivity.class, MainActivity.class,
                PersonalCertificateActivity.class, ShareActivity.class, OfficialActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("去完成", text(a, buttons[i]));
            click(a, buttons[i]);
            assertEquals(screens[i].getName(), waitForStarted(a).getComponent().getClassName());
            // Only the first six taps send a report with a wait dialog; the WeChat one just opens
            // its screen, so waiting on a dialog there would hang.
            if (i < 6) replied();
        }
        // Each of the six task flags holds 2 after its report, and the reloaded screen reads that
        // value as done.
        JsonObject flags = server.store().find("task_info", "userId", "3");
        assertEquals("2 2 2 2 2 2", Store.str(flags, "task_one") + " " + Store.str(flags, "task_two") + " "
                + Store.str(flags, "task_three") + " " + Store.str(flags, "task_four") + " " + Store.str(flags, "task_five")
                + " " + Store.str(flags, "task_six"));
        // Six reports at two each make exactly 12.00, so user 3's balance starts at zero.
        assertEquals("12.00", Store.str(server.store().user("3"), "sale_num")); // 2 EBC a task

        // On reload the reported tasks show done and their buttons are disabled, while the WeChat
        // task, never reported, is still to do.
        ReAwardActivity again = Robolectric.buildActivity(ReAwardActivity.class).setup().get();
        waitFor(() -> text(again, R.id.bt_invitation).equals("已完成"));
        assertEquals("已完成 已完成 去完成", text(again, R.id.bt_system) + " " + text(again, R.id.bt_task) + " " + text(again, R.id.bt_wechat));
        assertFalse(((Button) again.findViewById(R.id.bt_task)).isEnabled());
    }

    @Test
    public void shareShowsTheInviteCodeAndItsQrImageAndCopiesTheCode() {
        login("13800000002");
        // The user id is also saved in the app's local user data, next to the login, before the
        // screen is built.
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "user_id", "2");
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The code and the QR image both arrive after a request, so the test waits for each one.
        waitFor(() -> text(a, R.id.invite_code).equals("D4E5F6"));
        assertEquals("ID: 2", text(a, R.id.tv_user_id));
        ImageView qr = a.findViewById(R.id.iv_code);
        waitFor(() -> qr.getDrawable() != null);

        click(a, R.id.tv_copy);
        assertEquals("复制成功!快分享给朋友吧", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets exactly the code the server holds for the user.
        assertEquals("D4E5F6", cm.getText().toString());
        assertEquals("D4E5F6", Store.str(server.store().user("2"), "invite_code"));
    }

    @Test
    public void novicesRewardAndApplyInfoAreRegisteredAndOpen() throws Exception {
        NovicesRewardActivity n = Robolectric.buildActivity(NovicesRewardActivity.class).setup().get();
        assertFalse(n.isFinishing());
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, and that exception fails the test.
        n.getPackageManager().getActivityInfo(new ComponentName(n, NovicesRewardActivity.class), 0);
        // The static starter is run through startedBy, and record id 7 must come through as the
        // record_id extra.
        applyInfoActivity info = open(startedBy(a -> applyInfoActivity.startActivity(a, 7)), applyInfoActivity.class);
        assertEquals("提现详情", text(info, R.id.activity_base_title_top_bar_tv_title));
        assertEquals(7, info.getIntent().getIntExtra("record_id", 0));
    }
}
