/*
 * The host's part, not the app's: a local HTTP server on the loopback address that stands for the
 * internet the app talks to. It serves the files of one folder under /<name>, honouring Range, and
 * each query parameter asks for one behaviour:
 *   status=N   answer N with a short text body        type=T    send Content-Type T
 *   redirect=N answer 302 to the same path N-1 times   (Location relative)
 *   slow=MS    pause MS after each 8 KiB              chunked=1 no Content-Length
 *   cut=N      announce the whole length, send N bytes and close
 *   norange=1  answer a Range request with the whole file (200)
 * tls() is an https address whose TLS handshake fails at once. down() drops the server (the port refuses
 * connections, open transfers break) until up() listens again on the same port.
 * Every request is printed, with its Range header.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server implements AutoCloseable {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private HttpServer http;
    private final File root;
    private final InetAddress address;
    private java.net.ServerSocket plainPort;
    public final String url;
    /** Every request as printed ("GET /path?query Range: bytes=N-"), in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public Server(File root) throws IOException {
        this(root, InetAddress.getLoopbackAddress());
    }

    /** On another loopback address (e.g. 127.0.0.2), for a host the app does not count as its own. */
    public Server(File root, InetAddress address) throws IOException {
        this.root = root;
        this.address = address;
        listen(0);
        url = "http://" + address.getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** Starts the HTTP server on port (0: a free one). */
    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String range = exchange.getRequestHeaders().getFirst("Range");
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + (range == null ? "" : " Range: " + range);
            requests.add(request);
            Host.out.println("server: " + request);
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
                }
            }
            String path = exchange.getRequestURI().getPath();
            int redirects = Integer.parseInt(query.getOrDefault("redirect", "0"));
            if (redirects > 0) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                exchange.getResponseHeaders().set("Location", name + "?" + raw.replace("redirect=" + redirects, "redirect=" + (redirects - 1)));
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            File file = new File(root, path);
            int status = Integer.parseInt(query.getOrDefault("status", "200"));
            if (status != 200 || !file.isFile()) {
                byte[] body = ("status " + (status != 200 ? status : 404)).getBytes();
                exchange.sendResponseHeaders(status != 200 ? status : 404, body.length);
                exchange.getResponseBody().write(body);
                return;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            String type = query.getOrDefault("type", Files.probeContentType(file.toPath()));
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type.replace("%2F", "/"));
            int from = 0;
            Matcher start = range == null || query.containsKey("norange") ? null : RANGE.matcher(range);
            if (start != null && start.find()) {
                from = Integer.parseInt(start.group(1));
                if (from >= data.length) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            }
            int length = data.length - from;
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, query.containsKey("chunked") ? 0 : length);
            int send = Math.min(length, Integer.parseInt(query.getOrDefault("cut", String.valueOf(length))));
            long slow = Long.parseLong(query.getOrDefault("slow", "0"));
            OutputStream body = exchange.getResponseBody();
            for (int off = 0; off < send; off += 8192) {
                body.write(data, from + off, Math.min(8192, send - off));
                body.flush();
                if (slow > 0) Thread.sleep(slow);
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the connection
        } finally {
            exchange.close();
        }
    }

    /**
     * A JSON catalogue of n objects as an IPTV panel sends one: "num" i, a name with escaped quotes, braces and
     * brackets, "category_id" i % 5 (a string for even i, a number for odd i), then a nested "category_id" that is
     * not the object's own.
     */
    public static String catalog(int n) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            s.append(i == 0 ? "" : ",\n").append("{\"num\":").append(i).append(",\"name\":\"Chaîne ").append(i)
                    .append(" {\\\"HD\\\"} [").append(i).append("]\",\"category_id\":")
                    .append(i % 2 == 0 ? "\"" + i % 5 + "\"" : String.valueOf(i % 5)).append(",\"tags\":[\"a\",{\"category_id\":\"x\"}]}");
        }
        return s.append("]").toString();
    }

    /**
     * An https address whose port answers in plain HTTP, as a plain-HTTP server answers a TLS hello (the JDK's HTTP
     * server would wait for a request line instead): the client's TLS handshake fails at once.
     */
    public synchronized String tls() throws IOException {
        if (plainPort == null) {
            java.net.ServerSocket port = new java.net.ServerSocket(0, 50, address);
            plainPort = port;
            Thread thread = new Thread(() -> {
                while (true) {
                    try (java.net.Socket client = port.accept()) {
                        requests.add("TLS hello");
                        Host.out.println("server: TLS hello on a plain-HTTP port");
                        client.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "server-tls");
            thread.setDaemon(true);
            thread.start();
        }
        return "https://" + address.getHostAddress() + ":" + plainPort.getLocalPort();
    }

    /** Drops the server: the port refuses connections and the transfers under way break. */
    public synchronized void down() {
        http.stop(0);
    }

    /** Listens again, on the same port, after down(). */
    public synchronized void up() throws IOException {
        listen(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    @Override
    public void close() {
        if (plainPort != null) {
            try {
                plainPort.close();
            } catch (IOException e) {
                // already closed
            }
        }
        http.stop(0);
    }
}
