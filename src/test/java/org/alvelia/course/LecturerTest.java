/*
 * Goes from the lecturer grid to one lecturer's page. The tapped grid row must pass the lecturer
 * code and intro URL. The page must list only that lecturer's courses, load the intro URL in its
 * WebView, and open a tapped course by its code.
 */
package org.alvelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.alvelia.R;
import org.alvelia.activity.course.LecturerActivity;
import org.alvelia.activity.course.LecturerDetailsActivity;
import org.junit.Test;

/** Job 3: the lecturer grid and a lecturer's page with its courses and intro. */
public class LecturerTest extends CourseTestBase {

    @Test
    public void lecturerGridOpensTheLecturersCoursesAndIntro() {
        // The grid reads no extras, so a bare Intent is enough.
        LecturerActivity grid = open(LecturerActivity.class, new Intent());
        tapRow(grid, "张建国");
        Intent started = waitForStarted(grid);
        assertEquals("L03", started.getStringExtra("lecturerCode"));
        assertTrue(started.getStringExtra("lecturerIntroUrl").endsWith("/res/lecturer/l03.html"));

        LecturerDetailsActivity details = open(LecturerDetailsActivity.class, started);
        waitFor(() -> "张建国".equals(text(details, R.id.tv_lecturerName)));
        waitShown(details, "全部课程");
        waitShown(details, "股票投资基础");
        waitShown(details, "基金定投入门");
        // A course by another lecturer must not appear in this list.
        assertNull(shown(details.getWindow().getDecorView(), "Excel高效办公"));
        WebView intro = details.findViewById(R.id.activity_apply_detail_web_content);
        // The WebView loads exactly the URL the grid passed on.
        assertEquals(started.getStringExtra("lecturerIntroUrl"), shadowOf(intro).getLastLoadedUrl());
        tapRow(details, "基金定投入门");
        assertEquals("K005", waitForStarted(details).getStringExtra("courseCode"));
    }
}
