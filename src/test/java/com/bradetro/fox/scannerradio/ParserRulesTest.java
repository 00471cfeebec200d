/*
 * Each rule is checked against a page built in code: parser wraps an H_ScannerParser whose getHtml
 * returns one given page for any address, and countyRow, branch and feedPage assemble such pages
 * from rows and script branches. A test runs one parse call and then reads the getters. FeedServer
 * is started before every test.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/**
 * The rules that browsing, playing and weather radio rest on, each fed a crafted page or the
 * weather table; playlists that a page names, and feed pages fetched for real, are read from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserRulesTest {

	@Before
	public void server() {
		FeedServer.start();
	}

	static H_ScannerParser parser(String page) {
		return new H_ScannerParser() {
			@Override
			public String getHtml(String url) {
				return page;
			}
		};
	}

	static String countyRow(String title, String select, String link) {
		// Seven cells per row: an empty one, the title span with a description, the genre, a count
		// of 5, the select cell, the link cell and a status.
		return "<tr><td></td><td><span class=\"ptitle\">" + title + "</span><br />A description</td><td>Public Safety</td><td>5</td><td>"
				+ select + "</td><td>" + link + "</td><td>Online</td></tr>\n";
	}

	@Test
	public void aCountyFeedTakesItsIdFromTheLinkOverTheSelectAndNeedsOne() {
		H_ScannerParser p = parser("<h2>Live Feed Listing for Some County</h2>\n<table class=\"btable\">\n<tr><th>Feed</th></tr>\n"
				+ countyRow("Linked", "<select id=\"111\"></select>", "<a href=\"/apps/audio/?feedId=222\">Feed Page</a>")
				+ countyRow("Selected", "<select id=\"333\"></select>", "")
				+ countyRow("Without id", "", "") + "</table>\n");
		p.parse_Location_ctid(1);
		// The row with neither a select id nor a feedId link is dropped, which leaves 2.
		assertEquals(2, p.getCount());
		// Linked has select 111 and link 222 and takes 222, with its URL built from the link's
		// path; Selected falls back to its select id 333.
		assertEquals(Arrays.asList("Linked", "222", "http://www.broadcastify.com/apps/audio/?feedId=222", "Selected", "333"),
				Arrays.asList(p.getTitle(0), p.getID(0), p.getURL(0), p.getTitle(1), p.getID(1)));
	}

	@Test
	public void aPlaylistGivesItsFirstHttpAddressPastCommentsAndOtherLines() {
		// getHtml hands back what it is given, so each string below is read as the playlist text.
		playlistParser p = new playlistParser() {
			@Override
			public String getHtml(String url) {
				return url;
			}
		};
		// Lines starting with # are skipped even when they hold an address, as is text that is not
		// an address. The first address line is trimmed, and later ones are ignored.
		assertEquals("http://host/stream", p.parsePlaylist("#EXTM3U\r\n#EXTINF:-1,Comment http://host/comment\r\nnot an address\r\n\r\n"
				+ " http://host/stream \r\nhttp://host/second\r\n"));
		assertEquals("", p.parsePlaylist("#EXTM3U\r\n#http://host/comment\r\nno address\r\n"));
		// Bare \n line endings are read the same as \r\n.
		assertEquals("http://host/stream", p.parsePlaylist("#EXTM3U\n#EXTINF:-1,Comment\nhttp://host/stream\nhttp://host/second\n"));
	}

	static String branch(int key, String prefix, String suffix) {
		// Emits one script branch that sets link to the prefix, then feedId, then the suffix, when
		// key equals the number.
		return "\tif (key == " + key + ") {\n\t\tlink = \"" + prefix + "\" + feedId + \"" + suffix + "\";\n\t}\n";
	}

	/**
	 * A feed page whose script offers three players, of which only key 2 names a playlist that
	 * the stand-in serves.
	 */
	static String feedPage(String options) {
		// The select carries feed id 14418 and the options given; branch 3 uses a full address,
		// while branches 1 and 2 use a path.
		return "<h1>Columbus Police Dispatch</h1>\n<script type=\"text/javascript\">\nfunction changePlayer(feedId, key) {\n\tvar link;\n"
				+ branch(1, "/listen/feed/", "/none.m3u") + branch(2, "/listen/feed/", "/itunes.m3u")
				+ branch(3, "http://www.broadcastify.com/listen/feed/", "/none.m3u") + "}\n</script>\n<table class=\"btable\">\n"
				+ "<tr><th></th><th>Feed</th></tr>\n" + countyRow("Columbus Police Dispatch", "<select id=\"14418\">" + options + "</select>", "")
				+ "</table>\n";
	}

	static String stream(String options) {
		H_ScannerParser p = parser(feedPage(options));
		p.parse_FeedId_detail("14418", "http://www.broadcastify.com/apps/audio/?feedId=14418");
		return p.getFeedIdDetailStreamURL();
	}

	@Test
	public void theITunesKeyPicksTheScriptBranchAndWinampServesWithoutIt() {
		// With both options present, the one labelled iTunes, with value 2, picks branch 2. With
		// only a Winamp option, its value 2 is used instead and yields the same stream.
		assertEquals("http://www.broadcastify.com/stream/14418", stream("<option value=\"3\">Winamp</option><option value=\"2\">iTunes</option>"));
		assertEquals("http://www.broadcastify.com/stream/14418", stream("<option value=\"2\">Winamp</option>"));
	}

	@Test
	public void aScriptConditionWithTwoComparisonsIsPassedOver() {
		// Branch 1's condition becomes two comparisons joined by ||; the parser must pass over it
		// and still reach branch 2.
		H_ScannerParser p = parser(feedPage("<option value=\"2\">iTunes</option>").replace("key == 1)", "key == 0 || key == 1)"));
		p.parse_FeedId_detail("14418", "http://www.broadcastify.com/apps/audio/?feedId=14418");
		assertEquals("http://www.broadcastify.com/stream/14418", p.getFeedIdDetailStreamURL());
	}

	@Test
	public void aFeedPageTheServerDoesNotServeFallsBackToTheFeedIdPage() {
		H_ScannerParser p = new H_ScannerParser();
		// This parser fetches for real, and the page for feedId=1 is one the server does not
		// serve.
		p.parse_FeedId_detail("14418", "http://www.broadcastify.com/apps/audio/?feedId=1");
		assertEquals(Arrays.asList(H_ScannerParser.FEEDURL + "14418", "http://www.broadcastify.com/stream/14418"),
				Arrays.asList(p.getFeedIdDetailURL(), p.getFeedIdDetailStreamURL()));
	}

	static List<String> titles(H_noaaparser p) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < p.getcount(); i++)
			out.add(p.getTitle(i));
		return out;
	}

	@Test
	public void weatherStatesAndCitiesAreSortedOnceEachAndACityKeepsItsRepeatedStations() {
		List<String> states = titles(new H_noaaparser(H_noaaparser.NOAAINITSTATE, "", ""));
		assertEquals(45, states.size());
		// Being equal to its own TreeSet copy means the list is sorted and has no repeats.
		assertEquals(new ArrayList<String>(new TreeSet<String>(states)), states);
		assertEquals(Arrays.asList("Alabama", "Arizona", "Arkansas"), states.subList(0, 3));
		assertEquals(Arrays.asList("Champaign", "Chicago", "Dixon", "Galesburg", "Hillsboro", "Kankakee", "Lockport", "Odell", "Peoria",
				"Quad Cities", "Salem", "Springfield"), titles(new H_noaaparser(H_noaaparser.NOAAINITCITY, "Illinois", "")));
		H_noaaparser denver = new H_noaaparser(H_noaaparser.NOAAINITCITYDETAIL, "Colorado", "Denver");
		// Denver's two stations share one title, yet both are kept, and their addresses tell them
		// apart.
		assertEquals(Arrays.asList("KEC76-162.55", "KEC76-162.55"), titles(denver));
		assertEquals(Arrays.asList("Colorado,Denver", "http://audioplayer.wunderground.com/user017/Thornton.mp3",
				"http://audioplayer.wunderground.com/user018/Denver.mp3"), Arrays.asList(denver.getDes(1), denver.getURL(0), denver.getURL(1)));
	}
}
