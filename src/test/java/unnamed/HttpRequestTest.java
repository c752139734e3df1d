/*
 * Checks that HttpRequest's execute() returns a 404 status together with the response body instead
 * of losing the body. The test makes a one-day self-signed key with the JDK's keytool, builds a
 * TLS context from it, and serves a fixed JSON body from an in-process HTTPS server on a free
 * loopback port. Before the request it swaps the process-wide default HttpsURLConnection socket
 * factory for one that trusts that key. The finally block restores the factory, stops the server
 * and deletes the key file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

/** HttpRequest's GET against a local HTTPS server that holds a throwaway certificate. */
public class HttpRequestTest {

    @Test
    public void errorStatusComesBackWithItsBody() throws Exception {
        // Only the unique temp path is wanted, so the empty file is deleted and keytool creates
        // the keystore at that path itself.
        File store = File.createTempFile("local-https", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-keyalg", "RSA", "-alias", "local", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit").redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so keytool cannot block on a full
        // output pipe; exit code 0 confirms the store was written.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store is loaded as the trust store, so the self-signed certificate is its own
        // trust anchor.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        // Port 0 lets the OS choose a free port, which is read back with getAddress().getPort()
        // when building the URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        byte[] body = "{\"error\":\"no settings\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // The body length is sent up front as the content length, and the status is an error
            // code, so the client's error path is exercised.
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The old default is kept so the finally block can put it back; otherwise later tests in
        // the same JVM would keep trusting only this throwaway key.
        SSLSocketFactory systemFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            JsonResponse response = new HttpRequest("https://127.0.0.1:" + server.getAddress().getPort()
                    + "/settings", new HashMap()).execute();
            assertEquals(404, response.statusCode);
            assertEquals("{\"error\":\"no settings\"}", response.body);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(systemFactory);
            server.stop(0);
            store.delete();
        }
    }
}
