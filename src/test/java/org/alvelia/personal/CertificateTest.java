/*
 * Runs the personal certification form through its empty-field checks, an image upload and a
 * submit, then reads the detail screen for a pending user and for an approved user. The first test
 * logs in user 3 and submits after each field is filled, so each refusal names the next missing
 * field. After the upload and the real submit it expects the store to hold verify_status 0 and the
 * form to start the detail activity. The second test opens the detail screen directly for user 1,
 * whose seeded record is approved.
 */
package org.alvelia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.personal.PersonalCertificateActivity;
import org.alvelia.activity.personal.PersonalCertificateDetailActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CertificateTest extends AppTest {

    /**
     * Checks the latest toast right after the click with no waiting, so it only suits refusals
     * that are shown before the click returns.
     */
    private void submitAndSee(PersonalCertificateActivity a, String toast) {
        click(a, R.id.ll_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationIsSubmittedAndWaitsForReview() throws Exception {
        login("13800000003");
        PersonalCertificateActivity a = Robolectric.buildActivity(PersonalCertificateActivity.class).setup().get();
        // each empty field is refused in the code's order; the wallet address is optional
        submitAndSee(a, "请输入姓名");
        type(a, R.id.et_user_name, "王五");
        submitAndSee(a, "请输入身份证号码");
        type(a, R.id.et_id_num, "110101199505051234");
        submitAndSee(a, "请输入银行卡号");
        type(a, R.id.et_bank_card, "6222020200005555555");
        submitAndSee(a, "请选择支付宝收款码");

        // The fourth submit above was refused for the missing image, so the picker and its upload
        // toast must come before the real submit.
        pick(a, R.id.imageview, "从相册选取");
        waitForToast("上传成功");
        click(a, R.id.ll_submit);
        waitForToast("提交成功，等待审核");
        assertTrue(a.isFinishing());
        assertEquals(0, Store.num(server.store().user("3"), "verify_status"));

        // The detail screen is built from the Intent the form started, so any extras that Intent
        // carries reach the detail activity.
        Intent next = waitForStarted(a);
        assertEquals(PersonalCertificateDetailActivity.class.getName(), next.getComponent().getClassName());
        PersonalCertificateDetailActivity d = Robolectric.buildActivity(PersonalCertificateDetailActivity.class, next).setup().get();
        waitFor(() -> "等待审核".equals(text(d, R.id.tv_verify_status)));
        assertEquals("王五", text(d, R.id.tv_user_name));
        assertEquals("6222020200005555555", text(d, R.id.tv_bank_card));
    }

    @Test
    public void verifiedUserSeesTheRecordPassed() {
        login("13800000001");
        PersonalCertificateDetailActivity d = Robolectric.buildActivity(PersonalCertificateDetailActivity.class).setup().get();
        waitFor(() -> "通过".equals(text(d, R.id.tv_verify_status)));
        assertEquals("110101199001011234", text(d, R.id.tv_id_num));
        assertEquals("中国工商银行", text(d, R.id.tv_open_bank));
    }
}
