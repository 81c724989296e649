/*
 * Drives the course tab (tab 2) of MainActivity and checks that each list on it shows the first
 * matching row of the stub server's store, then that each tap starts the expected screen with the
 * expected extras. Expected values are read back from server.store() instead of being written into
 * the test, so the assertions follow whatever rows the store holds. The search test follows the
 * search dialog from the icon to the results screen.
 */
package org.alvelia.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.course.LecturerDetailsActivity;
import org.alvelia.activity.lesson.LessonManageActivity;
import org.alvelia.activity.lesson.SpecialActivity;
import org.alvelia.activity.personal.SearchCourseActivity;
import org.alvelia.dialog.SearchDialog;
import org.alvelia.stubserver.Store;
import org.junit.Test;

import java.util.List;

public class CourseTabTest extends TabTest {

    /**
     * Gives one field of the i-th row whose key column equals value. For example, name("courses",
     * "isCharge", "0", 0, "courseName") gives the first free course's name; get(i) throws, failing
     * the test, when fewer than i+1 rows match.
     */
    private String name(String table, String key, String value, int i, String field) {
        return Store.str(server.store().where(table, key, value).get(i), field);
    }

    @Test
    public void coursesTabShowsTheCourseHomeAndLecturers() {
        login(U1);
        MainActivity a = open(2);
        TextView special = a.findViewById(R.id.tv_catalogName);
        // The catalog name is filled in after the tab opens, so the test waits for non-empty text
        // before comparing it.
        waitFor(() -> special.getText().length() > 0);
        assertEquals(name("catalogs", "special", "1", 0, "catalogName"), special.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_show).getVisibility());

        // The banner widget holds its ViewPager as its first child, and the page count must equal
        // the number of rows in course_banners.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(server.store().table("course_banners").size(), banner.getAdapter().getCount());
        AdapterView<?> types = a.findViewById(R.id.fragment_home_gv_type);
        waitFor(() -> types.getChildCount() > 0);
        // Top-level catalogs are the rows with an empty parentCode, and the first grid cell must
        // show the first of them.
        List<JsonObject> top = server.store().where("catalogs", "parentCode", "");
        assertEquals(Store.str(top.get(0), "catalogName"), text(types.getChildAt(0), R.id.fragment_home_type_item_tv_name));
        AdapterView<?> publicity = a.findViewById(R.id.fragment_home_gv_recommend);
        assertEquals(name("courses", "isCharge", "1", 0, "courseName"), text(publicity.getChildAt(0), R.id.layout_home_recommend_item_tv_title));
        AdapterView<?> free = a.findViewById(R.id.mg_freeCourse);
        assertEquals(name("courses", "isCharge", "0", 0, "courseName"), text(free.getChildAt(0), R.id.layout_home_recommend_item_tv_title));

        RecyclerView lecturers = a.findViewById(R.id.rv_subject);
        List<JsonObject> seed = server.store().table("lecturers");
        // The lecturer list is capped at six rows: eight stored lecturers give 6 rows, four give
        // 4.
        waitFor(() -> lecturers.getAdapter().getItemCount() == Math.min(6, seed.size()));
        View first = HomeTabTest.row(lecturers, 0);
        assertEquals(Store.str(seed.get(0), "lecturerName"), text(first, R.id.layout_home_recommend_item_tv_title));

        // Each tap is paired with the waitForStarted call right after it, so the taps must keep
        // this order for each intent to match its tap.
        first.performClick();
        Intent lecturer = waitForStarted(a);
        assertEquals(LecturerDetailsActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals(Store.str(seed.get(0), "lecturerCode"), lecturer.getStringExtra("lecturerCode"));
        click(a, R.id.iv_catalogImg);
        Intent topic = waitForStarted(a);
        assertEquals(SpecialActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(name("catalogs", "special", "1", 0, "catalogCode"), topic.getStringExtra("mCategoryCode"));
        // Clicking the second type cell (position 1) must pass that same position as childPos.
        types.performItemClick(types.getChildAt(1), 1, 1);
        Intent type = waitForStarted(a);
        assertEquals(LessonManageActivity.class.getName(), type.getComponent().getClassName());
        assertEquals(1, type.getIntExtra("childPos", -1));
    }

    /** The search icon opens the search box, whose search opens the results (the history: MyCoursesTest). */
    @Test
    public void searchIconOpensTheResultsOfTheTypedWord() {
        login(U1);
        MainActivity a = open(2);
        click(a, R.id.fragment_home_img_search);
        SearchDialog[] d = new SearchDialog[1];
        // The dialog's view exists only once the fragment has been added, so the loop keeps
        // looking the fragment up by its tag until both it and its view are present; the
        // one-element array lets the lambda hand the found dialog out.
        waitFor(() -> (d[0] = (SearchDialog) a.getSupportFragmentManager().findFragmentByTag("SearchDialog")) != null
                && d[0].getView() != null);
        EditText edit = d[0].getView().findViewById(R.id.popwindow_layout_search_auto_edit);
        edit.setText("Excel");
        // Firing the search IME action on the field is what starts the results screen with the
        // typed word.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent search = waitForStarted(a);
        assertEquals(SearchCourseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Excel", search.getStringExtra("searchData"));
    }
}
