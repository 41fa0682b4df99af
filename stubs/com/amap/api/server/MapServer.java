// Stand-in for the map SDK's servers (logos, styles, device values, log uploads, POI search): a local HTTP proxy.
package com.amap.api.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers HTTP sent to it as a proxy, from its own state keyed by "host/path": GET serves a kept
 * file (304 when If-Modified-Since matches its Last-Modified, 404 when there is none), POST keeps
 * the body; a device-value sync is kept and answered with a sealed reply naming its aaid; a POI
 * search is kept with its query and answered by PoiSearch. start() points the JVM's http proxy settings at it.
 */
public final class MapServer {
    public static final String DEVICE_SYNC = "adiu.amap.com/ws/device/sync";
    private static final String REPLY_KEY = "YWDR1a2R2WEd0M3RXdHRocg==";
    private static MapServer instance;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, String> lastModified = new ConcurrentHashMap<>();
    public final Map<String, List<byte[]>> posts = new ConcurrentHashMap<>();
    private final HttpServer server;

    private MapServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized MapServer start() throws IOException {
        if (instance == null) {
            instance = new MapServer();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(instance.server.getAddress().getPort()));
        return instance;
    }

    public void putFile(String hostPath, byte[] data, String modified) {
        files.put(hostPath, data);
        if (modified != null) {
            lastModified.put(hostPath, modified);
        }
    }

    /** Seals a device-sync reply (AES/CBC, zero IV) under the first 16 bytes of the SDK's key as its code writes it. */
    private static byte[] seal(String reply) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(REPLY_KEY.getBytes(), 16), "AES"),
                    new IvParameterSpec(new byte[16]));
            return cipher.doFinal(reply.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What was sent to host/path, oldest first. */
    private List<byte[]> kept(String hostPath) {
        return posts.computeIfAbsent(hostPath, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        String key = host + exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code;
        byte[] answer = new byte[0];
        if (exchange.getRequestURI().getPath().startsWith("/v3/place/")) {
            kept(key).add(exchange.getRequestURI().getRawQuery().getBytes(StandardCharsets.UTF_8));
            code = 200;
            answer = PoiSearch.answer(exchange.getRequestURI()).getBytes("UTF-8");
        } else if (key.equals(DEVICE_SYNC)) {
            List<byte[]> synced = kept(key);
            synced.add(body);
            code = 200;
            answer = seal("{\"suc\":true,\"aaid\":\"aaid" + synced.size() + "\"}");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            kept(key).add(body);
            code = 200;
            answer = "{\"status\":\"1\"}".getBytes("UTF-8");
        } else if (!files.containsKey(key)) {
            code = 404;
        } else {
            String modified = lastModified.get(key);
            if (modified != null) {
                exchange.getResponseHeaders().set("Last-Modified", modified);
            }
            code = modified != null && modified.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since")) ? 304 : 200;
            answer = code == 200 ? files.get(key) : answer;
        }
        exchange.sendResponseHeaders(code, code == 304 || answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
