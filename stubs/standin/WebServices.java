// Stand-in for the update server, the cqGMA reference and upload pages and eQSL's ADIF import (part of the local StandIn server).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebServices {
	static final Map<String, String[]> fields = new HashMap<>();
	static final List<String[]> rows = new ArrayList<>();
	static final Map<String, String> accounts = new HashMap<>();
	static final Set<String> uploaded = new HashSet<>();
	static String[] update = {"", "", ""};

	/** Data file: tab-separated lines "update version file", "account service user password", "fields kind names...", "kind area values...". */
	public static void register(HttpServer s, String dataFile) throws Exception {
		Path data = Path.of(dataFile);
		rows.clear();
		uploaded.clear();
		for (String line : Files.readAllLines(data)) {
			String[] f = line.split("\t", -1);
			if (line.startsWith("#") || f.length < 3) continue;
			// The data file is the only source here: versions, accounts, reference rows and field
			// lists are all read from it once, when the server is registered.
			if (f[0].equals("update")) update = f;
			else if (f[0].equals("account")) accounts.put(f[1] + " " + f[2], f[3]);
			else if (f[0].equals("fields")) fields.put(f[1], f);
			else rows.add(f);
		}
		s.createContext("/UDXLog_Win/", ex -> {
			String name = ex.getRequestURI().getPath().substring(12);
			if (name.equals("getVersion.php")) reply(ex, 200, "Version " + update[1]);
			else if (name.equals("getLink.php")) reply(ex, 200, update[2]);
			else if (name.equals(update[2])) reply(ex, 200, Files.readAllBytes(data.resolveSibling(name)));
			else reply(ex, 404, "not found");
		});
		s.createContext("/map/ddl.txt", ex -> reply(ex, 200, String.join("\r\n", areas("summit"))));
		s.createContext("/do2udx/Get_Sumits.php", ex -> reply(ex, 200, list("summit", query(ex).get("Ref"))));
		s.createContext("/do2udx/Get_COTA_LH_AR.php", ex -> reply(ex, 200, String.join("<br>", areas(query(ex).get("Tabelle")))));
		s.createContext("/do2udx/Get_COTA_LH.php", ex -> reply(ex, 200, list(query(ex).get("Tabelle"), query(ex).get("dxcc"))));
		s.createContext("/do2udx/Get_MILLS.php", ex -> {
			Map<String, String> q = query(ex);
			reply(ex, 200, list("mills", q.get("dxcc") + (q.containsKey("regio") ? "#" + q.get("regio") : "")));
		});
		s.createContext("/all_read.php", ex -> {
			String ref = query(ex).get("ref");
			for (String[] r : rows)
				if (!ref.isEmpty() && ref.equalsIgnoreCase(value(r, "ref"))) {
					reply(ex, 200, json(r).replace("\"wff\"", "\"wwff\""));
					return;
				}
			reply(ex, 200, "query failed: " + ref + " not found");
		});
		s.createContext("/rx.php", ex -> {
			Map<String, String> p = multipart(ex);
			String adif = p.getOrDefault("filename", "");
			String user = adifField(adif, "GMA_USER"), pass = adifField(adif, "GMA_PSWD");
			// The account check is a plain match against the "account" lines of the data file.
			if (!pass.equals(accounts.get("gma " + user))) {
				reply(ex, 200, "GMA upload refused: wrong user or password for " + user + "<br/>");
				return;
			}
			int[] n = store("gma " + user, adif);
			reply(ex, 200, "GMA upload for " + user + "<br/>QSOs in file: " + (n[0] + n[1]) + "<br/>added: " + n[0] + "<br/>duplicates: " + n[1] + "<br/>");
		});
		s.createContext("/qslcard/ImportADIF.cfm", ex -> {
			Map<String, String> p = multipart(ex);
			String user = p.getOrDefault("EQSL_USER", "");
			StringBuilder b = new StringBuilder("<HTML><BODY>\n");
			if (!p.getOrDefault("EQSL_PSWD", "").equals(accounts.get("eqsl " + user))) b.append("Error: No match on eQSL_User/eQSL_Pswd for ").append(user).append("<BR>\n");
			else {
				int[] n = store("eqsl " + user, p.getOrDefault("Filename", ""));
				b.append("Result: ").append(n[0]).append(" out of ").append(n[0] + n[1]).append(" records added<BR>\n");
				for (int i = 0; i < n[1]; i++) b.append("Bad record: Duplicate<BR>\n");
			}
			reply(ex, 200, b.append("</BODY></HTML>").toString());
		});
	}

	static String value(String[] r, String name) {
		String[] f = fields.get(r[0]);
		for (int i = 2; i < f.length; i++)
			if (f[i].equals(name) && i < r.length) return r[i];
		return "";
	}

	static String json(String[] r) {
		String[] f = fields.get(r[0]);
		StringBuilder b = new StringBuilder("{");
		for (int i = 2; i < f.length; i++)
			b.append(i > 2 ? "," : "").append('"').append(f[i]).append("\":\"").append(i < r.length ? r[i].replace("\\", "\\\\").replace("\"", "\\\"") : "").append('"');
		return b.append('}').toString();
	}

	/** Rows of a kind whose area is the query or lies below it (DL takes DL/AM, DL-BY and DL#NI). */
	static String list(String kind, String area) {
		List<String> out = new ArrayList<>();
		for (String[] r : rows)
			if (r[0].equals(kind.replace("tv_", "")) && (r[1].equals(area) || r[1].startsWith(area) && !Character.isLetterOrDigit(r[1].charAt(area.length()))))
				out.add(json(r));
		return "[" + String.join(",", out) + "]";
	}

	static Set<String> areas(String kind) {
		Set<String> out = new LinkedHashSet<>();
		for (String[] r : rows)
			if (r[0].equals(kind.replace("tv_", ""))) out.add(r[1]);
		return out;
	}

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String kv : raw == null ? new String[0] : raw.split("&")) {
			String[] p = kv.split("=", 2);
			q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	/** The form fields and file parts of a multipart POST, by part name. */
	static Map<String, String> multipart(HttpExchange ex) throws java.io.IOException {
		Map<String, String> parts = new HashMap<>();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : body.split(Pattern.quote("--" + type.replaceAll(".*boundary=", "")))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head > 0 && m.find()) parts.put(m.group(1), part.substring(head + 4, part.length() - 2));
		}
		return parts;
	}

	static String adifField(String record, String name) {
		Matcher m = Pattern.compile("<" + name + ":(\\d+)[^>]*>", Pattern.CASE_INSENSITIVE).matcher(record);
		return m.find() ? record.substring(m.end(), Math.min(record.length(), m.end() + Integer.parseInt(m.group(1)))) : "";
	}

	/** Stores the file's records for the account; returns {added, duplicates}. */
	static int[] store(String account, String adif) {
		int[] n = new int[2];
		String[] records = adif.split("(?i)<eoh>", 2);
		for (String rec : records[records.length - 1].split("(?i)<eor>")) {
			if (adifField(rec, "CALL").isEmpty()) continue;
			String key = account;
			// The duplicate key is the account plus CALL, QSO_DATE, TIME_ON, BAND and MODE in
			// upper case, and it is kept only in memory, so register clears it and a restart
			// forgets every earlier upload.
			for (String f : new String[] {"CALL", "QSO_DATE", "TIME_ON", "BAND", "MODE"}) key += "|" + adifField(rec, f).toUpperCase();
			synchronized (uploaded) {
				n[uploaded.add(key) ? 0 : 1]++;
			}
		}
		return n;
	}

	static void reply(HttpExchange ex, int code, String text) throws java.io.IOException {
		reply(ex, code, text.getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
