/*
 * Checks the course lists reached from home: category tabs, a special topic, free and premium
 * lists, and one category's course list. Each screen is opened with the extras its caller would
 * pass, and a row is tapped by its shown text. The test then asserts which screen and course code
 * the tap starts.
 */
package org.alvelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import org.alvelia.R;
import org.alvelia.activity.course.CourseListActivity;
import org.alvelia.activity.lesson.LessonManageActivity;
import org.alvelia.activity.lesson.MoreLessonActivity;
import org.alvelia.activity.lesson.SpecialActivity;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.api.entity.course.TypeVO;
import org.alvelia.api.result.GetHomeDataResult;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.junit.Test;

/** Jobs 1, 2 and 6: category tabs, the special topic, free/premium lists and the category course list. */
public class LessonListsTest extends CourseTestBase {

    @Test
    public void categoryTabsListTheirCoursesAndOpenOne() {
        LessonManageActivity a = open(LessonManageActivity.class, new Intent().putExtra("childPos", 1));
        waitShown(a, "电商运营");
        tapRow(a, "基金定投入门");
        Intent next = waitForStarted(a);
        assertEquals(DetailMoreTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("K005", next.getStringExtra("courseCode"));
    }

    @Test
    public void specialTopicAndFreeOrPremiumListsOpenVideoOrWebCourses() {
        SpecialActivity special = open(SpecialActivity.class, new Intent().putExtra("mCategoryCode", "S01").putExtra("catalogName", "新手专题"));
        tapRow(special, "新手入门指南");
        assertEquals("K008", waitForStarted(special).getStringExtra("courseCode"));

        // courseType 1 lists premium courses and 0 lists free ones, so a free course must be
        // absent from the premium list.
        MoreLessonActivity premium = open(MoreLessonActivity.class, new Intent().putExtra("courseType", "1"));
        waitShown(premium, "演讲与表达");
        assertNull(shown(premium.getWindow().getDecorView(), "Excel高效办公"));

        MoreLessonActivity free = open(MoreLessonActivity.class, new Intent().putExtra("courseType", "0"));
        tapRow(free, "电商开店实战");
        Intent web = waitForStarted(free);
        // A web course in the free list opens the web course screen, not the video player.
        assertEquals(WebLessonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("K007", web.getStringExtra("courseCode"));
    }

    @Test
    public void categoryCourseListPreselectsTheChildTabAndOpensACourse() throws Exception {
        // Takes the first category from the home data as the server sends it, so the screen gets
        // the same TypeVO the home screen would pass.
        TypeVO career = new Gson().fromJson(get("mobileHome/showHome"), GetHomeDataResult.class).getData().getType().get(0);
        CourseListActivity a = open(CourseListActivity.class, startedBy(host -> CourseListActivity.startActivity(host, career, 1)));
        waitShown(a, "全部");
        waitShown(a, "沟通表达");
        ViewPager pager = a.findViewById(R.id.activity_base_viewpager_vp_content);
        // The pager starts with the all-courses tab, so child index 1 lands on page 2.
        waitFor(() -> pager.getCurrentItem() == 2);
        RecyclerView[] rows = new RecyclerView[1];
        // Scans for the visible fragment that has a view and waits until its list shows exactly
        // two rows. The first of those rows is the one tapped below.
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) rows[0] = f.getView().findViewById(R.id.layout_base_refresh_list_data);
            }
            return rows[0] != null && rows[0].getChildCount() == 2;
        });
        rows[0].getChildAt(0).performClick();
        assertEquals("K003", waitForStarted(a).getStringExtra("courseCode"));
    }
}
