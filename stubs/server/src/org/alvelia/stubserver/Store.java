package org.alvelia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's state: the seed file (seed.json on the class path) read into Gson trees.
 * Each top-level array is a table of records (JsonObject), named after the list key the app reads
 * ("users", "income_list", ...); each top-level object is a setting ("version").
 * Records keep the app's field names, so a record can be handed out as it is.
 */
public class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The clock the server reads (check-in windows, record times); a test may set it and must set it back. */
    public static Clock clock = Clock.systemDefaultZone();

    private JsonObject root;

    Store() {
        reset();
    }

    /** Reloads the seed, dropping every change. */
    public void reset() {
        root = read("/seed.json");
        // each area keeps its own seed file beside seed.json; their tables and settings join the root
        for (String area : AREAS) {
            if (Store.class.getResource("/seed-" + area + ".json") == null) continue;
            JsonObject more = read("/seed-" + area + ".json");
            for (String key : more.keySet()) {
                if (more.get(key).isJsonArray()) array(key).addAll(more.getAsJsonArray(key));
                else root.add(key, more.get(key));
            }
        }
    }

    static final String[] AREAS = {"home", "tasks", "wallet", "mall", "courses"};

    private static JsonObject read(String name) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(name + " not readable", e);
        }
    }

    JsonObject root() {
        return root;
    }

    /** The records of a table (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonArray array(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** Records whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table(table)) if (str(o, key).equals(value)) rows.add(o);
        return rows;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a record, giving it the next numeric id under idKey. */
    public JsonObject insert(String table, String idKey, JsonObject row) {
        int max = 0;
        for (JsonObject o : table(table)) max = Math.max(max, num(o, idKey));
        row.addProperty(idKey, max + 1);
        array(table).add(row);
        return row;
    }

    public JsonObject setting(String name) {
        return root.getAsJsonObject(name);
    }

    public JsonObject user(String userId) {
        return find("users", "user_id", userId);
    }

    public JsonObject userByPhone(String phone) {
        return phone == null ? null : find("users", "username", phone);
    }

    // ---- field helpers ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key)).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long lng(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static BigDecimal money(JsonObject o, String key) {
        return money(str(o, key));
    }

    public static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** Money as the app shows it: a String with two decimals. */
    public static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static void setMoney(JsonObject o, String key, BigDecimal v) {
        o.addProperty(key, fmt(v));
    }

    /** A copy holding only the given fields. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k) : new JsonPrimitive(""));
        return r;
    }

    /** Image paths kept as an array or sent as "a,b": the non-empty ones, as an array. */
    public static JsonArray paths(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e == null || e.isJsonNull()) return a;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) a.addAll(paths(x));
            return a;
        }
        for (String p : e.getAsString().split(",")) if (!p.trim().isEmpty() && !p.trim().equals("null")) a.add(p.trim());
        return a;
    }

    public static JsonArray paths(String csv) {
        return paths(new JsonPrimitive(csv));
    }

    /** The same paths as "a,b". */
    public static String csv(JsonElement e) {
        List<String> l = new ArrayList<>();
        for (JsonElement x : paths(e)) l.add(x.getAsString());
        return String.join(",", l);
    }

    public static String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    /** The clock's time in unix seconds, as claims keep their times. */
    public static int seconds() {
        return (int) (clock.millis() / 1000);
    }

    public static LocalDateTime time(String s) {
        try {
            return LocalDateTime.parse(s, TIME);
        } catch (Exception e) {
            return null;
        }
    }
}
