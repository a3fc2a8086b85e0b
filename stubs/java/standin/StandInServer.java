/*
 * Stand-in for the app's server: a small working replacement of BrandAd365's own server, which
 * can't be had here. Written from the app's request and reply handlers; it keeps all its state
 * (users, devices, businesses, usage and edit limits, coupons, purchases, tickets...) in memory
 * while it runs, seeded from the plain JSON in stubs/seed/; theme sources are in stubs/themes/.
 *
 * Start it from the project root (the working directory must be the project root):
 *     mvn -q test-compile exec:exec@stand-in
 * or, with classes compiled on their own:
 *     javac -d /tmp/standin-classes -cp "$(cat /tmp/standin-cp.txt)" stubs/java/standin/*.java
 *     java -cp /tmp/standin-classes:$(cat /tmp/standin-cp.txt) standin.StandInServer
 * (/tmp/standin-cp.txt: mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/standin-cp.txt).
 *
 * Port: parsed from the app's own setting, the string server_url in src/main/res/values/server.xml
 * (e.g. http://127.0.0.1:18365/); -Dstandin.port=N overrides it. It listens on 127.0.0.1 only and,
 * once the socket is bound and the theme bundles are built, prints one line
 * "stand-in listening on http://127.0.0.1:PORT/".
 *
 * Requests: POST /PREFIX-<appId> with a form body; routed on PREFIX (see Api), api_auth required
 * (403 without), unknown path 404, JSON replies. Files: GET /files/<path under target/stand-in/files>.
 * Runtime output goes to target/stand-in/: files/ (generated images, theme bundles, uploaded logos
 * and ticket images; rebuilt on every start) and sms.txt.
 *
 * SMS: a one-time login code is "sent" as the line "OTP <mobile> <code>", printed to stdout and
 * appended to target/stand-in/sms.txt.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path files;
    private final Api api;
    private final int port;

    private StandInServer(Path root, int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        this.port = http.getAddress().getPort();
        Path out = root.resolve("target/stand-in");
        files = out.resolve("files");
        try {
            deleteTree(files);
            Files.createDirectories(files);
            Seed seed = new Seed(root.resolve("stubs/seed"), root.resolve("stubs/themes"));
            Assets assets = new Assets(files, "http://127.0.0.1:" + this.port + "/files/");
            assets.generateImages(seed);
            assets.buildBundles(seed, root.resolve("stubs/themes"));
            api = new Api(seed, assets, out.resolve("sms.txt"));
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a stand-in for the project at root on port (0: any free port). */
    public static StandInServer start(Path root, int port) throws Exception {
        return new StandInServer(root, port);
    }

    public int port() {
        return port;
    }

    public static void main(String[] args) throws Exception {
        Path root = Path.of("").toAbsolutePath();
        Integer override = Integer.getInteger("standin.port");
        int port = override != null ? override : portFromSetting(root.resolve("src/main/res/values/server.xml"));
        StandInServer server = start(root, port);
        System.out.println("stand-in listening on http://127.0.0.1:" + server.port() + "/");
        System.out.flush();
    }

    /** The port of the string server_url in the app's server.xml. */
    static int portFromSetting(Path serverXml) throws IOException {
        String xml = Files.readString(serverXml, StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string\\s+name=\"server_url\"[^>]*>\\s*([^<\\s]+)\\s*</string>").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no server_url string in " + serverXml);
        URI url = URI.create(m.group(1));
        if (url.getPort() > 0) return url.getPort();
        return "https".equalsIgnoreCase(url.getScheme()) ? 443 : 80;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            int status;
            if (path.startsWith("/files/")) {
                status = method.equals("GET") ? serveFile(ex, path.substring("/files/".length())) : text(ex, 405, "method not allowed");
            } else {
                Api.Endpoint endpoint = api.route(path);
                if (endpoint == null) {
                    status = text(ex, 404, "not found");
                } else if (!method.equals("POST")) {
                    status = text(ex, 405, "method not allowed");
                } else {
                    Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                    form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    if (form.getOrDefault("api_auth", "").isEmpty()) {
                        status = text(ex, 403, "forbidden");
                    } else {
                        JsonObject reply;
                        synchronized (api) {
                            reply = endpoint.handle(form);
                        }
                        status = send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            System.err.println("stand-in: " + method + " " + path + " -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                text(ex, 500, "stand-in error: " + e);
            } catch (IOException ignored) {
                // the reply was already under way
            }
        } finally {
            ex.close();
        }
    }

    private int serveFile(HttpExchange ex, String rawRelative) throws IOException {
        String relative = URLDecoder.decode(rawRelative, StandardCharsets.UTF_8);
        Path file = files.resolve(relative).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) return text(ex, 404, "not found");
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        return send(ex, 200, type, Files.readAllBytes(file));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    private static int text(HttpExchange ex, int status, String message) throws IOException {
        return send(ex, status, "text/plain; charset=utf-8", (message + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        return status;
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
