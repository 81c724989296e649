/*
 * Covers the settings screen: changing the avatar through the head row, and logging out. The
 * avatar test reads the saved avatar before and after the upload. It then pauses and resumes the
 * activity and expects the saved value to follow the new server path. The logout test confirms the
 * dialog and expects the login screen to start with an empty saved username.
 */
package org.alvelia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.activity.personal.SettingActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SettingTest extends AppTest {

    @Test
    public void headRowUploadsAndSavesTheNewAvatar() throws Exception {
        login("13800000001");
        // The controller is kept so the same activity instance can be paused and resumed at the
        // end.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        waitFor(() -> "13800000001".equals(text(a, R.id.tv_username)));
        assertEquals("/uploads/avatar1.png", UserInfoDataSave.get(a, "avatar"));

        pick(a, R.id.activity_personal_info_ry_head, "拍照");
        waitForToast("头像修改成功");
        // The new path is only checked to differ from the seed value and to keep its prefix,
        // because the test does not know the stored file name in advance.
        String avatar = Store.str(server.store().user("1"), "avatar");
        assertNotEquals("/uploads/avatar1.png", avatar);
        assertTrue(avatar.startsWith("/uploads/"));

        // back on the screen (and on the me tab) the saved avatar is the new one
        c.pause().resume();
        waitFor(() -> avatar.equals(UserInfoDataSave.get(a, "avatar")));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        login("13800000001");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.activity_personal_setting_btn_logout);
        confirm();
        assertEquals(LoginActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertEquals("", UserInfoDataSave.get(RuntimeEnvironment.getApplication(), "username"));
    }
}
