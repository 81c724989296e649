/*
 * Drives the me tab (tab 3) for a signed-in user: the profile, wallet and income figures, how they
 * reload on each resume after edits to the store, and which screen each row or grid cell starts.
 * openMe is the shared entry point; it waits until every figure has replaced its layout default
 * before any test reads the screen.
 */
package org.alvelia.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.EarningsActivity;
import org.alvelia.activity.personal.MissionManageActivity;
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
        // three replies: the user, the wallet and the income (the layout shows 0 until they land)
        waitFor(() -> text(a, R.id.tv_user_id).equals("ID:1") && !text(a, R.id.tv_ebc).equals("0")
                && !text(a, R.id.tv_total_income).equals("0"));
        return a;
    }

    @Test
    public void meTabShowsTheUserAndRefreshesOnEveryResume() {
        MainActivity a = openMe();
        // These values come from stored user 1; the trailing space belongs to the label text as
        // shown.
        assertEquals("头衔:代理 ", text(a, R.id.tv_level_name));
        assertEquals("500.00", text(a, R.id.tv_yue));
        assertEquals("20.00", text(a, R.id.tv_total_income));
        assertEquals("120.00", text(a, R.id.tv_ebc));
        assertEquals("300.00", text(a, R.id.tv_ore));
        assertEquals("80.00", text(a, R.id.tv_vendibility));

        JsonObject u = server.store().user("1");
        u.addProperty("assets_num", "480.00");
        u.addProperty("user_level", 1);
        // Pausing and resuming fetches the user again, so the new balance and level appear without
        // reopening the activity.
        controller.pause().resume();
        waitFor(() -> text(a, R.id.tv_yue).equals("480.00"));
        assertEquals("头衔:用户", text(a, R.id.tv_level_name));

        u.addProperty("store_status", 1);
        // A store_status of 1 together with an end_time in the future switches the title to the
        // merchant VIP label.
        u.addProperty("end_time", "2099-01-01 00:00:00");
        controller.pause().resume();
        waitFor(() -> text(a, R.id.tv_level_name).equals("头衔:商家 VIP "));
    }

    /** The rows that the wallet and merchant tests don't already take (earnings, balance, recharge, withdraw, orders, partners, merchant). */
    @Test
    public void meTabRowsOpenTheirScreens() {
        MainActivity a = openMe();
        // Each pair maps a clickable view id to the screen class it must start; the loop checks
        // them in order, with each waitForStarted matched to the click just before it.
        Object[][] rows = {{R.id.set, SettingActivity.class},
                {R.id.ll_collect, PersonalCollectActivity.class}, {R.id.ll_PersonalLessont, PersonalLessontActivity.class},
                {R.id.ll_PersonalHistory, PersonalLearningActivity.class}, {R.id.ll_more_mission, MissionManageActivity.class},
                {R.id.iv_vip, VipActivity.class}, {R.id.iv_agency, AgencyActivity.class}, {R.id.ll_share, ShareActivity.class},
                {R.id.ll_official, OfficialActivity.class},
                {R.id.ll_personal_certificate, PersonalCertificateDetailActivity.class}}; // verified
        for (Object[] row : rows) {
            click(a, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), nextClass(a));
        }
        click(a, R.id.ll_ebc);
        Intent ebc = waitForStarted(a);
        // The class and the type extra are joined into one string so a failure shows both; the ebc
        // row must pass type 2.
        assertEquals(EarningsActivity.class.getName() + " 2", ebc.getComponent().getClassName() + " " + ebc.getIntExtra("type", -1));
        click(a, R.id.tv_transaction);
        // The transaction row is checked by the data URI it opens, not by a class.
        assertEquals("https://trade.example/login.html", waitForStarted(a).getDataString());
        AdapterView<?> grid = a.findViewById(R.id.gv_mission_state);
        // Cell 1 of the state grid passes childPos 2, one more than its position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent missions = waitForStarted(a);
        assertEquals(MissionManageActivity.class.getName(), missions.getComponent().getClassName());
        assertEquals(2, missions.getIntExtra("childPos", -1));
    }
}
