package com.eltavel.mba.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (which can't be had here): a small HTTP server on this machine that speaks the
 * app's wire protocol (see Crypto) and answers from the state in Store, seeded from seed.json. The image and file
 * paths that the seed names come as one plain image (plain.png) or one small PDF (plain.pdf), an uploaded file as it was
 * uploaded; any other path answers 404.
 * Start: {@code java ... com.eltavel.mba.backend.BackendServer [port]} (default 8090); the app reaches it through
 * the system property {@code mba.api.url=http://127.0.0.1:<port>/}.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8090;

    /** One endpoint: gets the decoded request, returns the whole reply (see Reply). */
    public interface Route {
        JsonObject handle(Request request, Store store) throws Exception;
    }

    /** A decoded request: its path, its parameters (from enc_data, plus token), and the files of a multipart upload. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
        Api.registerAll(this);
    }

    /** The state that requests read and change. */
    public synchronized Store store() {
        return store;
    }

    /** Starts over from the given state (tests begin each case from the seed). */
    public synchronized void reset(Store store) {
        this.store = store;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        log("listening on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("\\?$", "");
        // the seed's images and files (handouts, papers): one plain image, one small PDF
        String file = path.endsWith(".png") ? "/plain.png" : path.endsWith(".pdf") ? "/plain.pdf" : null;
        if (file != null && store().names(path)) {
            log("file " + path);
            send(exchange, 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", readAll(BackendServer.class.getResourceAsStream(file)));
            return;
        }
        // an uploaded file (AccountApi.upload) at the address that was handed back for it; looked up under the routes'
        // lock, as object() adds the uploads to the state when there are none yet
        JsonElement kept = null;
        if (path.startsWith("upload/")) {
            synchronized (this) {
                kept = store.object("uploads").get(path.substring("upload/".length()));
            }
        }
        if (kept != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            log("upload " + path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, Base64.getDecoder().decode(kept.getAsString()));
            return;
        }
        JsonObject reply;
        int status = 200;
        try {
            Request request = decode(exchange, path);
            Route route = routes.get(path);
            if (route == null) {
                log("no endpoint " + path);
                status = 404;
                reply = Reply.refuse(404, "接口不存在");
            } else {
                synchronized (this) {
                    reply = route.handle(request, store);
                }
                log(path + " " + request.params + " -> " + reply.get("returnCode") + " " + reply.get("returnMsg"));
            }
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            reply = Reply.refuse(500, "服务器错误");
        }
        byte[] body;
        try {
            body = Crypto.encodeReply(reply.toString()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(exchange, status, "text/plain; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request decode(HttpExchange exchange, String path) throws Exception {
        Request request = new Request(path);
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request.params, request.files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        if (fields.containsKey("enc_data") && !fields.get("enc_data").isEmpty()) {
            JsonObject json = new JsonParser().parse(Crypto.decodeRequest(fields.get("enc_data"))).getAsJsonObject();
            for (String key : json.keySet()) {
                request.params.put(key, json.get(key).isJsonNull() ? null : json.get(key).getAsString());
            }
        }
        if (fields.containsKey("token")) {
            request.params.put("token", fields.get("token"));
        }
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer(Store.seeded()).start(port);
    }
}
