// Stand-in for the app's backend server (the real HTTP backend can't be had): HTTP transport,
// response envelopes, request signing and the firstHand key hand-over.
package server;

import cn.altelio.deliver.api.net.ApiService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import retrofit2.http.POST;

/**
 * In-process: {@code StandInServer s = new StandInServer(0).start(); ... s.port() ... s.stop();}
 * Alone: {@code java server.StandInServer <port> [data.json]}. Binds 127.0.0.1.
 */
public class StandInServer {
    /** Prefix of every BaseResponse call (ApiService annotations). */
    public static final String TMS = tmsPrefix();
    /** ApiService.API_BASE_PATH: prefix of the DataResponse calls. */
    public static final String WEB = ApiService.API_BASE_PATH;
    /** Default data file, relative to the working directory (the repo root under Maven). */
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data.json");

    static final Gson GSON = new Gson();
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    private final Path dataFile;
    private State state;
    private Handlers handlers;
    private final HttpServer http;

    /** The literal in front of firstHand in ApiService's annotation. */
    private static String tmsPrefix() {
        for (Method m : ApiService.class.getMethods()) {
            if (m.getName().equals("firstHand")) {
                String path = m.getAnnotation(POST.class).value();
                return path.substring(0, path.length() - m.getName().length());
            }
        }
        throw new IllegalStateException("ApiService has no firstHand");
    }

    public StandInServer(int port) throws IOException {
        this(port, DEFAULT_DATA);
    }

    public StandInServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    /**
     * Drops every change and reloads the data file. Sessions and handshake keys stay, so a call an
     * earlier client still has on its way is not answered as an expired session.
     */
    public void reset() throws IOException {
        State fresh = State.load(dataFile);
        if (state != null) {
            fresh.sessions.putAll(state.sessions);
            fresh.keys.putAll(state.keys);
        }
        state = fresh;
        handlers = new Handlers(state);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", a value for UrlConstants.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state; synchronize on it while the server runs. */
    public State state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        StandInServer s = new StandInServer(port, data).start();
        System.out.println("Stand-in backend on " + s.baseUrl() + " (data " + data.toAbsolutePath() + ")");
    }

    // ---- signing (BaseApi.buildSign: MD5 of D + reqData + K + H, uppercase hex) ----

    /** The sign the app sends for reqTime "yyyy-MM-dd HH:mm:ss", body reqData and key. */
    public static String sign(String reqTime, String reqData, String key) {
        String[] dh = reqTime.split(" ", 2);
        return md5Hex((dh[0] + reqData + key + dh[1]).getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    public static String md5Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** privateKey of firstHand: Base64(AES/ECB/PKCS5Padding(keyText), AES key = MD5(signKey)). */
    public static String encryptKey(String keyText, String signKey) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(signKey.getBytes(StandardCharsets.UTF_8)), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(keyText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (state) {
                if (path.startsWith(TMS)) {
                    tms(ex, path.substring(TMS.length()));
                } else if (path.startsWith(WEB)) {
                    web(ex, path.substring(WEB.length()));
                } else if (state.scripts.containsKey(path.substring(path.lastIndexOf('/') + 1))) {
                    script(ex, path.substring(path.lastIndexOf('/') + 1));
                } else if (state.uploads.containsKey(path)) {
                    send(ex, 200, "image/jpeg", state.uploads.get(path));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void tms(HttpExchange ex, String name) throws IOException {
        if (!handlers.hasTms(name)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = form(ex);
        String reqTime = form.get("reqTime"), sign = form.get("sign"), reqData = form.get("reqData");
        JsonObject out;
        if (reqTime == null || sign == null || reqData == null || !reqTime.contains(" ")) {
            out = fail("signError", "签名错误");
        } else if (name.equals("firstHand")) {
            out = sign.equals(sign(reqTime, reqData, state.signKey)) ? tmsCall(name, null, null, reqData)
                    : fail("signError", "签名错误");
        } else {
            String key = state.keys.keySet().stream().filter(k -> sign.equals(sign(reqTime, reqData, k)))
                    .findFirst().orElse(null);
            String session = sessionId(ex.getRequestHeaders().getFirst("Cookie")), userId = state.sessions.get(session);
            if (key == null) out = fail("signError", "签名错误");
            else if (userId == null) out = fail("-1", "登录已过期，请重新登录");
            else out = tmsCall(name, state.user(userId), session, reqData);
        }
        json(ex, out);
    }

    private JsonObject tmsCall(String name, State.User user, String session, String reqData) {
        JsonObject q;
        try {
            q = new JsonParser().parse(lenient(reqData)).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("1", "请求数据格式错误");
        }
        try {
            JsonElement content = handlers.tms(name, user, session, q);
            JsonObject r = envelope(true, "0", "成功");
            if (content != null) r.add("content", content);
            return r;
        } catch (Handlers.Fail f) {
            return fail("1", f.getMessage());
        }
    }

    private static JsonReader lenient(String text) {
        JsonReader r = new JsonReader(new StringReader(text));
        r.setLenient(true);
        return r;
    }

    private static JsonObject envelope(boolean result, String code, String remark) {
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        r.addProperty("resultCode", code);
        r.addProperty("remark", remark);
        r.addProperty("origIdentifier", "");
        r.addProperty("verify", true);
        r.addProperty("verifyCode", "");
        return r;
    }

    private static JsonObject fail(String code, String remark) {
        return envelope(false, code, remark);
    }

    private void web(HttpExchange ex, String name) throws IOException {
        JsonObject meta = new JsonObject(), out = new JsonObject();
        JsonArray msgs = new JsonArray();
        JsonElement data = null;
        try {
            data = handlers.web(name, form(ex), sessionId(ex.getRequestHeaders().getFirst("Cookie")),
                    "http://" + ex.getRequestHeaders().getFirst("Host"));
            if (data == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            meta.addProperty("retCode", "0");
        } catch (Handlers.Fail f) {
            meta.addProperty("retCode", "1");
            msgs.add(f.getMessage());
        }
        meta.add("msgs", msgs);
        meta.addProperty("filterExcluded", false);
        out.add("meta", meta);
        if (data != null) out.add("data", data);
        json(ex, out);
    }

    /** The two H5 scripts, with Last-Modified; If-Modified-Since not older → 304. */
    private void script(HttpExchange ex, String name) throws IOException {
        State.Script sc = state.scripts.get(name);
        ZonedDateTime modified = State.parse(sc.lastModified).atZone(ZoneId.systemDefault());
        ex.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(modified.withZoneSameInstant(ZoneId.of("GMT"))));
        String since = ex.getRequestHeaders().getFirst("If-Modified-Since");
        try {
            if (since != null && !since.isEmpty()
                    && !modified.toInstant().isAfter(ZonedDateTime.parse(since, HTTP_DATE).toInstant())) {
                sc.notModified++;
                ex.sendResponseHeaders(304, -1);
                return;
            }
        } catch (RuntimeException ignored) {
            // unreadable date: send the script
        }
        send(ex, 200, "application/javascript;charset=UTF-8", sc.body.getBytes(StandardCharsets.UTF_8));
    }

    /** Form fields of the body (x-www-form-urlencoded) and of the query string. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String text : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (text == null || text.isEmpty()) continue;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** Cookie header "JSESSIONID=&lt;id&gt;" (among other cookies) or a bare "&lt;id&gt;". */
    static String sessionId(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("JSESSIONID=")) return p.substring("JSESSIONID=".length());
        }
        return cookie.contains("=") ? null : cookie.trim();
    }

    private static void json(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
