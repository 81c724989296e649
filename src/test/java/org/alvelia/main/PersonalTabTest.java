package org.alvelia.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import org.alvelia.Pay.RechargeActviity;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.home.WithdrawActivity;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.EarningsActivity;
import org.alvelia.activity.personal.MerchantCAActivity;
import org.alvelia.activity.personal.MerchantSActivty;
import org.alvelia.activity.personal.MinePartnerActivity;
import org.alvelia.activity.personal.MissionManageActivity;
import org.alvelia.activity.personal.OderActivity;
import org.alvelia.activity.personal.OfficialActivity;
import org.alvelia.activity.personal.PersonalCertificateDetailActivity;
import org.alvelia.activity.personal.PersonalCollectActivity;
import org.alvelia.activity.personal.PersonalLearningActivity;
import org.alvelia.activity.personal.PersonalLessontActivity;
import org.alvelia.activity.personal.SettingActivity;
import org.alvelia.activity.personal.VipActivity;
import org.junit.Test;

public class PersonalTabTest extends TabTest {

    private MainActivity openMe() {
        login(U1);
        MainActivity a = open(3);
        waitFor(() -> text(a, R.id.tv_user_id).equals("ID:1") && text(a, R.id.tv_ebc).length() > 0
                && text(a, R.id.tv_total_income).length() > 0);
        return a;
    }

    @Test
    public void meTabShowsTheUserAndRefreshesOnEveryResume() {
        MainActivity a = openMe();
        assertEquals("头衔:代理 ", text(a, R.id.tv_level_name));
        assertEquals("500.00", text(a, R.id.tv_yue));
        assertEquals("20.00", text(a, R.id.tv_total_income));
        assertEquals("120.00", text(a, R.id.tv_ebc));
        assertEquals("300.00", text(a, R.id.tv_ore));
        assertEquals("80.00", text(a, R.id.tv_vendibility));

        JsonObject u = server.store().user("1");
        u.addProperty("assets_num", "480.00");
        u.addProperty("user_level", 1);
        controller.pause().resume();
        waitFor(() -> text(a, R.id.tv_yue).equals("480.00"));
        assertEquals("头衔:用户", text(a, R.id.tv_level_name));

        u.addProperty("store_status", 1);
        u.addProperty("end_time", "2099-01-01 00:00:00");
        controller.pause().resume();
        waitFor(() -> text(a, R.id.tv_level_name).equals("头衔:商家 VIP "));
    }

    @Test
    public void meTabRowsOpenTheirScreens() {
        MainActivity a = openMe();
        click(a, R.id.ll_merchant);
        Intent merchant = next(a);
        assertEquals(MerchantSActivty.class.getName(), merchant.getComponent().getClassName());
        assertEquals(0, merchant.getIntExtra("store_status", -1));
        click(a, R.id.ll_mine_partner);
        Intent partners = next(a);
        assertEquals(MinePartnerActivity.class.getName(), partners.getComponent().getClassName());
        assertEquals("1", partners.getStringExtra("mTotal")); // user 2, invited by user 1
        assertEquals("1", partners.getStringExtra("perArrays"));
        assertEquals("0", partners.getStringExtra("perArrays1"));

        Object[][] rows = {{R.id.set, SettingActivity.class}, {R.id.ll_earnings, EarningsActivity.class},
                {R.id.ll_balance, EarningsActivity.class}, {R.id.ll_ebc, EarningsActivity.class},
                {R.id.tv_recharge, RechargeActviity.class}, {R.id.tv_withdrawa, WithdrawActivity.class},
                {R.id.ll_collect, PersonalCollectActivity.class}, {R.id.ll_PersonalLessont, PersonalLessontActivity.class},
                {R.id.ll_PersonalHistory, PersonalLearningActivity.class}, {R.id.ll_more_mission, MissionManageActivity.class},
                {R.id.iv_vip, VipActivity.class}, {R.id.iv_agency, AgencyActivity.class}, {R.id.ll_share, ShareActivity.class},
                {R.id.ll_order, OderActivity.class}, {R.id.ll_official, OfficialActivity.class},
                {R.id.ll_personal_certificate, PersonalCertificateDetailActivity.class}, // verified
                {R.id.iv_release_mission, MerchantCAActivity.class}};
        for (Object[] row : rows) {
            click(a, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), nextClass(a));
        }
        click(a, R.id.ll_ebc);
        assertEquals(2, next(a).getIntExtra("type", -1));
        click(a, R.id.tv_transaction);
        assertEquals("https://trade.example/login.html", next(a).getDataString());
        AdapterView<?> grid = a.findViewById(R.id.gv_mission_state);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent missions = next(a);
        assertEquals(MissionManageActivity.class.getName(), missions.getComponent().getClassName());
        assertEquals(2, missions.getIntExtra("childPos", -1));
    }
}
