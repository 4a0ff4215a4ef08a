/*
 * Replacement for the app's own server: a small stand-in (not the real backend) that the app, its
 * tests and testers run on a loopback port. It serves the form-encoded API of net/ApiStores
 * (see Store), an object store for uploads (PUT/GET /oss/<name>), generated placeholder images
 * (GET /img/<name>.png) and an empty page for every H5 address (GET /h5/...).
 * State lives in memory, seeded from /backend/seed.json on the class path.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes every request by path, compared case-insensitively: oss/ goes to the in-memory object
 * store, img/ to a generated PNG, h5 to an empty page, and anything else to Store as form
 * parameters from both the query and the body. A Store that answers null gives 404 with an error
 * envelope, and a RuntimeException gives a 500 with the exception text.
 */
public class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private volatile Store store;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl, readSeed());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT/"; the app's Api.BASE_HOST, with "h5/" appended for Api.H5_ADDRESS. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seeded data: every user, token, code and write made since then is forgotten. */
    public void reset() {
        try {
            store = new Store(baseUrl, readSeed());
        } catch (IOException e) {
            throw new IllegalStateException("seed data could not be read", e);
        }
    }

    /** The last code made by Login/sms for this phone (no SMS is sent), or null. */
    public String lastSmsCode(String phone) {
        return store.smsCode(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.baseUrl()
                + " (test user 13800000000 / 123456)");
    }

    private String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("/backend/seed.json is not on the class path");
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            // {img:name} stands for a generated image, {base} for this server's address.
            return text.replaceAll("\\{img:(\\w+)\\}", baseUrl + "img/$1.png").replace("{base}", baseUrl);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String lower = path.toLowerCase();
            String method = ex.getRequestMethod();
            if (lower.startsWith("oss/")) {
                oss(ex, method, path.substring(4));
            } else if (lower.startsWith("img/") && method.equals("GET")) {
                send(ex, 200, "image/png", png(path.substring(4)));
            } else if (lower.equals("h5") || lower.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title></title></head><body></body></html>"
                                .getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = readAll(ex.getRequestBody());
                // Only form-encoded bodies (or bodies sent without a Content-Type) are read as
                // parameters; a JSON body is left out.
                if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                JsonObject answer;
                // Calls run one at a time, locked on the current Store object; reset() swaps in a
                // new one, so a call already running finishes against the old data.
                synchronized (store) {
                    answer = store.call(lower, params);
                }
                int code = answer == null ? 404 : 200;
                if (answer == null) answer = Store.envelope(0, "接口不存在", new JsonObject());
                send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void oss(HttpExchange ex, String method, String name) throws IOException {
        if (name.isEmpty()) {
            send(ex, 400, "text/plain", "no object name".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("PUT") || method.equals("POST")) {
            objects.put(name, readAll(ex.getRequestBody()));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(name, type == null ? "application/octet-stream" : type);
            send(ex, 200, "text/plain; charset=utf-8", (baseUrl + "oss/" + name).getBytes(StandardCharsets.UTF_8));
        } else if (objects.containsKey(name)) {
            send(ex, 200, objectTypes.get(name), objects.get(name));
        } else {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 120×120 PNG of one colour, taken from the hash of the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).brighter().getRGB();
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
