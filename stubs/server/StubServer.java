// Stands in for the bank's server (the IPN gateway at https://ipn-gateway.example:2023), which can't be had:
// the HTTPS listener, its start and stop, and the {code, result, data} envelope. See stubs/server/README.md.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The bank's gateway on port 2023: {@link #start()} is idempotent, {@link #reset()} and {@link #stop()} drop all state. */
public final class StubServer {
    public static final int PORT = 2023;
    public static final String HOST = "ipn-gateway.example";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpsServer server;
    private static Gateway gateway;

    private StubServer() {
    }

    /** Starts the server once (later calls return the running one's gateway). */
    public static synchronized Gateway start() {
        if (server != null) {
            return gateway;
        }
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file("server.p12"))) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = bind();
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            Gateway g = new Gateway();
            https.createContext("/", exchange -> serve(gateway(), exchange));
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
            gateway = g;
            server = https;
            return g;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start on port " + PORT, e);
        }
    }

    /** Another checkout's tests on this machine may hold the port for a while: wait for it (up to 10 minutes). */
    private static HttpsServer bind() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                return HttpsServer.create(new InetSocketAddress(InetAddress.getByName("ipn-gateway.example"), PORT), 0);
            } catch (BindException e) {
                if (tries >= 2400) {
                    throw e;
                }
                if (tries == 0) {
                    System.err.println("port " + PORT + " is in use; waiting for it");
                }
                Thread.sleep(250);
            }
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            gateway = null;
        }
    }

    /** Drops all state (customers, accounts, keys, sessions) and keeps listening. */
    public static synchronized Gateway reset() {
        start();
        gateway = new Gateway();
        return gateway;
    }

    public static synchronized Gateway gateway() {
        return gateway;
    }

    /** The key store and the other files sit beside this source, in stubs/server/. */
    static File file(String name) {
        File here = new File("stubs/server", name);
        String base = System.getProperty("stubs.server.dir");
        return base != null ? new File(base, name) : here;
    }

    private static void serve(Gateway g, HttpExchange exchange) {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            Gateway.Call call = new Gateway.Call(path, exchange.getRequestHeaders(), body,
                    exchange.getRequestURI().getRawQuery());
            Gateway.Reply reply = g.handle(call);
            byte[] out = GSON.toJson(reply.envelope()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            try {
                byte[] out = ("{\"code\":\"500\",\"result\":\"" + e.getClass().getSimpleName() + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception ignored) {
                // the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("IPN gateway stand-in listening on https://" + HOST + ":" + PORT + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
