package idiomservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for the idiom service that WebViewActivity.getWeb POSTs to. It answers a POST to
 * /idiomService/ActionServlet with the idiom it was started with: name, html file, mp3 file and
 * type, each written with DataOutputStream.writeUTF.
 * Start: java -cp target/classes idiomservice.IdiomServer NAME HTML MP3 TYPE
 */
public class IdiomServer {

	public static HttpServer start(int port, final String... idiom) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/idiomService/ActionServlet", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (!"POST".equals(exchange.getRequestMethod())) {
					exchange.sendResponseHeaders(405, -1);
					return;
				}
				exchange.sendResponseHeaders(200, 0);
				DataOutputStream out = new DataOutputStream(exchange.getResponseBody());
				for (String s : idiom) {
					out.writeUTF(s);
				}
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(9999, args);
	}
}
