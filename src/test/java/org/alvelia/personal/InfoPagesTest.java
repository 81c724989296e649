/*
 * Checks screens that show fixed or passed-in content. These are the titles of static pages,
 * copy-to-clipboard on the official page, the about page's version and service phone, a message
 * detail built from a MessageEntity, and a web page's title. Pages that have their own static
 * startActivity helper are reached through startedBy and open, so each activity receives the
 * Intent its helper builds.
 */
package org.alvelia.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.activity.WebTitleActivity;
import org.alvelia.activity.personal.AboutActivity;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.MessageDetailActivity;
import org.alvelia.activity.personal.OfficialActivity;
import org.alvelia.activity.personal.ProcedureFeeActivity;
import org.alvelia.activity.personal.VipDetailActivity;
import org.alvelia.api.entity.MessageEntity;
import org.alvelia.api.entity.user.AppBaseDataVO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InfoPagesTest extends AppTest {

    /**
     * Reads the shared top bar title view, which each of these activities is expected to carry
     * under the same id.
     */
    private static String title(Activity a) {
        return text(a, R.id.activity_base_title_top_bar_tv_title);
    }

    @Test
    public void staticPagesShowTheirTitles() {
        assertEquals("城市代理", title(Robolectric.buildActivity(AgencyActivity.class).setup().get()));
        assertEquals("提现说明", title(Robolectric.buildActivity(ProcedureFeeActivity.class).setup().get()));
        assertEquals("特权说明", title(Robolectric.buildActivity(VipDetailActivity.class).setup().get()));
    }

    @Test
    public void officialCopiesTheTappedLine() {
        OfficialActivity a = Robolectric.buildActivity(OfficialActivity.class).setup().get();
        // Each tapped line must produce a toast of the copy message followed by that line, and the
        // clipboard must then hold exactly that line. The second pass therefore shows the
        // clipboard was replaced, not added to.
        for (int id : new int[]{R.id.textView1, R.id.textView2}) {
            String line = text(a, id);
            click(a, id);
            assertEquals("复制成功!" + line, ShadowToast.getTextOfLatestToast());
            assertEquals(line, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        }
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity a = open(startedBy(AboutActivity::startActivity), AboutActivity.class);
        assertEquals("关于我们", title(a));
        assertEquals("版本号：1.0", text(a, R.id.activity_about_tv_version));
    }

    @Test
    public void aboutShowsTheServicePhoneOfTheBaseData() {
        AppBaseDataVO base = new AppBaseDataVO();
        base.setService_phone("400-800-1234");
        // The base data is set on the UserManager instance before the activity opens, so the about
        // page must pick it up when it starts.
        UserManager.getInstanse().setAppBaseData(base);
        AboutActivity a = open(startedBy(AboutActivity::startActivity), AboutActivity.class);
        assertEquals("400-800-1234", text(a, R.id.activity_about_tv_phone));
    }

    @Test
    public void messageDetailShowsTheMessagePassedIn() {
        MessageEntity m = new MessageEntity();
        m.setLeave_content("系统维护通知");
        // The creation date is a string of epoch milliseconds. The expected text formats the same
        // instant with the default time zone and the same pattern, so the check does not depend on
        // the machine's zone.
        m.setCreationDate("1700000000000");
        m.setNoticeUrl("http://app.learnhub.example/notice/1.html");
        MessageDetailActivity a = open(startedBy(c -> MessageDetailActivity.startActivity(c, m)), MessageDetailActivity.class);
        assertEquals("消息详情", title(a));
        assertEquals("系统维护通知", text(a, R.id.activity_message_detail_tv_title));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
                text(a, R.id.activity_message_detail_tv_date));
    }

    @Test
    public void webTitleShowsItsTitle() {
        WebTitleActivity a = open(startedBy(c -> WebTitleActivity.startActivity(c, "http://app.learnhub.example/a.html", "详情")), WebTitleActivity.class);
        // Robolectric's WebView keeps only the last loadUrl, the javascript reload after the page
        assertEquals("详情", title(a));
    }
}
