/*
 * Registration and password reset share one path. The captcha is read from the stub server for the
 * screen's saved session, the SMS request is sent, and the code the server issued is typed into
 * the form. Success is checked on both sides: the screen finishing, and the rows in the server's
 * store.
 */
package org.alvelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.RegisterActivity;
import org.alvelia.activity.personal.UpdatePassWordActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register and forgotten password: captcha, SMS code, then the form. */
public class RegisterTest extends AppTest {

    /**
     * Both screens are opened this way. The wait ensures that sms() can read a captcha for the
     * session the screen saved.
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> server.captchaOf(UserInfoDataSave.get(a, "phpsessid")) != null);
        return a;
    }

    /** Asks for an SMS code from the screen and returns it as the server sent it. */
    private String sms(android.app.Activity a, String phone) {
        type(a, R.id.fragment_register_edt_name, phone);
        type(a, R.id.fragment_login_edt_twcode, server.captchaOf(UserInfoDataSave.get(a, "phpsessid")));
        click(a, R.id.fragment_register_tmb_code);
        // The code is read only after the sent toast appears, so it is the one issued for this
        // request.
        waitForToast("验证码已发送");
        return server.smsCode(phone);
    }

    /**
     * Only the invite and the SMS code vary between calls; the login and pay passwords are fixed.
     */
    private void register(RegisterActivity a, String invite, String code) {
        type(a, R.id.et_invite, invite);
        type(a, R.id.fragment_register_edt_sec_code, code);
        type(a, R.id.fragment_register_edt_password, "abc123");
        type(a, R.id.fragment_register_pay_password, "112233");
        click(a, R.id.fragment_register_btn_register);
    }

    @Test
    public void registerWithInviteCodeCreatesTheAccount() {
        RegisterActivity a = open(RegisterActivity.class);
        String code = sms(a, "13900000009");
        // Once a code has been sent, the send button is disabled.
        assertFalse(a.findViewById(R.id.fragment_register_tmb_code).isEnabled());
        register(a, "A1B2C3", code);
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        assertEquals("13900000009", UserInfoDataSave.get(a, "username"));
        // The invite code is recorded on the new user as parent_id.
        assertEquals("1", Store.str(server.store().userByPhone("13900000009"), "parent_id"));
    }

    @Test
    public void registerRefusesWrongCodeUnknownInviteAndTakenPhone() {
        RegisterActivity a = open(RegisterActivity.class);
        // A three-digit number fails the phone check while the captcha field is still empty.
        type(a, R.id.fragment_register_edt_name, "123");
        click(a, R.id.fragment_register_tmb_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String code = sms(a, "13900000009");
        // Picks a code that always differs from the sent one: 000000, or 111111 when the sent code
        // is itself 000000.
        register(a, "A1B2C3", code.equals("000000") ? "111111" : "000000");
        waitForToast("短信验证码错误");
        // The right code with an unknown invite. Neither refusal may create the user or close the
        // screen.
        register(a, "ZZZZZZ", code);
        waitForToast("邀请码不存在");
        assertNull(server.store().userByPhone("13900000009"));
        assertFalse(a.isFinishing());

        // A second screen using an already registered number is refused at the SMS step, before
        // any form is filled.
        RegisterActivity b = open(RegisterActivity.class);
        type(b, R.id.fragment_register_edt_name, "13800000002");
        type(b, R.id.fragment_login_edt_twcode, server.captchaOf(UserInfoDataSave.get(b, "phpsessid")));
        click(b, R.id.fragment_register_tmb_code);
        waitForToast("该手机号已注册");
    }

    private void reset(UpdatePassWordActivity a, String code, String pwd, String again) {
        type(a, R.id.fragment_register_edt_sec_code, code);
        type(a, R.id.fragment_register_edt_password, pwd);
        type(a, R.id.fragment_register_again_password, again);
        click(a, R.id.fragment_register_btn_sure);
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        UpdatePassWordActivity a = open(UpdatePassWordActivity.class);
        String code = sms(a, "13800000001");
        // Mismatched passwords are refused and the screen stays open. The same SMS code then still
        // works for the next attempt.
        reset(a, code, "newpass1", "newpass2");
        waitForToast("两次输入的密码不一致");
        assertFalse(a.isFinishing());
        reset(a, code, "newpass1", "newpass1");
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        // Checked against the store, not just the toast: log_pwd must hold the new password.
        assertEquals("newpass1", Store.str(server.store().userByPhone("13800000001"), "log_pwd"));
    }
}
