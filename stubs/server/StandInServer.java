/*
 * Stand-in for the app's backend (api.example, video.api.example, cms.example, media.example,
 * server.example): the real servers can't be had here. A small HTTP server on this machine that
 * the app reaches as its HTTP proxy (the JVM's http.proxyHost/http.proxyPort, which OkHttp
 * follows), so no request leaves the machine and no host name in the app changes. It keeps state
 * (seeded from seed.json) and computes every answer from it; media.example's files come from Media.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class StandInServer {

    /** One request: its path (without the leading slash), query and form/JSON parameters, body. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement json = JsonNull.INSTANCE;
        public byte[] body = new byte[0];
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && json.getAsJsonObject().get(name).isJsonPrimitive()) {
                value = json.getAsJsonObject().get(name).getAsString();
            }
            return value;
        }
    }

    /** An answer that is sent as it is, not wrapped in the code/msg/data envelope. */
    public static class Raw {
        final Object body;
        final int status;

        public Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new Random();

    private StandInServer(int port) throws IOException {
        state = loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        Endpoints.register(this);
    }

    /** Starts the server on a free loopback port and points this JVM's HTTP proxy at it. */
    public static StandInServer startAsProxy() throws IOException {
        StandInServer server = new StandInServer(0);
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The whole state; callers that read or change it hold the server's lock. */
    public JsonObject state() {
        return state;
    }

    public JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** Uploaded files by path (e.g. "upload/<id>/<name>"), served back as they came on GET. */
    public Map<String, byte[]> files() {
        return files;
    }

    public void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    public String newId() {
        return String.valueOf(System.currentTimeMillis() * 1000 + random.nextInt(1000));
    }

    public String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("server/seed.json not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            Function<Request, Object> handler = routes.get(request.path);
            byte[] file = files.get(request.path);
            if (handler == null && file == null && "media.example".equals(request.host)) {
                synchronized (this) {
                    file = Media.file(this, request.path);
                }
            }
            if (handler == null && file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            Object answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = envelope(404, "no such endpoint: " + request.path, null);
            } else {
                synchronized (this) {
                    answer = handler.apply(request);
                }
                if (answer instanceof Raw) {
                    status = ((Raw) answer).status;
                    answer = ((Raw) answer).body;
                } else if (answer instanceof Failure) {
                    answer = envelope(((Failure) answer).code, ((Failure) answer).msg, null);
                } else {
                    answer = envelope(200, "操作成功", answer);
                }
            }
            byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson(answer))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof String
                    ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            byte[] bytes = GSON.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A refusal: the envelope with a code other than 200. */
    public static class Failure {
        final int code;
        final String msg;

        public Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("success", code == 200);
        json.addProperty("msg", msg);
        json.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json;
    }

    private static Request read(HttpExchange exchange) throws IOException {
        java.net.URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getRawPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), host, path);
        for (Map.Entry<String, java.util.List<String>> e : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        parseForm(uri.getRawQuery(), request.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        request.body = body.toByteArray();
        String type = request.headers.getOrDefault("content-type", "");
        String text = new String(request.body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, request.params);
        } else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            request.json = JsonParser.parseString(text);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(type, request.body, request.params);
        }
        return request;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
