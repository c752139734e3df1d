/*
 * Runs a JDK HttpServer on a free loopback port. One handler answers every path from the bodies
 * registered through serve, answers 404 otherwise, and logs each method and URI into requests. The
 * handler reads lengths, holds and ignoresRange on each request, so a test can change them between
 * requests. Each body goes out in two halves so that a hold can pause a download midway.
 */
package com.dallelio.bluetube;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

/** Serves fixed bodies on 127.0.0.1 for the tests; nothing leaves the machine. */
public final class LocalServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Lengths announced instead of a body's own (a body cut short). */
    public final Map<String, Integer> lengths = new ConcurrentHashMap<>();
    /** A body served with a hold here stops halfway until the latch opens. */
    public final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();
    /** Set: a Range header is ignored and every body is answered whole with 200. */
    public volatile boolean ignoresRange;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = bodies.get(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", types.get(path));
                boolean head = "HEAD".equals(exchange.getRequestMethod());
                if (head) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                }
                // "Range: bytes=N-" is answered with 206 from byte N, unless ignoresRange
                String range = exchange.getRequestHeaders().getFirst("Range");
                // The regex keeps the digits before the first dash, so "bytes=100-" gives 100. A
                // header not of that shape stays unchanged, and parseInt then throws.
                int from = range == null || ignoresRange ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                if (from > 0) {
                    exchange.getResponseHeaders().set("Content-Range",
                            "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                }
                // The announced length is the full length minus the start: a 10-byte body with
                // from 4 announces 6. An entry in lengths replaces body.length in that sum.
                int declared = lengths.getOrDefault(path, body.length) - from;
                exchange.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : declared);
                if (!head) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        // half is the midpoint of the bytes still to send: with body length 10 and
                        // from 4, half is 7, so bytes 4 to 6 go first and bytes 7 to 9 follow any
                        // hold.
                        int half = (body.length + from) / 2;
                        out.write(body, from, Math.max(0, half - from));
                        // Flushing before the wait lets the client read the first half while the
                        // response stays open.
                        out.flush();
                        CountDownLatch hold = holds.get(path);
                        if (hold != null) {
                            hold.await();
                        }
                        out.write(body, Math.max(from, half), body.length - Math.max(from, half));
                    } catch (InterruptedException e) {
                        // An interrupt during the hold skips the second half and restores the
                        // thread's interrupt flag.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            exchange.close();
        });
        server.start();
    }

    public LocalServer serve(String path, String contentType, byte[] body) {
        bodies.put(path, body);
        types.put(path, contentType);
        return this;
    }

    public LocalServer serve(String path, String contentType, String body) {
        return serve(path, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }
}
