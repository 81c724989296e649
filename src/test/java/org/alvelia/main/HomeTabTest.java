/*
 * Drives the home tab (tab 0) of MainActivity: first what the promotions list, banner, notice
 * ticker and course grids show, then where each tap leads, and finally that rows tapped while a
 * pull-to-refresh is pending do not break the reload. The helpers read the banner pager, the
 * ticker text and recycler rows scrolled into view; row is also reused by the other tab tests. The
 * first test edits task rows in the store before open, so those edits must come before the
 * activity is built.
 */
package org.alvelia.main;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.WebTitleActivity;
import org.alvelia.activity.home.GoodsActivity;
import org.alvelia.activity.home.LearnerActivity;
import org.alvelia.activity.home.TipsActivity;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.activity.mission.MissionDetailsActivity;
import org.alvelia.fragment.newHomeFragment;
import org.alvelia.stubserver.Store;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.util.List;

public class HomeTabTest extends TabTest {

    /**
     * Returns the store row of a task by its task_id; the first test edits these rows before
     * opening the tab.
     */
    private JsonObject task(String id) {
        return server.store().find("tasks", "task_id", id);
    }

    /**
     * Re-read on each call, so a waitFor that uses it sees the adapter once it has been set.
     */
    private static ViewPager bannerPager(MainActivity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    /** A row of a recycler list, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // Scrolling first gets the row bound; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out, hence the wait before the return.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String ticker(MainActivity a) {
        // Reads the ticker's second child as the notice text currently shown.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.looperTextView)).getChildAt(1)).getText().toString();
    }

    @Test
    public void homeTabShowsBannerNoticesPromotionsAndCourses() {
        login(U1);
        // Task 2 is promoted with a zero EBC reward, and task 3 is promoted but its status 4 keeps
        // it off the list, so two promoted rows are expected.
        task("2").addProperty("is_promotion", 1);
        task("2").addProperty("unit_ebc", "0.00");
        task("3").addProperty("is_promotion", 1);
        task("3").addProperty("task_status", 4); // taken off the list: not promoted on the home tab
        MainActivity a = open(0);

        RecyclerView promos = a.findViewById(R.id.rv_misson);
        // Two rows: task 2 and task 1, the one promoted row the store holds by default; task 3 is
        // left out.
        waitFor(() -> promos.getAdapter().getItemCount() == 2);
        View row = row(promos, 0); // newest first
        assertEquals("下载注册任务2", text(row, R.id.tv_title));
        // A unit_ebc of 0.00 hides the reward label as INVISIBLE, which keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_unit_ebc).getVisibility()); // no EBC reward
        row = row(promos, 1);
        assertEquals("下载注册任务1", text(row, R.id.tv_title));
        assertEquals("剩余5次", text(row, R.id.tv_task_num));
        assertEquals("1.50", text(row, R.id.tv_unit_price));
        assertEquals("下载注册", text(row, R.id.iv_category_name));
        // Task 1's reward label shows an E prefix followed by two decimals.
        assertEquals("E 1.00", text(row, R.id.tv_unit_ebc));

        // Both checks poll, because the banner adapter and the ticker text are set only after the
        // activity opens.
        waitFor(() -> bannerPager(a).getAdapter() != null && bannerPager(a).getAdapter().getCount() == 3);
        waitFor(() -> ticker(a).equals("提现到账时间说明")); // the newest notice first

        List<JsonObject> recommend = server.store().where("courses", "isRecommend", "1");
        AdapterView<?> gvRecommend = a.findViewById(R.id.fragment_home_gv_recommend);
        // The grids are capped at four cells: six recommended courses would give a count of 4.
        waitFor(() -> gvRecommend.getCount() == Math.min(4, recommend.size()));
        assertEquals(Store.str(recommend.get(0), "courseName"), text(gvRecommend.getChildAt(0), R.id.tv_courseName));
        AdapterView<?> gvPublic = a.findViewById(R.id.fragment_home_gv_public);
        List<JsonObject> publicity = server.store().where("courses", "isCharge", "1");
        waitFor(() -> gvPublic.getCount() == Math.min(4, publicity.size()));
        assertEquals(Store.str(publicity.get(0), "courseName"), text(gvPublic.getChildAt(0), R.id.layout_home_recommend_item_tv_title));
    }

    @Test
    public void homeTabTapsOpenTheirScreens() {
        login(U1);
        MainActivity a = open(0);
        RecyclerView promos = a.findViewById(R.id.rv_misson);
        // Waits for the single default promoted row and for banner pages, so the clicks below land
        // on views that are bound.
        waitFor(() -> promos.getChildCount() == 1 && bannerPager(a).getChildCount() > 0);

        bannerPager(a).getChildAt(0).performClick();
        Intent web = waitForStarted(a);
        assertEquals(WebTitleActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.learnhub.example/news/1", web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));

        promos.getChildAt(0).performClick();
        Intent detail = waitForStarted(a);
        assertEquals(MissionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("task_id"));
        assertEquals("下载注册任务1", detail.getStringExtra("task_title"));
        assertEquals("5", detail.getStringExtra("task_num"));
        assertEquals("1.50", detail.getStringExtra("unit_price"));

        AdapterView<?> gvRecommend = a.findViewById(R.id.fragment_home_gv_recommend);
        waitFor(() -> gvRecommend.getChildCount() > 0);
        JsonObject course = server.store().where("courses", "isRecommend", "1").get(0);
        gvRecommend.performItemClick(gvRecommend.getChildAt(0), 0, 0);
        Intent lesson = waitForStarted(a);
        // The expected screen depends on the course: a courseType of "0" opens
        // DetailMoreTypeActivity, and any other value opens WebLessonActivity.
        assertEquals(("0".equals(Store.str(course, "courseType")) ? DetailMoreTypeActivity.class : WebLessonActivity.class).getName(),
                lesson.getComponent().getClassName());

        click(a, R.id.ll_tips);
        // nextClass waits for the started intent and returns only its class name.
        assertEquals(TipsActivity.class.getName(), nextClass(a));
        click(a, R.id.looperTextView);
        assertEquals(TipsActivity.class.getName(), nextClass(a));
        click(a, R.id.iv_learner);
        assertEquals(LearnerActivity.class.getName(), nextClass(a));
        click(a, R.id.ll_award);
        // The award entry starts no screen; it only shows a toast.
        assertEquals("暂未开放...", ShadowToast.getTextOfLatestToast());

        AdapterView<?> types = a.findViewById(R.id.fragment_home_gv_type);
        // Type cell 2 opens the goods screen, while cell 0 only shows a toast; cells are addressed
        // by their grid position.
        types.performItemClick(types.getChildAt(2), 2, 2);
        assertEquals(GoodsActivity.class.getName(), nextClass(a));
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals("正在开发中...", ShadowToast.getTextOfLatestToast());

        // These two rows switch the tab host instead of starting screens: the mission row moves to
        // tab 1, and after the reset to tab 0 the class row moves to tab 2.
        click(a, R.id.ll_misson);
        assertEquals(1, tabs(a).getCurrentTab());
        tabs(a).setCurrentTab(0);
        click(a, R.id.ll_class);
        assertEquals(2, tabs(a).getCurrentTab());
    }

    @Test
    public void tappingAPromotionBetweenPullToRefreshAndTheReplyIsIgnored() {
        login(U1);
        MainActivity a = open(0);
        RecyclerView promos = a.findViewById(R.id.rv_misson);
        // Binding row 0 first ensures the list is filled before the refresh starts.
        row(promos, 0);
        ((newHomeFragment) fragment(a, newHomeFragment.class)).onBGARefreshLayoutBeginRefreshing(a.findViewById(R.id.fragment_home_layout_refresh));
        // After the refresh callback is called directly above, an explicit measure and layout make
        // the recycler lay out its rows again, so there are child views to click while the reply
        // is still pending.
        promos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        promos.layout(0, 0, 1000, 400);
        for (int i = 0; i < promos.getChildCount(); i++) promos.getChildAt(i).performClick(); // the rows still shown
        // Only the settled count is asserted: a single promoted row once the reply lands, with the
        // clicks made before it not failing the run.
        waitFor(() -> promos.getAdapter().getItemCount() == 1);
    }
}
