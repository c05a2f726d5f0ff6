/*
 * Serves the three hub calls on the loopback address through one handler for every path, which
 * matches on method and exact path. Each answer is a JSON body whose code equals the HTTP status.
 * Push tokens live only in memory, keyed by the Authorization value, so a missing header is stored
 * under "null". Any other call gets 404.
 */
package hub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's hub server, which can't be had here. It answers the three calls of
 * api/API.java on 127.0.0.1 and prints one line per call (method, path, Authorization, body).
 * GET api/v3/init answers with the status it was started in: 200, 426 (update required) or 503
 * (maintenance). POST api/v3/account/add/token keeps the body's push token for the request's
 * Authorization; POST api/v3/auth/logout drops the body's token.
 *
 * Usage: java hub.HubStandIn PORT [200|426|503]
 */
public final class HubStandIn {
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final int initStatus;
    private final HttpServer server;

    public HubStandIn(int port, int initStatus) throws IOException {
        this.initStatus = initStatus;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        int initStatus = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        new HubStandIn(port, initStatus);
        System.out.println("hub stand-in on http://127.0.0.1:" + port + "/ (init answers " + initStatus + ")");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String body = read(exchange.getRequestBody());
        System.out.println("hub: " + method + " " + path + " Authorization=" + auth + " body=" + body);

        if ("GET".equals(method) && path.equals("/api/v3/init")) {
            String msg = initStatus == 426 ? "update required" : initStatus == 503 ? "under maintenance" : "ok";
            answer(exchange, initStatus, msg);
        } else if ("POST".equals(method) && path.equals("/api/v3/account/add/token")) {
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            pushTokens.put(String.valueOf(auth), json.get("token").getAsString());
            answer(exchange, 200, "token saved");
        } else if ("POST".equals(method) && path.equals("/api/v3/auth/logout")) {
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            pushTokens.values().remove(json.get("token").getAsString());
            answer(exchange, 200, "logged out");
        } else {
            answer(exchange, 404, "not found");
        }
    }

    private static void answer(HttpExchange exchange, int status, String msg) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("msg", msg);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
