// Replacement of the app's own server and stand-in of the translator, which can't be had here.
// Surefire calls it as a JUnit listener around the tests and the start command (see pom.xml); it
// runs the servers in a JVM of their own (main), apart from Robolectric's security providers.
// - The app's server (plain HTTP; the JVM's http.proxyHost sends the app's requests here): serves
//   from data.json the category answer for the id asked, the apps list, and the images under
//   upload/ and upload/category/. Requests are matched by what follows the app's base URL.
// - The translator (HTTPS on 127.0.0.1:443; the hosts file and the truststore point its host here):
//   api/v1.5/tr.json/translate by GET or POST. A key that is not among data.json's tokens gets
//   code 401; else code 200 with each text's Cyrillic letters transliterated into Latin ones.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs once per test run: testRunStarted launches a second JVM on this same class and waits for
 * its first line of output, which must be ready, and testRunFinished kills that JVM. In the child,
 * serve reads data.json into data before it starts either server, so appServer and translator only
 * ever read a loaded object. Both handlers read parameters with query and answer through send.
 */
public class StubServers extends RunListener {
    /**
     * Indexed by a letter's offset from 'а': the 32 entries cover а to я in order, so щ (offset
     * 25) gives "shch", and the two empty entries at offsets 26 and 28 drop ъ and ь.
     */
    private static final String LATIN = "a,b,v,g,d,e,zh,z,i,y,k,l,m,n,o,p,r,s,t,u,f,kh,ts,ch,sh,shch,,y,,e,yu,ya";
    private final Path dir = Paths.get(System.getProperty("stubs"));
    /**
     * Written once by serve in the child JVM; unused in the parent JVM.
     */
    private JsonObject data;
    private Process servers;

    @Override
    public void testRunStarted(Description description) throws Exception {
        // The child gets the same java binary and classpath, plus only the properties it reads:
        // the stubs folder, the proxy port and the keystore password. Its stderr is shared so its
        // failures show, while its stdout is piped here for the ready line.
        servers = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dstubs=" + dir,
                "-Dhttp.proxyPort=" + System.getProperty("http.proxyPort"),
                "-Djavax.net.ssl.trustStorePassword=" + System.getProperty("javax.net.ssl.trustStorePassword"),
                "StubServers").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // If the child dies before printing, readLine gives null and the run fails with "stub
        // servers: null".
        String ready = new BufferedReader(new InputStreamReader(servers.getInputStream())).readLine();
        if (!"ready".equals(ready)) throw new IllegalStateException("stub servers: " + ready);
    }

    @Override
    public void testRunFinished(Result result) {
        // main returns right after printing ready, but the running servers' threads keep the child
        // alive until it is destroyed here.
        servers.destroy();
    }

    public static void main(String[] args) throws Exception {
        new StubServers().serve();
        // Printed only after serve returns, so both ports are bound by then; a bind or keystore
        // failure escapes main before this line.
        System.out.println("ready");
    }

    private void serve() throws Exception {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(dir.resolve("server/data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        // The app reaches this server through the HTTP proxy settings, so its requests carry the
        // app's full URL; getPath still yields just the path for the suffix matching below.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        http.createContext("/", this::appServer);
        http.start();

        // The same password opens the PKCS12 file and its private key.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(dir.resolve("keystore.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only a key manager is given, so the server presents its certificate and asks nothing of
        // the client.
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/api/v1.5/tr.json/translate", this::translator);
        https.start();
    }

    private void appServer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/api/get_category_posts")) {
            JsonObject answer = new JsonObject();
            answer.add("category", data.get("category"));
            answer.add("tokens", data.get("tokens"));
            // The first id parameter picks the entry of data.json's posts object, so id=5 answers
            // posts["5"]; an id with no entry answers an empty posts array rather than an error.
            JsonElement posts = data.getAsJsonObject("posts").get(query(exchange.getRequestURI().getRawQuery(), "id").get(0));
            answer.add("posts", posts == null ? new JsonArray() : posts);
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/api/get_apps")) {
            JsonObject answer = new JsonObject();
            answer.add("apps", data.get("apps"));
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.contains("/upload/")) {
            // Everything from the path's "upload/" onward is resolved under server/, so
            // ".../upload/category/a.png" reads server/upload/category/a.png; normalize folds any
            // ".." before the startsWith check, which limits answers to files inside
            // server/upload.
            Path file = dir.resolve("server").resolve(path.substring(path.indexOf("/upload/") + 1)).normalize();
            if (file.startsWith(dir.resolve("server/upload")) && Files.isRegularFile(file)) {
                // Every file is labelled image/png, whatever its extension.
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void translator(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        List<String> texts = query(query, "text");
        // Query texts come first, then form-encoded texts from the body, and the answer keeps that
        // order.
        texts.addAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "text"));
        List<String> keys = query(query, "key");
        boolean known = false;
        // The request passes if any of its key values equals the token field of any entry in
        // tokens.
        for (JsonElement token : data.getAsJsonArray("tokens")) {
            known |= keys.contains(token.getAsJsonObject().get("token").getAsString());
        }
        JsonObject answer = new JsonObject();
        if (!known) {
            answer.addProperty("code", 401);
            answer.addProperty("message", "API key is invalid");
            send(exchange, 401, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray translated = new JsonArray();
        for (String text : texts) {
            translated.add(transliterate(text));
        }
        answer.addProperty("code", 200);
        // The first lang parameter is echoed back unchanged; no translation by language takes
        // place.
        answer.addProperty("lang", query(query, "lang").get(0));
        answer.add("text", translated);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String transliterate(String text) {
        String[] latin = LATIN.split(",", -1);
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            char lower = Character.toLowerCase(c);
            // ё lies outside the contiguous а to я range, so it is mapped on its own; any other
            // character gets null and is copied as it is.
            String l = lower == 'ё' ? "yo" : lower >= 'а' && lower <= 'я' ? latin[lower - 'а'] : null;
            if (l == null) {
                out.append(c);
            } else {
                // An uppercase letter capitalises only the first Latin letter: "Щука" becomes
                // "Shchuka", and "ЩУКА" becomes "ShchUKA"; an uppercase Ъ adds nothing.
                out.append(c != lower && !l.isEmpty() ? Character.toUpperCase(l.charAt(0)) + l.substring(1) : l);
            }
        }
        return out.toString();
    }

    private static List<String> query(String query, String name) {
        List<String> values = new ArrayList<>();
        // A request without a query string gives an empty list.
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty name; repeated names are all collected in
            // order.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                // URLDecoder also turns '+' into a space, as form encoding requires.
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        // Text types get a UTF-8 charset; images get the bare type.
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        // A length of -1 tells HttpExchange that no body follows, so empty 404 answers send
        // headers only.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
