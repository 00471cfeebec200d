/*
 * A stand-in for the feed-directory hosts (www.broadcastify.com, www.radioreference.com) and the
 * weather-audio host (audioplayer.wunderground.com), for the tests and the start command. It
 * listens on 127.0.0.1 port 80; a JVM run with -Djdk.net.hosts.file=stubs/hosts reaches it under
 * those names. It renders the location, county, top, official, alert, new and feed pages in the
 * markup the app's parsers read, from the data file (system property feeds.data, default
 * stubs/server/feeds.txt), and serves m3u playlists and a short generated WAV tone for every
 * stream those pages name. Any other request gets 404.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer implements HttpHandler
{
	static final String WEATHERHOST = "audioplayer.wunderground.com";
	static final String SERVERNAME = "feedserver";

	private static HttpServer server = null;
	private static boolean serving = false;

	private static final Pattern WEATHERPATH = Pattern.compile("/user\\d+/[^/]+");
	private static final Pattern PLAYLISTPATH = Pattern.compile("/listen/feed/(\\d+)/(itunes|winamp)\\.m3u");
	private static final Pattern STREAMPATH = Pattern.compile("/stream/(\\d+)");

	static class Place
	{
		String id;
		String name;
		Place state;
	}

	static class Feed
	{
		String id;
		String title = "";
		String genre = "";
		String listeners = "0";
		String status = "";
		String description = "";
		String location = "";
		String county = "";
		List<String> lists = new ArrayList<String>();
	}

	private final List<Place> mStates = new ArrayList<Place>();
	private final List<Place> mCounties = new ArrayList<Place>();
	private final List<Feed> mFeeds = new ArrayList<Feed>();
	private final byte[] mTone = tone();

	/**
	 * Starts the server once per JVM and returns when it is serving. When port 80 is already held
	 * by another instance of this server, that one is taken as serving.
	 */
	public static synchronized void start()
	{
		if (serving) {
			return;
		}

		try {
			FeedServer pages = new FeedServer(System.getProperty("feeds.data", "stubs/server/feeds.txt"));
			HttpServer s;
			try {
				s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException e) {
				if (!otherInstance()) {
					throw new IllegalStateException("127.0.0.1:80 is taken by another program", e);
				}
				serving = true;
				return;
			}
			s.createContext("/", pages);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
			server = s;
			serving = true;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws InterruptedException
	{
		start();
		System.out.println("feed server serving on 127.0.0.1:80");
		Thread.currentThread().join();
	}

	/**
	 * Asks whoever holds port 80 for the location page and looks for this server's name.
	 */
	private static boolean otherInstance()
	{
		try (Socket socket = new Socket("127.0.0.1", 80)) {
			socket.setSoTimeout(3000);
			OutputStream out = socket.getOutputStream();
			out.write("GET /listen/ HTTP/1.0\r\nHost: www.broadcastify.com\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			String reply = new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
			return reply.toLowerCase().contains("\nserver: " + SERVERNAME);
		} catch (IOException e) {
			return false;
		}
	}

	FeedServer(String dataFile) throws IOException
	{
		Place state = null;
		Feed feed = null;
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String text = line.trim();
			if (text.isEmpty() || text.startsWith("#")) {
				continue;
			}

			if (Character.isWhitespace(line.charAt(0))) {
				// a "key: value" line of the feed above
				int colon = text.indexOf(':');
				if (feed == null || colon < 0) {
					throw new IOException("bad line in " + dataFile + ": " + line);
				}
				setField(feed, text.substring(0, colon).trim(), text.substring(colon + 1).trim());
				continue;
			}

			String[] words = text.split("\\s+", 3);
			if (words[0].equals("state") && words.length == 3) {
				state = new Place();
				state.id = words[1];
				state.name = words[2];
				mStates.add(state);
			} else if (words[0].equals("county") && words.length == 3 && state != null) {
				Place county = new Place();
				county.id = words[1];
				county.name = words[2];
				county.state = state;
				mCounties.add(county);
			} else if (words[0].equals("feed") && words.length == 2) {
				feed = new Feed();
				feed.id = words[1];
				mFeeds.add(feed);
			} else {
				throw new IOException("bad line in " + dataFile + ": " + line);
			}
		}
	}

	private static void setField(Feed feed, String key, String value) throws IOException
	{
		switch (key) {
		case "title": feed.title = value; break;
		case "genre": feed.genre = value; break;
		case "listeners": feed.listeners = value; break;
		case "status": feed.status = value; break;
		case "description": feed.description = value; break;
		case "location": feed.location = value; break;
		case "county": feed.county = value; break;
		case "lists": feed.lists = Arrays.asList(value.split("\\s+")); break;
		default: throw new IOException("unknown feed field: " + key);
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException
	{
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.toLowerCase();
			String name = host.endsWith(":80") ? host.substring(0, host.length() - 3) : host;
			String path = ex.getRequestURI().getPath();
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());

			if (name.equals(WEATHERHOST)) {
				weather(ex, host, path);
			} else if (name.equals("www.broadcastify.com") || name.equals("www.radioreference.com")) {
				directory(ex, host, path, query);
			} else {
				notFound(ex);
			}
		} finally {
			ex.close();
		}
	}

	/**
	 * Every /userNNN/NAME.m3u is a playlist of the stream at the same path without ".m3u", and
	 * every other /userNNN/NAME is that stream.
	 */
	private void weather(HttpExchange ex, String host, String path) throws IOException
	{
		if (!WEATHERPATH.matcher(path).matches()) {
			notFound(ex);
		} else if (path.endsWith(".m3u")) {
			playlist(ex, "http://" + host + path.substring(0, path.length() - ".m3u".length()));
		} else {
			// Every weather stream gets the same generated two-second WAV tone, where the real
			// host sends the station's audio.
			send(ex, 200, "audio/wav", mTone);
		}
	}

	private void directory(HttpExchange ex, String host, String path, Map<String, String> query) throws IOException
	{
		Matcher m;
		if (path.equals("/listen/")) {
			if (query.containsKey("stid")) {
				Place state = find(mStates, query.get("stid"));
				if (state == null) {
					notFound(ex);
				} else {
					html(ex, statePage(state));
				}
			} else if (query.containsKey("ctid")) {
				Place county = find(mCounties, query.get("ctid"));
				if (county == null) {
					notFound(ex);
				} else {
					html(ex, countyPage(county));
				}
			} else {
				html(ex, rootPage());
			}
		} else if (path.equals("/listen/top")) {
			html(ex, topPage());
		} else if (path.equals("/listen/official")) {
			html(ex, officialPage());
		} else if (path.equals("/listen/alert")) {
			html(ex, alertPage());
		} else if (path.equals("/listen/new")) {
			html(ex, newPage());
		} else if (path.equals("/apps/audio/") && feed(query.get("feedId")) != null) {
			html(ex, feedPage(feed(query.get("feedId")), host));
		} else if ((m = PLAYLISTPATH.matcher(path)).matches() && feed(m.group(1)) != null) {
			playlist(ex, "http://" + host + "/stream/" + m.group(1));
		} else if ((m = STREAMPATH.matcher(path)).matches() && feed(m.group(1)) != null) {
			// Every feed stream is the same two-second tone, not the live audio that the real
			// directory host streams.
			send(ex, 200, "audio/wav", mTone);
		} else {
			notFound(ex);
		}
	}

	// pages

	private String rootPage()
	{
		StringBuilder sb = head("Live Audio Feeds");
		sb.append("<h1>Live Audio Feeds</h1>\n");
		sb.append("<form method=\"GET\" action=\"/listen/\"><select name=\"stid\">\n");
		for (Place state : mStates) {
			sb.append("<option value=\"").append(state.id).append("\">").append(esc(state.name)).append("</option>\n");
		}
		sb.append("</select>\n<button type=\"submit\">Retrieve</button></form>\n");
		return tail(sb);
	}

	private String statePage(Place state)
	{
		StringBuilder sb = head(state.name);
		sb.append("<h1>").append(esc(state.name)).append("</h1>\n");
		sb.append("<p>Choose a County</p>\n<select name=\"ctid\">\n");
		for (Place county : mCounties) {
			if (county.state == state) {
				sb.append("<option value=\"").append(state.id).append(',').append(county.id).append("\">")
						.append(esc(county.name)).append("</option>\n");
			}
		}
		sb.append("</select>\n");
		return tail(sb);
	}

	private String countyPage(Place county)
	{
		StringBuilder sb = head(county.name);
		sb.append("<h1>").append(esc(county.name)).append(", ").append(esc(county.state.name)).append("</h1>\n");
		sb.append("<h2>Live Feed Listing for ").append(esc(county.name)).append("</h2>\n");
		sb.append("<table class=\"btable\">\n");
		playerHeader(sb);
		for (Feed feed : mFeeds) {
			if (feed.county.equals(county.id)) {
				playerRow(sb, feed);
			}
		}
		sb.append("</table>\n");
		return tail(sb);
	}

	private String topPage()
	{
		List<Feed> feeds = onList("top");
		feeds.sort((a, b) -> Integer.compare(Integer.parseInt(b.listeners), Integer.parseInt(a.listeners)));
		StringBuilder sb = head("Top Feeds");
		sb.append("<h1>Top 50 Live Audio Feeds</h1>\n");
		listenerTable(sb, feeds, true);
		return tail(sb);
	}

	private String officialPage()
	{
		StringBuilder sb = head("Official Feeds");
		sb.append("<h1>Official Live Audio Feeds</h1>\n");
		listenerTable(sb, onList("official"), true);
		return tail(sb);
	}

	private String alertPage()
	{
		StringBuilder sb = head("Alerts");
		sb.append("<h1>Audio Feeds with Active Alerts</h1>\n");
		sb.append("<table class=\"btable\">\n");
		playerHeader(sb);
		for (Feed feed : onList("alert")) {
			playerRow(sb, feed);
		}
		sb.append("</table>\n");
		return tail(sb);
	}

	private String newPage()
	{
		StringBuilder sb = head("New Feeds");
		sb.append("<h1>Latest 50 Feed Additions</h1>\n");
		listenerTable(sb, onList("new"), false);
		return tail(sb);
	}

	/**
	 * The feed page: the player script whose branches name the playlists, then a table with the
	 * header row and this feed's row.
	 */
	private String feedPage(Feed feed, String host)
	{
		StringBuilder sb = head(feed.title);
		sb.append("<h1>").append(esc(feed.title)).append("</h1>\n");
		sb.append("<script type=\"text/javascript\">\n");
		sb.append("function changePlayer(feedId, key) {\n");
		sb.append("\tvar link;\n");
		sb.append("\tif (key == 1) {\n");
		sb.append("\t\tlink = \"/listen/feed/\" + feedId + \"/itunes.m3u\";\n");
		sb.append("\t} else if (key == 2) {\n");
		sb.append("\t\tlink = \"http://").append(host).append("/listen/feed/\" + feedId + \"/winamp.m3u\";\n");
		sb.append("\t}\n");
		sb.append("\tif (link) window.location = link;\n");
		sb.append("}\n");
		sb.append("</script>\n");
		sb.append("<table class=\"btable\">\n");
		playerHeader(sb);
		playerRow(sb, feed);
		sb.append("</table>\n");
		return tail(sb);
	}

	// tables

	/**
	 * Rows of the top, official and new lists: listeners (left empty on the new list), location,
	 * title, genre, link, status.
	 */
	private void listenerTable(StringBuilder sb, List<Feed> feeds, boolean listeners)
	{
		sb.append("<table class=\"btable\">\n");
		sb.append("<tr><th>").append(listeners ? "Listeners" : "").append("</th><th>Location</th><th>Feed</th><th>Genre</th><th>Link</th><th>Status</th></tr>\n");
		for (Feed feed : feeds) {
			sb.append("<tr><td>").append(listeners ? esc(feed.listeners) : "")
					.append("</td><td>").append(esc(feed.location))
					.append("</td><td>").append(esc(feed.title))
					.append("</td><td>").append(esc(feed.genre))
					.append("</td><td>").append(feedLink(feed, "Listen"))
					.append("</td><td>").append(esc(feed.status))
					.append("</td></tr>\n");
		}
		sb.append("</table>\n");
	}

	private void playerHeader(StringBuilder sb)
	{
		sb.append("<tr><th></th><th>Feed</th><th>Genre</th><th>Listeners</th><th>Player</th><th>Link</th><th>Status</th></tr>\n");
	}

	/**
	 * Rows of the county, alert and feed pages: an empty cell, the title in a span followed by
	 * the description, genre, listeners, the player choice, the link, status.
	 */
	private void playerRow(StringBuilder sb, Feed feed)
	{
		sb.append("<tr><td></td><td><span class=\"ptitle\">").append(feedLink(feed, feed.title))
				.append("</span><br />").append(esc(feed.description))
				.append("</td><td>").append(esc(feed.genre))
				.append("</td><td>").append(esc(feed.listeners))
				.append("</td><td><select id=\"").append(feed.id).append("\" onchange=\"changePlayer(this.id, this.value)\">")
				.append("<option value=\"1\">iTunes</option><option value=\"2\">Winamp</option></select>")
				.append("</td><td>").append(feedLink(feed, "Feed Page"))
				.append("</td><td>").append(esc(feed.status))
				.append("</td></tr>\n");
	}

	private String feedLink(Feed feed, String text)
	{
		return "<a href=\"/apps/audio/?feedId=" + feed.id + "\">" + esc(text) + "</a>";
	}

	private StringBuilder head(String title)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html>\n<html>\n<head><title>").append(esc(title)).append("</title></head>\n<body>\n");
		return sb;
	}

	private String tail(StringBuilder sb)
	{
		return sb.append("</body>\n</html>\n").toString();
	}

	// data

	private List<Feed> onList(String list)
	{
		List<Feed> feeds = new ArrayList<Feed>();
		for (Feed feed : mFeeds) {
			if (feed.lists.contains(list)) {
				feeds.add(feed);
			}
		}
		return feeds;
	}

	private Feed feed(String id)
	{
		for (Feed feed : mFeeds) {
			if (feed.id.equals(id)) {
				return feed;
			}
		}
		return null;
	}

	private static Place find(List<Place> places, String id)
	{
		for (Place place : places) {
			if (place.id.equals(id)) {
				return place;
			}
		}
		return null;
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> map = new HashMap<String, String>();
		if (raw == null) {
			return map;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return map;
	}

	private static String esc(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// responses

	private void html(HttpExchange ex, String page) throws IOException
	{
		send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * An m3u playlist with CRLF line ends naming one stream.
	 */
	private void playlist(HttpExchange ex, String stream) throws IOException
	{
		String body = "#EXTM3U\r\n" + stream + "\r\n";
		send(ex, 200, "audio/x-mpegurl", body.getBytes(StandardCharsets.US_ASCII));
	}

	private void notFound(HttpExchange ex) throws IOException
	{
		send(ex, 404, "text/plain", "Not Found\n".getBytes(StandardCharsets.US_ASCII));
	}

	private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException
	{
		ex.getResponseHeaders().set("Server", SERVERNAME);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Two seconds of a 440 Hz tone as a WAV file: 8 kHz, 16-bit, mono.
	 */
	private static byte[] tone()
	{
		int rate = 8000;
		int samples = rate * 2;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeAscii(out, "RIFF");
		writeInt(out, 36 + samples * 2, 4);
		writeAscii(out, "WAVE");
		writeAscii(out, "fmt ");
		writeInt(out, 16, 4);
		writeInt(out, 1, 2);
		writeInt(out, 1, 2);
		writeInt(out, rate, 4);
		writeInt(out, rate * 2, 4);
		writeInt(out, 2, 2);
		writeInt(out, 16, 2);
		writeAscii(out, "data");
		writeInt(out, samples * 2, 4);
		for (int i = 0; i < samples; i++) {
			writeInt(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
		}
		return out.toByteArray();
	}

	private static void writeAscii(ByteArrayOutputStream out, String s)
	{
		out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
	}

	private static void writeInt(ByteArrayOutputStream out, int value, int bytes)
	{
		for (int i = 0; i < bytes; i++) {
			out.write((value >> (8 * i)) & 0xff);
		}
	}
}
