// Stand-in for the outside web hosts the program calls (reached through -Dudxlog.hosts): one local HTTP server.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class StandIn {
	/** java -cp ... standin.StandIn [port] [data file]: serves on 127.0.0.1 until killed. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, args.length > 1 ? args[1] : "stubs/standin/data.txt");
	}

	public static HttpServer start(int port, String dataFile) throws Exception {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		MapServices.register(s);
		WebServices.register(s, dataFile);
		s.start();
		return s;
	}
}
