// Stand-in for the map SDK's key-auth server (a licence server): a local HTTPS server that keeps
// each auth request it gets and always refuses the key.
package com.amap.api.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Listens on localhost over TLS with the certificate of auth.p12; sslContext trusts that
 * certificate, for a client that is pointed here. The SDK's auth URL reaches it when its host is
 * set to "localhost:" + port.
 */
public final class AuthServer {
    public static final String REFUSAL = "{\"status\":\"0\",\"info\":\"INVALID_USER_KEY\"}";
    public final List<byte[]> requests = new CopyOnWriteArrayList<>();
    public final SSLContext sslContext;
    public final int port;

    public AuthServer() throws Exception {
        char[] password = "localpass".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = AuthServer.class.getResourceAsStream("auth.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        // Answers every request with the same refusal, whatever key it carries, while the real
        // auth service accepts a valid key.
        server.createContext("/v3/iasdkauth", exchange -> {
            requests.add(exchange.getRequestBody().readAllBytes());
            byte[] answer = REFUSAL.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        port = server.getAddress().getPort();
    }
}
