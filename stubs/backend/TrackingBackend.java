// Stand-in for the app's REST backend (the tracking API that app/network/TrackingApiClient talks to), written for
// this project. A small in-memory HTTP server on 127.0.0.1, loaded from a JSON data file (see sample-data.json).
// It serves exactly the routes the client sends; every answer is computed from the state and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackingBackend {

    // Data file shapes (Gson). Missing lists count as empty.
    static final class User { String email; String password; }
    static final class Project { String id; String name; }
    static final class Device {
        String deviceId; String trackingId; String externalId; String projectId; String name;
        List<String> aliases;
        JsonObject desired; // shadow "desired"; built from name at load, the name lives at payload.refAppData.name
    }
    static final class Data {
        List<User> users; List<Project> projects; List<Device> devices;
        long tokenLifetimeSeconds = 3600;
        long refreshTokenLifetimeSeconds = 86400;
        int pageSize = 100; // largest page of projects/v1 and users/v2/devices
    }

    private static final class Token {
        final String email; final long expiresAt;
        Token(String email, long expiresAt) { this.email = email; this.expiresAt = expiresAt; }
    }

    private static final class Reply {
        final int status; final JsonObject body; // body null: no body
        Reply(int status, JsonObject body) { this.status = status; this.body = body; }
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    private final Data data;
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    private TrackingBackend(Data data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state read from dataFile. */
    public static TrackingBackend start(int port, Path dataFile) throws IOException {
        Data data = new Gson().fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Data.class);
        if (data.users == null) data.users = new ArrayList<>();
        if (data.projects == null) data.projects = new ArrayList<>();
        if (data.devices == null) data.devices = new ArrayList<>();
        for (Device device : data.devices) {
            if (device.aliases == null) device.aliases = new ArrayList<>();
            if (device.desired == null) device.desired = nameShadow(device.name);
        }
        TrackingBackend backend = new TrackingBackend(data);
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "tracking-backend");
            thread.setDaemon(true);
            return thread;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** "http://127.0.0.1:PORT/", ending in '/' as the client's base URL must. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: backend.TrackingBackend <port> <data-file.json>");
            System.exit(2);
        }
        TrackingBackend backend = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Tracking backend stand-in at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI(), exchange.getRequestHeaders(), body);
        } catch (BadRequest | JsonParseException | NumberFormatException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Internal error: " + e);
        }
        byte[] bytes = reply.body == null ? null : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized Reply route(String method, URI uri, Headers headers, String body) {
        List<String> path = segments(uri.getRawPath());
        Map<String, String> query = query(uri.getRawQuery());
        boolean get = method.equals("GET");
        boolean delete = method.equals("DELETE");
        boolean write = method.equals("PUT") || method.equals("POST"); // the client's single-body verb is open

        // Login and refresh ignore the Authorization header (the client always sends one).
        if (matches(path, "users", "v2", "login")) {
            if (!method.equals("POST")) return error(405, "Method not allowed");
            JsonObject json = jsonBody(body);
            for (User user : data.users) {
                if (user.email != null && user.email.equals(string(json, "email"))
                        && user.password != null && user.password.equals(string(json, "password"))) {
                    return new Reply(200, issueTokens(user.email));
                }
            }
            return error(401, "Invalid email or password");
        }
        if (matches(path, "users", "v2", "refresh")) {
            if (!method.equals("POST")) return error(405, "Method not allowed");
            String email = valid(refreshTokens, string(jsonBody(body), "refreshToken"));
            if (email == null) return error(401, "Invalid or expired refresh token");
            return new Reply(200, issueTokens(email));
        }

        if (valid(accessTokens, bearer(headers)) == null) {
            return error(401, "Missing, invalid or expired access token");
        }

        if (matches(path, "projects", "v1") && get) {
            int start = Integer.parseInt(required(query, "start"));
            int end = Integer.parseInt(required(query, "end"));
            int last = Math.min(Math.min(end, data.projects.size() - 1), start + data.pageSize - 1);
            JsonArray projects = new JsonArray();
            for (int i = Math.max(start, 0); i <= last; i++) {
                Project project = data.projects.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", project.id);
                item.addProperty("name", project.name);
                projects.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("start", start);
            reply.addProperty("end", Math.max(last, start - 1)); // inclusive index of the last returned project
            reply.addProperty("total", data.projects.size());
            reply.add("projects", projects);
            return new Reply(200, reply);
        }
        if (matches(path, "users", "v2", "devices") && get) {
            String projectId = query.get("projectId");
            List<Device> claimed = new ArrayList<>();
            for (Device device : data.devices) {
                if (device.trackingId != null && (projectId == null || projectId.equals(device.projectId))) {
                    claimed.add(device);
                }
            }
            String pageToken = query.get("pageToken");
            int from = pageToken == null ? 0 : pageIndex(pageToken);
            int to = Math.min(claimed.size(), from + data.pageSize);
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("trackingId", claimed.get(i).trackingId);
                if (claimed.get(i).externalId != null) item.addProperty("externalId", claimed.get(i).externalId);
                page.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", page);
            reply.addProperty("count", page.size());
            if (to < claimed.size()) reply.addProperty("pageToken", "page-" + to);
            return new Reply(200, reply);
        }

        if (matches(path, "registry", "v2", "licenses") && get) {
            // Licence check: this stand-in always answers that the account holds no licence.
            JsonObject reply = new JsonObject();
            reply.add("licenses", new JsonArray());
            return new Reply(200, reply);
        }
        if (matches(path, "registry", "v2", "devices", "*")) {
            Device device = find(path.get(3), null);
            if (get) {
                if (device == null || device.trackingId == null) return error(404, "No tracking id for device " + path.get(3));
                return new Reply(200, object("trackingId", device.trackingId));
            }
            if (write) { // claim
                if (device == null) return error(404, "Unknown device " + path.get(3));
                if (device.trackingId != null) return error(409, "Device " + device.deviceId + " is already claimed");
                jsonBody(body); // {"ownerAppId": ...}
                String projectId = query.get("projectId");
                if (projectId != null) {
                    if (data.projects.stream().noneMatch(p -> projectId.equals(p.id))) {
                        return error(400, "Unknown project " + projectId);
                    }
                    device.projectId = projectId;
                }
                device.trackingId = "TRK-" + UUID.randomUUID();
                return new Reply(200, object("trackingId", device.trackingId));
            }
        }
        if (matches(path, "registry", "v2", "*") && get) {
            Device device = find(null, path.get(2));
            if (device == null) return error(404, "Unknown tracking id " + path.get(2));
            JsonObject reply = object("deviceId", device.deviceId);
            reply.addProperty("trackingId", device.trackingId);
            return new Reply(200, reply);
        }

        if (matches(path, "shadows", "v2", "*") && (get || write)) {
            Device device = find(null, path.get(2));
            if (device == null) return error(404, "Unknown tracking id " + path.get(2));
            if (write) {
                JsonElement desired = jsonBody(body).get("desired");
                if (desired == null || !desired.isJsonObject()) throw new BadRequest("\"desired\" object missing");
                device.desired = desired.getAsJsonObject();
            }
            JsonObject reply = new JsonObject();
            reply.add("desired", device.desired.deepCopy());
            return new Reply(200, reply);
        }

        if (matches(path, "aliases", "v2", "trackingId") && get) {
            requireAssetType(query);
            String externalId = required(query, "externalId");
            String projectId = query.get("projectId");
            for (Device device : data.devices) {
                if (device.trackingId != null && device.aliases.contains(externalId)
                        && (projectId == null || projectId.equals(device.projectId))) {
                    return new Reply(200, object("trackingId", device.trackingId));
                }
            }
            return error(404, "No tracker bound to " + externalId);
        }
        if (matches(path, "aliases", "v2", "*") && (get || delete)) {
            Device device = find(null, path.get(2));
            if (device == null) return error(404, "Unknown tracking id " + path.get(2));
            if (delete) {
                if (!"true".equals(headers.getFirst("x-confirm"))) return error(400, "Header x-confirm: true required");
                device.aliases.clear();
                return new Reply(204, null);
            }
            requireAssetType(query);
            JsonArray assets = new JsonArray();
            device.aliases.forEach(assets::add);
            JsonObject aliasData = new JsonObject();
            aliasData.add("asset", assets);
            JsonObject reply = new JsonObject();
            reply.addProperty("count", assets.size());
            reply.add("data", aliasData);
            return new Reply(200, reply);
        }
        if (matches(path, "aliases", "v2", "*", "asset", "*") && (write || delete)) {
            Device device = find(null, path.get(2));
            String cargoId = path.get(4);
            if (device == null) return error(404, "Unknown tracking id " + path.get(2));
            if (delete) {
                if (!device.aliases.remove(cargoId)) return error(404, cargoId + " is not bound to " + device.trackingId);
                return new Reply(204, null);
            }
            for (Device other : data.devices) {
                if (other != device && other.aliases.contains(cargoId)) {
                    return error(409, cargoId + " is already bound to " + other.trackingId);
                }
            }
            if (!device.aliases.contains(cargoId)) device.aliases.add(cargoId);
            return new Reply(201, object("trackingId", device.trackingId));
        }

        return error(404, "No route for " + method + " " + uri.getRawPath());
    }

    private JsonObject issueTokens(String email) {
        long now = System.currentTimeMillis();
        String accessToken = newToken();
        String refreshToken = newToken();
        accessTokens.put(accessToken, new Token(email, now + data.tokenLifetimeSeconds * 1000));
        // An old refresh token stays valid until it expires: the client may refresh twice in parallel.
        refreshTokens.put(refreshToken, new Token(email, now + data.refreshTokenLifetimeSeconds * 1000));
        JsonObject reply = object("accessToken", accessToken);
        reply.addProperty("refreshToken", refreshToken);
        return reply;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The email the token belongs to, or null when it is missing, unknown or expired. */
    private static String valid(Map<String, Token> tokens, String token) {
        Token entry = token == null ? null : tokens.get(token);
        if (entry == null) return null;
        if (System.currentTimeMillis() >= entry.expiresAt) {
            tokens.remove(token);
            return null;
        }
        return entry.email;
    }

    private static String bearer(Headers headers) {
        String value = headers.getFirst("Authorization");
        if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = value.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private Device find(String deviceId, String trackingId) {
        for (Device device : data.devices) {
            if (deviceId != null && deviceId.equals(device.deviceId)) return device;
            if (trackingId != null && trackingId.equals(device.trackingId)) return device;
        }
        return null;
    }

    private static JsonObject nameShadow(String name) {
        JsonObject desired = new JsonObject();
        if (name != null) {
            JsonObject refAppData = object("name", name);
            JsonObject payload = new JsonObject();
            payload.add("refAppData", refAppData);
            desired.add("payload", payload);
        }
        return desired;
    }

    private static int pageIndex(String pageToken) {
        if (!pageToken.startsWith("page-")) throw new BadRequest("invalid pageToken");
        return Integer.parseInt(pageToken.substring(5));
    }

    private static void requireAssetType(Map<String, String> query) {
        if (!"asset".equals(query.get("type"))) throw new BadRequest("type=asset required");
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null) throw new BadRequest(name + " missing");
        return value;
    }

    private static JsonObject jsonBody(String body) {
        JsonElement json = JsonParser.parseString(body);
        if (!json.isJsonObject()) throw new BadRequest("JSON object body expected");
        return json.getAsJsonObject();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static JsonObject object(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }

    /** Every non-2xx answer: {"code": status, "message": ..., "error": ...}; the client reads the code from it. */
    private static Reply error(int status, String message) {
        String error;
        switch (status) {
            case 400: error = "Bad Request"; break;
            case 401: error = "Unauthorized"; break;
            case 404: error = "Not Found"; break;
            case 405: error = "Method Not Allowed"; break;
            case 409: error = "Conflict"; break;
            default: error = "Internal Server Error";
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        body.addProperty("error", error);
        return new Reply(status, body);
    }

    private static boolean matches(List<String> path, String... pattern) {
        if (path.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(path.get(i))) return false;
        }
        return true;
    }

    private static List<String> segments(String rawPath) {
        List<String> segments = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) segments.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return segments;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] parts = Arrays.copyOf(pair.split("=", 2), 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts[1] == null ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return query;
    }
}
