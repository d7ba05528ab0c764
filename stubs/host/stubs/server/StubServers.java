/*
 * Stand-in for the servers the app calls, which can't be had here: the app's API, the document
 * OCR service, the face-compare service, the test service, the payment portal page and the flag
 * images, all on one HTTP server on this machine. Point the app at it with the "valyou.server"
 * setting (the system property that RestProvider.url reads), set to address().
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StubServers {

    private final HttpServer http;
    private final JsonObject data;
    private final AppApi app;
    private final DocumentServices documents = new DocumentServices();

    private StubServers() throws IOException {
        data = new JsonParser().parse(new String(resource("server.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        app = new AppApi(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts the stand-in on a free port of this machine, with the data of server.json.
     */
    public static StubServers start() throws IOException {
        return new StubServers();
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The account requests the app sent, in order.
     */
    public List<JsonObject> accountRequests() {
        return app.accountRequests();
    }

    static byte[] resource(String name) {
        try (InputStream in = StubServers.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IllegalArgumentException("No stand-in data " + name);
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());

            if (path.startsWith("/app/api/")) {
                JsonObject request = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = app.handle(method, path.substring(path.lastIndexOf('/') + 1), query, request);
                if (answer != null) {
                    send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (path.equals("/ekyc/api/v3/ocr") && method.equals("POST")) {
                JsonObject answer = documents.ocr(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("/api/faceid/v3/verify") && method.equals("POST")) {
                Map<String, byte[]> parts = Multipart.parts(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                byte[] liveness = parts.get("imageBest");
                JsonObject answer = documents.verify(parts.get("imageIdCard"),
                        liveness == null ? null : new String(liveness, StandardCharsets.UTF_8));
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("/posts")) {
                JsonObject answer = AppApi.success();
                answer.addProperty("message", data.getAsJsonArray("posts").get(0).getAsString());
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/portal/account/")) {
                send(exchange, 200, "text/html", portal(path.substring("/portal/account/".length())));
                return;
            } else if (path.startsWith("/app/flags/")) {
                byte[] flag = flag(path.substring("/app/flags/".length()).replace(".png", ""));
                if (flag != null) {
                    send(exchange, 200, "image/png", flag);
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The payment page of an account: Pay reports through the app's Valyou bridge whether the
     * account is known.
     */
    private byte[] portal(String id) {
        boolean known = app.isAccount(id);
        String html = "<!DOCTYPE html><html><head><title>Payment</title></head><body>"
                + "<h1>Payment for account " + id.replaceAll("[^A-Za-z0-9]", "") + "</h1>"
                + "<p>" + (known ? "Registration fee: RM 10.00" : "Unknown account") + "</p>"
                + "<button id=\"pay\" onclick=\"Valyou.onPaymentCompleted(" + known + ")\">Pay</button>"
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A plain flag: the country's colour from server.json.
     */
    private byte[] flag(String countryCode) throws IOException {
        for (com.google.gson.JsonElement country : data.getAsJsonArray("countries")) {
            JsonObject entry = country.getAsJsonObject();
            if (countryCode.equals(AppApi.string(entry, "countryCode"))) {
                BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(Color.decode(AppApi.string(entry, "flagColor")));
                g.fillRect(0, 0, 60, 40);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
