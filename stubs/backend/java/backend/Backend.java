/*
 * Stand-in for the app's back office (the .../microbank/api/v3/*.php endpoints and the file
 * storage the upload helpers use). Not the real service: a small in-memory server on 127.0.0.1:80
 * (http) and :443 (https, certificate made at start for every name in the hosts file), seeded from
 * data/seed.json. Routing is by path whatever the host; Routes.TABLE says what each endpoint does.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.net.ssl.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.Executors;

public final class Backend {
    static final String TAG = "Backend";
    static final String PASS = "changeit";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Set<String> TOKENS = new HashSet<>();
    /** The endpoints the app has asked over plain http (tests check its calls go over TLS). */
    public static final Set<String> PLAIN = Collections.synchronizedSet(new HashSet<>());
    static JsonObject db;
    static int seq = 100000;
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        JsonObject o = db.getAsJsonObject("officer");
        System.out.println(TAG + ": listening on 127.0.0.1:80 and :443; officer " + o.get("user_code").getAsString()
                + " / " + o.get("password").getAsString() + "; trust store " + System.getProperty("javax.net.ssl.trustStore"));
        Thread.currentThread().join();
    }

    /** Starts both servers once per JVM and installs the trust store for the app's HTTPS clients. */
    public static synchronized void start() throws Exception {
        if (started) return;
        db = JsonParser.parseString(readSeed()).getAsJsonObject();
        Path dir = Paths.get(System.getProperty("backend.dir", "target"));
        Files.createDirectories(dir);
        KeyStore ks = makeKeyStore(dir.resolve("backend-keystore.p12"), hostNames());
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("backend", ks.getCertificate("backend"));
        Path tsFile = dir.resolve("backend-truststore.p12").toAbsolutePath();
        try (OutputStream out = Files.newOutputStream(tsFile)) {
            ts.store(out, PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", tsFile.toString());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(ts);
        SSLContext server = SSLContext.getInstance("TLS", "SunJSSE");
        server.init(kmf.getKeyManagers(), null, null);
        SSLContext client = SSLContext.getInstance("TLS", "SunJSSE");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());

        String host = System.getProperty("backend.host", "127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(host, Integer.getInteger("backend.http", 80)), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, Integer.getInteger("backend.https", 443)), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(server));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, TAG);
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        started = true;
        // one loopback handshake now, so the JDK's TLS classes initialise with its own providers
        HttpsURLConnection c = (HttpsURLConnection) new java.net.URL("https://" + host + ":" + https.getAddress().getPort()
                + "/warm-up").openConnection();
        c.setSSLSocketFactory(client.getSocketFactory());
        c.getResponseCode();
    }

    static String readSeed() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/data/seed.json"));
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<String> hostNames() throws IOException {
        Path p = Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/backend/hosts"));
        List<String> names = new ArrayList<>(List.of("localhost"));
        for (String line : Files.readAllLines(p)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) if (!names.contains(f[i])) names.add(f[i]);
        }
        return names;
    }

    /** A fresh self-signed key pair made with the JDK's keytool, naming every host. */
    static KeyStore makeKeyStore(Path file, List<String> names) throws Exception {
        Files.deleteIfExists(file);
        StringBuilder san = new StringBuilder("SAN=ip:" + System.getProperty("backend.host", "127.0.0.1"));
        for (String n : names) san.append(",dns:").append(n);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=backend stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASS.toCharArray());
        }
        return ks;
    }

    // ---------------------------------------------------------------- requests

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/api/v3/");
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (api >= 0) {
                Map<String, String> q = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), q);
                readBody(ex, q);
                String key = path.substring(api + 8).replaceAll("^/+", "");
                if (!(ex instanceof HttpsExchange)) PLAIN.add(key);
                JsonObject reply;
                synchronized (Backend.class) {
                    reply = key.equals("common/tencent.video.upload.php") ? Routes.videoUpload(q) : Routes.answer(key, q);
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            } else if ("GET".equals(ex.getRequestMethod())) {
                // an UpYun size suffix ("…jpg!240") asks for a size of the same file
                path = path.replaceFirst("!\\w+$", "");
                synchronized (FILES) {
                    body = FILES.get(path);
                }
                if (body == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = guessType(path);
            } else {
                // cloud storage stand-in: PUT/POST a file to any other path keeps it there
                Map<String, String> q = new LinkedHashMap<>();
                String url = readBody(ex, q);
                if (url == null) url = store(path, ex.getRequestBody().readAllBytes());
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.addProperty("url", url);
                o.addProperty("message", "ok");
                body = o.toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    static String guessType(String path) {
        String t = java.net.URLConnection.guessContentTypeFromName(path);
        return t == null ? "application/octet-stream" : t;
    }

    /** Keeps bytes under a path and gives the URL that serves them back. */
    static String store(String path, byte[] data) {
        synchronized (FILES) {
            FILES.put(path, data);
        }
        return "http://images.example" + path;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads form or multipart fields into q; files are stored and their field gets the URL (also returned). */
    static String readBody(HttpExchange ex, Map<String, String> q) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null) return null;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
            return null;
        }
        if (!ct.startsWith("multipart/")) return null;
        byte[] all = ex.getRequestBody().readAllBytes();
        byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        String last = null;
        int at = indexOf(all, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(all, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(all, "\r\n\r\n".getBytes(), start);
            String head = new String(all, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(all, hEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                last = store("/upload/" + (++seq) + "/" + file, part);
                q.put(name, last);
            } else {
                q.put(name, new String(part, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return last;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
