/*
 * Drives the tasks tab (tab 1): the category radio buttons and their pager pages, paging through
 * load-more, refresh going back to the first page, filtering by a search keyword, and removal of a
 * receiver when the activity is destroyed. Pages are found by the tag FragmentPagerAdapter gives
 * its fragments. loadMore advances the main looper by hand past the list's timed delays.
 */
package org.alvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.mission.MissionDetailsActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MissionTabTest extends TabTest {

    /** The view of the category page at this pager position, once it is there. */
    private static Fragment page(MainActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.activity_base_viewpager_vp_content);
        Fragment[] f = new Fragment[1];
        // The tag has the android:switcher:<pager id>:<position> form used by
        // FragmentPagerAdapter; the wait covers both the fragment and its view being created.
        waitFor(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + position)) != null
                && f[0].getView() != null);
        return f[0];
    }

    private static RecyclerView list(MainActivity a, int position) {
        return page(a, position).getView().findViewById(R.id.layout_base_refresh_list_data);
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) HomeTabTest.row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static void waitForRows(RecyclerView rv, int n) {
        waitFor(() -> rv.getAdapter().getItemCount() == n);
    }

    @Test
    public void tasksTabListsCategoriesAndTheirTasks() {
        login(U1);
        MainActivity a = open(1);
        RadioGroup tags = a.findViewById(R.id.activity_radio_title_filter_widge_title_ragTag);
        // Four categories are expected: the all entry plus three task categories.
        waitFor(() -> tags.getChildCount() == 4);
        String[] names = {"全部", "下载注册", "关注点赞", "问卷调查"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], ((RadioButton) tags.getChildAt(i)).getText().toString());

        RecyclerView all = list(a, 0);
        // The first page holds 10 rows, and the promoted task comes first.
        waitForRows(all, 10);
        assertEquals("下载注册任务1", title(all, 0)); // the promoted one first
        HomeTabTest.row(all, 0).performClick();
        Intent detail = waitForStarted(a);
        assertEquals(MissionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("task_id"));
        assertEquals("1.50", detail.getStringExtra("unit_price"));

        ((RadioButton) tags.getChildAt(3)).setChecked(true);
        // Checking the fourth radio button moves the pager to position 3, so the buttons and the
        // pages share positions.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.activity_base_viewpager_vp_content)).getCurrentItem());
        RecyclerView survey = list(a, 3);
        // Only one row is shown for that category.
        waitForRows(survey, 1);
        assertEquals("问卷调查任务16", title(survey, 0));
    }

    /** Pulls up for more: the page is fetched after 500 ms, the footer hides 300 ms after that. */
    private static void loadMore(BGARefreshLayout refresh) {
        refresh.beginLoadingMore();
        // idleFor runs the main looper's delayed posts across 900 ms, which covers the 500 ms
        // fetch delay plus the 300 ms footer delay with time to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    @Test
    public void loadMoreStopsAfterAShortPageAndRefreshStartsOver() {
        login(U1);
        MainActivity a = open(1);
        RecyclerView all = list(a, 0);
        BGARefreshLayout refresh = page(a, 0).getView().findViewById(R.id.layout_base_refresh_list_refreshLayout);
        waitForRows(all, 10);

        loadMore(refresh);
        // The second page adds 6 rows, so 10 + 6 = 16.
        waitForRows(all, 16);

        loadMore(refresh); // page 2 had 6 rows: no page 3
        assertEquals("没有最新数据了", ShadowToast.getTextOfLatestToast());
        // A page shorter than 10 rows means there are no further pages, so the count stays at 16
        // and a toast is shown instead.
        assertEquals(16, all.getAdapter().getItemCount());

        server.store().find("tasks", "task_id", "16").addProperty("task_status", 3); // ended meanwhile
        refresh.beginRefreshing();
        // Refresh goes back to the first 10 rows and restarts paging.
        waitForRows(all, 10);
        loadMore(refresh);
        // With task 16 ended, the second page has 5 rows, so 10 + 5 = 15; this shows load-more
        // works again after a refresh.
        waitForRows(all, 15);
    }

    @Test
    public void closingTheMainScreenLeavesNoSearchReceiverBehind() {
        login(U1);
        page(open(1), 0);
        // Destroying the activity must unregister the receiver for the javaReceiver action, so
        // that none is left behind.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("javaReceiver")));
    }

    @Test
    public void searchKeywordFiltersTheTaskList() {
        login(U1);
        MainActivity a = open(1);
        RecyclerView all = list(a, 0);
        waitForRows(all, 10);
        // Typing the keyword and tapping the search label narrows the list to the 3 tasks whose
        // titles contain it.
        type(a, R.id.et_sousuo, "关注");
        click(a, R.id.tv_sousuo);
        waitForRows(all, 3);
        for (int i = 0; i < 3; i++) assertTrue(title(all, i).contains("关注"));
    }
}
