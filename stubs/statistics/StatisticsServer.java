package statistics;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the statistics server that the dashboard reports each start to:
 * GET /StatisticsAPPData/StatisticsData.php?a=device id&b=package. It counts the starts that it
 * receives for each device and answers that count. It listens on 127.0.0.1 only.
 */
public class StatisticsServer {
	private final HttpServer server;
	private final Map<String, Integer> starts = new HashMap<String, Integer>();

	public StatisticsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/StatisticsAPPData/StatisticsData.php", exchange -> {
			String device = "";
			for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
				if (pair.startsWith("a=")) {
					device = pair.substring(2);
				}
			}
			int count;
			synchronized (starts) {
				count = starts.merge(device, 1, Integer::sum);
			}
			byte[] body = String.valueOf(count).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
