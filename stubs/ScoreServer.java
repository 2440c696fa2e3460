package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's score server (https://backend.cpstest.example/clicker/), which can't be
 * had here. It keeps users and scores in memory and answers ApiInterface's form-encoded POSTs under
 * /clicker/api/ with JSON whose keys are the app's model fields; /clicker/assets/ serves the rank
 * images from stubs/assets. Start it from the project's root: java stubs/ScoreServer.java [port]
 */
public class ScoreServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final List<Map<String, String>> scores = new ArrayList<>();
    private final HttpServer server;

    public ScoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/clicker/api/", this::api);
        server.createContext("/clicker/assets/", this::asset);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new ScoreServer(port);
        System.out.println("Score server at http://127.0.0.1:" + port + "/clicker/");
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
        }
        String json;
        switch (exchange.getRequestURI().getPath().substring("/clicker/api/".length())) {
            case "login":
            case "updateProfile":
                users.put(form.get("id"), form);
                json = "{\"status\":\"success\",\"message\":\"profile saved\"}";
                break;
            case "getProfile":
                Map<String, String> user = users.get(form.get("uid"));
                json = json(user == null ? List.of() : List.of(user), "first_name", "last_name", "email", "image");
                break;
            case "setScore":
                form.put("date", LocalDateTime.now().format(DATE));
                scores.add(form);
                json = "{\"status\":\"success\",\"message\":\"score saved\"}";
                break;
            case "getScore":
                String column = form.get("data");
                List<Map<String, String>> ranked = new ArrayList<>();
                for (Map<String, String> score : scores) {
                    // The name and image are the user's as they are now.
                    Map<String, String> row = new HashMap<>(score);
                    Map<String, String> owner = users.getOrDefault(score.get("uid"), Map.of());
                    row.put("first_name", owner.getOrDefault("first_name", ""));
                    row.put("image", owner.getOrDefault("image", ""));
                    ranked.add(row);
                }
                ranked.sort(Comparator.comparingDouble((Map<String, String> row) -> Double.parseDouble(row.get(column))).reversed());
                json = json(ranked, "first_name", "score", "clicks", "timer", "image");
                break;
            case "getUserScore":
                List<Map<String, String>> rounds = new ArrayList<>();
                for (Map<String, String> score : scores) {
                    if (score.get("uid").equals(form.get("uid"))) {
                        rounds.add(0, score);
                    }
                }
                json = json(rounds, "date", "score", "clicks", "timer");
                break;
            default:
                send(exchange, 404, "unknown endpoint".getBytes(UTF_8));
                return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, json.getBytes(UTF_8));
    }

    private void asset(HttpExchange exchange) throws IOException {
        Path file = Path.of("stubs", "assets").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "no such asset".getBytes(UTF_8));
        }
    }

    /**
     * A JSON array of objects holding the given keys of each row, as strings.
     */
    private static String json(List<Map<String, String>> rows, String... keys) {
        List<String> objects = new ArrayList<>();
        for (Map<String, String> row : rows) {
            List<String> fields = new ArrayList<>();
            for (String key : keys) {
                String value = row.getOrDefault(key, "").replace("\\", "\\\\").replace("\"", "\\\"");
                fields.add("\"" + key + "\":\"" + value + "\"");
            }
            objects.add("{" + String.join(",", fields) + "}");
        }
        return "[" + String.join(",", objects) + "]";
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
