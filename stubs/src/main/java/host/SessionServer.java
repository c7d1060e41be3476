// Stand-in (stubs/) for Mojang's session server: answers GET BASE/UUID (32 hex digits, the query
// ignored) with the profile stored in FOLDER/UUID.json, and 204 with no body for a UUID it has no
// file for. It listens on 127.0.0.1.   java -cp stubs/target/server.jar host.SessionServer PORT FOLDER
package host;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class SessionServer {

	/** Port 0 takes a free one; the base URL is then http://127.0.0.1:PORT/session/minecraft/profile/. */
	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String uuid = path.substring(path.lastIndexOf('/') + 1);
			File profile = new File(folder, uuid + ".json");
			if (uuid.matches("[0-9a-f]{32}") && profile.isFile()) {
				byte[] body = Files.readAllBytes(profile.toPath());
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(204, -1);
			}
			exchange.close();
		});
		http.start();
		return http;
	}

	public static void main(String[] args) throws IOException {
		HttpServer http = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("session server: http://127.0.0.1:" + http.getAddress().getPort() + "/session/minecraft/profile/");
	}
}
