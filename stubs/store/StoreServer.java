// Stands in for the store's server (a WordPress/WooCommerce site, which cannot be had here): serves
// the REST calls of the app's repositories from data.json beside this file, on 127.0.0.1.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * GET /wp-json/{collection}?page=&per_page=&include=&{field}= lists a collection, GET
 * /wp-json/{collection}/{id} gives one item, POST /wp-json/{collection} adds one, DELETE
 * /wp-json/{collection}/{id}?force=true removes one (without force=true it is refused, as
 * WooCommerce refuses to trash a customer), and GET /files/{name} sends a file of files/. hold()
 * keeps the answers back, as a slow store would, until release().
 */
public final class StoreServer {
    private final Path dir;
    private final JSONObject data;
    private final HttpServer http;
    private volatile CountDownLatch held = new CountDownLatch(0);

    /** Starts serving {@code dir}/data.json on the given port, 0 for a free one. */
    public StoreServer(Path dir, int port) throws IOException, JSONException {
        this.dir = dir;
        this.data = new JSONObject(Files.readString(dir.resolve("data.json")));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        release();
        http.stop(0);
    }

    public void hold() {
        held = new CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    /** The items of a collection as they are now. */
    public synchronized JSONArray collection(String name) {
        return data.optJSONArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            held.await();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Path file = dir.resolve("files").resolve(path.substring(7)).normalize();
                boolean found = file.startsWith(dir.resolve("files")) && Files.isRegularFile(file);
                status = found ? 200 : 404;
                body = found ? Files.readAllBytes(file) : new byte[0];
            } else {
                Object answer = path.startsWith("/wp-json/") ? answer(exchange, path.substring(9)) : null;
                status = answer == null ? 404 : "POST".equals(exchange.getRequestMethod()) ? 201 : 200;
                body = String.valueOf(answer == null ? new JSONObject().put("code", "rest_no_route") : answer)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
        } catch (JSONException | RuntimeException | InterruptedException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to a REST call, or null for an unknown collection or id. */
    private synchronized Object answer(HttpExchange exchange, String route) throws IOException, JSONException {
        String last = route.substring(route.lastIndexOf('/') + 1);
        boolean byId = last.matches("\\d+");
        JSONArray items = data.optJSONArray(byId ? route.substring(0, route.lastIndexOf('/')) : route);
        if (items == null) return null;
        String method = exchange.getRequestMethod();
        if (byId) {
            if ("DELETE".equals(method) && !"true".equals(query(exchange.getRequestURI().getRawQuery()).get("force"))) {
                throw new IllegalArgumentException("items cannot be trashed here: DELETE needs force=true");
            }
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optString("id").equals(last)) {
                    return "DELETE".equals(method) ? items.remove(i) : items.get(i);
                }
            }
            return null;
        }
        if ("POST".equals(method)) {
            JSONObject item = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int id = 0;
            for (int i = 0; i < items.length(); i++) id = Math.max(id, items.getJSONObject(i).optInt("id"));
            items.put(item.put("id", id + 1));
            return item;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        JSONArray matching = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (matches(items.getJSONObject(i), query)) matching.put(items.get(i));
        }
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, matching.length()); i++) answer.put(matching.get(i));
        return answer;
    }

    /** include= keeps the listed ids; any other field keeps items whose value, or one of whose values, is asked for. */
    private static boolean matches(JSONObject item, Map<String, String> query) throws JSONException {
        for (Map.Entry<String, String> filter : query.entrySet()) {
            String key = filter.getKey();
            if (key.equals("page") || key.equals("per_page")) continue;
            List<String> wanted = Arrays.asList(filter.getValue().split(","));
            Object value = item.opt(key.equals("include") ? "id" : key);
            boolean hit = false;
            if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) hit |= wanted.contains(((JSONArray) value).getString(i));
            } else {
                hit = value != null && wanted.contains(String.valueOf(value));
            }
            if (!hit) return false;
        }
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
