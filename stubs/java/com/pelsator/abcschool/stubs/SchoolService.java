/*
 * Stand-in for the school's web service (WebServiceAndroid.asmx), which can't be had here.
 * A small server on this machine: the app's fixed URLs reach it through the JDK's proxy settings,
 * which start() sets, https ones through a CONNECT tunnel that ends their TLS with a certificate for
 * the school's hosts, which keytool makes and the JVM is told to trust. Answers each "Get..." call over
 * HTTPS only with the entries of stubs/notices.json under that call's name that match every
 * parameter asked, keeps the requests that LeaveRequest_Form gets, and serves the notice images of
 * stubs/Notice/.
 */
package com.pelsator.abcschool.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class SchoolService {
    private final JsonObject data;
    private final AtomicInteger answered = new AtomicInteger();

    private SchoolService() throws IOException {
        try (FileReader reader = new FileReader("stubs/notices.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts the stand-in on free ports of 127.0.0.1 and points the app's http and https requests at it. */
    public static SchoolService start() throws Exception {
        SchoolService service = new SchoolService();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", service::handle);
        server.start();
        SSLContext tls = sslContext();
        ServerSocket tunnel = new ServerSocket(0, 50, server.getAddress().getAddress());
        Thread accept = new Thread(() -> tunnel(tunnel, tls, server.getAddress()));
        accept.setDaemon(true);
        accept.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return service;
    }

    /** A key and certificate for the school's hosts, made once into target/, which the JVM then trusts. */
    private static SSLContext sslContext() throws Exception {
        File keys = new File("target/stub-tls.p12");
        if (!keys.isFile() && new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keys.getPath(), "-storepass", "stubpass", "-alias", "school", "-keyalg", "RSA",
                "-dname", "CN=campus.example", "-ext", "SAN=dns:campus.example,dns:school-portal.example",
                "-validity", "3650").inheritIO().start().waitFor() != 0) {
            throw new IOException("keytool could not make " + keys);
        }
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(KeyStore.getInstance(keys, "stubpass".toCharArray()), "stubpass".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** Answers each CONNECT by ending its TLS here and handing the request on to the plain side with its whole https URL. */
    private static void tunnel(ServerSocket tunnel, SSLContext tls, InetSocketAddress plain) {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                String host = line(client.getInputStream()).split("[ :]")[1];
                while (!line(client.getInputStream()).isEmpty()) {
                    // the CONNECT's headers
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, host, client.getPort(), true);
                secure.setUseClientMode(false);
                String[] request = line(secure.getInputStream()).split(" ", 2);
                Socket server = new Socket(plain.getAddress(), plain.getPort());
                server.getOutputStream().write((request[0] + " https://" + host + request[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
                pipe(secure.getInputStream(), server);
                pipe(server.getInputStream(), secure);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') line.append((char) b);
        }
        return line.toString();
    }

    private static void pipe(InputStream from, Socket to) {
        new Thread(() -> {
            try {
                from.transferTo(to.getOutputStream());
                to.close();
            } catch (IOException ignored) {
                // the other side closed first
            }
        }).start();
    }

    /** How many web service calls (not images) it has answered. */
    public int answered() {
        return answered.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/Notice/")) {
            File image = new File("stubs/Notice", name);
            reply(exchange, image.isFile() ? 200 : 404, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
            return;
        }
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject answer = new JsonObject();
        int code = 200;
        if (!"https".equals(exchange.getRequestURI().getScheme())) {
            code = 403;
        } else if (name.equals("LeaveRequest_Form")) {
            JsonObject leave = new JsonObject();
            params.forEach(leave::addProperty);
            leave.addProperty("Status", "Pending");
            data.getAsJsonArray("GetLeave_Result").add(leave);
            answer.addProperty("Message", "Leave request sent");
        } else if (data.has(name)) {
            JsonArray found = new JsonArray();
            for (JsonElement entry : data.getAsJsonArray(name)) {
                if (matches(entry.getAsJsonObject(), params)) found.add(entry);
            }
            answer.add(name.equals("GetLeave_Result") ? "Leave" : "SNotice", found);
        } else {
            code = 404;
        }
        reply(exchange, code, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }

    private static boolean matches(JsonObject entry, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!entry.has(param.getKey()) || !entry.get(param.getKey()).getAsString().equals(param.getValue())) return false;
        }
        return true;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
