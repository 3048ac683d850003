// Stand-in for the exchange's server: a GET answers the JSON file that its path names under the
// data folder (?symbol=X: X.json in that folder), else 404. Run: ExchangeServer.java DATA_DIR PORT
package exchange;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ExchangeServer {

    public static HttpServer start(String dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.startsWith("symbol=")) {
                path += "/" + query.substring(7);
            }
            File file = new File(dataDir, path + ".json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("Exchange stand-in serving " + args[0] + " on port " + args[1]);
    }
}
