package org.alvelia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static org.alvelia.stubserver.StubServer.ok;
import static org.alvelia.stubserver.Store.num;
import static org.alvelia.stubserver.Store.str;

/**
 * Calls of a worker's claims: task detail, claim, cancel, proof, rejection and appeal.
 *
 * A claim is a record of the "claims" table (seed-tasks.json), keyed by list_id:
 * list_id, task_id, store_id (the publisher's user_id), user_id (the worker), verify_status,
 * add_time (claimed, unix seconds), deadline (unix seconds by which proof is due while at 0),
 * reply_img (array of relative image paths) and reply_desc and reply_time (the proof),
 * refuse_desc and review_time (the publisher's review), appeal_img (array) and appeal_desc (the appeal),
 * settle_status (0, or 1 once the worker has been paid). Times are ints: the app's entities read them so.
 *
 * verify_status: 0 待提交 (claimed, one slot of the task's task_num taken) — 1 审核中 (proof sent,
 * replay_task) — 2 审核通过 (review "0" from 1 or 4; the reviewer pays and sets settle_status 1) —
 * 3 审核失败 (review "1" with refuse_desc) — 4 申诉中 (appeal_task_new, only from 3) —
 * 5 超时未完成 (deadline passed at 0; the slot goes back) — 6 超时审核失败 (display only) —
 * 7 已取消 (user_input-cancel_task from 0; the slot goes back).
 * A worker holds one claim per task, unless the earlier one ended at 5 or 7. Only tasks at task_status 2
 * with slots left (task_num) and end_time ahead can be claimed.
 * Lists send reply_img and appeal_img as "a,b" strings, details send reply_img as an array.
 */
final class TaskApi {
    /** Time a worker has to send proof after claiming. */
    static final int CLAIM_SECONDS = 2 * 3600;

    private TaskApi() {
    }

    static void register(StubServer s) {
        s.php("task_output-task_info", r -> {
            JsonObject o = ok("");
            o.add("task_info", taskInfo(r.store, task(r.store, r.p("task_id"))));
            return o;
        });

        s.php("task_input-apply_task", r -> {
            JsonObject u = r.user();
            expire(r.store);
            JsonObject t = task(r.store, r.p("task_id"));
            if (num(t, "task_status") != 2 || ended(t)) throw new StubServer.Fail("该任务已结束");
            for (JsonObject c : r.store.where("claims", "task_id", str(t, "task_id"))) {
                int st = num(c, "verify_status");
                if (str(c, "user_id").equals(str(u, "user_id")) && st != 5 && st != 7) throw new StubServer.Fail("您已领取过该任务");
            }
            if (num(t, "task_num") <= 0) throw new StubServer.Fail("该任务名额已满");
            t.addProperty("task_num", num(t, "task_num") - 1);
            int now = Store.seconds();
            JsonObject c = new JsonObject();
            c.addProperty("task_id", num(t, "task_id"));
            c.addProperty("store_id", num(t, "user_id"));
            c.addProperty("user_id", num(u, "user_id"));
            c.addProperty("verify_status", 0);
            c.addProperty("add_time", now);
            c.addProperty("deadline", now + CLAIM_SECONDS);
            c.add("reply_img", new JsonArray());
            c.addProperty("reply_desc", "");
            c.addProperty("reply_time", 0);
            c.addProperty("refuse_desc", "");
            c.add("appeal_img", new JsonArray());
            c.addProperty("appeal_desc", "");
            c.addProperty("review_time", 0);
            c.addProperty("settle_status", 0);
            r.store.insert("claims", "list_id", c);
            return ok("领取成功");
        });

        s.php("user_output-user_task", r -> {
            String id = str(r.user(), "user_id");
            expire(r.store);
            String status = r.p("verify_status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.where("claims", "user_id", id)) {
                if (status.isEmpty() || status.equals("-1") || status.equals(str(c, "verify_status"))) rows.add(0, listRow(r.store, c));
            }
            return StubServer.okPage(r, "task_list", rows);
        });

        s.php("user_output-task_info", r -> {
            expire(r.store);
            JsonObject c = own(r);
            JsonObject info = taskInfo(r.store, task(r.store, str(c, "task_id")));
            info.addProperty("list_id", num(c, "list_id"));
            info.addProperty("verify_status", num(c, "verify_status"));
            info.addProperty("last_time", num(c, "verify_status") == 0 ? Math.max(0, num(c, "deadline") - Store.seconds()) : 0);
            JsonObject o = ok("");
            o.add("user_task", info);
            return o;
        });

        s.php("user_input-cancel_task", r -> {
            expire(r.store);
            JsonObject c = own(r);
            if (num(c, "verify_status") != 0) throw new StubServer.Fail("该任务当前不可取消");
            c.addProperty("verify_status", 7);
            slotBack(r.store, c);
            return ok("取消成功");
        });

        s.php("task_input-replay_task", r -> {
            expire(r.store);
            JsonObject c = own(r);
            int st = num(c, "verify_status");
            if (st != 0) throw new StubServer.Fail(st == 5 ? "任务已超时" : "该任务已提交");
            JsonArray imgs = Store.paths(r.p("reply_img"));
            if (imgs.size() == 0) throw new StubServer.Fail("请选择交稿图片");
            c.add("reply_img", imgs);
            c.addProperty("reply_desc", r.p("reply_desc"));
            c.addProperty("reply_time", Store.seconds());
            c.addProperty("verify_status", 1);
            return ok("提交成功，请等待审核");
        });

        s.php("task_output-user_task_info", r -> {
            JsonObject c = claim(r.store, r.p("list_id"));
            String me = str(r.user(), "user_id");
            if (!me.equals(str(c, "user_id")) && !me.equals(str(c, "store_id"))) throw new StubServer.Fail("记录不存在");
            JsonObject t = task(r.store, str(c, "task_id"));
            JsonObject info = Store.pick(c, "list_id", "task_id", "store_id", "user_id", "verify_status", "add_time",
                    "reply_desc", "reply_time", "refuse_desc", "appeal_desc", "review_time", "settle_status");
            info.add("reply_img", Store.paths(c.get("reply_img")));
            info.addProperty("appeal_img", Store.csv(c.get("appeal_img")));
            info.addProperty("task_remark", str(t, "task_remark"));
            info.add("claim_img", Store.paths(t.get("claim_img")));
            JsonObject o = ok("");
            o.add("list_info", info);
            return o;
        });

        s.php("task_input-appeal_task_new", r -> {
            JsonObject c = own(r);
            if (num(c, "verify_status") != 3) throw new StubServer.Fail("仅审核失败的任务可以申诉");
            JsonArray imgs = Store.paths(r.p("appeal_img"));
            if (imgs.size() == 0) throw new StubServer.Fail("请选择申诉图片");
            if (r.p("appeal_desc").isEmpty()) throw new StubServer.Fail("请输入申诉原因");
            c.add("appeal_img", imgs);
            c.addProperty("appeal_desc", r.p("appeal_desc"));
            c.addProperty("verify_status", 4);
            return ok("申诉已提交");
        });
    }

    /** Claims at 0 whose deadline has passed become 5 (超时未完成) and give their slot back. */
    static void expire(Store store) {
        int now = Store.seconds();
        for (JsonObject c : store.where("claims", "verify_status", "0")) {
            if (num(c, "deadline") < now) {
                c.addProperty("verify_status", 5);
                slotBack(store, c);
            }
        }
    }

    private static boolean ended(JsonObject t) {
        LocalDateTime end = Store.time(str(t, "end_time"));
        return end != null && end.isBefore(LocalDateTime.now(Store.clock));
    }

    private static void slotBack(Store store, JsonObject c) {
        JsonObject t = store.find("tasks", "task_id", str(c, "task_id"));
        if (t != null) t.addProperty("task_num", num(t, "task_num") + 1);
    }

    static JsonObject task(Store store, String taskId) {
        JsonObject t = store.find("tasks", "task_id", taskId);
        if (t == null) throw new StubServer.Fail("任务不存在");
        return t;
    }

    static JsonObject claim(Store store, String listId) {
        JsonObject c = store.find("claims", "list_id", listId);
        if (c == null) throw new StubServer.Fail("记录不存在");
        return c;
    }

    /** The session user's claim named by list_id. */
    private static JsonObject own(Request r) {
        JsonObject c = claim(r.store, r.p("list_id"));
        if (!str(c, "user_id").equals(str(r.user(), "user_id"))) throw new StubServer.Fail("记录不存在");
        return c;
    }

    /** The task as task_info hands it out: its own fields, image arrays and its category's name. */
    private static JsonObject taskInfo(Store store, JsonObject t) {
        JsonObject o = t.deepCopy();
        for (String k : new String[]{"img_1", "img_2", "img_3", "claim_img"}) o.add(k, Store.paths(t.get(k)));
        return HomeApi.addCategory(store, t, o);
    }

    /** A claim as user_task lists it (MissionManageEntity.TaskListBean). */
    private static JsonObject listRow(Store store, JsonObject c) {
        JsonObject o = Store.pick(c, "list_id", "task_id", "store_id", "user_id", "verify_status", "add_time",
                "reply_desc", "reply_time", "refuse_desc", "appeal_desc", "review_time", "settle_status");
        o.addProperty("reply_img", Store.csv(c.get("reply_img")));
        o.addProperty("appeal_img", Store.csv(c.get("appeal_img")));
        JsonObject t = store.find("tasks", "task_id", str(c, "task_id"));
        if (t == null) return o;
        o.addProperty("task_title", str(t, "task_title"));
        o.addProperty("task_num", num(t, "task_num"));
        o.addProperty("unit_price", Store.money(t, "unit_price"));
        o.addProperty("task_price", t.has("task_price") ? str(t, "task_price") : str(t, "unit_price"));
        o.addProperty("task_status", num(t, "task_status"));
        return HomeApi.addCategory(store, t, o);
    }
}
