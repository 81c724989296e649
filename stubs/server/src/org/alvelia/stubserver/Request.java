package org.alvelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One call as a handler sees it: the query and form (or top-level JSON) fields, and the PHP session
 * named by the "Cookie: PHPSESSID=<id>" header.
 */
public class Request {
    private final Map<String, String> params = new HashMap<>();
    public final StubServer.Session session;
    public final StubServer server;
    public final Store store;

    Request(StubServer server, String query, String body, String contentType, StubServer.Session session) {
        this.server = server;
        this.store = server.store();
        this.session = session;
        parseForm(query);
        if (contentType != null && contentType.contains("json")) {
            try {
                JsonElement e = new JsonParser().parse(body);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        if (f.getValue().isJsonPrimitive()) params.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            parseForm(body);
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** A field's value, "" when it was not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** A whole number sent under this name (0 when missing or bad). */
    public int integer(String name) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The 1-based page number sent under this name (1 when missing or bad). */
    public int page(String name) {
        return Math.max(1, integer(name));
    }

    /** The logged-in user; without one the call ends with "请先登录". */
    public JsonObject user() {
        JsonObject u = session == null || session.userId == null ? null : store.user(session.userId);
        if (u == null) throw new StubServer.Fail("请先登录");
        return u;
    }

    /** The user an ietlMobile call names by userCode (the phone saved at login). */
    public JsonObject userByCode() {
        JsonObject u = store.userByPhone(p("userCode"));
        if (u == null) throw new StubServer.Fail(404, "请先登录");
        return u;
    }
}
