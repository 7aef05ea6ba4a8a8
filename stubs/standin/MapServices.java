// Stand-in for the map tile server and the elevation service (part of the local StandIn server).
package standin;

import com.sun.net.httpserver.HttpServer;

public class MapServices {
	public static void register(HttpServer s) {
	}
}
