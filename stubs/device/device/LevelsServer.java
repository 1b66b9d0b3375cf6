// Stand-in for the game's levels server (levels.example): answers the upload of a saved level on
// this machine, keeps each upload (name and data) and says so. The hosts file stubs/hosts points
// the server's name at this machine.
package device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class LevelsServer {
	private final Map<String, String> levels = new ConcurrentHashMap<>();
	private final HttpServer server;

	public LevelsServer(final int pPort, final Consumer<String> pOnStored) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
		server.createContext("/android/levelGames/addLevel.php", exchange -> {
			final Map<String, String> query = new HashMap<>();
			final String raw = exchange.getRequestURI().getRawQuery();
			for (final String pair : raw == null ? new String[0] : raw.split("&")) {
				final int equals = pair.indexOf('=');
				if (equals > 0) {
					query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
			final String name = query.get("name");
			final boolean stored = name != null && !name.isEmpty() && query.containsKey("data");
			if (stored) {
				levels.put(name, query.get("data"));
				pOnStored.accept(name);
			}
			final byte[] answer = (stored ? "{\"data\":[\"ok\"]}" : "{\"data\":[\"error\"]}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(stored ? 200 : 400, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public String getLevel(final String pName) {
		return levels.get(pName);
	}

	public void stop() {
		server.stop(0);
	}
}
