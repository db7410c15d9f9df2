/*
 * Stand-in for the school's web service (WebServiceAndroid.asmx), which can't be had here.
 * A small HTTP server on this machine: the app's fixed URLs reach it through the JDK's proxy
 * settings, which start() sets. Answers each "Get..." call with the entries of stubs/notices.json
 * under that call's name that match every parameter asked, keeps the requests that
 * LeaveRequest_Form gets, and serves the notice images of stubs/Notice/.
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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SchoolService {
    private final JsonObject data;
    private final AtomicInteger answered = new AtomicInteger();

    private SchoolService() throws IOException {
        try (FileReader reader = new FileReader("stubs/notices.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts the stand-in on a free port of 127.0.0.1 and points the app's http requests at it. */
    public static SchoolService start() throws IOException {
        SchoolService service = new SchoolService();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", service::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return service;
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
        if (name.equals("LeaveRequest_Form")) {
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
