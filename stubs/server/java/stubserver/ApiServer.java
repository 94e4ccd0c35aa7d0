// Stand-in for the app company's HTTP servers (REST API under api/, H5 pages and rfq-select under h5/, file host under file/).
package stubserver;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ApiServer implements HttpHandler {
    private final HttpServer http;
    private final Routes routes;

    ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        routes = new Routes(new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/"));
        http.createContext("/", this);
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    Store store() {
        return routes.store;
    }

    void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = read(x.getRequestBody());
            Map<String, String> q = new LinkedHashMap<>();
            form(q, x.getRequestURI().getRawQuery());
            Routes.Upload up = null;
            if (type.startsWith("application/x-www-form-urlencoded")) form(q, new String(body, StandardCharsets.UTF_8));
            else if (type.startsWith("multipart/form-data")) up = multipart(body, type.substring(type.indexOf("boundary=") + 9));
            Object out;
            synchronized (routes.store) {
                byte[] file = routes.store.files.get(path);
                if (file != null) {
                    send(x, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", file);
                    return;
                }
                out = up != null || path.contains("ddu_upload_") ? routes.upload(path, up) : routes.answer(path, q);
            }
            if (out == null) send(x, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            else if (out instanceof String) send(x, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else send(x, 200, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void form(Map<String, String> q, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** The first part of a multipart body that has a filename. */
    private static Routes.Upload multipart(byte[] b, String boundary) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = find(b, sep, 0); at >= 0; ) {
            int next = find(b, sep, at + sep.length);
            if (next < 0) break;
            int head = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String h = new String(b, at, Math.max(0, head - at), StandardCharsets.UTF_8);
            int f = h.indexOf("filename=\"");
            if (head > 0 && head < next && f >= 0) {
                Routes.Upload u = new Routes.Upload();
                u.name = h.substring(f + 10, h.indexOf('"', f + 10));
                u.bytes = java.util.Arrays.copyOfRange(b, head + 4, next - 2);
                return u;
            }
            at = next;
        }
        return null;
    }

    private static int find(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
