/*
 * Drives the notice list, the notice detail page and the guide list against the stub server's
 * store. Each test logs in, builds the screen with Robolectric, waits through the inherited rows
 * helper until the expected number of rows is laid out, then taps a row or asks for the next page.
 * Detail and guide content are checked through the HTML last handed to the WebView, not through
 * what it renders.
 */
package org.alvelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;
import org.alvelia.activity.home.LearnerActivity;
import org.alvelia.activity.home.TipsActivity;
import org.alvelia.activity.home.TipsDetailActivity;
import org.alvelia.stubserver.Store;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class NoticeGuideTest extends MallScreens {

    @Test
    public void noticesListAndARowOpensItsHtmlDetail() {
        JsonObject news = new JsonObject();
        news.addProperty("news_title", "商城上新");
        news.addProperty("add_time", "2099-01-01 09:00:00");
        news.addProperty("news_img", "/img/news1.png");
        news.addProperty("news_content", "<p>新品上架</p><img src=\"/img/news1.png\">");
        // The generated news_id is kept so the detail intent can be matched to this exact row; its
        // far-future add_time puts it in row 0, since the list shows newest first.
        String id = Store.str(server.store().insert("news_list", "news_id", news), "news_id");
        login("13800000001");
        TipsActivity a = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // Waiting for the whole table's size counts the seeded notices too, so this passes only
        // once every row has been bound.
        RecyclerView rv = rows(a, server.store().table("news_list").size());
        assertEquals("商城上新 2099-01-01 09:00:00", cell(rv, 0, R.id.tv_news_title) + " " + cell(rv, 0, R.id.tv_add_time));
        rv.getChildAt(0).performClick();

        TipsDetailActivity d = open(shadowOf(a).getNextStartedActivity(), TipsDetailActivity.class);
        assertEquals(id, d.getIntent().getStringExtra("news_id"));
        waitFor(() -> text(d, R.id.tv_news_title).equals("商城上新"));
        assertEquals("2099-01-01 09:00:00", text(d, R.id.tv_add_time));
        // The detail page wraps the stored content in its own HTML; the max-width:100% check shows
        // that wrapping was applied and the content was not handed over raw.
        String page = shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>新品上架</p>") && page.contains("max-width:100%"));
    }

    @Test
    public void loadMoreAddsTheNextPageOfNoticesThenStops() {
        // Nine old notices on top of the three seeded ones give twelve, which is more than one
        // page of ten.
        for (int i = 0; i < 9; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("news_title", "公告" + i);
            // Minutes 00 to 08 make 公告0 the oldest of all, so it must land in the last row once
            // everything has loaded.
            news.addProperty("add_time", "2000-01-01 09:0" + i + ":00");
            server.store().insert("news_list", "news_id", news);
        }
        int total = server.store().table("news_list").size(); // 12: the three seeded ones are newer
        login("13800000001");
        TipsActivity a = Robolectric.buildActivity(TipsActivity.class).setup().get();
        BGARefreshLayout refresh = a.findViewById(R.id.layout_base_refresh_list_refreshLayout);
        rows(a, 10);
        // Loading more is triggered directly on the activity; idling the main looper for over a
        // second lets the delayed work that appends the page run.
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView rv = rows(a, total);
        assertEquals("公告0", cell(rv, total - 1, R.id.tv_news_title));
        // A false return means the adapter reports nothing left to load once all twelve rows are
        // shown.
        assertFalse(a.onBGARefreshLayoutBeginLoadingMore(refresh));
    }

    @Test
    public void guideRowsOpenAndCloseOnATap() throws InterruptedException {
        login("13800000001");
        LearnerActivity a = Robolectric.buildActivity(LearnerActivity.class).setup().get();
        RecyclerView rv = rows(a, 3);
        assertEquals("如何领取任务", cell(rv, 0, R.id.tv_guide_title));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.webview).getVisibility());

        // The views are fetched again after each tap because the adapter may rebind its rows,
        // which would leave the old child references stale.
        rv.getChildAt(0).performClick();
        rv = rows(a, 3);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.webview).getVisibility());
        String page = shadowOf((WebView) rv.getChildAt(0).findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("按步骤完成并提交截图"));
        // Opening one guide leaves the other rows collapsed.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.webview).getVisibility());

        Thread.sleep(1100); // the row ignores a second tap within a second
        rv.getChildAt(0).performClick();
        rv = rows(a, 3);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.webview).getVisibility());
    }
}
