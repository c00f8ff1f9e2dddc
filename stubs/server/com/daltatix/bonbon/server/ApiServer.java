// Stands in for the app's own API server (Retrofit WedApis under /bon/) and its object storage (OSS, path style):
// an in-memory HTTP server on 127.0.0.1 for LaunchApp and the tests.
package com.daltatix.bonbon.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.cloud.NimCloud;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ApiServer {
    /** One line per area handler file. */
    private static final List<Consumer<ApiServer>> AREAS = List.of(
            LoginApi::register,
            MainApi::register,
            PostApi::register,
            SettingsApi::register,
            CircleApi::register,
            ContactApi::register,
            SearchApi::register,
            MineApi::register,
            ChatApi::register,
            MatchApi::register);

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ApiServer instance;

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with code != 200; the app shows msg. */
    public static final class ApiError extends RuntimeException {
        final int code;
        public ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Store store = new Store();

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        for (Consumer<ApiServer> area : AREAS) area.accept(this);
    }

    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String baseUrl() { return ossEndpoint() + "/bon/"; }

    public String ossEndpoint() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Empties the store and the IM world. */
    public void reset() {
        store.reset();
        NimCloud.get().reset();
    }

    public void get(String pattern, Handler h) { routes.put("GET " + pattern, h); }
    public void post(String pattern, Handler h) { routes.put("POST " + pattern, h); }
    public void put(String pattern, Handler h) { routes.put("PUT " + pattern, h); }
    public void delete(String pattern, Handler h) { routes.put("DELETE " + pattern, h); }

    /** {"code":200,"msg":"success","data":data}. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** A page of a list as the beans read it: list, hasNextPage, total (pageNum from 1). */
    public static JsonObject page(List<?> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(all.size(), from + pageSize);
        JsonObject o = new JsonObject();
        o.add("list", GSON.toJsonTree(new ArrayList<>(all.subList(from, to))));
        o.addProperty("hasNextPage", to < all.size());
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        return o;
    }

    /** obj("k1", v1, "k2", v2, ...) as a JsonObject. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** One request: path params, query, body, the signed-in user. */
    public final class Req {
        public final HttpExchange ex;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        public final String token;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            String t = ex.getRequestHeaders().getFirst("authorization");
            token = t == null ? "" : t;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                String[] kv = p.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        public String param(String name) { return params.get(name); }
        public int intParam(String name) { return Integer.parseInt(params.get(name)); }
        public String query(String name) { return query.get(name); }
        public JsonElement json() { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
        public JsonObject jsonObject() { return json().getAsJsonObject(); }

        /** The user of the authorization token, or null. */
        public JsonObject user() { return store.userByToken(token); }

        /** The user of the authorization token; without one the app is told to sign in again. */
        public JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new ApiError(401, "登录信息过期，请重新登录");
            return u;
        }

        /** Multipart form parts by name; file parts are kept in the store and given a URL. */
        public Map<String, Part> parts() {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = chunk.substring(0, head);
                byte[] data = chunk.substring(head + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Part p = new Part(attr(headers, "name"), attr(headers, "filename"), data);
                if (p.filename != null) {
                    String path = "/files/" + store.nextId() + "/" + p.filename;
                    store.putObject(path, data, "application/octet-stream");
                    p.url = ossEndpoint() + path;
                }
                parts.put(p.name, p);
            }
            return parts;
        }
    }

    public static final class Part {
        public final String name, filename;
        public final byte[] data;
        public String url;
        Part(String name, String filename, byte[] data) { this.name = name; this.filename = filename; this.data = data; }
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/bon/")) api(ex, path.substring(5), body);
            else object(ex, path, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Req req = new Req(ex, body);
        Handler h = match(ex.getRequestMethod(), path, req.params);
        Object out;
        if (h == null) {
            System.out.println("ApiServer: no route for " + ex.getRequestMethod() + " " + path);
            out = obj("code", 404, "msg", "接口不存在: " + path);
        } else {
            try {
                out = h.handle(req);
            } catch (ApiError e) {
                out = obj("code", e.code, "msg", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = obj("code", 500, "msg", String.valueOf(e));
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The route whose pattern fits the path, literal segments before {params}. */
    private Handler match(String method, String path, Map<String, String> params) {
        String[] segs = path.split("/");
        Handler best = null;
        int bestVars = Integer.MAX_VALUE;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pat = key[1].split("/");
            if (!key[0].equals(method) || pat.length != segs.length) continue;
            Map<String, String> found = new HashMap<>();
            int vars = 0;
            for (int i = 0; i < pat.length && found != null; i++) {
                if (pat[i].startsWith("{")) {
                    found.put(pat[i].substring(1, pat[i].length() - 1), decode(segs[i]));
                    vars++;
                } else if (!pat[i].equals(segs[i])) found = null;
            }
            if (found != null && vars < bestVars) {
                best = e.getValue();
                bestVars = vars;
                params.clear();
                params.putAll(found);
            }
        }
        return best;
    }

    /** Object storage: PUT keeps the bytes, GET and HEAD serve them (signature query ignored). */
    private void object(HttpExchange ex, String path, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        // Any PUT is stored without checking its authorization, which OSS verifies before keeping
        // an object.
        if (method.equals("PUT")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            store.putObject(path, body, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().add("ETag", "\"" + Store.md5(body) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", store.nextId());
            send(ex, 200, null, new byte[0]);
            return;
        }
        Store.StoredObject o = store.object(path);
        if (o == null) {
            // A missing key gets an empty 404 here, whereas OSS answers with an XML error body
            // naming NoSuchKey.
            send(ex, 404, "text/plain", new byte[0]);
        } else if (method.equals("HEAD")) {
            // OSS also returns ETag and Last-Modified on HEAD; this stub sends only the type and
            // length.
            ex.getResponseHeaders().add("Content-Type", o.type);
            ex.getResponseHeaders().add("Content-Length", String.valueOf(o.data.length));
            ex.sendResponseHeaders(200, -1);
        } else {
            // The whole object always goes back with 200, while OSS honours a Range header with a
            // 206 partial reply.
            send(ex, 200, o.type, o.data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type != null) ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }
}
