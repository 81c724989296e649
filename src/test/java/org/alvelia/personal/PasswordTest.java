/*
 * Exercises the login password and pay password screens against user 1 in the stub store. The
 * login helper logs in, fills the three fields and submits once. Tests then read toasts and the
 * store's log_pwd to see whether the change went through. The pay password helper first requests
 * an SMS code; the test submits a deliberately wrong code before the real one and checks that
 * pay_pwd stays at its seed value until then.
 */
package org.alvelia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.personal.LoginPasswordActivity;
import org.alvelia.activity.personal.PayPasswordActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {

    /**
     * Submits once and returns the activity, which is still open, so a test can keep typing into
     * it and retry.
     */
    private LoginPasswordActivity loginPwd(String old, String pwd, String again) {
        login("13800000001");
        LoginPasswordActivity a = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(a, R.id.et_oldpassword, old);
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_passwords, again);
        click(a, R.id.btn_sure);
        return a;
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() {
        LoginPasswordActivity a = loginPwd("123456", "abc12345", "abc12345");
        assertEquals("13800000001", text(a, R.id.tv_username));
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("abc12345", Store.str(server.store().user("1"), "log_pwd"));
    }

    @Test
    public void loginPasswordChecksInOrderThenServerRefusesWrongOldAndDifferentNew() {
        // Empty fields are checked without waiting, in the order old, new, confirm. Each retry
        // fills only the field that was just reported.
        LoginPasswordActivity a = loginPwd("", "", "");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_oldpassword, "123456");
        click(a, R.id.btn_sure);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_password, "abc12345");
        click(a, R.id.btn_sure);
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());

        // A mismatched repeat and a wrong old password are both answered through waitForToast.
        // Afterwards the activity stays open and the stored password keeps its seed value.
        type(a, R.id.et_passwords, "abc99999");
        click(a, R.id.btn_sure);
        waitForToast("两次输入的密码不一致");
        type(a, R.id.et_oldpassword, "999999");
        type(a, R.id.et_passwords, "abc12345");
        click(a, R.id.btn_sure);
        waitForToast("原密码错误");
        assertFalse(a.isFinishing());
        assertEquals("123456", Store.str(server.store().user("1"), "log_pwd"));
    }

    private PayPasswordActivity payPwd() {
        login("13800000001");
        PayPasswordActivity a = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        assertEquals("13800000001", text(a, R.id.tv_phone));
        click(a, R.id.tmb_code);
        waitForToast("验证码已发送");
        return a;
    }

    private static void setPayPwd(PayPasswordActivity a, String code) {
        type(a, R.id.et_code, code);
        type(a, R.id.et_pay_password, "246810");
        type(a, R.id.et_pay_password_again, "246810");
        click(a, R.id.btn_suer);
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeAndNotWithAWrongOne() {
        PayPasswordActivity a = payPwd();
        String code = server.smsCode("13800000001");
        // Picks a code that differs from the one the server sent: 111111 if the real code is
        // 000000, otherwise 000000. The wrong-code case can therefore never match by chance.
        setPayPwd(a, code.equals("000000") ? "111111" : "000000");
        waitForToast("短信验证码错误");
        assertFalse(a.isFinishing());
        assertEquals("123456", Store.str(server.store().user("1"), "pay_pwd"));

        setPayPwd(a, code);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("246810", Store.str(server.store().user("1"), "pay_pwd"));
    }
}
