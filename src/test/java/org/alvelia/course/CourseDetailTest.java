/*
 * Tests the course detail screen with its player, favourite button and purchase dialog, and the
 * web course screen, against the stub server. Screens are built from the Intent their own
 * startActivity helper creates. Tests then wait for shown texts, for the GSY video manager to hold
 * this screen's player, or for rows in the server's store. Bought state is read both from the
 * screen (player and buy button) and from the server (purchases, balances and study records).
 * Playback time is advanced by idling the main looper.
 */
package org.alvelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.activity.personal.PersonalLessontActivity;
import org.alvelia.stubserver.Store;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 4 (detail, player, favourites, buying) and job 5 (web course), with the purchase rules. */
public class CourseDetailTest extends CourseTestBase {

    private DetailMoreTypeActivity openCourse(String code) {
        // Only the course code is set; the other four arguments are passed empty.
        return open(DetailMoreTypeActivity.class, startedBy(h -> DetailMoreTypeActivity.startActivity(h, code, "", "", "", "")));
    }

    private static void back(DetailMoreTypeActivity a) {
        // Sends a back key-down straight to the screen. In these tests this is the step that makes
        // the screen send its study record.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Waits until the course has loaded (its favourite state shows) and is known as unbought (the player hides). */
    private static void waitUnbought(DetailMoreTypeActivity a) {
        // An icon other than btn_star_big_off is taken as the favourite state having loaded.
        // Together with the hidden player, it marks the course as unbought.
        waitFor(() -> a.detailPlayer.getVisibility() == View.GONE && icon(a) != android.R.drawable.btn_star_big_off);
    }

    private static int icon(DetailMoreTypeActivity a) {
        // Reads which drawable resource the favourite image was created from, via its Robolectric
        // shadow, so the on and off states compare as resource ids.
        return shadowOf(((ImageView) a.findViewById(R.id.class_collect)).getDrawable()).getCreatedFromResId();
    }

    /** The showing dialog that holds the view. */
    private static Dialog dialogWith(int id) {
        // Scans every dialog shown so far and takes the first one still showing that contains the
        // view. Fails the test if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog shows " + id);
    }

    @Test
    public void freeCourseShowsItsTabsAndPlaysTheChosenPublicVideo() {
        login("13800000001");
        DetailMoreTypeActivity a = openCourse("K001");
        waitShown(a, "1.1 认识工作表");
        waitShown(a, "简介");
        waitShown(a, "从录入到分析，掌握Excel常用函数、数据透视表和图表。");
        // The player is ready once the video manager's current player is this screen's.
        waitFor(() -> GSYVideoManager.instance().getPlayer() == a.detailPlayer);
        assertEquals(View.VISIBLE, a.detailPlayer.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bt_buy).getVisibility());
        // Opens the second chapter first, so its lesson row is shown before it is tapped.
        tapRow(a, "第二章 函数与透视表");
        tapRow(a, "2.1 常用函数");
        assertEquals("2.1 常用函数", text(a, R.id.activity_detail_player_tv_name));
        waitShown(a, "讲师").performClick();
        waitShown(a, "王晓明");
        // Seven seconds of looper time count as seven seconds of playback, so the record below
        // must report endTime 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        back(a);
        // The record is looked up by the resource code of the lesson tapped above, which shows the
        // chosen video was reported, not the first.
        waitFor(() -> server.store().find("study_records", "resourceCode", "R010201") != null);
        assertEquals("7", Store.str(server.store().find("study_records", "resourceCode", "R010201"), "endTime"));
    }

    @Test
    public void unboughtChargedCourseKeepsThePlayerHiddenAndReportsNoTime() {
        // This course is charged and unbought. verify_status is kept so that buying is not stopped
        // at verification.
        loginKeepingStatus("13800000001");
        DetailMoreTypeActivity a = openCourse("K002");
        waitUnbought(a);
        waitShown(a, "1.1 版式原则");
        assertEquals(View.GONE, a.detailPlayer.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_buy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_detail_player_ry_bg).getVisibility());
        // With the player hidden, its position must stay the same across five seconds of looper
        // time.
        int at = a.detailPlayer.getCurrentPositionWhenPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(at, a.detailPlayer.getCurrentPositionWhenPlaying());
        back(a);
        // Runs pending main-thread work, so any study record would already have been sent before
        // the store is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.store().find("study_records", "courseCode", "K002"));
    }

    @Test
    public void buyingWithEbcChargesItAndOpensTheCourseAfterwards() throws Exception {
        loginKeepingStatus("13800000001");
        DetailMoreTypeActivity a = openCourse("K002");
        waitUnbought(a);
        click(a, R.id.bt_buy);
        // The buy button opens a list dialog of payment ways, and the first item is chosen.
        ListView ways = ((AlertDialog) dialogWith(R.id.select_dialog_listview)).getListView();
        assertEquals("EBC付款", ways.getAdapter().getItem(0));
        ways.performItemClick(null, 0, 0);
        payWith("123456");
        waitForToast("购买成功");
        Intent mine = waitForStarted(a);
        assertEquals("100.00", Store.str(server.store().userByPhone("13800000001"), "sale_num"));
        // The Intent started after buying opens the bought-courses list, which must include this
        // course.
        waitShown(open(PersonalLessontActivity.class, mine), "PPT设计进阶");

        // The server's own purchase check must answer 1 for this user and course.
        assertTrue(get("courseBuy/courseIsBuy?userCode=13800000001&courseCode=K002").contains("\"data\":1"));
        // Reopening the course must now show the player and hide the buy button.
        DetailMoreTypeActivity again = openCourse("K002");
        waitFor(() -> GSYVideoManager.instance().getPlayer() == again.detailPlayer);
        assertEquals(View.VISIBLE, again.detailPlayer.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.bt_buy).getVisibility());
    }

    @Test
    public void buyingNeedsVerificationSixDigitsTheRightPasswordAndEnoughBalance() {
        // login() alone does not keep verify_status, so the first tap on buy is refused with the
        // verification toast.
        login("13800000002");
        DetailMoreTypeActivity a = openCourse("K004");
        waitUnbought(a);
        click(a, R.id.bt_buy);
        waitForToast("请先通过个人认证");
        // Marks the user as verified locally, so the next tap reaches the payment dialog.
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "verify_status", "1");
        click(a, R.id.bt_buy);
        // Each attempt gets one step further: fewer than six digits, then a wrong password, then
        // the right one with too small a balance.
        payWith("12345");
        waitForToast("请正确输入支付密码");
        payWith("111111");
        waitForToast("支付密码错误");
        Dialog pop = payWith("654321");
        waitForToast("余额不足");
        // A balance refusal keeps the payment dialog open and changes neither the balance nor the
        // purchases.
        assertTrue(pop.isShowing());
        assertEquals("50.00", Store.str(server.store().userByPhone("13800000002"), "assets_num"));
        assertNull(server.store().find("course_buys", "courseCode", "K004"));
    }

    @Test
    public void favouriteTwiceTogglesBack() {
        login("13800000001");
        DetailMoreTypeActivity a = openCourse("K003");
        // This course starts as a favourite for this user, so the first tap removes it and the
        // second adds it back.
        waitFor(() -> icon(a) == R.mipmap.ic_collect_s);
        click(a, R.id.class_collect);
        waitForToast("已取消收藏");
        assertEquals(R.mipmap.ic_collect_n, icon(a));
        assertNull(server.store().find("course_collects", "courseCode", "K003"));
        click(a, R.id.class_collect);
        waitForToast("收藏成功");
        assertEquals(R.mipmap.ic_collect_s, icon(a));
        assertEquals("13800000001", Store.str(server.store().find("course_collects", "courseCode", "K003"), "userCode"));
    }

    @Test
    public void webCourseOpensItsLinkForAVerifiedUser() {
        login("13800000001");
        WebLessonActivity a = open(WebLessonActivity.class, startedBy(h -> WebLessonActivity.startActivity(h, "K007")));
        waitFor(() -> "从选品到推广".equals(text(a, R.id.tv_text1)));
        click(a, R.id.bt_go);
        waitForToast("请先通过个人认证");
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "verify_status", "1");
        click(a, R.id.bt_go);
        // Once the user is verified, the button starts a view Intent for the course link instead
        // of an in-app screen.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app.learnhub.example/web/k007", browser.getDataString());
    }

    @Test
    public void webCourseButtonDoesNothingBeforeTheCourseArrives() {
        login("13800000001");
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "verify_status", "1");
        WebLessonActivity a;
        // The tap falls before the course data arrives, so it must start nothing. The data still
        // loads after the block ends.
        synchronized (server) { // the server answers only after this block
            a = open(WebLessonActivity.class, startedBy(h -> WebLessonActivity.startActivity(h, "K007")));
            click(a, R.id.bt_go);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        waitFor(() -> "从选品到推广".equals(text(a, R.id.tv_text1)));
    }
}
