/*
 * Checks the partner screen reached from the me tab, with its direct and second-level tabs. The
 * register helper goes through the real registration form: it reads the captcha for the form's
 * saved session id, then the SMS code, so new users join the seeded invitation tree. The team
 * helper switches tab and finds the fragment whose category argument matches the tab index. The
 * tests compare counts, rows and income with the registrations made, and check that load-more
 * stops at exactly ten partners.
 */
package org.alvelia.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.alvelia.R;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.MinePartnerActivity;
import org.alvelia.activity.personal.RegisterActivity;
import org.alvelia.fragment.MinePartnerFragment;
import org.alvelia.stubserver.Ledger;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class PartnerTest extends MeTabTest {

    private MinePartnerActivity partners() {
        return open(fromMeTab("13800000001", R.id.ll_mine_partner), MinePartnerActivity.class);
    }

    private static String tabs(MinePartnerActivity a) {
        RadioGroup g = a.findViewById(R.id.activity_radio_title_filter_widge_title_ragTag);
        return ((TextView) g.getChildAt(0)).getText() + " " + ((TextView) g.getChildAt(1)).getText() + " " + text(a, R.id.tv_total);
    }

    /** Opens the tab (0 direct, 1 second level) and waits for its n partners. */
    private static RecyclerView team(MinePartnerActivity a, int tab, int n) {
        RadioGroup g = a.findViewById(R.id.activity_radio_title_filter_widge_title_ragTag);
        // Clicking the tab and idling the looper lets that tab's fragment attach before the
        // fragment list is searched.
        g.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by their category argument, compared with the tab index as
            // a string, so tab 1 matches category "1".
            if (f instanceof MinePartnerFragment && f.getArguments().getString("category").equals("" + tab)) return rows(f.getView(), n);
        }
        throw new AssertionError("no tab " + tab);
    }

    private void register(String phone, String invite) {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The captcha is keyed by the session id the form saved, so typing can only start once the
        // server holds a captcha for it.
        waitFor(() -> server.captchaOf(UserInfoDataSave.get(r, "phpsessid")) != null);
        type(r, R.id.fragment_register_edt_name, phone);
        type(r, R.id.fragment_login_edt_twcode, server.captchaOf(UserInfoDataSave.get(r, "phpsessid")));
        click(r, R.id.fragment_register_tmb_code);
        waitFor(() -> server.smsCode(phone) != null);
        type(r, R.id.et_invite, invite);
        type(r, R.id.fragment_register_edt_sec_code, server.smsCode(phone));
        type(r, R.id.fragment_register_edt_password, "abc123");
        type(r, R.id.fragment_register_pay_password, "112233");
        click(r, R.id.fragment_register_btn_register);
        waitFor(r::isFinishing);
    }

    /** Seed: user 2 invited by user 1. Registrations with invite codes add a direct and a second-level partner. */
    @Test
    public void partnersShowBothLevelsWithTheirIncomeAndFollowRegistrations() {
        // Credits user 2 with 8 of income, so that user's direct row shows ¥ 8.00 as team income.
        Ledger.move(server.store(), server.store().user("2"), Ledger.INCOME, new BigDecimal("8"), "任务奖励", 1, "");
        // The first code belongs to user 2 and the second to user 1. User 1 therefore ends with
        // two direct partners and one second-level partner.
        register("13900000011", "D4E5F6");
        register("13900000012", "A1B2C3");
        MinePartnerActivity a = partners();
        assertEquals("直推伙伴(2) 二级伙伴(1) 3", tabs(a));
        RecyclerView direct = team(a, 0, 2);
        // The newest registration is listed first, ahead of the seeded user 2.
        assertEquals("139****0012", cell(direct, 0, R.id.tv_nickname));
        assertEquals("138****0002 头衔:商家 VIP  ¥ 8.00", cell(direct, 1, R.id.tv_nickname) + " " + cell(direct, 1, R.id.tv_user_level)
                + " " + cell(direct, 1, R.id.tv_team_income));
        RecyclerView second = team(a, 1, 1);
        assertEquals("139****0011 头衔:用户", cell(second, 0, R.id.tv_nickname) + " " + cell(second, 0, R.id.tv_user_level));
        click(a, R.id.tv_share);
        open(waitForStarted(a), ShareActivity.class);
    }

    @Test
    public void loadMoreAfterExactlyTenPartnersEndsWithNoMoreData() {
        // Nine copies of user 2 join the seeded direct partner to make exactly ten.
        for (int i = 0; i < 9; i++) server.store().insert("users", "user_id", server.store().user("2").deepCopy());
        RecyclerView direct = team(partners(), 0, 10);
        BGARefreshLayout refresh = (BGARefreshLayout) direct.getParent();
        // Pulls up again, idling the looper each time, until the no-more toast appears. The count
        // staying at ten shows no rows were repeated.
        waitFor(() -> { // pulls up again until told there is nothing more
            refresh.beginLoadingMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            return "没有最新数据了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(10, direct.getAdapter().getItemCount());
    }
}
