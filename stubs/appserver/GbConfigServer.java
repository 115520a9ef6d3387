// Stand-in for the game's global config server (GetGBConfig), on this machine's loopback address.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers POST /appserver/index.php/GetGBConfig (form fields did, package_name, channel) with the
 * config text it was started with, its "channel" set to the one asked for; a request missing a
 * field gets HTTP 400. Each request prints one line.
 */
public class GbConfigServer {
    public static final String PATH = "/appserver/index.php/GetGBConfig";
    private final HttpServer server;
    private final String config;

    public GbConfigServer(String config, int port) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    /** The address to give the client's setting, talvitix.gbconfig.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
        }
        int status = 200;
        String body;
        try {
            for (String field : new String[] {"did", "package_name", "channel"}) {
                if (fields.get(field) == null || fields.get(field).isEmpty()) {
                    throw new IllegalArgumentException("missing " + field);
                }
            }
            body = new JSONObject(config).put("channel", fields.get("channel")).toString();
        } catch (IllegalArgumentException | JSONException e) {
            status = 400;
            body = e.getMessage();
        }
        System.out.println("GetGBConfig " + status + " " + fields);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: the config file to answer with, and the port (0 or none: any free one). */
    public static void main(String[] args) throws IOException {
        String config = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        GbConfigServer server = new GbConfigServer(config, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("GbConfigServer at " + server.url());
    }
}
