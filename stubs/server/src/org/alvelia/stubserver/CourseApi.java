package org.alvelia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.alvelia.stubserver.Store.str;

/**
 * Calls of the ietlMobile course API: the course home, categories, courses, chapters, lecturers,
 * purchases, favourites, learning records, projects and addresses. Users are named by userCode,
 * the phone the app saved at login.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(StubServer s) {
        // ---- home, categories and lists ----
        s.java("mobileHome/showHome", r -> {
            JsonObject d = new JsonObject();
            JsonObject special = new JsonObject();
            for (JsonObject c : r.store.where("catalogs", "special", "1")) special = Store.pick(c, "catalogCode", "catalogName", "catalogImg");
            d.add("special", special);
            d.add("photo", arr(r.store.table("course_banners")));
            JsonArray types = new JsonArray();
            for (JsonObject c : topCatalogs(r.store)) {
                JsonObject t = typeVO(c);
                JsonArray nodes = new JsonArray();
                for (JsonObject n : r.store.where("catalogs", "parentCode", str(c, "catalogCode"))) nodes.add(typeVO(n));
                t.add("nodes", nodes);
                types.add(t);
            }
            d.add("type", types);
            d.add("freeCourse", first(r.store.where("courses", "isCharge", "0"), 4));
            d.add("publicity", first(r.store.where("courses", "isCharge", "1"), 4));
            d.add("recommend", first(r.store.where("courses", "isRecommend", "1"), 4));
            JsonObject o = StubServer.net(d);
            o.add("standbyParams", r.server.standby(0));
            return o;
        });

        s.java("catalogShow/domainShow", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : topCatalogs(r.store)) a.add(Store.pick(c, "catalogCode", "catalogName"));
            return StubServer.net(a);
        });

        s.java("catalogShow/domainCourseShow", r -> {
            String code = r.p("catalogCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.table("courses")) {
                if (str(c, "catalogCode").equals(code) || str(c, "topCatalogCode").equals(code)) rows.add(c);
            }
            return list(r, rows);
        });

        s.java("catalogShow/supremeCourse", r -> list(r, r.store.where("courses", "isCharge", r.p("courseType"))));

        s.java("catalogShow/courseShow", r -> {
            String level = r.p("catalogLevel");
            String key = "1".equals(level) ? "topCatalogCode" : "catalogCode";
            List<JsonObject> rows = r.store.where("courses", key, r.p("catalogCode"));
            JsonObject d = new JsonObject();
            d.add("courseList", StubServer.page(rows, r.page("offset"), limit(r)));
            d.add("catalogList", arr(r.store.where("catalogs", "parentCode", r.p("catalogCode"))));
            JsonObject o = StubServer.net(d);
            o.add("standbyParams", r.server.standby(rows.size()));
            return o;
        });

        s.java("mobileHome/searchCouresAllJson", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.table("courses")) if (str(c, "courseName").contains(r.p("courseName"))) rows.add(c);
            return list(r, rows);
        });

        // ---- one course ----
        s.java("catalogShow/courseInfo", r -> {
            JsonObject o = StubServer.net(course(r, r.p("courseCode")));
            o.add("standbyParams", r.server.standby(0));
            return o;
        });

        s.java("catalogShow/courseBrief", r -> StubServer.net(new JsonPrimitive(str(course(r, r.p("courseCode")), "courseBrief"))));

        s.java("catalogShow/chapterShow", r -> {
            JsonObject course = course(r, r.p("courseCode"));
            JsonArray chapters = new JsonArray();
            for (JsonObject ch : r.store.where("chapters", "courseCode", str(course, "courseCode"))) {
                JsonObject c = ch.deepCopy();
                JsonArray videos = new JsonArray();
                for (JsonObject v : r.store.where("videos", "chapterCode", str(ch, "chapterCode"))) videos.add(video(course, v));
                c.add("videoList", videos);
                chapters.add(c);
            }
            JsonObject o = StubServer.net(chapters);
            JsonObject sp = r.server.standby(0);
            sp.addProperty("id", str(course, "projectId"));
            o.add("standbyParams", sp);
            return o;
        });

        // ---- lecturers ----
        s.java("lecturerIntroAction/findLecturerIntro", r -> list(r, r.store.table("lecturers")));

        s.java("lecturerIntroAction/getLecturerIntro", r -> {
            JsonObject l = r.store.find("lecturers", "lecturerCode", r.p("lecturerCode"));
            if (l == null) throw new StubServer.Fail(404, "讲师不存在");
            JsonObject o = StubServer.net(l);
            o.add("standbyParams", r.server.standby(0));
            return o;
        });

        s.java("lecturerIntroAction/getLecturerCourse", r -> list(r, r.store.where("courses", "courseAuthor", r.p("lecturerCode"))));

        // ---- favourites ----
        s.java("catalogShow/courseIsCollect", r ->
                StubServer.net(new JsonPrimitive(collect(r.store, r.p("userCode"), r.p("courseCode")) == null ? 0 : 1)));

        s.java("catalogShow/courseCollect", r -> {
            String userCode = str(r.userByCode(), "username");
            JsonObject course = course(r, r.p("courseCode"));
            JsonObject row = collect(r.store, userCode, str(course, "courseCode"));
            boolean add = "1".equals(r.p("isCollect"));
            if (add && row == null) {
                JsonObject c = new JsonObject();
                c.addProperty("userCode", userCode);
                c.addProperty("courseCode", str(course, "courseCode"));
                c.addProperty("time", Store.now());
                r.store.insert("course_collects", "id", c);
            } else if (!add && row != null) {
                r.store.root().getAsJsonArray("course_collects").remove(row);
            }
            return message(add ? "收藏成功" : "已取消收藏");
        });

        s.java("mineShow/myCourseCollShow", r -> list(r, courses(r.store, r.store.where("course_collects", "userCode", r.p("userCode")))));

        // ---- purchase ----
        s.java("courseBuy/courseIsBuy", r -> StubServer.net(new JsonPrimitive(bought(r.store, r.p("userCode"), r.p("courseCode")) ? 1 : 0)));

        s.java("ebcInfo/updateLesson", r -> {
            JsonObject u = r.userByCode();
            JsonObject course = course(r, r.p("lessonCode"));
            if (!"1".equals(str(course, "isCharge"))) throw new StubServer.Fail(300, "免费课程无需购买");
            if (bought(r.store, str(u, "username"), str(course, "courseCode"))) throw new StubServer.Fail(300, "已购买该课程");
            Ledger.checkPayPwd(u, r.p("lessonPwd"), 350);
            boolean ebc = "1".equals(r.p("type"));
            if (!ebc && !"2".equals(r.p("type"))) throw new StubServer.Fail(300, "付款方式错误");
            BigDecimal price = Store.money(course, ebc ? "ebcNum" : "coursePrice");
            if (price.signum() <= 0) throw new StubServer.Fail(300, "该课程不支持此付款方式");
            Ledger.move(r.store, u, ebc ? Ledger.EBC : Ledger.BALANCE, price.negate(), "购买课程：" + str(course, "courseName"),
                    250, ebc ? "EBC不足" : "余额不足");
            JsonObject pay = new JsonObject();
            pay.addProperty("userCode", str(u, "username"));
            pay.addProperty("courseCode", str(course, "courseCode"));
            pay.addProperty("type", ebc ? "1" : "2");
            pay.addProperty("amount", Store.fmt(price));
            pay.addProperty("used", 0);
            pay.addProperty("time", Store.now());
            r.store.insert("course_payments", "id", pay);
            return message("支付成功");
        });

        s.java("courseBuy/saveCourseBuy", r -> {
            String userCode = str(r.userByCode(), "username");
            JsonObject course = course(r, r.p("courseCode"));
            if (bought(r.store, userCode, str(course, "courseCode"))) throw new StubServer.Fail(300, "已购买该课程");
            JsonObject pay = null;
            for (JsonObject p : r.store.where("course_payments", "userCode", userCode)) {
                if (str(p, "courseCode").equals(str(course, "courseCode")) && "0".equals(str(p, "used"))) pay = p;
            }
            if (pay == null) throw new StubServer.Fail(300, "请先支付");
            pay.addProperty("used", 1);
            JsonObject b = new JsonObject();
            b.addProperty("userCode", userCode);
            b.addProperty("courseCode", str(course, "courseCode"));
            b.addProperty("courseName", str(course, "courseName"));
            b.addProperty("buyType", "1".equals(str(pay, "type")) ? "1" : "0");
            b.addProperty("buyTime", Store.now());
            r.store.insert("course_buys", "id", b);
            return message("购买成功");
        });

        s.java("courseBuy/getCourseBuyList", r -> list(r, courses(r.store, r.store.where("course_buys", "userCode", r.p("userCode")))));

        s.java("mineShow/myCourseShow", r -> {
            List<JsonObject> refs = r.store.where("course_buys", "userCode", r.p("userCode"));
            refs.addAll(r.store.where("study_records", "userCode", r.p("userCode")));
            return list(r, courses(r.store, refs));
        });

        // ---- learning records ----
        s.java("catalogShow/videoRecode", r -> {
            String userCode = str(r.userByCode(), "username");
            JsonObject course = course(r, r.p("courseCode"));
            if ("1".equals(str(course, "isCharge")) && !bought(r.store, userCode, str(course, "courseCode"))) {
                throw new StubServer.Fail(300, "请先购买课程");
            }
            JsonObject v = r.store.find("videos", "resourceCode", r.p("resourceCode"));
            if (v == null || !str(v, "courseCode").equals(str(course, "courseCode"))) throw new StubServer.Fail(404, "视频不存在");
            int end;
            try {
                end = Math.max(0, Math.min(Integer.parseInt(r.p("endTime")), Store.num(v, "resourceLength")));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(300, "学习时间错误");
            }
            JsonObject row = null;
            for (JsonObject x : r.store.where("study_records", "userCode", userCode)) {
                if (str(x, "resourceCode").equals(str(v, "resourceCode"))) row = x;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userCode", userCode);
                row.addProperty("resourceCode", str(v, "resourceCode"));
                row.addProperty("courseCode", str(v, "courseCode"));
                row.addProperty("chapterCode", str(v, "chapterCode"));
                r.store.insert("study_records", "id", row);
            }
            row.addProperty("endTime", String.valueOf(end));
            row.addProperty("time", Store.now());
            return message("");
        });

        s.java("mineShow/myStudyShow", r -> {
            List<JsonObject> recs = r.store.where("study_records", "userCode", r.p("userCode"));
            recs.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : recs) {
                JsonObject v = r.store.find("videos", "resourceCode", str(x, "resourceCode"));
                JsonObject c = r.store.find("courses", "courseCode", str(x, "courseCode"));
                if (v == null || c == null) continue;
                JsonObject row = video(c, v);
                row.addProperty("endTime", str(x, "endTime"));
                rows.add(row);
            }
            return list(r, rows);
        });

        // ---- projects ----
        s.java("ospApplyInfoJson/projectDetails", r -> {
            JsonObject p = r.store.find("projects", "id", r.p("id"));
            if (p == null) throw new StubServer.Fail(404, "项目不存在");
            JsonObject d = p.deepCopy();
            LocalDateTime end = Store.time(str(p, "applyEndTime"));
            d.addProperty("is_period", end != null && end.isAfter(LocalDateTime.now(Store.clock)) ? 1 : 0);
            return StubServer.net(d);
        });

        s.java("ospApplyInfoJson/selectApplyInfoRecordList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : r.store.where("applications", "user_code", r.p("user_code"))) {
                JsonObject row = a.deepCopy();
                LocalDateTime end = Store.time(str(a, "applyEndTime"));
                row.addProperty("applyEndTime", end == null ? "" : String.valueOf(end.atZone(Store.clock.getZone()).toInstant().toEpochMilli()));
                rows.add(row);
            }
            return list(r, rows);
        });

        // ---- address ----
        s.java("personalJson/updatePersonalUserInfoAddresseeJson", r -> {
            // fields not sent keep their saved value (the app sends the region only when it was picked again)
            String userCode = str(r.userByCode(), "username");
            JsonObject old = r.store.find("addresses", "userCode", userCode);
            JsonObject a = old == null ? new JsonObject() : old.deepCopy();
            for (String k : ADDRESS) {
                if (!r.p(k).isEmpty()) a.addProperty(k, r.p(k));
                if (str(a, k).isEmpty() && !"district".equals(k)) throw new StubServer.Fail(300, "收货信息不完整");
            }
            if (old == null) {
                a.addProperty("userCode", userCode);
                r.store.insert("addresses", "id", a);
            } else {
                for (String k : ADDRESS) old.add(k, a.get(k) == null ? new JsonPrimitive("") : a.get(k));
            }
            return message("修改成功");
        });
    }

    // ---- helpers ----

    private static final String[] ADDRESS = {"recipients", "phone", "province", "town", "district", "residentialAddress"};

    /** The page size sent as limit (10 when missing or bad). */
    private static int limit(Request r) {
        return r.integer("limit") > 0 ? r.integer("limit") : 10;
    }

    /** A page of rows (offset = 1-based page, limit = size) with the media paths and the total count. */
    private static JsonObject list(Request r, List<JsonObject> rows) {
        JsonObject o = StubServer.net(StubServer.page(rows, r.page("offset"), limit(r)));
        o.add("standbyParams", r.server.standby(rows.size()));
        return o;
    }

    private static JsonObject message(String sub) {
        JsonObject o = StubServer.net(new JsonPrimitive(""));
        o.addProperty("subMessage", sub);
        return o;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static JsonArray first(List<JsonObject> rows, int n) {
        return arr(rows.subList(0, Math.min(n, rows.size())));
    }

    /** The level-1 catalogs of the category grid, in seed order; the special topic stands apart. */
    private static List<JsonObject> topCatalogs(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("catalogs", "catalogLevel", "1")) if (!"1".equals(str(c, "special"))) rows.add(c);
        return rows;
    }

    private static JsonObject typeVO(JsonObject c) {
        JsonObject t = Store.pick(c, "catalogCode", "catalogName", "catalogLevel", "catalogImg");
        t.addProperty("text", str(c, "catalogName"));
        return t;
    }

    private static JsonObject course(Request r, String code) {
        JsonObject c = r.store.find("courses", "courseCode", code);
        if (c == null || code.isEmpty()) throw new StubServer.Fail(404, "课程不存在");
        return c;
    }

    private static JsonObject video(JsonObject course, JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("courseName", str(course, "courseName"));
        o.addProperty("courseAuthor", str(course, "courseAuthor"));
        return o;
    }

    private static JsonObject collect(Store store, String userCode, String courseCode) {
        for (JsonObject c : store.where("course_collects", "userCode", userCode)) if (str(c, "courseCode").equals(courseCode)) return c;
        return null;
    }

    private static boolean bought(Store store, String userCode, String courseCode) {
        for (JsonObject b : store.where("course_buys", "userCode", userCode)) if (str(b, "courseCode").equals(courseCode)) return true;
        return false;
    }

    /** The courses named by the rows' courseCode, once each, newest row first. */
    private static List<JsonObject> courses(Store store, List<JsonObject> refs) {
        Set<String> codes = new LinkedHashSet<>();
        for (int i = refs.size() - 1; i >= 0; i--) codes.add(str(refs.get(i), "courseCode"));
        List<JsonObject> rows = new ArrayList<>();
        for (String code : codes) {
            JsonObject c = store.find("courses", "courseCode", code);
            if (c != null) rows.add(c);
        }
        return rows;
    }
}
