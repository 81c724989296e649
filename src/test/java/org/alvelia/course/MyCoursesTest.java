/*
 * Covers the search dialog and its results, plus the personal lists: favourites, history, courses,
 * bought courses and learning records. Screens are opened from the Intent their startActivity
 * helper builds, and checked by shown texts and by the course code a tapped row starts. Learning
 * records are checked end to end: time watched in the player reaches the store, then changes the
 * remaining time the list shows. One test edits store rows so one result page cannot be read, and
 * checks that the next load-more fetches that page again.
 */
package org.alvelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.alvelia.R;
import org.alvelia.activity.personal.PersonalCollectActivity;
import org.alvelia.activity.personal.PersonalCourseActivity;
import org.alvelia.activity.personal.PersonalHistoryActivity;
import org.alvelia.activity.personal.PersonalLearningActivity;
import org.alvelia.activity.personal.PersonalLessontActivity;
import org.alvelia.activity.personal.SearchCourseActivity;
import org.alvelia.dialog.SearchDialog;
import org.alvelia.stubserver.Store;
import org.alvelia.util.ResUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 7 (search) and job 8 (my collection, courses, history and learning records). */
public class MyCoursesTest extends CourseTestBase {

    private static View searchBox(FragmentActivity host, List<String> asked) {
        // Shows a new SearchDialog whose callback appends each query to the list. It then runs the
        // main looper so the fragment's view exists, and returns that view.
        new SearchDialog("", asked::add).show(host.getSupportFragmentManager(), "SearchDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentByTag("SearchDialog").getView();
    }

    @Test
    public void searchKeepsTheHistoryAndListsCoursesByName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> asked = new ArrayList<>();
        EditText edit = searchBox(host, asked).findViewById(R.id.popwindow_layout_search_auto_edit);
        edit.setText("基金");
        // The search action from the keyboard submits the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("基金", asked.get(0));
        // Removes the first dialog so the second one can be found by the same tag. The second one
        // is expected to show the query history.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().findFragmentByTag("SearchDialog")).commitNow();
        View again = searchBox(host, asked);
        // Tapping the history row repeats the query, so the callback gets a second entry.
        tapRow(again, "基金");
        assertEquals(2, asked.size());
        assertEquals("基金", asked.get(1));

        SearchCourseActivity results = open(SearchCourseActivity.class, startedBy(h -> SearchCourseActivity.startActivity(h, asked.get(1))));
        waitShown(results, "基金定投入门");
        assertNull(shown(results.getWindow().getDecorView(), "Excel高效办公"));
        tapRow(results, "基金定投入门");
        assertEquals("K005", waitForStarted(results).getStringExtra("courseCode"));
    }

    @Test
    public void myCollectionCoursesAndBoughtListsOpenTheirCourse() {
        login("13800000001");
        // These lists belong to the logged-in user. A favourite row opens its course.
        PersonalCollectActivity collect = open(PersonalCollectActivity.class, startedBy(PersonalCollectActivity::startActivity));
        tapRow(collect, "职场沟通技巧");
        assertEquals("K003", waitForStarted(collect).getStringExtra("courseCode"));
        waitShown(open(PersonalHistoryActivity.class, startedBy(PersonalHistoryActivity::startActivity)), "职场沟通技巧");
        waitShown(open(PersonalCourseActivity.class, startedBy(PersonalCourseActivity::startActivity)), "基金定投入门");

        // Bought courses are checked with the second user, whose list holds the charged course.
        login("13800000002");
        PersonalLessontActivity bought = open(PersonalLessontActivity.class, startedBy(PersonalLessontActivity::startActivity));
        tapRow(bought, "PPT设计进阶");
        assertEquals("K002", waitForStarted(bought).getStringExtra("courseCode"));
    }

    @Test
    public void learningRecordOpensItsCourseAndShowsTheReportedTime() {
        login("13800000001");
        PersonalLearningActivity records = open(PersonalLearningActivity.class, startedBy(PersonalLearningActivity::startActivity));
        // Before any watching, the record shows the remaining time from the stored endTime.
        waitShown(records, "剩余 03:30");
        tapRow(records, "1.1 基金是什么");
        DetailMoreTypeActivity a = open(DetailMoreTypeActivity.class, waitForStarted(records));
        waitFor(() -> GSYVideoManager.instance().getPlayer() == a.detailPlayer);
        waitFor(() -> a.findViewById(R.id.bt_buy).getVisibility() == View.GONE);
        assertEquals("基金定投入门", text(a, R.id.activity_detail_player_tv_course));
        assertEquals("1.1 基金是什么", text(a, R.id.activity_detail_player_tv_name));
        // Thirty seconds of looper time are reported on back as endTime 30. The list opened
        // afterwards reads 05:00 remaining instead of 03:30, so the new report replaces the
        // earlier time rather than adding to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> "30".equals(Store.str(server.store().find("study_records", "resourceCode", "R050101"), "endTime")));
        waitShown(open(PersonalLearningActivity.class, new Intent()), "剩余 05:00");
    }

    @Test
    public void aSearchPageThatFailedIsFetchedOnTheNextLoadMore() {
        JsonObject last = null;
        // Eleven copies of an existing course match the query. With ten rows to a page, the second
        // page holds only the last copy.
        for (int i = 1; i <= 11; i++) {
            last = server.store().find("courses", "courseCode", "K005").deepCopy();
            last.addProperty("courseName", "分页课" + i);
            server.store().insert("courses", "id", last);
        }
        // Changes only the last inserted row, which is the one that falls on the second page.
        last.add("courseImg", new JsonArray()); // the second page cannot be read
        SearchCourseActivity a = open(SearchCourseActivity.class, startedBy(h -> SearchCourseActivity.startActivity(h, "分页课")));
        RecyclerView list = a.findViewById(R.id.activity_search_course_list_data);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Called directly with a null layout, as a load-more would be started.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitForToast(ResUtil.getString(R.string.please_check_net_connection));
        // Once the field is a string again, the same load-more must bring the eleventh row, so the
        // failed page was not skipped.
        last.addProperty("courseImg", "");
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
