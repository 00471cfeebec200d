/*
 * Downloads listing pages over HTTP and turns location selectors, genre lists and feed tables into
 * row maps, and turns one feed page into detail fields with a stream URL. Each list parse fetches
 * a page through getHtml, cuts the region between fixed text markers with indexOf and substring,
 * and splits it into rows on tag text. The feed tables then pass each row to a per-page helper
 * that reads cells by position. parse_FeedId_detail fills the mFeedIdDetail fields instead: it
 * joins link parts from the page script around the feed's select id and passes the result to
 * playlistParser. Rows from successive parses on one instance add up in mData, and only finalize
 * clears it.
 */
package com.bradetro.fox.scannerradio;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Scrapes listing and feed pages by plain string search and collects one map per row in mData,
 * keyed by the SCANNERPARSER_ constants. scannerCurrType records which parse ran last and decides
 * which getters return data. When the page markup no longer holds a searched marker, the matching
 * parse returns with no rows instead of failing.
 */
public class H_ScannerParser 
{
	/**
	 * Stored as the string "2" under SCANNERPARSER_LEVEL for every feed row, and it is what
	 * getItemType returns for such rows.
	 */
	public final int SCANNER_LEVEL_ITEM = 2;
	/**
	 * Stored as "0" for rows from the location and genre lists, whose URL leads to another listing
	 * rather than to a single feed.
	 */
	public final int SCANNER_LEVEL_DIR = 0;

	/**
	 * Put in front of site-relative hrefs taken from feed tables, and in front of playlist link
	 * parts that begin with "/".
	 */
	public static final String SERVERURL = "http://www.broadcastify.com";
	/**
	 * Put in front of genre hrefs from the genre tab list and of feed hrefs read from a genre's
	 * feed table.
	 */
	public static final String SERVERURLGEN = "http://www.radioreference.com";
	public static final String BASEURL = "http://www.broadcastify.com/listen/";
	public static final String STID = "?stid=";
	public static final String CTID = "?ctid=";
	/**
	 * GENREID begins with "&" because GENREURL already carries a query, while STID and CTID start
	 * the query on BASEURL; for example BASEURL followed by STID and 12 ends in "?stid=12".
	 */
	public static final String GENREID = "&genre=";

	public static final String TOPFEEDURL = "http://www.broadcastify.com/listen/top";
	public static final String NEWFEEDURL = "http://www.broadcastify.com/listen/new";
	public static final String OFFICIAL = "http://www.broadcastify.com/listen/official";
	public static final String ALERTURL = "http://www.broadcastify.com/listen/alert";
	
	/**
	 * FEEDURL followed by a feed id is the page parse_FeedId_detail loads when the caller's URL
	 * gives an empty body.
	 */
	public static final String FEEDURL = "http://www.broadcastify.com/apps/audio/?feedId=";
	public static final String GENREURL = "http://www.radioreference.com/apps/audio/?action=genre";

	/**
	 * Values kept in mGetHttpError; each getHtml call leaves exactly one of the three there.
	 */
	public static final int HttpOK = 0;
	public static final int HttpErrorNet = 1;
	public static final int HttpErrorExc = 2;
	private int mGetHttpError = HttpOK;

	/**
	 * One row per accepted entry, in page order. Every parse appends and none removes, so after
	 * several parses on one instance the positions passed to the getters count from the oldest
	 * row.
	 */
	private ArrayList<Map<String, String>> mData;

	/**
	 * ID, TITLE, URL and LEVEL are set on every row; the FEED_ keys below are set only on feed
	 * rows.
	 */
	public static final String SCANNERPARSER_ID = "SCANNERPARSER_ID";
	public static final String SCANNERPARSER_TITLE = "SCANNERPARSER_TITLE";
	public static final String SCANNERPARSER_URL = "SCANNERPARSER_URL";
	public static final String SCANNERPARSER_LEVEL = "SCANNERPARSER_LEVEL";

	/**
	 * Only feed rows carry these keys, which is why getFeedSpec reads them solely while
	 * scannerCurrType names a feed list.
	 */
	public static final String SCANNERPARSER_FEED_GENRE = "SCANNERPARSER_FEED_GENRE";
	public static final String SCANNERPARSER_FEED_LISTENERS = "SCANNERPARSER_FEED_LISTENERS";
	public static final String SCANNERPARSER_FEED_STATUS = "SCANNERPARSER_FEED_STATUS";
	public static final String SCANNERPARSER_FEED_LOCATION = "SCANNERPARSER_FEED_LOCATION";

	/**
	 * Values of scannerCurrType. The getters compare them only for equality, so they just have to
	 * stay distinct; SCANNERPARSERINIT means no parse has run yet.
	 */
	public static final int SCANNERPARSERINIT 				= 0;
	public static final int SCANNERPARSERLOCATIONROOT 		= 10;
	public static final int SCANNERPARSERLOCATIONST 		= 11;
	public static final int SCANNERPARSERLOCATIONCT 		= 12;
	public static final int SCANNERPARSERGENREROOT 			= 100;
	public static final int SCANNERPARSERGENRENECTID 		= 101;
	public static final int SCANNERPARSERTOPFEEDID			= 201;
	public static final int SCANNERPARSEROFFICIALFEEDID		= 501;
	public static final int SCANNERPARSERALERTFEEDID		= 301;
	public static final int SCANNERPARSERNEWFEEDID			= 401;

	public static final int SCANNERPARSERFEEDIDDETAIL		= 1000;
	
	
	/**
	 * The location, genre and detail parses set this right after fetching, even when the fetch
	 * failed. The official, top, alert and new feed parses set it only after a non-empty body, so
	 * a failed fetch there leaves the previous type in place.
	 */
	private int scannerCurrType = SCANNERPARSERINIT;

	
	/**
	 * Starts with no rows and type SCANNERPARSERINIT, so the detail getters return null until
	 * parse_FeedId_detail runs.
	 */
	public H_ScannerParser()
	{

		mGetHttpError = HttpOK;
		mData = new ArrayList<Map<String, String>>();

		scannerCurrType = SCANNERPARSERINIT;

	}

	/**
	 * Reads the state selector on the listing root and appends one directory row per option. ID is
	 * the option's value, TITLE the option text, and URL is BASEURL + "?stid=" + ID. A failed
	 * fetch leaves root as "", so the first marker is not found and no row is added, but
	 * scannerCurrType is still switched.
	 */
	public void parse_Location_root() 
	{
		String url = BASEURL;

		String root = "";
		try {
			// getHtml catches its own failures and returns "", so these handlers only see
			// exceptions that escape it.
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		scannerCurrType = SCANNERPARSERLOCATIONROOT;

		// get the select
		String dir = null;

		// The form is located first and cut at its Retrieve button, so the following search for
		// "<select" stays inside this form.
		int sta_pos_dir = root.indexOf(
				"<form method=\"GET\" action=\"/listen/\"><select");
		if (sta_pos_dir < 0) {
			return;
		}

		int end_pos_dir = root.indexOf(
				"<button type=\"submit\">Retrieve</button>", sta_pos_dir);
		if (end_pos_dir < 0) {
			return;
		}
		
		dir = root.substring(sta_pos_dir, end_pos_dir);
		
		sta_pos_dir = dir.indexOf("<select");
		if (sta_pos_dir < 0) {
			return;
		}
		
		end_pos_dir = dir.indexOf("</select>", sta_pos_dir);
		if (end_pos_dir < 0) {
			return;
		}
		
		// dir now runs from "<select" up to, not including, "</select>". Splitting on "</option>"
		// therefore leaves a final piece without "<option", which the loop skips.
		dir = dir.substring(sta_pos_dir, end_pos_dir);
		
		// get the <option></option> elements
		String[] tmps = dir.split("</option>");

		int tmp = 0;
		for (String s : tmps) 
		{
			if (s == null || s == "") {
				continue;
			}

			int sta_pos = 0;
			// Pieces without an option tag, such as whitespace after the last option, add nothing.
			sta_pos = s.indexOf("<option");
			if (sta_pos < 0) {
				continue;
			}

			int valueid_star = 0;
			int valueid_end = 0;

			// get the state id
			valueid_star = s.indexOf("value", sta_pos);
			// Worked example: for the piece <option value="12">Name, the first quote after "value"
			// opens the id and the next quote closes it. That gives ID "12", TITLE "Name" and a
			// URL ending in "?stid=12".
			if (valueid_star < 0) {
				continue;
			}
			
			valueid_star = s.indexOf("\"", valueid_star);
			if (valueid_star < 0) {
				continue;
			}
			
			valueid_end = s.indexOf("\"", valueid_star + 1);
			if (valueid_end < 0) {
				continue;
			}
			
			// The title is everything after the last ">" in the piece, so only the text after the
			// final tag is kept. It is stored untrimmed and is not passed through filterHTML.
			int sta_name = s.lastIndexOf(">");
			if (sta_name < 0) {
				continue;
			}

			tmp++;
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();

			// id
			tmpRowMapLocation.put(SCANNERPARSER_ID,
					s.substring(valueid_star + 1, valueid_end));
			// name
			tmpRowMapLocation.put(SCANNERPARSER_TITLE, s.substring(sta_name + 1));
			// url
			tmpRowMapLocation
					.put(SCANNERPARSER_URL, BASEURL
							+ STID
							+ s.substring(valueid_star + 1, valueid_end));
			// Stored as a string because the row maps hold only strings.
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_DIR + "");

			mData.add(tmpRowMapLocation);
		}
	}

	/**
	 * Reads the county selector of one state page. Its rows have the same shape as in
	 * parse_Location_root, but their URL is BASEURL + "?ctid=" + the county id.
	 */
	public void parse_Location_stid(int paramid) 
	{
		String url = BASEURL + STID + paramid;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		scannerCurrType = SCANNERPARSERLOCATIONST;

		// get the <select and </select>
		String dir = null;
		String split = "</select>";

		// The county list is found by its visible prompt text. If that text is absent, indexOf
		// gives -1 and the next search starts from 0, but the check below returns before either
		// position is used.
		int pos_starcounties = root.indexOf("Choose a County");
		int pos_endcounties = root.indexOf("</select>", pos_starcounties);
		if (pos_starcounties < 0 || pos_endcounties < 0) {
			return;
		}
		// The end is moved past "</select>" so the slice keeps the closing tag, which the inner
		// search for "</select>" needs to find again.
		pos_endcounties = pos_endcounties + split.length();
		
		dir = root.substring(pos_starcounties, pos_endcounties);
		// get the <option> elements
		int sta_pos = 0;
		int end_pos = 0;
		String[] tmps = null;

		if (pos_starcounties >= 0 && pos_endcounties >= 0) 
		{
			sta_pos = dir.indexOf("<select");
			end_pos = dir.indexOf("</select>", sta_pos);

			if (sta_pos >= 0 && end_pos >= 0)
			{
				dir = dir.substring(sta_pos, end_pos);

				// get the <option></option> elements
				tmps = dir.split("</option>");

			}
		}

		// tmps stays null when the slice has no "<select" … "</select>" pair, which ends the parse
		// without rows.
		if (tmps == null) {
			return;
		}

		int tmp = 0;
		for (String s : tmps) {
			if (s == null || s == "") {
				continue;
			}

			sta_pos = s.indexOf("<option");
			if (sta_pos < 0) {
				continue;
			}

			int valueid_star = 0;
			int valueid_end = 0;

			// get the county id
			valueid_star = s.indexOf("value", sta_pos);
			if (valueid_star < 0) {
				continue;
			}
			
			valueid_star = s.indexOf("\"", valueid_star);
			if (valueid_star < 0) {
				continue;
			}
			
			// The county id is the text after the first comma inside the quoted value:
			// value="3,45" gives ID "45" and a URL ending in "?ctid=45". An option with no comma
			// after its opening quote is skipped.
			valueid_star = s.indexOf(",", valueid_star);
			if (valueid_star < 0) {
				continue;
			}
			
			valueid_end = s.indexOf("\"", valueid_star + 1);
			if (valueid_end < 0) {
				continue;
			}
			// As on the root page, the title is the raw text after the last ">" of the piece.
			int sta_name = s.lastIndexOf(">");
			
			if (sta_name < 0) {
				continue;
			}

			tmp++;
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();

			// id
			tmpRowMapLocation.put(SCANNERPARSER_ID,
					s.substring(valueid_star + 1, valueid_end));
			// name
			tmpRowMapLocation.put(SCANNERPARSER_TITLE, s.substring(sta_name + 1));
			// url
			tmpRowMapLocation
					.put(SCANNERPARSER_URL, BASEURL
							+ CTID
							+ s.substring(valueid_star + 1, valueid_end));
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_DIR + "");

			mData.add(tmpRowMapLocation);

		}
	}
	
	
	/**
	 * Reads the feed table of one county page. Each row with cells is handed to
	 * parse_Location_ctid_set_valid_data.
	 */
	public void parse_Location_ctid(int paramid)
	{
		String url = BASEURL + CTID + paramid;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		scannerCurrType = SCANNERPARSERLOCATIONCT;

		String split = "<table";
		// The feed table is the first "<table" after the heading text and ends at the next
		// "</table>". If any of the three markers is missing, mData is left unchanged.
		int sta_pos = root.indexOf("Live Feed Listing for");
		if (sta_pos < 0) {
			return;
		}

		sta_pos = root.indexOf(split, sta_pos);
		if (sta_pos < 0) {
			return;
		}
		
		int end_pos = root.indexOf("</table>", sta_pos);
		if (end_pos < 0) {
			return;
		}

		String table_content = root.substring(sta_pos, end_pos);

		// one entry per table row
		String split_tr = "<tr>";
		// Splitting on "<tr>" gives one piece per table row. The text before the first row and
		// header rows made only of th cells contain no "<td" and are skipped.
		String[] split_tr_results = table_content.split(split_tr);

		// flag counts the rows the helper accepted; it is passed to the helper and rises only when
		// a row was added.
		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			if (rows.indexOf("<td") < 0) {
				continue;
			}

			if (parse_Location_ctid_set_valid_data(rows, flag)) {
				flag++;
			}
		}
	}
	
	/**
	 * Splits one row on "</td>" and reads the cells by their 1-based position: 2 title, 3 genre, 4
	 * listeners, 5 the id attribute of a select, 6 the link, 7 status; cell 1 is ignored. A row is
	 * added only when both a feed id and a title were found. Listeners default to "0" and location
	 * is always "". Returns true when a row was added.
	 */
	private boolean parse_Location_ctid_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] rows = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : rows)
		{
			tmp++;
			
			if(tmp == 1)
			{
				// "<td>"
				continue;
			}
			else if(tmp == 2)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				// keep only the <span> part when there is one
				sta_pos = s.indexOf("<span");
				end_pos = s.indexOf("</span>");

				if (sta_pos >= 0 && 
					end_pos >= 0)
				{
					// The slice starts at "<span" and stops before "</span>", so filterHTML
					// removes the opening span tag and keeps its text. A cell without both markers
					// is filtered whole.
					s = s.substring(sta_pos, end_pos);
				}
				
				feedTitle = filterHTML(s);
			}
			else if(tmp == 3)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 4)
			{
				// feed listeners
				feedListeners = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// feed id from the id attribute of the <select>
				int sta_pos = 0;
				int end_pos = 0;
				sta_pos = s.indexOf("<select");
				if (sta_pos < 0)
				{
					continue;
				}
				
				// From the first "id" after "<select", the first quoted value becomes the feed id,
				// so <select id="123"> gives "123". Any step that fails leaves the id as it was
				// and moves on to the next cell.
				sta_pos = s.indexOf("id", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedid = s.substring(sta_pos + 1, end_pos);
			}
			else if(tmp == 6)
			{
				// feed url
				int sta_pos = 0;
				int end_pos = 0;
				sta_pos = s.indexOf("<a ");
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf(" href", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedURL = s.substring(sta_pos + 1, end_pos);
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					// A "feedId=" in the href replaces the id read from the select. Everything
					// after it is taken, so "?feedId=123&x=1" yields "123&x=1".
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0)
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						if(!feedid_tmp.equals(feedid))
						{
							feedid = feedid_tmp;
						}
						
					}
				}
				// The host prefix is added only once an href was found. A cell without one leaves
				// feedURL as "", so the row's URL is then empty.
				feedURL = SERVERURL + feedURL;
 
			}
			else if(tmp == 7)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}

		// A row without a feed id is dropped here, before the title is even checked.
		if (feedid == null || feedid.equals(""))
		{
			return ret;
		}
		feedid = feedid.trim();
		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			// A missing listener count becomes "0" so this field is never empty.
			feedListeners = "0";
		}
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		feedURL = feedURL.trim();

		// success
		ret = true;
		
		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation
				.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS,
				feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation
				.put(SCANNERPARSER_FEED_LOCATION, "");
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM
				+ "");

		mData.add(tmpRowMapLocation);
		
		return ret;
	}

	/**
	 * Loads the official feed list and hands each table row that has cells to
	 * parse_Officialid_Feed_set_valid_data. An empty body returns before scannerCurrType changes,
	 * so the getters keep answering for the previous parse.
	 */
	public void parse_Official_Feed_Root() 
	{
		String url = OFFICIAL;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if (root == null || root == "")
		{
			return;
		}

		scannerCurrType = SCANNERPARSEROFFICIALFEEDID;

		String split_table = "<table class=\"btable";
		int sta_pos = 0;
		int end_pos = 0;
		sta_pos = root.indexOf(split_table);
		// When the table marker is found, the slice starts at its first "<tr>". When it is
		// missing, sta_pos stays -1, the "</table>" search then starts from 0, and the check below
		// returns.
		if (sta_pos > 0)
		{
			sta_pos = root.indexOf("<tr>",sta_pos);
		}

		end_pos = root.indexOf("</table>", sta_pos);

		String table_content = null;

		if (sta_pos < 0 || end_pos < 0) {
			return;
		} else {
			table_content = root.substring(sta_pos, end_pos);
		}

		// get the tr split
		String split_tr = "<tr>";
		String[] split_tr_results = table_content.split(split_tr);

		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			if (rows.indexOf("<td") < 0) {
				continue;
			}

			if (parse_Officialid_Feed_set_valid_data(rows, flag)) {
				flag++;
			}
		}

	}
	
	/**
	 * Cells here are 1 listeners, 2 location, 3 title, 4 genre, 5 link, 6 status. Only the title
	 * is required, so a row whose link has no "feedId=" is still added with an empty ID.
	 */
	private boolean parse_Officialid_Feed_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
		
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] tmps = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : tmps) 
		{
			tmp++;
			
			if(tmp == 1)
			{
				// listeners
				feedListeners = filterHTML(s);
			}
			else if(tmp == 2)
			{
				// feed location
				feedLocation = filterHTML(s);
			}
			else if(tmp == 3)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				
				boolean getvalid = false;
				// The title is the text from "<a " to the first "</a>" after it, with the tags
				// stripped. For example <b><a href="/f">Fire / EMS (North)</a></b> gives "Fire
				// EMS North", because filterHTML also deletes "/", "(" and ")".
				sta_pos = s.indexOf("<a ");
						
				if(sta_pos >= 0)
				{
					end_pos = s.indexOf("</a>", sta_pos + 1);
					if(end_pos > 0)
					{
						getvalid = true;
						// remove b and a, but keep the info
						String s_tmp = s.substring(sta_pos, end_pos);
						feedTitle = filterHTML(s_tmp);
					}
				}
				
				// A cell without a complete link falls back to its whole filtered text.
				if(!getvalid)
				{
					feedTitle = filterHTML(s);
				}
				
				
			}
			else if(tmp == 4)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// feed url and feed id
				int sta_pos = 0;
				int end_pos = 0;

				sta_pos = s.indexOf("<a ");
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf(" href", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedURL = s.substring(sta_pos + 1, end_pos);
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					// Unlike the county rows, there is no id from another cell here; everything
					// after "feedId=" becomes the id.
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0) 
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						feedid = feedid_tmp;
					}
					
				}
				feedURL = SERVERURL + feedURL;
			}
			else if(tmp == 6)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}

		// feedid starts as "" and is only ever replaced by a substring, so it is never null at
		// this trim.
		feedid = feedid.trim();

		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			feedListeners = "0";
		}
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		feedURL = feedURL.trim();
		if (feedLocation == null || feedLocation == "")
		{
			feedLocation = "";
		}
		feedLocation = feedLocation.trim();

		// success
		ret = true;

		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS, feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION, feedLocation);
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM + "");

		mData.add(tmpRowMapLocation);
		
		return ret;
	}
	
	/**
	 * Reads the genre tab list and appends one directory row per list item that has a link. TITLE
	 * is the item's filtered text and URL is SERVERURLGEN + href. ID is the text after "genre=" in
	 * the href, or "0" when there is none. These rows carry no FEED_ keys, and getFeedSpec leaves
	 * this type out.
	 */
	public void parse_Genre_root() 
	{
		String url = GENREURL;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

			
		scannerCurrType = SCANNERPARSERGENREROOT;

		// get the genre tab list
		String dir = null;
		String split = "<div id=\"tabcontents\">";
		
		// The region lies between the tab list's opening tag and the tab contents div. Inside it,
		// the first "<ul" found is the tab list's own opening tag, and the slice ends at the first
		// "</ul>" after it.
		int sta_pos_dir = root.indexOf("<ul id=\"rrtabsl2\">");
		if (sta_pos_dir < 0) {
			return;
		}

		int end_pos_dir = root.indexOf(split, sta_pos_dir);
		if (end_pos_dir < 0) {
			return;
		}

		dir = root.substring(sta_pos_dir, end_pos_dir);

		split = "<ul";
		// get the <li> elements
		int begin_pos = dir.indexOf(split);
		if (begin_pos < 0) {
			return;
		}
		int finish_pos = dir.indexOf("</ul>", begin_pos);
		if (finish_pos < 0) {
			return;
		}
		String riz_dir = dir.substring(begin_pos, finish_pos);

		String split_ul = "</li>";
		String[] tmps = riz_dir.split(split_ul);

		int tmp = 0;
		for (String s : tmps) {
			if (s == null || s == "") {
				continue;
			}

			int sta_pos = s.indexOf("<a");
			if (sta_pos < 0) {
				continue;
			}
			// Cutting at "<a" drops the li tag and any text before the link, so both the name and
			// the href come from the link onward.
			s = s.substring(sta_pos);

			String name = filterHTML(s);

			int sta_pos_ref_pos = s.indexOf(" href");
			if (sta_pos_ref_pos < 0) {
				continue;
			}

			sta_pos_ref_pos = s.indexOf("\"", sta_pos_ref_pos);
			if (sta_pos_ref_pos < 0) {
				continue;
			}
			// The index now points at the first character of the href value. The closing quote is
			// searched from one character further, so the value found is at least one character
			// long.
			sta_pos_ref_pos++;

			int end_pos_ref_pos = s.indexOf("\"", sta_pos_ref_pos + 1);
			if (end_pos_ref_pos < 0) {
				continue;
			}

			String id_tmp = s.substring(sta_pos_ref_pos, end_pos_ref_pos);
			if (id_tmp == null || id_tmp == "") {
				continue;
			}

			tmp++;

			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();

			// name
			tmpRowMapLocation.put(SCANNERPARSER_TITLE, name);
			// url
			tmpRowMapLocation
					.put(SCANNERPARSER_URL, SERVERURLGEN
							+ id_tmp);
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_DIR + "");

			// Example: the href "/apps/audio/?action=genre&genre=7" gives ID "7", because the "="
			// found is the one that ends "genre=" and everything after it is kept. An href without
			// "genre=" gets ID "0".
			sta_pos_ref_pos = id_tmp.indexOf("genre=");
			if (sta_pos_ref_pos < 0) {
				tmpRowMapLocation.put(SCANNERPARSER_ID, "0");
			} else {
				sta_pos_ref_pos = id_tmp.indexOf("=", sta_pos_ref_pos) + 1;
				id_tmp = id_tmp.substring(sta_pos_ref_pos);
				tmpRowMapLocation.put(SCANNERPARSER_ID, id_tmp);
			}

			mData.add(tmpRowMapLocation);
		}
	}

	/**
	 * Loads one genre's feed list from paramurl, and tries GENREURL + "&genre=" + paramid only
	 * when that gives an empty body. The table after the "Audio Feed Genre List" heading, or after
	 * the tab contents div when the heading is absent, is cut from its first "<th>" to "</table>".
	 * Each row with cells goes to parse_Genre_genreid_set_valid_data.
	 */
	public void parse_Genre_GenreId(int paramid, String paramurl) 
	{
		String url = GENREURL + GENREID + paramid;

		String root = "";
		try {
			root = getHtml(paramurl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// getHtml returns "" both on a non-200 status and on an exception, so this fallback covers
		// either failure of the first URL.
		if(root == null || root == "")
		{
			try {
				root = getHtml(url);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		scannerCurrType = SCANNERPARSERGENRENECTID;
		
		int pos_starcounties = root.indexOf("Audio Feed Genre List");
		if(pos_starcounties < 0)
		{
			pos_starcounties = root.indexOf("<div id=\"tabcontents\">");
			if(pos_starcounties < 0)
			{
				return;
			}
		}
		
		// <tr>...</tr>
		String split_begin = "<th>";
		String split = "</table>";
		// Starting the slice at "<th>" places the header row in the first "<tr>" piece, which has
		// no "<td" and is skipped.
		int sta_pos = root.indexOf(split_begin, pos_starcounties);
		if (sta_pos < 0) {
			return;
		}

		int end_pos = root.indexOf(split, sta_pos);
		String table_content = null;
		if (sta_pos < 0 || end_pos < 0) {
			return;
		} else {
			table_content = root.substring(sta_pos, end_pos);
		}

		// get the tr split
		String split_tr = "<tr>";
		String[] split_tr_results = table_content.split(split_tr);

		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			if (rows.indexOf("<td") < 0) {
				continue;
			}

			if (parse_Genre_genreid_set_valid_data(rows, flag)) {
				flag++;
			}
		}

	}
	
	/**
	 * Same cell layout as the official-feed rows, but a row needs both a feed id and a title, and
	 * its link gets SERVERURLGEN in front instead of SERVERURL.
	 */
	private boolean parse_Genre_genreid_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
		
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] tmps = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : tmps) 
		{
			tmp++;
			
			if(tmp == 1)
			{
				// listeners
				feedListeners = filterHTML(s);
			}
			else if(tmp == 2)
			{
				// feed location
				feedLocation = filterHTML(s);
			}
			else if(tmp == 3)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				
				boolean getvalid = false;
				sta_pos = s.indexOf("<a ");
						
				if(sta_pos >= 0)
				{
					end_pos = s.indexOf("</a>", sta_pos + 1);
					if(end_pos > 0)
					{
						getvalid = true;
						// remove b and a, but keep the info
						String s_tmp = s.substring(sta_pos, end_pos);
						feedTitle = filterHTML(s_tmp);
					}
				}
				
				if(!getvalid)
				{
					feedTitle = filterHTML(s);
				}
				
			}
			else if(tmp == 4)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// feed url and feed id
				int sta_pos = 0;
				int end_pos = 0;

				sta_pos = s.indexOf("<a ");
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf(" href", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}

				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedURL = s.substring(sta_pos + 1, end_pos);
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0) 
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						feedid = feedid_tmp;
					}
					
				}

				feedURL = SERVERURLGEN + feedURL;
			}
			else if(tmp == 6)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}
		
		if (feedid == null || feedid.equals(""))
		{
			return ret;
		}
		
		feedid = feedid.trim();
		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			feedListeners = "0";
		}
		
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		
		feedURL = feedURL.trim();
		if (feedLocation == null || feedLocation == "")
		{
			feedLocation = "";
		}
		
		feedLocation = feedLocation.trim();

		// success
		ret = true;

		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS, feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION, feedLocation);
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM + "");

		mData.add(tmpRowMapLocation);
		
		return ret;
	}
	
	/**
	 * Same table walk as the genre page, anchored on the "Top 50 Live Audio Feeds" heading or on
	 * the tab contents div. As with the official list, an empty body returns before
	 * scannerCurrType changes.
	 */
	public void parse_Top_Feed_Root() 
	{
		String url = TOPFEEDURL;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if (root == null || root == "")
		{
			return;
		}

		scannerCurrType = SCANNERPARSERTOPFEEDID;
		
		int pos_starcounties = root.indexOf("Top 50 Live Audio Feeds");
		if(pos_starcounties < 0)
		{
			pos_starcounties = root.indexOf("<div id=\"tabcontents\">");
			if(pos_starcounties < 0)
			{
				return;
			}
		}
		
		// <tr>...</tr>
		String split_begin = "<th>";
		String split = "</table>";
		int sta_pos = root.indexOf(split_begin, pos_starcounties);
		if (sta_pos < 0) {
			return;
		}

		int end_pos = root.indexOf(split, sta_pos);
		String table_content = null;
		if (sta_pos < 0 || end_pos < 0) {
			return;
		} else {
			table_content = root.substring(sta_pos, end_pos);
		}

		// get the tr split
		String split_tr = "<tr>";
		String[] split_tr_results = table_content.split(split_tr);

		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			if (rows.indexOf("<td") < 0) {
				continue;
			}

			if (parse_Top_Feed_set_valid_data(rows, flag)) {
				flag++;
			}
		}

	}

	/**
	 * The cell layout matches parse_Officialid_Feed_set_valid_data. As there, only a title is
	 * required, so a row can be added with an empty ID.
	 */
	private boolean parse_Top_Feed_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
		
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] tmps = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : tmps) 
		{
			tmp++;
			
			if(tmp == 1)
			{
				// listeners
				feedListeners = filterHTML(s);
			}
			else if(tmp == 2)
			{
				// feed location
				feedLocation = filterHTML(s);
			}
			else if(tmp == 3)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				
				boolean getvalid = false;
				sta_pos = s.indexOf("<a ");
				if(sta_pos >= 0)
				{
					end_pos = s.indexOf("</a>", sta_pos + 1);
					if(end_pos > 0)
					{
						getvalid = true;
						// remove b and a, but keep the info
						String s_tmp = s.substring(sta_pos, end_pos);
						feedTitle = filterHTML(s_tmp);
					}
				}
				
				if(!getvalid)
				{
					feedTitle = filterHTML(s);
				}
				
			}
			else if(tmp == 4)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// feed url and feed id
				int sta_pos = 0;
				int end_pos = 0;

				sta_pos = s.indexOf("<a ");

				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf(" href", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
								
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
								
				feedURL = s.substring(sta_pos + 1, end_pos);
								
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0)
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						feedid = feedid_tmp;
					}
					
				}
				
				feedURL = SERVERURL + feedURL;
			}
			else if(tmp == 6)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}
		
		feedid = feedid.trim();
		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			feedListeners = "0";
		}
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		feedURL = feedURL.trim();
		if (feedLocation == null || feedLocation == "")
		{
			feedLocation = "";
		}
		feedLocation = feedLocation.trim();

		// success
		ret = true;

		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS, feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION, feedLocation);
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM + "");

		mData.add(tmpRowMapLocation);
		
		return ret;
	}
	
	/**
	 * Same table walk, anchored on the "Audio Feeds with Active Alerts" heading or on the tab
	 * contents div, with each row going to parse_Alert_set_valid_data.
	 */
	public void parse_Alert_Feed_Root() 
	{
		String url = ALERTURL;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if (root == null || root == "")
		{
			return;
		}
		
		scannerCurrType = SCANNERPARSERALERTFEEDID;

		int pos_starcounties = root.indexOf("Audio Feeds with Active Alerts");
		if(pos_starcounties < 0)
		{
			pos_starcounties = root.indexOf("<div id=\"tabcontents\">");
			if(pos_starcounties < 0)
			{
				return;
			}
		}
		
		// <tr>...</tr>
		String split_begin = "<th>";
		String split = "</table>";
		int sta_pos = root.indexOf(split_begin, pos_starcounties);
		if (sta_pos < 0) {
			return;
		}

		int end_pos = root.indexOf(split, sta_pos);
		String table_content = null;
		if (sta_pos < 0 || end_pos < 0) {
			return;
		} else {
			table_content = root.substring(sta_pos, end_pos);
		}

		// get the tr split
		String split_tr = "<tr>";
		String[] split_tr_results = table_content.split(split_tr);

		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			if (rows.indexOf("<td") < 0) {
				continue;
			}

			if (parse_Alert_set_valid_data(rows, flag)) {
				flag++;
			}
		}

	}

	/**
	 * Alert rows place their cells differently: cells 1 and 5 are skipped, 2 is the title, 3 the
	 * genre, 4 the listeners, 6 the link and 7 the status. No cell gives a location, so
	 * FEED_LOCATION is always "". Only the title is required.
	 */
	public boolean parse_Alert_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
		
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] tmps = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : tmps) 
		{
			tmp++;
			
			if(tmp == 1)
			{
				// not used
				continue;
			}
			else if(tmp == 2)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				
				boolean getvalid = false;
				sta_pos = s.indexOf("<a ");
				
				if(sta_pos >= 0)
				{
					end_pos = s.indexOf("</a>", sta_pos + 1);
					if(end_pos > 0)
					{
						getvalid = true;
						// remove b and a, but keep the info
						String s_tmp = s.substring(sta_pos, end_pos);
						feedTitle = filterHTML(s_tmp);
					}
				}  
				
				if(!getvalid)
				{
					feedTitle = filterHTML(s);
				}

			}
			else if(tmp == 3)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 4)
			{
				// feed listeners
				feedListeners = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// not used
				continue;
			}
			else if(tmp == 6)
			{
				// feed url and feed id
				int sta_pos = 0;
				int end_pos = 0;

				sta_pos = s.indexOf("<a ");
				
				if (sta_pos < 0) 
				{
					continue;
				}

				sta_pos = s.indexOf(" href", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedURL = s.substring(sta_pos + 1, end_pos);
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0)
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						feedid = feedid_tmp;
					}
					
				}
				
				feedURL = SERVERURL + feedURL;
			}
			else if(tmp == 7)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}
		
		feedid = feedid.trim();
		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			feedListeners = "0";
		}
		
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		
		feedURL = feedURL.trim();
		if (feedLocation == null || feedLocation == "")
		{
			feedLocation = "";
		}
		
		feedLocation = feedLocation.trim();

		// success
		ret = true;

		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS, feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION, feedLocation);
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM + "");

		mData.add(tmpRowMapLocation);

		return ret;
	}

	/**
	 * Same table walk, anchored on the "Latest 50 Feed Additions" heading or on the tab contents
	 * div. Unlike the other lists, a missing "</table>" does not end the parse; the slice then
	 * runs to the end of the page.
	 */
	public void parse_New_Feed_Root() 
	{
		String url = NEWFEEDURL;

		String root = "";
		try {
			root = getHtml(url);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if (root == null || root == "")
		{
			return;
		}

		scannerCurrType = SCANNERPARSERNEWFEEDID;
		
		int pos_starcounties = root.indexOf("Latest 50 Feed Additions");
		if(pos_starcounties < 0)
		{
			pos_starcounties = root.indexOf("<div id=\"tabcontents\">");
			if(pos_starcounties < 0)
			{
				return;
			}
		}
		
		// <tr>...</tr>
		String split_begin = "<th>";
		String split = "</table>";
		int sta_pos = root.indexOf(split_begin, pos_starcounties);
		if (sta_pos < 0) {
			return;
		}

		int end_pos = root.indexOf(split, sta_pos);
		String table_content = null;
		// sta_pos was already checked above, so only end_pos can be negative here, and
		// substring(sta_pos) stays in range.
		if (sta_pos < 0 || end_pos < 0)
		{
			table_content = root.substring(sta_pos);
		} 
		else
		{
			table_content = root.substring(sta_pos, end_pos);
		}
		
		// The whole slice is logged at error level under the tag "content". Each row with cells is
		// also printed to standard output after the helper has handled it.
		Log.e("content",table_content );

		// get the tr split
		String split_tr = "<tr>";
		String[] split_tr_results = table_content.split(split_tr);

		int flag = 0;
		for (String rows : split_tr_results) {
			if (rows == null || rows == "") {
				continue;
			}

			int td_pos = rows.indexOf("<td");
			if (td_pos < 0) {
				continue;
			}

			if (parse_New_set_valid_data(rows, flag)) {
				flag++;
			}

			System.out.println(td_pos + "_" + rows);
		}

	}

	/**
	 * Cells here are 1 skipped, 2 location, 3 title, 4 genre, 5 link, 6 status. No cell gives
	 * listeners, so FEED_LISTENERS is always "0". Only the title is required.
	 */
	public boolean parse_New_set_valid_data(String contentStr, int flag)
	{
		boolean ret = false;
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
		
		if (contentStr == null || contentStr == "")
		{
			return ret;
		}
		
		String[] tmps = contentStr.split("</td>");
		
		int tmp = 0;
		
		for (String s : tmps) 
		{
			tmp++;
			
			if(tmp == 1)
			{
				// not used
				continue;
			}
			else if(tmp == 2)
			{
				// feed location
				feedLocation = filterHTML(s);
			}
			else if(tmp == 3)
			{
				// feed title
				int sta_pos = 0;
				int end_pos = 0;
				
				boolean getvalid = false;
				sta_pos = s.indexOf("<a ");
						
				if(sta_pos >= 0)
				{
					end_pos = s.indexOf("</a>", sta_pos + 1);
					if(end_pos > 0)
					{
						getvalid = true;
						// remove b and a, but keep the info
						String s_tmp = s.substring(sta_pos, end_pos);
						feedTitle = filterHTML(s_tmp);
					}
				}
				
				if(!getvalid)
				{
					feedTitle = filterHTML(s);
				}
				
			}
			else if(tmp == 4)	
			{
				// feed genre
				feedGenre = filterHTML(s);
			}
			else if(tmp == 5)
			{
				// feed url and feed id
				int sta_pos = 0;
				int end_pos = 0;

				sta_pos = s.indexOf("<a ");
				
				if (sta_pos < 0) 
				{
					continue;
				}
				sta_pos = s.indexOf(" href", sta_pos);
				
				if (sta_pos < 0) 
				{
					continue;
				}
				
				sta_pos = s.indexOf("\"", sta_pos);
				if (sta_pos < 0) 
				{
					continue;
				}
				
				end_pos = s.indexOf("\"", sta_pos + 1);
				if (end_pos < 0) 
				{
					continue;
				}
				
				feedURL = s.substring(sta_pos + 1, end_pos);
				if (feedURL != null && feedURL != "")
				{
					feedURL = feedURL.trim();
					int feedid_1 = feedURL.indexOf("feedId=");
					if (feedid_1 >= 0)
					{
						feedid_1 = feedid_1 + "feedId=".length();
						String feedid_tmp = feedURL.substring(feedid_1);
						feedid = feedid_tmp;
					}
					
				}
				
				feedURL = SERVERURL + feedURL;
			}
			else if(tmp == 6)
			{
				// feed status
				feedStatus = filterHTML(s);
			}
		}
		
		feedid = feedid.trim();
		if (feedTitle == null || feedTitle.equals(""))
		{
			return ret;
		}
		
		feedTitle = feedTitle.trim();
		if (feedGenre == null || feedGenre == "")
		{
			feedGenre = "";
		}
		
		feedGenre = feedGenre.trim();
		if (feedListeners == null || feedListeners == "")
		{
			feedListeners = "0";
		}
		
		feedListeners = feedListeners.trim();
		if (feedStatus == null || feedStatus == "")
		{
			feedStatus = "";
		}
		
		feedStatus = feedStatus.trim();
		if (feedURL == null || feedURL == "")
		{
			feedURL = "";
		}
		
		feedURL = feedURL.trim();
		if (feedLocation == null || feedLocation == "")
		{
			feedLocation = "";
		}
		
		feedLocation = feedLocation.trim();

		// success
		ret = true;

		// item info
		Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
		// id
		tmpRowMapLocation.put(SCANNERPARSER_ID, feedid);
		// title
		tmpRowMapLocation.put(SCANNERPARSER_TITLE, feedTitle);
		// url
		tmpRowMapLocation.put(SCANNERPARSER_URL, feedURL);
		// genre
		tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE, feedGenre);
		// listeners
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS, feedListeners);
		// status
		tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS, feedStatus);
		// location
		tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION, feedLocation);
		// type
		tmpRowMapLocation.put(SCANNERPARSER_LEVEL, SCANNER_LEVEL_ITEM + "");

		mData.add(tmpRowMapLocation);

		return ret;
	}

	/**
	 * Filled by parse_FeedId_detail and read through the getFeedIdDetail getters, which return
	 * them only while scannerCurrType is SCANNERPARSERFEEDIDDETAIL.
	 */
	private String mFeedIdDetailID = "";
	private String mFeedIdDetailTitle = "";
	private String mFeedIdDetailDes = "";
	private String mFeedIdDetailGenre = "";
	private String mFeedIdDetailListeners = "";
	private String mFeedIdDetailStreamURL = "";
	private String mFeedIdDetailURL = "";

	/**
	 * Loads feedidurl, or FEEDURL + feedid when that gives an empty body. It reads the player
	 * script into up to six entries of key, first part and second part. It then reads the first
	 * data row below for title, description, genre and listeners. The stream URL comes from a
	 * player option's value: the matching entry's parts are joined around the select id and passed
	 * to playlistParser.parsePlaylist, and the first non-empty result is kept.
	 */
	public void parse_FeedId_detail(String feedid, String feedidurl) {
		String url = FEEDURL + feedid;

		String root = "";
		// The id is recorded before any fetch, so getFeedIdDetailID returns it even when nothing
		// below succeeds.
		mFeedIdDetailID = feedid;
		try
		{
			// mFeedIdDetailURL is set before each fetch. After a fallback it therefore holds
			// FEEDURL + feedid, the URL loaded last.
			mFeedIdDetailURL = feedidurl; 
			root = getHtml(feedidurl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if(root == null || root == "")
		{
			try {
					mFeedIdDetailURL = url;
					root = getHtml(url);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
		}

		scannerCurrType = SCANNERPARSERFEEDIDDETAIL;
		
		// The script section runs from "function changePlayer", or from the first "<h1>" when that
		// is absent, to the next "</script>".
		int pos_starcounties = root.indexOf("function changePlayer");
		if(pos_starcounties < 0)
		{
			pos_starcounties = root.indexOf("<h1>");
			if(pos_starcounties < 0)
			{
				return;
			}
		}

		int end_pos = 0;

		end_pos = root.indexOf("</script>", pos_starcounties);

		String table_content = null;

		if (pos_starcounties < 0 || end_pos < 0) {
			return;
		} else {
			table_content = root.substring(pos_starcounties, end_pos);
		}
		
		// split the script at each comparison
		String split_tr = "==";
		// Splitting on "==" puts each compared key at the start of a piece, followed by the body
		// of its branch.
		String[] split_tr_results = table_content.split(split_tr);

		// each branch holds: key) ... link = "first part" + "second part"
		String keylink = "link =";
		int flag = 0;

		// Six rows of three slots each. Slots that are never filled keep a null key and are
		// skipped by getPlaylistUrl.
		String[][] jsArray = new String[6][3];

		for (String s : split_tr_results) {
			if (s == null || s == "") {
				continue;
			}

			int split_pos = s.indexOf(")");
			if (split_pos < 0) {
				continue;
			}
			// The key is everything before the first ")" in the piece. It is trimmed when stored.
			// A piece without ")", such as the middle of "key == 1 || key == 2", is skipped.
			String feedid_id = s.substring(0, split_pos);
			if (feedid_id == null || feedid_id == "") {
				continue;
			}

			split_pos = s.indexOf(keylink);
			if (split_pos < 0) {
				continue;
			}

			int keyvalue_pos = split_pos + keylink.length();

			// Worked example: the piece ' 2) { link = "/a/" + ".pls"; }' gives key "2", first part
			// "/a/" and second part ".pls". The first and second quoted strings after "link =" are
			// taken, whatever lies between them.
			int keyvalue_pos_1 = s.indexOf("\"", keyvalue_pos);
			if (keyvalue_pos_1 < 0) {
				continue;
			}

			int keyvalue_pos_2 = s.indexOf("\"", keyvalue_pos_1 + 1);
			if (keyvalue_pos_2 < 0) {
				continue;
			}

			String str_split_1 = s.substring(keyvalue_pos_1 + 1,
					keyvalue_pos_2);
			if (str_split_1 == null || str_split_1 == "") {
				continue;
			}

			int keyvalue_pos_3 = s.indexOf("\"", keyvalue_pos_2 + 1);
			if (keyvalue_pos_3 < 0) {
				continue;
			}

			int keyvalue_pos_4 = s.indexOf("\"", keyvalue_pos_3 + 1);
			if (keyvalue_pos_4 < 0) {
				continue;
			}

			String str_split_2 = s.substring(keyvalue_pos_3 + 1,
					keyvalue_pos_4);
			if (str_split_2 == null || str_split_2 == "") {
				continue;
			}

			// Entries after the sixth are still parsed but then dropped, so the index never passes
			// the array's last row.
			if (flag >= 6) {
				continue;
			}

			jsArray[flag][0] = feedid_id.trim();
			jsArray[flag][1] = str_split_1.trim();
			jsArray[flag][2] = str_split_2.trim();

			flag++;
		}

		// With no link entry no stream URL can be built, so the table is read only when at least
		// one entry exists. Otherwise title, description, genre and listeners are left as they
		// were.
		if (flag != 0) {
			// get this feed's details from its table row

			pos_starcounties = root.indexOf("function changePlayer");
			if(pos_starcounties < 0)
			{
				pos_starcounties = root.indexOf("<h1>");
				if(pos_starcounties < 0)
				{
					return;
				}
			}

			// <tr>...</tr>
			String split_begin = "<th>";
			String split = "</table>";
			int sta_pos = root.indexOf(split_begin, pos_starcounties);
			if (sta_pos < 0) {
				return;
			}

			end_pos = root.indexOf(split, sta_pos);
			String table_content_1 = null;
			if (sta_pos < 0 || end_pos < 0) {
				return;
			} else {
				table_content_1 = root.substring(sta_pos, end_pos);
			}

			// get the tr split
			split_tr = "</tr>";
			// Splitting on "</tr>" makes piece 0 the header row and piece 1 the first data row,
			// which is the only row read.
			split_tr_results = table_content_1.split(split_tr);

			if (split_tr_results == null || split_tr_results.length < 2) {
				return;
			}

			table_content_1 = split_tr_results[1];

			// A piece shorter than ten characters is treated as no data row.
			if (table_content_1 == null || table_content_1.length() < 10) {
				return;
			}

			split_tr_results = table_content_1.split("</td>");

			// flag now counts cells from 1: 2 holds title and description, 3 genre, 4 listeners,
			// and 5 the player select that yields the stream.
			flag = 0;
			for (String rows : split_tr_results) {
				flag++;

				if (rows == null || rows == "") {
					continue;
				}

				if (flag == 2) {

					// A title cell without "</span>" is skipped, leaving title and description as
					// they were.
					sta_pos = rows.indexOf("</span>");
					if (sta_pos < 0) {
						continue;
					}

					// The title is the span's text before the first "</span>", and the
					// description is the cell text after it.
					mFeedIdDetailTitle = filterHTML(rows.substring(0, sta_pos)).trim();
					mFeedIdDetailDes = rows.substring(sta_pos);
					mFeedIdDetailDes = filterHTML(mFeedIdDetailDes);

					if (mFeedIdDetailDes == null || mFeedIdDetailDes == "") {
						mFeedIdDetailDes = "";
					}
					mFeedIdDetailDes = mFeedIdDetailDes.trim();

				}

				else if (flag == 3)
				{
					mFeedIdDetailGenre = filterHTML(rows);

					if (mFeedIdDetailGenre == null || mFeedIdDetailGenre == "") {
						mFeedIdDetailGenre = "";
					}

					mFeedIdDetailGenre = mFeedIdDetailGenre.trim();

				} else if (flag == 4) {
					mFeedIdDetailListeners = filterHTML(rows);

					if (mFeedIdDetailListeners == null || mFeedIdDetailListeners == "") {
						mFeedIdDetailListeners = "";
					}

					mFeedIdDetailListeners = mFeedIdDetailListeners.trim();

				} else if (flag == 5) {
					// keyid starts as the feedid argument and is replaced by the select's id
					// attribute when a non-empty one is found. It is the text placed between the
					// two link parts.
					String keyid = feedid;
					String feedid_value = rows;

					// Each step moves past what it found: "<select ", then "id", then "=", then
					// the opening quote. The value runs to the next quote, so <select id="123" …>
					// gives keyid "123".
					sta_pos = rows.indexOf("<select ");
					if (sta_pos >= 0) {
						sta_pos = sta_pos + "<select ".length();
						sta_pos = rows.indexOf("id", sta_pos);
						if (sta_pos >= 0) {
							sta_pos = sta_pos + 2;
							sta_pos = rows.indexOf("=", sta_pos);
							if (sta_pos >= 0) {
								sta_pos = sta_pos + 1;
								sta_pos = rows.indexOf("\"", sta_pos);
								if (sta_pos >= 0) {
									sta_pos = sta_pos + 1;

									end_pos = rows.indexOf("\"", sta_pos);
									if (end_pos > 0) {
										feedid_value = rows.substring(sta_pos,
												end_pos);
										if (feedid_value != null
												&& !feedid_value.equals("")) {
											feedid_value = feedid_value.trim();

											if (!feedid_value.equals("")) {
												keyid = feedid_value;
											}

										}
									}
								}
							}
						}
					}

					// One playlistParser instance serves every attempt below.
					playlistParser pp = new playlistParser();

					// get iTunes
					end_pos = rows.indexOf("iTunes");
					// The option for this player is found by its label text. getKeyValue then
					// reads the value attribute closest before the label, and that value is the
					// key looked up in the script entries. A non-empty playlist result ends the
					// method. The test is "> 0", so a label at position 0 is not used.
					if (end_pos > 0) {
						try {
							String iTuneskeyvalue = getKeyValue(rows, end_pos);
							if (iTuneskeyvalue != null
									&& iTuneskeyvalue != "") {
								String iTuneskeyUrl = getPlaylistUrl(jsArray,
										iTuneskeyvalue, keyid);
								if (iTuneskeyUrl != null) {
									iTuneskeyUrl = iTuneskeyUrl.trim();

									iTuneskeyUrl = pp.parsePlaylist(iTuneskeyUrl);
									if (iTuneskeyUrl != null && iTuneskeyUrl != "") {
										mFeedIdDetailStreamURL = iTuneskeyUrl;
										return;
									}
								}
							}

						} catch (Exception ex) {
							// fall through to the next player entry
						}
					}

					// Once a stream URL is held, the second player label is not tried.
					if (mFeedIdDetailStreamURL != null
							&& mFeedIdDetailStreamURL != "") {
						return;
					}

					// get Winamp
					end_pos = rows.indexOf("Winamp");
					// The second player label goes through the same steps, with its own value as
					// the key.
					if (end_pos > 0) {
						try {
							String iTuneskeyvalue = getKeyValue(rows, end_pos);
							if (iTuneskeyvalue != null
									&& iTuneskeyvalue != "") {
								String iTuneskeyUrl = getPlaylistUrl(jsArray,
										iTuneskeyvalue, keyid);
								if (iTuneskeyUrl != null) {
									iTuneskeyUrl = iTuneskeyUrl.trim();

									iTuneskeyUrl = pp.parsePlaylist(iTuneskeyUrl);
									if (iTuneskeyUrl != null && iTuneskeyUrl != "") {
										mFeedIdDetailStreamURL = iTuneskeyUrl;
										return;
									}
								}
							}

						} catch (Exception ex) {
							// fall through to the last attempt
						}
					}

					if (mFeedIdDetailStreamURL != null
							&& mFeedIdDetailStreamURL != "") {
						return;
					}

					// last attempt with the Winamp position
					try {
						// This last try uses end_pos from the second label search. When that label
						// was absent end_pos is -1, getKeyValue returns null and the method ends.
						String iTuneskeyvalue = getKeyValue(rows, end_pos);
						if (iTuneskeyvalue == null || iTuneskeyvalue == "") {
							return;
						}

						String iTuneskeyUrl = getPlaylistUrl(jsArray,
								iTuneskeyvalue, keyid);
						if (iTuneskeyUrl == null) {
							return;
						}

						iTuneskeyUrl = iTuneskeyUrl.trim();

						iTuneskeyUrl = pp.parsePlaylist(iTuneskeyUrl);
						if (iTuneskeyUrl != null && iTuneskeyUrl != "") {
							mFeedIdDetailStreamURL = iTuneskeyUrl;
						}

					} catch (Exception ex) {
						// no stream url found
					}

					return;
				}

			}

		}

		return;
	}

	/**
	 * Example: for ss <option value="2">Label with endindex at "Label", the text before it is
	 * searched backwards for "value", and "2" is returned trimmed. Null or empty input, or
	 * endindex of zero or less, gives null.
	 */
	private String getKeyValue(String ss, int endindex)
	{
		// reads the quoted text of the last "value" attribute before endindex

		String ret = null;
		if (ss == null || ss == "") {
			return ret;
		}

		if (endindex <= 0) {
			return ret;
		}

		String value_str = ss.substring(0, endindex);

		String value_split = "value";
		String sep = "=";
		String valueleft_symbol = "\"";
		String valueright_symbol = valueleft_symbol;

		int star_pos = value_str.lastIndexOf(value_split);

		if (star_pos < 0) {
			return ret;
		}

		star_pos = star_pos + value_split.length();

		String find_str = value_str.substring(star_pos);

		if (find_str == null || find_str == "") {
			return ret;
		}

		// An "=" must follow "value" for any result. The quote search below, however, starts from
		// the beginning of find_str rather than after that "=".
		star_pos = find_str.indexOf(sep);
		if (star_pos < 0) {
			return ret;
		} else {
			star_pos = star_pos + 1;
		}

		star_pos = find_str.indexOf(valueleft_symbol);
		if (star_pos < 0) {
			return ret;
		} else {
			star_pos = star_pos + 1;
		}

		// With no closing quote end_pos is -1 and substring throws
		// StringIndexOutOfBoundsException. parse_FeedId_detail catches that around each of its
		// calls.
		int end_pos = find_str.indexOf(valueright_symbol, star_pos);

		String keyvalue = find_str.substring(star_pos, end_pos);
		if (keyvalue == null || keyvalue == "") {
			return ret;
		}

		ret = keyvalue.trim();

		return ret;
	}

	/**
	 * Returns first part + feedid + second part for the first entry whose key equals paramKey,
	 * with SERVERURL in front when the first part starts with "/". Example: entry ("2", "/a/",
	 * ".pls") with feedid "123" gives SERVERURL + "/a/123.pls". No match, or any null argument,
	 * gives null.
	 */
	private String getPlaylistUrl(String[][] jsarray, String paramKey,
			String feedid)
	{
		String ret = null;
		if (jsarray == null || paramKey == null || feedid == null) {
			return ret;
		}

		for (String[] jss : jsarray) {
			// Rows made by new String[6][3] always have three slots. Slots never filled are
			// skipped by the null key check below.
			if (jss.length < 3) {
				continue;
			}

			if (jss[0] == null || jss[0] == "") {
				continue;
			}

			// entry: key, first url part, second url part
			if (paramKey.equals(jss[0])) {
				if (jss[1] == null || jss[2] == null) {
					continue;
				}

				int star_pos = jss[1].indexOf("/");
				if (star_pos == 0) {
					ret = SERVERURL + jss[1] + feedid + jss[2];
				} else {
					ret = jss[1] + feedid + jss[2];
				}

				break;
			}
		}

		return ret;
	}

	/**
	 * Each detail getter returns null unless the last parse was parse_FeedId_detail. A list parse
	 * run afterwards hides the details without clearing them.
	 */
	public String getFeedIdDetailID() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailID;
		}

		return ret;
	}

	public String getFeedIdDetailTitle() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailTitle;
		}

		return ret;
	}

	public String getFeedIdDetailDes() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailDes;
		}

		return ret;
	}

	public String getFeedIdDetailGenre() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailGenre;
		}

		return ret;
	}

	public String getFeedIdDetailListeners() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailListeners;
		}

		return ret;
	}

	/**
	 * Stays "" until some parse_FeedId_detail call on this instance gets a non-empty playlist
	 * result.
	 */
	public String getFeedIdDetailStreamURL() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailStreamURL;
		}

		return ret;
	}

	/**
	 * Holds the page URL that parse_FeedId_detail fetched last: the caller's URL, or the FEEDURL
	 * fallback.
	 */
	public String getFeedIdDetailURL() {
		String ret = null;

		if (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) {
			ret = mFeedIdDetailURL;
		}

		return ret;
	}

	/**
	 * Counts every row in mData, including rows added by earlier parses on this instance.
	 */
	public int getCount() {
		return mData.size();
	}

	/**
	 * Only the upper bound of position is checked, so callers must pass a non-negative position or
	 * mData.get throws. Returns null while scannerCurrType is SCANNERPARSERINIT or
	 * SCANNERPARSERFEEDIDDETAIL.
	 */
	public String getTitle(int position) {
		String ret = null;

		if (position >= mData.size()) {
			return ret;
		}

		Map<String, String> tmpRowMap = mData.get(position);

		if (scannerCurrType == SCANNERPARSERLOCATIONROOT	||
			scannerCurrType == SCANNERPARSERLOCATIONST		||
			scannerCurrType == SCANNERPARSERLOCATIONCT		||
			scannerCurrType == SCANNERPARSERGENREROOT		||
			scannerCurrType == SCANNERPARSERGENRENECTID		||
			scannerCurrType == SCANNERPARSERTOPFEEDID 		||
			scannerCurrType == SCANNERPARSEROFFICIALFEEDID 	||
			scannerCurrType == SCANNERPARSERALERTFEEDID 	||
			scannerCurrType == SCANNERPARSERNEWFEEDID 
		) 
		{
			ret = tmpRowMap.get(SCANNERPARSER_TITLE).toString();
		}

		return ret;

	}

	/**
	 * Same gating as getTitle. Genre directory rows hold "0" when their href had no genre number,
	 * and official, top, alert and new feed rows can hold "".
	 */
	public String getID(int position) {
		String ret = null;

		if (position >= mData.size()) {
			return ret;
		}

		Map<String, String> tmpRowMap = mData.get(position);

		if (scannerCurrType == SCANNERPARSERLOCATIONROOT		||
			scannerCurrType == SCANNERPARSERLOCATIONST			||
			scannerCurrType == SCANNERPARSERLOCATIONCT			||
			scannerCurrType == SCANNERPARSERGENREROOT			|| 
			scannerCurrType == SCANNERPARSERGENRENECTID			|| 
			scannerCurrType == SCANNERPARSERTOPFEEDID 			|| 
			scannerCurrType == SCANNERPARSEROFFICIALFEEDID 		|| 
			scannerCurrType == SCANNERPARSERALERTFEEDID 		|| 
			scannerCurrType == SCANNERPARSERNEWFEEDID 
		) 
		{
			ret = tmpRowMap.get(SCANNERPARSER_ID).toString();
		}

		return ret;
	}

	/**
	 * Same gating as getTitle. Feed rows whose link cell had no href hold "".
	 */
	public String getURL(int position) {
		String ret = null;

		if (position >= mData.size()) {
			return ret;
		}

		Map<String, String> tmpRowMap = mData.get(position);

		if (scannerCurrType == SCANNERPARSERLOCATIONROOT		||
			scannerCurrType == SCANNERPARSERLOCATIONST			||
			scannerCurrType == SCANNERPARSERLOCATIONCT			||
			scannerCurrType == SCANNERPARSERGENREROOT			||
			scannerCurrType == SCANNERPARSERGENRENECTID			|| 
			scannerCurrType == SCANNERPARSERTOPFEEDID 			|| 
			scannerCurrType == SCANNERPARSEROFFICIALFEEDID 		|| 
			scannerCurrType == SCANNERPARSERALERTFEEDID 		|| 
			scannerCurrType == SCANNERPARSERNEWFEEDID 
		) 
		{
			ret = tmpRowMap.get(SCANNERPARSER_URL).toString();
		}

		return ret;
	}

	/**
	 * Not gated by scannerCurrType: it returns "0" for directory rows and "2" for feed rows,
	 * whichever parse ran last.
	 */
	public String getItemType(int position) {
		String ret = null;

		if (position >= mData.size()) {
			return ret;
		}

		Map<String, String> tmpRowMap = mData.get(position);

		ret = tmpRowMap.get(SCANNERPARSER_LEVEL).toString();

		return ret;
	}

	/**
	 * Reads the flag key from the row only for the feed-list types. Rows from the location root,
	 * state and genre root lack the FEED_ keys, so get would return null for them and toString
	 * would fail; for those types this returns null instead.
	 */
	private String getFeedSpec(int position, String flag) 
	{
		String ret = null;

		if (position >= mData.size()) {
			return ret;
		}

		Map<String, String> tmpRowMap = mData.get(position);

		if (scannerCurrType == SCANNERPARSERLOCATIONCT		|| 
			scannerCurrType == SCANNERPARSERGENRENECTID			|| 
			scannerCurrType == SCANNERPARSERTOPFEEDID 			|| 
			scannerCurrType == SCANNERPARSEROFFICIALFEEDID 		|| 
			scannerCurrType == SCANNERPARSERALERTFEEDID 		|| 
			scannerCurrType == SCANNERPARSERNEWFEEDID 
		) 
		{
			ret = tmpRowMap.get(flag).toString();
		}

		return ret;
	}

	public String getFeedGenre(int position) 
	{
		return getFeedSpec(position, SCANNERPARSER_FEED_GENRE);
	}

	public String getFeedListeners(int position)
	{
		return getFeedSpec(position, SCANNERPARSER_FEED_LISTENERS);
	}

	public String getFeedStatus(int position) 
	{
		return getFeedSpec(position, SCANNERPARSER_FEED_STATUS);
	}

	public String getFeedLocation(int position) 
	{
		return getFeedSpec(position, SCANNERPARSER_FEED_LOCATION);
	}

	/**
	 * Returns HttpOK, HttpErrorNet or HttpErrorExc as left by the most recent getHtml call.
	 */
	private int getParserHttpStatus()
	{
		return mGetHttpError;
	}

	/**
	 * Fetches _url with a new DefaultHttpClient, blocks until the whole body is read and shuts the
	 * client's connections down. On a non-200 status it returns the empty literal and sets
	 * HttpErrorNet. On an exception it returns the empty literal and sets HttpErrorExc. In both
	 * cases callers get "", not null, so their "" fallbacks run and their marker searches find
	 * nothing. mGetHttpError is reset on every call, so it reflects only the last request.
	 */
	public String getHtml(String _url) throws IOException, URISyntaxException {
		String retStr = null;

		// HttpGet is built before the try, so an error from an unusable _url reaches the caller
		// instead of setting HttpErrorExc.
		HttpGet httpRequest = new HttpGet(_url);
		System.out.println(_url);
		System.out.println(_url);
		System.out.println(_url);

		mGetHttpError = HttpOK;

		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse resp = client.execute(httpRequest);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retStr = EntityUtils.toString(resp.getEntity());
			} else {
				// The body of a non-200 response is read out so its connection can be released
				// before the shutdown below.
				EntityUtils.consume(resp.getEntity());
				retStr = "";
				mGetHttpError = HttpErrorNet;
			}
		} catch (Exception ex) {
			retStr = "";
			mGetHttpError = HttpErrorExc;
		} finally {
			// Runs only after the body has been read into a String, so the returned text is
			// already complete when the connections close.
			client.getConnectionManager().shutdown();
		}
		return retStr;
	}

	/**
	 * Example: "notes" becomes "notes.txt", while "run.log" stays as it is. The file is created or
	 * overwritten with the platform's default charset, and 0 is returned. An IOException gives 1.
	 */
	public int writeToSD(String filePath, String content) {
		String pathStr = filePath;
		if (!pathStr.endsWith(".txt") && !pathStr.endsWith(".log")) {
			pathStr += ".txt";
		}

		File file = new File(pathStr);
		int status_id = 0;

		try {
			OutputStream outstream = new FileOutputStream(file);

			OutputStreamWriter out = new OutputStreamWriter(outstream);
			out.write(content);
			out.close();

			status_id = 0;
		} catch (IOException e) {
			e.printStackTrace();

			status_id = 1;
		}

		return status_id;
	}

	@Override
	public void finalize() {
		// Empties mData when the garbage collector finalizes this instance.
		mData.clear();
	}

	/**
	 * start and end are joined into a regex as they are, so characters such as "." or "(" in them
	 * act as regex syntax rather than literal text. The case-insensitive and dot-all flags with a
	 * reluctant ".*?" make each match the shortest span from start to end, and matches never
	 * overlap. Example: "<p>a</p><p>b</p>" with "<p>" and "</p>" yields "<p>a</p>" and "<p>b</p>".
	 */
	public static ArrayList getTables(String str, String start, String end) {
		ArrayList a = new ArrayList();
		String reg = "(?is)" + start + ".*?" + end;
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(str);

		while (m.find()) {
			a.add(m.group());
		}
		return a;
	}

	/**
	 * Maps each link's href to its inner HTML. Quotes around the href are optional, and the value
	 * stops at a quote or ">". A repeated href keeps the text of its last link. Example: <a
	 * href='/x'>Go</a> adds "/x" mapped to "Go".
	 */
	public static Map<String, String> getATags(String str) {
		Map<String, String> hs = new HashMap<String, String>();
		String regex = "(?is)<a[^>]*?href\\s*=\\s*['\"]?([^'\">]+)['\"]?[^>]*>(.+?)</a>";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		while (matcher.find()) {
			hs.put(matcher.group(1), matcher.group(2));

		}
		return hs;
	}

	/**
	 * Removes named entities of 1 to 10 letters, then tags, then any leftover "(", ")", "/", "<"
	 * or ">" characters. It does not trim. Example: "<b>A/B (x)</b>&amp;" becomes "AB x". Numeric
	 * entities such as "&#39;" are left as they are. Null or blank input gives "".
	 */
	public static String filterHTML(String str) {
		if (str == null || str.trim().equals(""))
			return "";
		String regEx_special = "\\&[a-zA-Z]{1,10};";
		String regEx_html = "<[^>]*>";
		String regEx_gang = "[(/>)<]";
		String value = str;
		value = value.replaceAll(regEx_special, "");
		// Tags are removed before the loose-character pass. In the other order "<b>x</b>" would
		// lose only its brackets and slash and become "bxb".
		value = value.replaceAll(regEx_html, "");
		value = value.replaceAll(regEx_gang, "");
		return value;
	}
}
