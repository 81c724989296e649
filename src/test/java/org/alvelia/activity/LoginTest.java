/*
 * Drives the login screen against the stub server. Each test opens the screen, waits for a captcha
 * tied to the session id the screen saved under phpsessid, then types into the fields and presses
 * login. Because the session id links the screen to its captcha, a refreshed captcha shows up as a
 * changed session id.
 */
package org.alvelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Callers read the captcha right after opening, so opening is only done once the server holds
     * one for the screen's saved session.
     */
    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captchaOf(session(a)) != null);
        return a;
    }

    private static String session(LoginActivity a) {
        return UserInfoDataSave.get(a, "phpsessid");
    }

    /**
     * Sets all three fields before pressing login, so each call replaces any earlier input and
     * submits once. An empty string leaves that field empty.
     */
    private void fill(LoginActivity a, String name, String pwd, String code) {
        type(a, R.id.fragment_login_edt_name, name);
        type(a, R.id.fragment_login_edt_password, pwd);
        type(a, R.id.fragment_login_edt_twcode, code);
        click(a, R.id.fragment_login_btn_login);
    }

    @Test
    public void captchaShowsAndGoodLoginOpensMain() {
        LoginActivity a = open();
        String first = session(a);
        ImageView image = a.findViewById(R.id.iv_twcode);
        waitFor(() -> image.getDrawable() != null);
        click(a, R.id.iv_twcode);
        // Tapping the image must bring a new session id, not just a new picture, so the wait needs
        // both a changed id and a captcha for that new id.
        waitFor(() -> !first.equals(session(a)) && server.captchaOf(session(a)) != null);
        assertTrue(session(a).startsWith("PHPSESSID="));

        fill(a, "13800000001", "123456", server.captchaOf(session(a)));
        Intent main = waitForStarted(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", UserInfoDataSave.get(a, "username"));
        assertEquals("13800000001", UserManager.getInstanse().getUser().getUsername());
        // verify_status is polled rather than asserted at once, since it may be saved after the
        // main screen starts.
        waitFor(() -> "1".equals(UserInfoDataSave.get(a, "verify_status")));
    }

    @Test
    public void checksToastInTheirOrder() {
        LoginActivity a = open();
        // Each fill leaves exactly one field wrong, in the order the screen checks them: name,
        // password, a password shorter than six, then captcha. The latest toast shows which check
        // fired.
        fill(a, "", "123456", "AB12");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        fill(a, "13800000001", "", "AB12");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill(a, "13800000001", "12345", "AB12");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        fill(a, "13800000001", "123456", "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may start another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOrCaptchaIsRefusedAndANewCaptchaComes() {
        LoginActivity a = open();
        String s1 = session(a);
        // The captcha is valid and the password is wrong, so the refusal comes from the
        // credentials. A fresh session and captcha must follow.
        fill(a, "13800000001", "000000", server.captchaOf(s1));
        waitForToast("账号或密码错误");
        waitFor(() -> !s1.equals(session(a)) && server.captchaOf(session(a)) != null);

        String s2 = session(a);
        // This time the password is right and the captcha is made up, and again a new session must
        // follow.
        fill(a, "13800000001", "123456", "WRONG");
        waitForToast("验证码错误");
        waitFor(() -> !s2.equals(session(a)) && server.captchaOf(session(a)) != null);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Refused logins leave the stored username empty.
        assertEquals("", UserInfoDataSave.get(a, "username"));
    }
}
