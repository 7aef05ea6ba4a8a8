// Stand-in for the OkHttpUtils2 HttpUtils2Service module (runs the httpjob requests on background threads).
// -Dudxlog.hosts=http://127.0.0.1:8765 sends every request to that base, keeping the path and query.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import javafx.application.Platform;

public class httputils2service {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.httputils2service", null);
	static {
		ba.loadHtSubs(httputils2service.class);
	}
	public static HttpClient _client = null;
	public static Class<?> getObject() {
		return httputils2service.class;
	}
	public static String _process_globals() throws Exception {
		_client = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();
		return "";
	}
	public static String _submitjob(final httpjob _job) throws Exception {
		Platform.runLater(() -> {
			Thread _t = new Thread(() -> _execute(_job));
			_t.setDaemon(true);
			_t.start();
		});
		return "";
	}
	public static String _mapurl(String _url) {
		String _hosts = System.getProperty("udxlog.hosts");
		if (_hosts == null) {
			return _url;
		}
		URI _uri = URI.create(_url);
		// Trailing slashes are cut from the base so the raw path's own leading slash is not
		// doubled. The request's scheme, host, port and any fragment are dropped. OkHttpUtils2 has
		// no such redirection.
		return _hosts.replaceAll("/+$", "") + _uri.getRawPath() + (_uri.getRawQuery() == null ? "" : "?" + _uri.getRawQuery());
	}
	public static void _execute(httpjob _job) {
		try {
			httpjob.OkHttpRequest _r = _job._getrequest();
			URI _uri = URI.create(_mapurl(_r.Url));
			HttpRequest.Builder _b = HttpRequest.newBuilder(_uri).timeout(Duration.ofMillis(_r.Timeout));
			if (_r.ContentType != null) {
				_b.header("Content-Type", _r.ContentType);
			}
			_b.method(_r.Method, _r.Body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(_r.Body));
			HttpResponse<byte[]> _res = _client.send(_b.build(), HttpResponse.BodyHandlers.ofByteArray());
			boolean _ok = _res.statusCode() >= 200 && _res.statusCode() < 300;
			_job._complete(_ok, _res.body(), _ok ? "" : "HTTP " + _res.statusCode() + " " + new String(_res.body(), java.nio.charset.StandardCharsets.UTF_8));
		} catch (Exception _e) {
			try {
				_job._complete(false, new byte[0], _e.toString());
			} catch (Exception _e2) {
				_e2.printStackTrace();
			}
		}
	}
}
