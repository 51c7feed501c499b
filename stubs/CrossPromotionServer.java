/*
 * Stand-in for the cross-promotion ad server, which is not part of this project: serves the JSON
 * file named on the command line at /cross_promotion/ws/apps.php on a port of localhost.
 * Run: java stubs/CrossPromotionServer.java apps.json [port, default 8080]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CrossPromotionServer {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/cross_promotion/ws/apps.php", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + file + " at http://localhost:" + port + "/cross_promotion/ws/apps.php");
    }
}
