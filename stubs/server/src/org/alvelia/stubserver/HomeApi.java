package org.alvelia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.alvelia.stubserver.StubServer.ok;
import static org.alvelia.stubserver.Store.str;
import static org.alvelia.stubserver.Store.num;

/**
 * Calls of the home and task tabs: banner, notices, promoted tasks, task categories and lists.
 * The version check is in AccountApi; the course home and lecturers are in CourseApi.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        s.php("sys_output-home_banner", r -> {
            JsonObject o = ok("");
            JsonArray list = new JsonArray();
            for (JsonObject b : r.store.table("banner_list")) list.add(Store.pick(b, "banner_id", "banner_img", "jump_url"));
            o.add("banner_list", list);
            return o;
        });

        // newest first, 10 a page (the home ticker reads page 1)
        s.php("sys_output-sys_news", r -> {
            List<JsonObject> rows = r.store.table("news_list");
            rows.sort(Comparator.comparing((JsonObject n) -> str(n, "add_time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : rows) out.add(Store.pick(n, "news_id", "news_title", "add_time", "news_img"));
            JsonObject o = StubServer.okPage(r, "news_list", out);
            if (rows.isEmpty()) o.addProperty("msg", "暂无公告");
            return o;
        });

        s.php("task_promotion-home_promotion", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : listed(r.store, "0", "")) if (num(t, "is_promotion") == 1) list.add(taskRow(r.store, t));
            JsonObject o = ok("");
            o.add("promotion_list", list);
            return o;
        });

        s.php("task_output-task_category", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.table("task_category")) list.add(Store.pick(c, "category_id", "category_name", "type"));
            JsonObject o = ok("");
            o.add("cate_list", list);
            return o;
        });

        s.php("task_output-task_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : listed(r.store, r.p("cate_id"), r.p("key_word"))) rows.add(taskRow(r.store, t));
            return StubServer.okPage(r, "task_list", rows);
        });
    }

    /** Listed tasks of a category ("0" or "" = all) whose title or description holds the keyword; promoted first, then newest. */
    static List<JsonObject> listed(Store store, String cateId, String keyWord) {
        MerchantApi.tick(store);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("tasks")) {
            if (num(t, "task_status") != 2) continue;
            if (!cateId.isEmpty() && !cateId.equals("0") && !str(t, "category_id").equals(cateId)) continue;
            if (!keyWord.isEmpty() && !str(t, "task_title").contains(keyWord) && !str(t, "task_desc").contains(keyWord)) continue;
            rows.add(t);
        }
        rows.sort(Comparator.comparingInt((JsonObject t) -> num(t, "is_promotion")).reversed()
                .thenComparing(Comparator.comparing((JsonObject t) -> str(t, "add_time")).reversed())
                .thenComparing(Comparator.comparingInt((JsonObject t) -> num(t, "task_id")).reversed()));
        return rows;
    }

    /** A task as the lists show it, with its category and the publisher's merchant badge; a zero EBC reward reads "0.0". */
    static JsonObject taskRow(Store store, JsonObject t) {
        JsonObject o = Store.pick(t, "task_id", "task_title", "task_desc", "task_num", "unit_price", "is_promotion");
        BigDecimal ebc = Store.money(t, "unit_ebc");
        o.addProperty("unit_ebc", ebc.signum() == 0 ? "0.0" : str(t, "unit_ebc"));
        addCategory(store, t, o);
        JsonObject publisher = store.user(str(t, "user_id"));
        o.addProperty("is_store", publisher != null && AccountApi.storeStatus(publisher) == 1 ? 1 : 0);
        return o;
    }

    /** Adds the task's category_name and category_img to a reply row. */
    static JsonObject addCategory(Store store, JsonObject t, JsonObject o) {
        JsonObject c = store.find("task_category", "category_id", str(t, "category_id"));
        o.addProperty("category_name", c == null ? "" : str(c, "category_name"));
        o.addProperty("category_img", c == null ? "" : str(c, "category_img"));
        return o;
    }
}
