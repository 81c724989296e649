package org.alvelia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the api.php form API, the ietlMobile Java API and the image hosts),
 * written from the app's callers. It runs in-process on 127.0.0.1 and keeps its state in memory,
 * starting from seed.json. Every http:// host the app names reaches it through the JVM proxy setting
 * (see {@link #pointAppAtMe()}), so requests arrive in absolute form and are routed on the path.
 *
 * Areas register their calls from a static register(StubServer) each: {@link #php} for
 * "&lt;module&gt;-&lt;action&gt;" of cmd=UserApi/ctr/&lt;module&gt;-&lt;action&gt;, {@link #java} for the path after /ietlMobile/.
 */
public class StubServer {
    /** One call: returns the reply; may throw {@link Fail}. */
    public interface Handler {
        JsonObject handle(Request r);
    }

    /** Ends a call with a failure: PHP err 1 + code + msg, Java netCode=code + errorMessage=msg. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(1, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A PHP session: the captcha it was opened with, and the user once logged in. */
    public static class Session {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public String captcha;
        public String userId;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static StubServer shared;

    private final Map<String, Handler> php = new HashMap<>();
    private final Map<String, Handler> java = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Store store = new Store();
    private HttpServer http;
    private int uploads;

    public StubServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        TaskApi.register(this);
        MerchantApi.register(this);
        WalletApi.register(this);
        MallApi.register(this);
        CourseApi.register(this);
        reset();
    }

    // ---- life cycle ----

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Back to the seed: state, sessions, SMS codes and uploads. */
    public synchronized void reset() {
        store.reset();
        sessions.clear();
        sms.clear();
        images.clear();
        uploads = 0;
        addPlaceholders(store.root());
    }

    /**
     * Points the app at this server: the proxy for every http:// host, and the base URL that
     * ServerUtils reads. Call it before the app builds its clients.
     */
    public StubServer pointAppAtMe() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("alvelia.server.url", base() + "/");
        return this;
    }

    /** One server per JVM, started and pointed at on first use (the app's clients keep the port they saw first). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = new StubServer().start(0).pointAppAtMe();
        return shared;
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    // ---- registration ----

    /** A PHP call, keyed "&lt;module&gt;-&lt;action&gt;". */
    public void php(String key, Handler h) {
        php.put(key, h);
    }

    /** An ietlMobile call, keyed by the path after /ietlMobile/. */
    public void java(String path, Handler h) {
        java.put(path, h);
    }

    // ---- hooks for tests and people ----

    /** The captcha of a session, given as its id or as "PHPSESSID=&lt;id&gt;". */
    public synchronized String captchaOf(String session) {
        Session s = sessions.get(session.replace("PHPSESSID=", ""));
        return s == null ? null : s.captcha;
    }

    /** The latest SMS code sent to a phone. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** Opens a logged-in session for a seed or registered phone, as a login would; returns its id. */
    public synchronized String loginSession(String phone) {
        Session s = newSession();
        s.userId = Store.str(store.userByPhone(phone), "user_id");
        return s.id;
    }

    // ---- services for handlers ----

    public Session newSession() {
        Session s = new Session();
        sessions.put(s.id, s);
        return s;
    }

    /** A new random captcha code, drawn into a PNG data URI; returns {code, image}. */
    public String[] captcha() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(random.nextInt(0xAAAAAA)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < 4; i++) {
                g.setColor(new Color(random.nextInt(0x888888)));
                g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 28 + random.nextInt(6));
            }
        } catch (Throwable noFonts) {
            // a machine without fonts gets the noise only; the code stays readable through captchaOf()
        }
        g.dispose();
        return new String[]{code.toString(), "data:image/png;base64," + Base64.getEncoder().encodeToString(png(img))};
    }

    /** Sends (logs and keeps) a new 6-digit SMS code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** Checks an SMS code for the phone and uses it up; a wrong code fails the call. */
    public void useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(sms.get(phone))) throw new Fail("短信验证码错误");
        sms.remove(phone);
    }

    /** Keeps uploaded image bytes and returns the relative path that every image host serves. */
    public String saveImage(byte[] bytes, String ext) {
        String path = "/uploads/" + (++uploads) + "." + ext;
        images.put(path, bytes);
        return path;
    }

    // ---- replies ----

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err", 0);
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** An ok reply carrying the given fields. */
    public static JsonObject ok(JsonObject fields) {
        JsonObject o = ok("");
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) o.add(f.getKey(), f.getValue());
        return o;
    }

    /** An ok reply holding the request's page ("page", 10 rows a page) of the rows under the list key. */
    public static JsonObject okPage(Request r, String key, List<? extends JsonElement> rows) {
        JsonObject o = ok("");
        o.add(key, page(rows, r.page("page"), 10));
        return o;
    }

    /** The ietlMobile envelope around data, netCode 200. */
    public static JsonObject net(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("netCode", 200);
        o.addProperty("errorMessage", "");
        o.addProperty("subMessage", "");
        o.add("data", data);
        return o;
    }

    /** standbyParams for list and media replies: the media base (this server) and the row count. */
    public JsonObject standby(int count) {
        JsonObject s = store.setting("standby");
        JsonObject o = s == null ? new JsonObject() : s.deepCopy();
        o.addProperty("nginxPath", base());
        o.addProperty("count", count);
        return o;
    }

    /** Rows of a 1-based page. */
    public static JsonArray page(List<? extends JsonElement> rows, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) a.add(rows.get(i));
        return a;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(readAll(in), StandardCharsets.UTF_8);
            }
            synchronized (this) {
                if (path.endsWith("/api.php")) {
                    Request r = new Request(this, uri.getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"),
                            sessionOf(ex.getRequestHeaders().getFirst("Cookie")));
                    String cmd = r.p("cmd");
                    json(ex, call(php.get(cmd.substring(cmd.lastIndexOf('/') + 1)), r, false));
                } else if (path.contains("/ietlMobile/")) {
                    Request r = new Request(this, uri.getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"), null);
                    json(ex, call(java.get(path.substring(path.indexOf("/ietlMobile/") + 12)), r, true));
                } else {
                    byte[] img = image(path);
                    if (img == null) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg", img);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Handler h, Request r, boolean javaApi) {
        try {
            if (h == null) throw new Fail(javaApi ? 404 : 1, "unknown cmd");
            return h.handle(r);
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            if (javaApi) {
                o.addProperty("netCode", f.code);
                o.addProperty("errorMessage", f.getMessage());
                o.addProperty("subMessage", "");
            } else {
                o.addProperty("err", 1);
                o.addProperty("code", f.code);
                o.addProperty("msg", f.getMessage());
            }
            return o;
        }
    }

    private Session sessionOf(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("PHPSESSID=")) return sessions.get(p.substring(10));
        }
        return null;
    }

    private byte[] image(String path) {
        byte[] b = images.get(path);
        if (b != null) return b;
        // a path behind a media prefix (nginxPath + resUrl + name) is found by its tail
        for (Map.Entry<String, byte[]> e : images.entrySet()) if (path.endsWith(e.getKey())) return e.getValue();
        return null;
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- images ----

    /** Every image path named in the seed (also inside "a.jpg,b.jpg" lists) gets a solid placeholder. */
    private void addPlaceholders(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) addPlaceholders(f.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) addPlaceholders(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String p : e.getAsString().split(",")) {
                p = p.trim();
                if (p.matches("[\\w./-]+\\.(png|jpg|jpeg|gif)")) {
                    if (!p.startsWith("/")) p = "/" + p;
                    BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(new Color(0x3F51B5 + (p.hashCode() & 0x3F3F3F)));
                    g.fillRect(0, 0, 16, 16);
                    g.dispose();
                    images.put(p, png(img));
                }
            }
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** Starts the server on the given port (or a free one) and prints it. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer on http://127.0.0.1:" + s.port() + "/ (use it as the http proxy too)");
        for (JsonObject u : s.store.table("users")) {
            System.out.println("  user " + Store.str(u, "username") + " / " + Store.str(u, "log_pwd")
                    + "  invite " + Store.str(u, "invite_code"));
        }
    }
}
