// Stand-in for the recipe web service that the app reaches as food.php on https://recipes.example/apps/foodku/
// and https://api.example/app/, which can't be had: a small HTTPS server of our own on 127.0.0.1:443. It starts
// from pictures.tsv beside it (id, sender, views, and each device's rating as device=rate), keeps the pictures,
// devices, views and ratings in memory and computes every answer from them. The build points both host names
// at this machine and gives the key store (javax.net.ssl.trustStore), whose key entry this server presents.
package example.recipes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class RecipeServer {

    private static HttpsServer server;

    private static final class Picture {
        final String id, sender;
        int views;
        final Map<String, Float> ratings = new LinkedHashMap<>();

        Picture(String id, String sender, int views) {
            this.id = id;
            this.sender = sender;
            this.views = views;
        }

        double average() {
            return ratings.values().stream().mapToDouble(Float::doubleValue).average().orElse(0);
        }
    }

    private final Map<String, Picture> pictures = new LinkedHashMap<>();
    private final Set<String> devices = new HashSet<>();

    private RecipeServer() throws IOException {
        try (InputStream in = RecipeServer.class.getResourceAsStream("pictures.tsv")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] field = line.split("\t", -1);
                Picture picture = new Picture(field[0], field[1], Integer.parseInt(field[2]));
                for (String rating : field[3].split(",")) {
                    if (!rating.isEmpty()) {
                        String[] pair = rating.split("=");
                        picture.ratings.put(pair[0], Float.parseFloat(pair[1]));
                    }
                }
                pictures.put(picture.id, picture);
            }
        }
    }

    /** Starts the service afresh from its data file, replacing one already running. */
    public static synchronized void start() throws Exception {
        stop();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        RecipeServer store = new RecipeServer();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> store.answer(exchange));
        server.start();
    }

    /** Stops the service, so that requests to it fail as when no server answers. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (path.startsWith("/pictures/")) {
            try (InputStream in = RecipeServer.class.getResourceAsStream(path.substring(1))) {
                body = in.readAllBytes();
            }
            type = "image/png";
        } else {
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            body = food(form, "https://" + exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** food.php: the action is chosen by type, from the query; the other values come from the form. */
    private String food(Map<String, String> form, String site) {
        String type = form.getOrDefault("type", "");
        switch (type) {
            case "1":
                devices.add(form.get("uuid"));
                return items(List.of());
            case "2": {
                Picture picture = pictures.get(form.get("imageID"));
                picture.views++;
                return items(List.of("{\"rate\":" + picture.ratings.getOrDefault(form.get("codeID"), 0f) + "}"));
            }
            case "3":
                pictures.get(form.get("imageID")).ratings.put(form.get("codeID"), Float.parseFloat(form.get("rate")));
                return items(List.of());
            default:
                List<Picture> list = new ArrayList<>(pictures.values());
                if (type.equals("4")) {
                    list.sort(Comparator.comparingDouble(Picture::average).reversed());
                    list = list.subList(0, Math.min(10, list.size()));
                }
                return items(list.stream().map(picture -> "{\"id\":\"" + picture.id
                        + "\",\"user_name\":\"" + picture.sender.replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\",\"url\":\"" + site + "/pictures/" + picture.id + ".png\",\"views\":" + picture.views
                        + ",\"rated\":" + picture.average() + ",\"sum\":" + picture.ratings.size() + "}")
                        .collect(Collectors.toList()));
        }
    }

    private static String items(List<String> items) {
        return "{\"tracks\":{\"items\":[" + String.join(",", items) + "]}}";
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] part = pair.split("=", 2);
                values.put(URLDecoder.decode(part[0], StandardCharsets.UTF_8),
                        part.length > 1 ? URLDecoder.decode(part[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
