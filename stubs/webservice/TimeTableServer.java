// Stand-in for the timetable web service that TimeTableWL posts to: a small HTTP server on this
// machine that answers its location searches from a table of real Vienna stops.
// Start it with: java -cp target/classes webservice.TimeTableServer PORT
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class TimeTableServer
{
	/** name, title, municipality, WGS84 latitude, WGS84 longitude */
	private static final String[][] STOPS = {
		{ "Stephansplatz", "Stephansplatz (U1, U3)", "Wien", "48.2085", "16.3731" },
		{ "Schwedenplatz", "Schwedenplatz (U1, U4)", "Wien", "48.2119", "16.3779" },
		{ "Karlsplatz", "Karlsplatz (U1, U2, U4)", "Wien", "48.2003", "16.3697" },
		{ "Schottentor", "Schottentor (U2)", "Wien", "48.2149", "16.3623" },
		{ "Volkstheater", "Volkstheater (U2, U3)", "Wien", "48.2055", "16.3584" },
		{ "Praterstern", "Praterstern (U1, U2)", "Wien", "48.2184", "16.3919" },
		{ "Westbahnhof", "Westbahnhof (U3, U6)", "Wien", "48.1966", "16.3381" },
		{ "Hauptbahnhof", "Hauptbahnhof (U1)", "Wien", "48.1853", "16.3768" },
	};
	private static final double NEARBY_METERS = 500;

	public static HttpServer start(int port) throws IOException
	{
		// Listens on the loopback address only, so unlike the remote timetable service it can be
		// reached only from this machine.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", TimeTableServer::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("timetable stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	private static void handle(HttpExchange ex) throws IOException
	{
		int status = 200;
		String body;
		try {
			Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ex.getRequestBody());
			String type = text(req, "requestType");
			List<String[]> found = new ArrayList<String[]>();
			if ("api_search_location_stops_nearby".equals(type)) {
				final double lat = Double.parseDouble(text(req, "fromWgs84Lat"));
				final double lon = Double.parseDouble(text(req, "fromWgs84Lon"));
				for (String[] stop : STOPS) {
					if (meters(lat, lon, stop) <= NEARBY_METERS)
						found.add(stop);
				}
				found.sort(Comparator.comparingDouble(stop -> meters(lat, lon, stop)));
			} else if ("api_search_location".equals(type)) {
				String from = text(req, "from").trim().toLowerCase(Locale.ROOT);
				for (String[] stop : STOPS) {
					if (stop[0].toLowerCase(Locale.ROOT).contains(from))
						found.add(stop);
				}
			} else {
				throw new IllegalArgumentException("unknown requestType " + type);
			}
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ft><response>");
			for (String[] stop : found) {
				sb.append("<location name=\"").append(attr(stop[0])).append("\" title=\"").append(attr(stop[1]))
					.append("\" municipality=\"").append(attr(stop[2])).append("\"/>");
			}
			body = sb.append("</response></ft>").toString();
		} catch (Exception e) {
			status = 400;
			body = "cannot read the request: " + e.getMessage();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String text(Document doc, String tag)
	{
		return doc.getElementsByTagName(tag).item(0).getTextContent();
	}

	private static String attr(String value)
	{
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	/** Great-circle distance from lat/lon to the stop. */
	private static double meters(double lat, double lon, String[] stop)
	{
		double p1 = Math.toRadians(lat), p2 = Math.toRadians(Double.parseDouble(stop[3]));
		double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(stop[4]) - lon);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}
}
