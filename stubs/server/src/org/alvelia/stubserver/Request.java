package org.alvelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One call as a handler sees it: method, path, Host, the query and form (or top-level JSON) fields,
 * the raw body, and the PHP session named by the "Cookie: PHPSESSID=<id>" header.
 */
public class Request {
    public final String method;
    public final String path;
    public final String host;
    public final String body;
    public final Map<String, String> params = new HashMap<>();
    public final StubServer.Session session;
    public final StubServer server;
    public final Store store;

    Request(StubServer server, String method, String path, String host, String query, String body, String contentType,
            StubServer.Session session) {
        this.server = server;
        this.store = server.store();
        this.method = method;
        this.path = path;
        this.host = host;
        this.body = body;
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

    /** The 1-based page number sent under this name (1 when missing or bad). */
    public int page(String name) {
        try {
            return Math.max(1, Integer.parseInt(p(name)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The logged-in user, or null. */
    public JsonObject userOrNull() {
        return session == null || session.userId == null ? null : store.user(session.userId);
    }

    /** The logged-in user; without one the call ends with "请先登录". */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new StubServer.Fail("请先登录");
        return u;
    }
}
