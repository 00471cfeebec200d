/*
 * Downloads directory pages of an audio-feed site over HTTP and turns them into rows of string
 * maps held in mData, plus a set of detail fields for a single feed. Every public parse method
 * runs the same sequence: fetch with getHtml, record its kind in scannerCurrType, clear mData, cut
 * the text between start and end markers, split it into option, list-item or table-row chunks, and
 * add one map per chunk that yields the required values. Feed tables go through a helper per table
 * layout that maps each cell's position to a field. The feed detail parse instead reads link
 * prefix and suffix pairs from the page script, joins them with the feed's player id into a
 * playlist URL, and passes that URL to playlistParser. Callers run a parse and then read results
 * through the position getters or the detail getters, whose answers depend on which parse ran
 * last.
 */
package com.bradetro.fox.scannerradio;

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
 * Scrapes listing pages with plain indexOf and substring cuts. Each listing parse clears mData
 * and appends its rows, and scannerCurrType records the last parse and gates the getters, so
 * rows from an earlier listing never mix with the current one.
 */
public class H_ScannerParserOld {

	/**
	 * Every listing URL is this prefix plus a query, and the query constants below are appended to
	 * it directly. STID and CTID therefore carry their own "?", while GENREID carries "&" because
	 * it follows GENREURL's query. Example: BASEURL + STID + 12 ends in "?stid=12".
	 */
	public static final String BASEURL = "http://www.radioreference.com/apps/audio/";
	public static final String ALERTURL = BASEURL + "?action=alert";
	public static final String NEWFEEDURL = BASEURL + "?action=new";
	public static final String TOPFEEDURL = BASEURL + "?action=top";
	public static final String GENREURL = BASEURL + "?action=genre";
	
	public static final String STID = "?stid=";	
	public static final String CTID = "?ctid=";
	public static final String GENREID = "&genre=";
	/**
	 * parse_FeedId_detail appends the feed id to this to build its second-choice address, used
	 * when fetching the given URL returns empty text.
	 */
	public static final String FEEDURL = BASEURL + "?feedId=";

	/**
	 * Prefix for site-relative links. Table helpers and genre rows put it before each scraped
	 * href, while getPlaylistUrl adds it only when a script prefix starts with "/".
	 */
	public static final String SERVERURL = "http://www.radioreference.com";
	
	/**
	 * This is the state before any parse. mData is empty in this state and every gated getter
	 * returns null. The same value is what SCANNER_LEVEL_DIR stores, as "0", in directory rows.
	 */
	public static final int SCANNERPARSERINIT = 0;
	
	// Location
	public static final int SCANNERPARSERLOCATIONROOT = 10;
	/**
	 * The location states 10, 11 and 12 mark the root, state and county listings. getTitle, getID
	 * and getURL accept all three, while getFeedSpec accepts only the county listing, whose rows
	 * carry feed fields.
	 */
	public static final int SCANNERPARSERLOCATIONST = SCANNERPARSERLOCATIONROOT + 1;
	public static final int SCANNERPARSERLOCATIONCT = SCANNERPARSERLOCATIONST + 1;
	
	// Genre
	public static final int SCANNERPARSERGENREROOT = 100;
	/**
	 * 100 marks the genre tab list and 101 one genre's feed table; only rows parsed under 101
	 * carry feed fields.
	 */
	public static final int SCANNERPARSERGENRENECTID = SCANNERPARSERGENREROOT + 1;

	// Top Feeds
	public static final int SCANNERPARSERTOPFEEDID = 201;

	// Alert Feed
	public static final int SCANNERPARSERALERTFEEDID = 301;
	
	// New Feeds
	public static final int SCANNERPARSERNEWFEEDID = 401;
	
	// Feed ID Detail
	public static final int SCANNERPARSERFEEDIDDETAIL = 1000;
	
	// MAP URL Key Value
	public static final String SCANNERPARSER_ID = "SCANNERPARSER_ID";
	/**
	 * Directory rows (location root, state and genre root) hold ID, title, URL and level; feed
	 * rows hold these plus the four feed keys below.
	 */
	public static final String SCANNERPARSER_TITLE = "SCANNERPARSER_TITLE";
	public static final String SCANNERPARSER_URL = "SCANNERPARSER_URL";
	
	/**
	 * These keys are present only in rows built by the table helpers. getFeedSpec reads them only
	 * in feed-table states, so it never asks a directory row for them.
	 */
	public static final String SCANNERPARSER_FEED_GENRE = "SCANNERPARSER_FEED_GENRE";
	public static final String SCANNERPARSER_FEED_LISTENERS = "SCANNERPARSER_FEED_LISTENERS";
	public static final String SCANNERPARSER_FEED_STATUS = "SCANNERPARSER_FEED_STATUS";
	public static final String SCANNERPARSER_FEED_LOCATION = "SCANNERPARSER_FEED_LOCATION";
	
	public static final String SCANNERPARSER_LEVEL = "SCANNERPARSER_LEVEL";
	
	/**
	 * Stored as text under SCANNERPARSER_LEVEL: directory rows hold "0" and feed rows hold "2".
	 */
	public final int SCANNER_LEVEL_ITEM = 2;
	public final int SCANNER_LEVEL_DIR = SCANNERPARSERINIT;
	
	/**
	 * Outcome codes that getHtml writes to mGetHttpError: success, non-200 status, or an exception
	 * during the request.
	 */
	public static final int HttpOK = 0;
	public static final int HttpErrorNet = 1;
	public static final int HttpErrorExc = 2;

	/**
	 * getHtml overwrites this at the start of every call. After a parse that falls back to a
	 * second fetch, it therefore reports only the second request.
	 */
	private int mGetHttpError = HttpOK;
	/**
	 * Each parse method sets this before parsing, except that the top, alert and new feed parses
	 * return first on empty text. Every getter except getCount and getItemType compares it against
	 * the parse constants.
	 */
	private int scannerCurrType = SCANNERPARSERINIT;
	// Feed ID Detail Data
	private String mFeedIdDetailID = "";
	/**
	 * parse_FeedId_detail writes title, description, genre and listeners only when it reaches the
	 * matching table cells. ID, URL and stream URL are written on every call.
	 */
	private String mFeedIdDetailTitle = "";
	private String mFeedIdDetailDes = "";
	private String mFeedIdDetailGenre = "";
	private String mFeedIdDetailListeners = "";
	private String mFeedIdDetailStreamURL = "";
	private String mFeedIdDetailURL = "";

	/**
	 * Rejected chunks add nothing, so a position given to the getters is a row's order among
	 * accepted rows, not among all chunks of the page.
	 */
	private ArrayList<Map<String, String>> mData;

	/**
	 * Creates an empty parser; nothing is fetched until a parse method is called.
	 */
	public H_ScannerParserOld() {

		mGetHttpError = HttpOK;
		mData = new ArrayList<Map<String, String>>();
		scannerCurrType = SCANNERPARSERINIT;
	}
	
	
	/**
	 * Turns each option of the first select inside the audio form into a directory row. The ID is
	 * the value attribute and the URL is BASEURL + STID + value. Returns with mData empty when
	 * any marker is missing.
	 */
	public void parse_Location_root() {
		int indexStart = 0;
		int indexEnd = 0;
		String tmpPage = "";
		String tmpUrl = BASEURL;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpPage = "";
		// getHtml reports failure as empty text. A failed fetch therefore reaches the parse step
		// with "" and ends at the first marker check, with mData cleared.
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERLOCATIONROOT;
		mData.clear();

		// 定位关注点： <form method="GET" action="/apps/audio/"> 标记对之间的内容
		// 定位关注点： <select> 标记对之间的内容
		String startKeyWord = "<form method=\"GET\" action=\"/apps/audio/\">";
		String endKeyWord = "<button type=\"submit\">Retrieve</button>";
		
		indexStart = tmpPage.indexOf(startKeyWord);
		if(indexStart < 0) {
			return;
		}
		
		// Searching from indexStart ties the end marker to the same form; a submit button earlier
		// on the page is ignored.
		indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
		if(indexEnd < 0) {
			return;
		}
		
		String tmpCache = tmpPage.substring(indexStart, indexEnd);
		// Only the first select inside the form is read; a later select before the submit button
		// is ignored.
		int selectStart = tmpCache.indexOf("<select");
		if(selectStart < 0) {
			return;
		}
		int selectEnd = tmpCache.indexOf("</select>", selectStart);
		if(selectEnd < 0) {
			return;
		}
		
		String cache1 = tmpCache.substring(selectStart, selectEnd);
		// The split removes the closing tags, so each chunk holds one option's start tag and its
		// label. The first chunk also carries the select's own start tag, which the "<option"
		// search skips. Example: the chunk <option value="12">Texas gives ID "12", title "Texas"
		// and URL BASEURL + STID + "12".
		String[] cache = cache1.split("</option>");
		int cacheFlag = 0;
		for (String str : cache) {
			if( str!=null&& str!="" ) {
				
				int starPos = str.indexOf("<option");
				if(starPos >=0) {
					int index_pos = str.indexOf("value", starPos);
					if(index_pos >= 0) {
						// The ID is the text between the first two double quotes found after the
						// word value.
						index_pos = str.indexOf("\"", index_pos);
						if(index_pos >= 0) {
							int index_pos2 = str.indexOf("\"", index_pos+1);
							if(index_pos2 >= 0) {
								// The label starts after the last ">" in the chunk and is stored
								// unfiltered and untrimmed, so surrounding whitespace stays in the
								// title.
								int index_flag = str.lastIndexOf(">");
								if(index_flag >= 0) {
									cacheFlag++;
									Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
									tmpRowMapLocation.put(SCANNERPARSER_ID, 
											(str.substring(index_pos+1, index_pos2)));
									tmpRowMapLocation.put(SCANNERPARSER_TITLE, str.substring(index_flag+1));
									tmpRowMapLocation.put(SCANNERPARSER_URL, BASEURL+STID+str.substring(index_pos+1, index_pos2));
									tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_DIR));
									mData.add(tmpRowMapLocation);
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Lists the county options of a state page as directory rows. Each row's ID is the part of the
	 * option value after its first comma, and its URL is BASEURL + CTID + that ID. Example: value
	 * "3,145" gives ID "145" and a URL ending in "?ctid=145". mData is left empty when a marker is
	 * missing.
	 */
	public void parse_Location_stid(int paramid) {
		String tmpUrl;
		int indexStart = 0;
		int indexEnd = 0;
		String tmpPage = "";
		
		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpUrl = BASEURL + STID + paramid;
		tmpPage = "";
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERLOCATIONST;
		mData.clear();

		// 定位关注点： Choose County 之后的第一个 </select>
		String startKeyWord = "Choose County";
		String endKeyWord = "</select>";
		
		// 截取中间数据
		indexStart = tmpPage.indexOf(startKeyWord);
		// When "Choose County" is absent, indexStart is -1. String.indexOf treats a negative start
		// as 0, so the combined test that follows still returns.
		indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
		if(indexStart < 0 || indexEnd < 0) {
			return;
		}
		// Moving past the marker keeps the closing tag inside tmpCache, where the select search
		// below needs it.
		indexEnd += endKeyWord.length();
	
		String tmpCache = tmpPage.substring(indexStart, indexEnd);
		// 精确数据
    	// 定位关注点： <select> 标记对之间的内容
		if(indexStart < 0 || indexEnd < 0) {
			return;
		}
		// tmpCache starts at the "Choose County" text, so the select is found only if its start
		// tag comes after that text on the page.
		int selectStart = tmpCache.indexOf("<select");
		int selectEnd = tmpCache.indexOf("</select>", selectStart);
		if(selectStart < 0 || selectEnd < 0) {
			return;
		}

		String cache1 = tmpCache.substring(selectStart, selectEnd);
		// 分割提取项目Key Value
		String[] cache = cache1.split("</option>");
		int cacheFlag = 0;
		for (String str : cache) {
			if( str!=null&& str!="" ) {
				
				int starPos = str.indexOf("<option");
				if(starPos >=0) {
					
					int index_pos = str.indexOf("value", starPos);
					if(index_pos >= 0) {
						
						index_pos = str.indexOf("\"", index_pos);
						if(index_pos >= 0) {
							
							// ID 位于 value 中的逗号之后
							index_pos = str.indexOf(",", index_pos);
							
							if(index_pos >= 0) {
								
								int index_pos2 = str.indexOf("\"", index_pos+1);
								
								if(index_pos2 >= 0) {
									
									int index_flag = str.lastIndexOf(">");
									
									if(index_flag >= 0) {
										
										cacheFlag++;
										
										Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
										
										tmpRowMapLocation.put(SCANNERPARSER_ID, 
												(str.substring(index_pos+1, index_pos2)));
										
										tmpRowMapLocation.put(SCANNERPARSER_TITLE, str.substring(index_flag+1));
										
										// Row URLs use CTID, the same query that
										// parse_Location_ctid builds from an ID.
										tmpRowMapLocation.put(SCANNERPARSER_URL, BASEURL+CTID+str.substring(index_pos+1, index_pos2));
										
										tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_DIR));
										
										mData.add(tmpRowMapLocation);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the live-feed table of a county page. It adds one feed row per table row that yields a
	 * feed id and a title, using parse_Location_ctid_set_valid_data for the cell layout.
	 */
	public void parse_Location_ctid(int paramid) {
		String tmpUrl;
		String tmpPage;
		int indexStart;
		int indexEnd;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpUrl = BASEURL + CTID + paramid;
		
		tmpPage = "";
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// The raw page text is written to this file before parsing. The write's return value is
		// not checked, and a failed write only prints a stack trace.
		String path = "/sdcard/foo2.txt";
		writeToSD(path, tmpPage);
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERLOCATIONCT;
		mData.clear();

		// 定位关注点： Live Feed Listing for
		String startKeyWord = "Live Feed Listing for";
		// 定位关注点： 其后的 <table ... </table>
		String endKeyWord = "<table";
		// The table read is the first "<table" after the "Live Feed Listing for" heading. It is
		// cut up to, but not including, its first "</table>", so a nested table would end the cut
		// early.
		indexStart = tmpPage.indexOf(startKeyWord);
		if(indexStart < 0) {
			return;
		}
		
		indexStart = tmpPage.indexOf(endKeyWord, indexStart);
		if(indexStart < 0) {
			return;
		}
				
		indexEnd = tmpPage.indexOf("</table>", indexStart);
		
		if(indexEnd < 0) {
			return;
		}
		
		tmpPage = tmpPage.substring(indexStart, indexEnd);
		// 2.2 得到TR 表格
		String[] liveFEEDS = tmpPage.split("<tr>");
		int liveFEEDSFlag = 0;
		// 2.3 得到选定TD
		
		for(String tmpCache : liveFEEDS) {
			if( tmpCache!=null && tmpCache!="" && tmpCache.indexOf("<td")>=0 ) {
				if( parse_Location_ctid_set_valid_data( tmpCache, liveFEEDSFlag) ) {
					liveFEEDSFlag++;
				}
			}
		}	
	}

	/**
	 * Turns one table-row chunk into a feed row and reports whether it did. Cells are the pieces
	 * ending at each "</td>", counted from 1. Cell 2 holds the title inside a span, 3 the genre, 4
	 * the listener count, 5 a select whose id is a first guess at the feed id, 6 a link whose
	 * feedId parameter overrides that guess, and 7 the status. A row without both an id and a
	 * title is dropped and false is returned.
	 */
	private boolean parse_Location_ctid_set_valid_data(String contentStr, int flag) {
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
	
		boolean ret = false;
		
		if( contentStr!=null && contentStr!="" ) {
			
			String[] OneTR = contentStr.split("</td>");
			int tmp = 0;
			
			for(String str : OneTR) {
				
				++tmp;
				
				if( tmp == 2 ) // title
				{
					int staIndex = str.indexOf("<span");
					int endIndex = str.indexOf("</span>");
					
					if( staIndex >= 0 && endIndex >= 0 ) {
						// The cut stops before "</span>" and filterHTML strips the span's start
						// tag, so text after the span in the same cell is left out. Without a
						// span, the whole cell is filtered.
						str = str.substring(staIndex, endIndex);
					}
					
					feedTitle = filterHTML(str);
					
				} else if( tmp == 3 ) // genre
				{
					feedGenre = filterHTML(str);
				} else if( tmp == 4 ) // Listeners
				{
					feedListeners = filterHTML(str);
				} else if( tmp == 5 ) // ID
				{ 
					// 取 <select id="..."> 中的 id
					int staIndex = str.indexOf("<select");
					if( staIndex >= 0 ) {
						// The id is the first double-quoted text after the first "id" following
						// "<select".
						staIndex = str.indexOf("id", staIndex);
						if( staIndex >= 0 ) {
							staIndex = str.indexOf("\"", staIndex);
							if( staIndex >= 0 ) {
								int endIndex = str.indexOf("\"", staIndex+1);
								if( endIndex >= 0 ) {
									feedid = str.substring(staIndex+1, endIndex );
								}
							}
						}
					}
					
				} else if( tmp == 6 ) // URL
				{					
					/*
					 * 获取链接中 feedId= 的值（与上一列不相同时使用后者），
					 * 再加上服务器地址制造 feed 的 URL
					 */					
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {
						staIndex = str.indexOf(" href", staIndex);
						if( staIndex >= 0 ) {
							staIndex = str.indexOf("\"", staIndex);
							if( staIndex >= 0 ) {
								int endIndex = str.indexOf("\"", staIndex+1);
								if( endIndex >= 0 ) {
									feedURL = str.substring(staIndex+1, endIndex);
									if( feedURL != null && feedURL != "" ) {
										feedURL = feedURL.trim();
										staIndex = feedURL.indexOf("feedId=");
										if( staIndex >= 0 ) {
											staIndex += "feedId=".length();
											String tmpStr = feedURL.substring(staIndex);
											// Example: an href of "?feedId=123" sets feedid to
											// "123". Everything after "feedId=" is kept, so
											// "feedId=123&a=b" gives "123&a=b".
											if( !tmpStr.equals(feedid) ) {
												feedid = tmpStr;
											}
										}
									}
									// SERVERURL is prefixed whether or not the href contains
									// feedId=.
									feedURL = SERVERURL + feedURL;
								}
							}
						}
					}
						
					
				} else if( tmp == 7 ) // Status
				{	
					feedStatus = filterHTML(str);
				}
			}
			
			// The id and title are required. The other fields are trimmed when present and
			// otherwise given a default, so every feed key receives a value.
			if( feedid != null && !feedid.equals("") ) {
				feedid = feedid.trim();
			} else {
				return ret;
			}
			if( feedTitle != null && !feedTitle.equals("") ) {
				feedTitle = feedTitle.trim();
			} else {
				return ret;
			}
			if( feedGenre != null && feedGenre != "" ) {
				feedGenre = feedGenre.trim();
			} else {
				feedGenre = "";
			}
			if( feedListeners != null && feedListeners != "" ) {
				feedListeners = feedListeners.trim();
			} else {
				feedListeners = "0";
			}
			if( feedStatus != null && feedStatus != "" ) {
				feedStatus = feedStatus.trim();
			} else {
				feedStatus = "";
			}
			if( feedURL != null && feedURL != "" ) {
				feedURL = feedURL.trim();
			} else {
				feedURL = "";
			}
			
			ret = true;
				
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
			tmpRowMapLocation.put(SCANNERPARSER_ID,  (String) feedid.subSequence(0, feedid.length()));
			tmpRowMapLocation.put(SCANNERPARSER_TITLE,  (String) feedTitle.subSequence(0, feedTitle.length()));
			tmpRowMapLocation.put(SCANNERPARSER_URL,  (String) feedURL.subSequence(0, feedURL.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE,  (String) feedGenre.subSequence(0, feedGenre.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS,  (String) feedListeners.subSequence(0, feedListeners.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS,  (String) feedStatus.subSequence(0, feedStatus.length()));
			// This table has no location column, so the key is stored empty. getFeedSpec calls
			// toString on the stored value and needs the key to exist.
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION,  "");
			
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_ITEM));
			mData.add(tmpRowMapLocation);
			
		}
		return ret;
	}

	
	/**
	 * Lists the genre tabs. Each list item with a link becomes a directory row titled with its
	 * link text, with URL SERVERURL + href. Its ID comes from the href's "genre=" parameter, or is
	 * "0" when the href has none. Example: an href ending "&genre=7" gives ID "7".
	 */
	public void parse_Genre_root() {

		int indexStart;
		int indexEnd;
		String tmpPage = "";
		String tmpUrl = BASEURL + "?action=genre";

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpPage = "";
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERGENREROOT;
		mData.clear();

		// 定位关注点： <ul id="rrtabsl2">
		String startKeyWord = "<ul id=\"rrtabsl2\">";
		String endKeyWord = "<div id=\"tabcontents\">";
		
		indexStart = tmpPage.indexOf(startKeyWord);
		if(indexStart < 0) {
			return;
		}
		
		indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
		if(indexEnd < 0) {
			return;
		}
		
		String tmpCache = tmpPage.substring(indexStart, indexEnd);
		
		String ulStartKeyWord = "<ul";
		String ulEndKeyWord = "</ul>";
		
		// The region opens with the ul marker, so this search finds it at position 0, and the cut
		// ends at the first "</ul>" after it.
		indexStart = tmpCache.indexOf(ulStartKeyWord);
		if(indexStart < 0) {
			return;
		}
		
		indexEnd = tmpCache.indexOf(ulEndKeyWord, indexStart);
		if(indexEnd < 0) {
			return;
		}
		
		String cache1 = tmpCache.substring(indexStart, indexEnd);
		// Each chunk holds one list item up to its closing tag; a chunk without "<a" gives no row.
		String[] tabs = cache1.split("</li>");	
		int tabFlag = 0;
		for(String str : tabs) {
			
			if( str!=null&& str!="") {
				
				String tmpIDStr = "";	
				String tmpTitleStr = "";
				
				int starPos = str.indexOf("<a");
				if(starPos >= 0) {
					
					str = str.substring(starPos);
					// The title is filtered from the link tag to the end of the chunk, so any text
					// after the link in the same item joins it.
					tmpTitleStr = filterHTML(str);
					
					int sta_posIndex = str.indexOf(" href");
					if(sta_posIndex >= 0) {
						sta_posIndex = str.indexOf("\"", sta_posIndex);
						if(sta_posIndex >= 0) {
							// Moving past the opening quote makes the substring start inside the
							// href; the closing quote is searched from one character further on.
							sta_posIndex++;
							int end_posIndex = str.indexOf("\"",sta_posIndex+1);
							if(end_posIndex >= 0) {
								tmpIDStr = str.substring(sta_posIndex, end_posIndex);
								if(tmpIDStr != null && tmpIDStr != "") {
									tabFlag++;
									Map<String, String> tmpRowMapLocation = new HashMap<String, String>();	
									tmpRowMapLocation.put(SCANNERPARSER_TITLE, tmpTitleStr);
									tmpRowMapLocation.put(SCANNERPARSER_URL, SERVERURL+tmpIDStr);
									tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_DIR));
									
									sta_posIndex = tmpIDStr.indexOf("genre=");
									if(sta_posIndex >= 0) {
										
										// Parse Genre ID
										sta_posIndex = tmpIDStr.indexOf("=", sta_posIndex);
										sta_posIndex++;
										tmpIDStr = tmpIDStr.substring(sta_posIndex);
										tmpRowMapLocation.put(SCANNERPARSER_ID, tmpIDStr);
									} else {
										tmpRowMapLocation.put(SCANNERPARSER_ID, "0");
									}

									mData.add(tmpRowMapLocation);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Lists the feeds of one genre. The page is fetched from paramurl, and only when that gives
	 * empty text from GENREURL + GENREID + paramid. Rows come from
	 * parse_Genre_genreid_set_valid_data.
	 */
	public void parse_Genre_GenreId(int paramid, String paramurl) {
		int indexStart = 0;
		int indexEnd = 0;
		String tmpPage = "";
		String tmpUrl;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpUrl = GENREURL + GENREID + paramid;
		
		tmpPage = "";
		
		try {
			tmpPage = getHtml(paramurl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// The second request happens whenever the first returned empty text, which includes
		// getHtml's non-200 and exception results.
		if(tmpPage == null || tmpPage.equals("")) {
			try {
				tmpPage = getHtml(tmpUrl);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERGENRENECTID;
		mData.clear();

		// 定位关注点： Audio Feed Genre List 之后的表格
		String startKeyWord = "Audio Feed Genre List";
		// When the heading is missing, the table search starts at the tab contents block instead.
		// With neither marker present, mData stays empty.
		indexStart = tmpPage.indexOf(startKeyWord);
		if( indexStart < 0 ) {

			startKeyWord = "<div id=\"tabcontents\">";
			
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				return;
			}
		}
		
		// Starting the cut at the first "<th>" puts the header cells in the chunk before the first
		// "<tr>". That chunk has no "<td" and is skipped.
		indexStart = tmpPage.indexOf("<th>", indexStart);
		if(indexStart < 0) {
			return;
		}
		
		String endKeyWord = "</table>";
		indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
			
		if(indexEnd < 0) {
			return;
		}
		
		tmpPage = tmpPage.substring(indexStart, indexEnd);
		// 2.2 得到TR 表格
		String[] liveFEEDS = tmpPage.split("<tr>");
		int liveFEEDSFlag = 0;
		// 2.3 得到选定TD
		for(String tmpCache : liveFEEDS ) {
			if( tmpCache!=null && tmpCache!="" && tmpCache.indexOf("<td")>=0 ) {
				if( parse_Genre_genreid_set_valid_data( tmpCache, liveFEEDSFlag) ) {
					liveFEEDSFlag++;
				}
			}
		}
	}
	
	/**
	 * Column layout for the genre and top-feed tables, counted from 1 by "</td>": 1 listeners, 2
	 * location, 3 title, 4 genre, 5 a link whose feedId parameter is the id, 6 status. The id
	 * comes only from that link. A row whose link lacks "feedId=" is dropped, as is one without a
	 * title.
	 */
	private boolean parse_Genre_genreid_set_valid_data(String contentStr, int flag) {
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
	
		boolean ret = false;
		
		if( contentStr!=null && contentStr!="" ) {
			
			String[] OneTR = contentStr.split("</td>");
			int tmp = 0;
			
			for(String str : OneTR) {
				
				tmp++;
				
				if( tmp == 1 ) // Listeners
				{
					feedListeners = filterHTML(str);
				}
				
				else if( tmp == 2 ) // Location
				{	
					feedLocation = filterHTML(str);

				}
				
				else if( tmp == 3 ) // title
				{
					// 有链接时只取 <a> 中的文字
					int ttt = 0;
					// When the cell has a link, only the text from "<a " to "</a>" is used and the
					// text outside it is dropped. Otherwise the whole cell is filtered.
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {

						int endIndex = str.indexOf("</a>", staIndex+1);
						if( endIndex > 0 ) {
							ttt = 1;
							str = str.substring(staIndex, endIndex);
							feedTitle = filterHTML(str);
						}
					}
					if( ttt == 0 ) {
						feedTitle = filterHTML(str);
					}
					
				} else if( tmp == 4 ) // Genre
				{
					feedGenre = filterHTML(str);
				} else if( tmp == 5 ) // ID
				{ 
					/*
					 * 获取链接中 feedId= 的值，
					 * 再加上服务器地址制造 feed 的 URL
					 */					
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {
						staIndex = str.indexOf(" href", staIndex);
						if( staIndex >= 0 ) {
							staIndex = str.indexOf("\"", staIndex);
							if( staIndex >= 0 ) {
								int endIndex = str.indexOf("\"", staIndex+1);
								if( endIndex >= 0 ) {
									feedURL = str.substring(staIndex+1, endIndex);
									if( feedURL != null && feedURL != "" ) {
										feedURL = feedURL.trim();
										staIndex = feedURL.indexOf("feedId=");
										if( staIndex >= 0 ) {
											staIndex += "feedId=".length();
											String tmpStr = feedURL.substring(staIndex);
											feedid = tmpStr;
										}
									}
									feedURL = SERVERURL + feedURL;
								}
							}
						}
					}
				} else if( tmp == 6 ) // Status
				{					
					feedStatus = filterHTML(str);
				}
			}
			
			if( feedid != null && !feedid.equals("") ) {
				feedid = feedid.trim();
			} else {
				return ret;
			}
			if( feedTitle != null && !feedTitle.equals("") ) {
				feedTitle = feedTitle.trim();
			} else {
				return ret;
			}
			if( feedGenre != null && feedGenre != "" ) {
				feedGenre = feedGenre.trim();
			} else {
				feedGenre = "";
			}
			if( feedListeners != null && feedListeners != "" ) {
				feedListeners = feedListeners.trim();
			} else {
				feedListeners = "0";
			}
			if( feedStatus != null && feedStatus != "" ) {
				feedStatus = feedStatus.trim();
			} else {
				feedStatus = "";
			}
			if( feedURL != null && feedURL != "" ) {
				feedURL = feedURL.trim();
			} else {
				feedURL = "";
			}
			if( feedLocation != null && feedLocation != "" ) {
				feedLocation = feedLocation.trim();
			} else {
				feedLocation = "";
			}
			
			
			ret = true;
				
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
			tmpRowMapLocation.put(SCANNERPARSER_ID,  (String) feedid.subSequence(0, feedid.length()));
			tmpRowMapLocation.put(SCANNERPARSER_TITLE,  (String) feedTitle.subSequence(0, feedTitle.length()));
			tmpRowMapLocation.put(SCANNERPARSER_URL,  (String) feedURL.subSequence(0, feedURL.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE,  (String) feedGenre.subSequence(0, feedGenre.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS,  (String) feedListeners.subSequence(0, feedListeners.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS,  (String) feedStatus.subSequence(0, feedStatus.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION,  (String) feedLocation.subSequence(0, feedLocation.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_ITEM));
			mData.add(tmpRowMapLocation);
			
		}
		return ret;
	}

	/**
	 * Reads the top-feeds table, which is parsed with the same cell layout as a genre table
	 * through parse_Genre_genreid_set_valid_data.
	 */
	public void parse_Top_Feed_Root() {
		String tmpPage = "";
		String tmpUrl = TOPFEEDURL;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpPage = "";
	
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------

		if(tmpPage == null || tmpPage == "") {
			return;
		}
		
		scannerCurrType = SCANNERPARSERTOPFEEDID;
		mData.clear();

		// 定位关注点： Top 50 Live Audio Feeds 之后的表格
		String startKeyWord = "Top 50 Live Audio Feeds";
		int indexStart = tmpPage.indexOf(startKeyWord);
		if( indexStart < 0 ) {

			startKeyWord = "<div id=\"tabcontents\">";
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				return;
			}
		}
		
		indexStart = tmpPage.indexOf("<th>", indexStart);
		if(indexStart < 0) {
			return;
		}
		
		String endKeyWord = "</table>";
		int indexEnd = tmpPage.indexOf(endKeyWord, indexStart);			
		if(indexEnd < 0) {
			return;
		}
		
		tmpPage = tmpPage.substring(indexStart, indexEnd);
		
		// 2.2 得到TR 表格
		String[] liveFEEDS = tmpPage.split("<tr>");
		int liveFEEDSFlag = 0;
		// 2.3 得到选定TD
		
		for(String tmpCache : liveFEEDS ) {
			if( tmpCache!=null && tmpCache!="" && tmpCache.indexOf("<td")>=0 ) {
				if( parse_Genre_genreid_set_valid_data( tmpCache, liveFEEDSFlag) ) {
					liveFEEDSFlag++;
				}
			}
		}
	}
	
	/**
	 * Reads the active-alert table into feed rows. As in the top-feeds parse, empty text leaves
	 * the previous listing and state in place.
	 */
	public void parse_Alert_Feed_Root() {
		String tmpPage = "";
		String tmpUrl = ALERTURL;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpPage = "";
	
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------

		if(tmpPage == null || tmpPage == "") {
			return;
		}
		
		scannerCurrType = SCANNERPARSERALERTFEEDID;
		mData.clear();

		// 定位关注点： Audio Feeds with Active Alerts 之后的表格
		String startKeyWord = "Audio Feeds with Active Alerts";
		int indexStart = tmpPage.indexOf(startKeyWord);
		if( indexStart < 0 ) {

			startKeyWord = "<div id=\"tabcontents\">";
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				return;
			}
		}
		
		indexStart = tmpPage.indexOf("<th>", indexStart);
		if(indexStart < 0) {
			return;
		}
		
		String endKeyWord = "</table>";
		int indexEnd = tmpPage.indexOf(endKeyWord, indexStart);			
		if(indexEnd < 0) {
			return;
		}
		
		tmpPage = tmpPage.substring(indexStart, indexEnd);
		
		// 2.2 得到TR 表格
		String[] liveFEEDS = tmpPage.split("<tr>");
		int liveFEEDSFlag = 0;
		// 2.3 得到选定TD
		
		for(String tmpCache : liveFEEDS ) {
			if( tmpCache!=null && tmpCache!="" && tmpCache.indexOf("<td")>=0 ) {
				if( parse_Alert_set_valid_data( tmpCache, liveFEEDSFlag) ) {
					liveFEEDSFlag++;
				}
			}
		}		
	}
	
	/**
	 * Layout for the alert table, counted from 1 by "</td>": 2 title, 3 genre, 4 listeners, 6 a
	 * link giving the id and URL, 7 status. Cells 1 and 5 are not read, and location is always
	 * stored as "". Rows without a feedId link or a title are dropped.
	 */
	public boolean parse_Alert_set_valid_data(String contentStr, int flag) {
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
	
		boolean ret = false;
		
		if( contentStr!=null && contentStr!="" ) {
			
			String[] OneTR = contentStr.split("</td>");
			int tmp = 0;
			
			for(String str : OneTR) {
				
				tmp++;
				
				if( tmp == 1 ) // 第一列不使用
				{	
				}
				
				else if( tmp == 2 ) // title
				{
					// 有链接时只取 <a> 中的文字
					int ttt = 0;
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {

						int endIndex = str.indexOf("</a>", staIndex+1);
						if( endIndex > 0 ) {
							ttt = 1;
							str = str.substring(staIndex, endIndex);
							feedTitle = filterHTML(str);
						}
					}
					if( ttt == 0 ) {
						feedTitle = filterHTML(str);
					}
					
				} else if( tmp == 3 ) // Genre
				{
					feedGenre = filterHTML(str);
				} else if( tmp == 4 ) // Listeners
				{
					feedListeners = filterHTML(str);
				} else if( tmp == 6 ) // ID
				{
					/*
					 * 获取链接中 feedId= 的值，
					 * 再加上服务器地址制造 feed 的 URL
					 */					
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {
						staIndex = str.indexOf(" href", staIndex);
						if( staIndex >= 0 ) {
							staIndex = str.indexOf("\"", staIndex);
							if( staIndex >= 0 ) {
								int endIndex = str.indexOf("\"", staIndex+1);
								if( endIndex >= 0 ) {
									feedURL = str.substring(staIndex+1, endIndex);
									if( feedURL != null && feedURL != "" ) {
										feedURL = feedURL.trim();
										staIndex = feedURL.indexOf("feedId=");
										if( staIndex >= 0 ) {
											staIndex += "feedId=".length();
											String tmpStr = feedURL.substring(staIndex);
											feedid = tmpStr;
										}
									}
									feedURL = SERVERURL + feedURL;
								}
							}
						}
					}
	
				} else if( tmp == 7 ) // Status
				{					
					feedStatus = filterHTML(str);
				}
			}
			
			if( feedid != null && !feedid.equals("") ) {
				feedid = feedid.trim();
			} else {
				return ret;
			}
			if( feedTitle != null && !feedTitle.equals("") ) {
				feedTitle = feedTitle.trim();
			} else {
				return ret;
			}
			if( feedGenre != null && feedGenre != "" ) {
				feedGenre = feedGenre.trim();
			} else {
				feedGenre = "";
			}
			if( feedListeners != null && feedListeners != "" ) {
				feedListeners = feedListeners.trim();
			} else {
				feedListeners = "0";
			}
			if( feedStatus != null && feedStatus != "" ) {
				feedStatus = feedStatus.trim();
			} else {
				feedStatus = "";
			}
			if( feedURL != null && feedURL != "" ) {
				feedURL = feedURL.trim();
			} else {
				feedURL = "";
			}
			if( feedLocation != null && feedLocation != "" ) {
				feedLocation = feedLocation.trim();
			} else {
				feedLocation = "";
			}
			
			ret = true;
				
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
			tmpRowMapLocation.put(SCANNERPARSER_ID,  (String) feedid.subSequence(0, feedid.length()));
			tmpRowMapLocation.put(SCANNERPARSER_TITLE,  (String) feedTitle.subSequence(0, feedTitle.length()));
			tmpRowMapLocation.put(SCANNERPARSER_URL,  (String) feedURL.subSequence(0, feedURL.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE,  (String) feedGenre.subSequence(0, feedGenre.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS,  (String) feedListeners.subSequence(0, feedListeners.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS,  (String) feedStatus.subSequence(0, feedStatus.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION,  (String) feedLocation.subSequence(0, feedLocation.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_ITEM));
			mData.add(tmpRowMapLocation);
			
		}
		return ret;
	}
	
	/**
	 * Reads the latest-additions table. Unlike the other table parses, it keeps going when
	 * "</table>" is missing.
	 */
	public void parse_New_Feed_Root() {
		String tmpPage = "";
		String tmpUrl = NEWFEEDURL;

		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		tmpPage = "";
	
		try {
			tmpPage = getHtml(tmpUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------

		if(tmpPage == null || tmpPage == "") {
			return;
		}
		
		scannerCurrType = SCANNERPARSERNEWFEEDID;
		mData.clear();

		// 定位关注点： Latest 50 Feed Additions 之后的表格
		String startKeyWord = "Latest 50 Feed Additions";
		int indexStart = tmpPage.indexOf(startKeyWord);
		if( indexStart < 0 ) {

			startKeyWord = "<div id=\"tabcontents\">";
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				return;
			}
		}
		
		indexStart = tmpPage.indexOf("<th>", indexStart);
		if(indexStart < 0) {
			return;
		}
		
		String endKeyWord = "</table>";
		int indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
		if( indexEnd <= 0 ) {
			// Without the end marker, the page from the first "<th>" to its end is split. Rows
			// below the table are then accepted when they have a feedId link and a title.
			tmpPage = tmpPage.substring(indexStart);
		} else {
			tmpPage = tmpPage.substring(indexStart, indexEnd);
		}
		
		// 2.2 得到TR 表格
		String[] liveFEEDS = tmpPage.split("<tr>");
		int liveFEEDSFlag = 0;
		// 2.3 得到选定TD
		
		for(String tmpCache : liveFEEDS ) {
			if( tmpCache!=null && tmpCache!="" && tmpCache.indexOf("<td")>=0 ) {
				if( parse_New_set_valid_data( tmpCache, liveFEEDSFlag) ) {
					liveFEEDSFlag++;
				}
			}
		}		
	}
	
	/**
	 * Layout for the new-feeds table: 2 location, 3 title, 4 genre, 5 a link giving the id and
	 * URL, 6 status. Cell 1 is not read, and no cell supplies listeners, so feedListeners keeps
	 * its initial "" and is stored as "0".
	 */
	public boolean parse_New_set_valid_data(String contentStr, int flag) {
		
		String feedid = "";
		String feedTitle = "";
		String feedGenre = "";
		String feedListeners = "";
		String feedStatus = "";
		String feedURL = "";
		String feedLocation = "";
	
		boolean ret = false;
		
		if( contentStr!=null && contentStr!="" ) {
			
			String[] OneTR = contentStr.split("</td>");
			int tmp = 0;
			
			for(String str : OneTR) {
				
				tmp++;
				
				if( tmp == 1 ) // 第一列不使用
				{
				}
				
				else if( tmp == 2 ) // Location
				{	
					feedLocation = filterHTML(str);
				}
				
				else if( tmp == 3 ) // title
				{
					// 有链接时只取 <a> 中的文字
					int ttt = 0;
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {

						int endIndex = str.indexOf("</a>", staIndex+1);
						if( endIndex > 0 ) {
							ttt = 1;
							str = str.substring(staIndex, endIndex);
							feedTitle = filterHTML(str);
						}
					}
					if( ttt == 0 ) {
						feedTitle = filterHTML(str);
					}
					
				} else if( tmp == 4 ) // Genre
				{
					feedGenre = filterHTML(str);
				} else if( tmp == 5 ) // ID
				{
					/*
					 * 获取链接中 feedId= 的值，
					 * 再加上服务器地址制造 feed 的 URL
					 */					
					int staIndex = str.indexOf("<a ");
					if( staIndex >= 0 ) {
						staIndex = str.indexOf(" href", staIndex);
						if( staIndex >= 0 ) {
							staIndex = str.indexOf("\"", staIndex);
							if( staIndex >= 0 ) {
								int endIndex = str.indexOf("\"", staIndex+1);
								if( endIndex >= 0 ) {
									feedURL = str.substring(staIndex+1, endIndex);
									if( feedURL != null && feedURL != "" ) {
										feedURL = feedURL.trim();
										staIndex = feedURL.indexOf("feedId=");
										if( staIndex >= 0 ) {
											staIndex += "feedId=".length();
											String tmpStr = feedURL.substring(staIndex);
											feedid = tmpStr;
										}
									}
									feedURL = SERVERURL + feedURL;
								}
							}
						}
					}
					
				} else if( tmp == 6 ) // Status
				{					
					
					feedStatus = filterHTML(str);
				}
			}
			
			if( feedid != null && !feedid.equals("") ) {
				feedid = feedid.trim();
			} else {
				return ret;
			}
			if( feedTitle != null && !feedTitle.equals("") ) {
				feedTitle = feedTitle.trim();
			} else {
				return ret;
			}
			if( feedGenre != null && feedGenre != "" ) {
				feedGenre = feedGenre.trim();
			} else {
				feedGenre = "";
			}
			if( feedListeners != null && feedListeners != "" ) {
				feedListeners = feedListeners.trim();
			} else {
				feedListeners = "0";
			}
			if( feedStatus != null && feedStatus != "" ) {
				feedStatus = feedStatus.trim();
			} else {
				feedStatus = "";
			}
			if( feedURL != null && feedURL != "" ) {
				feedURL = feedURL.trim();
			} else {
				feedURL = "";
			}
			if( feedLocation != null && feedLocation != "" ) {
				feedLocation = feedLocation.trim();
			} else {
				feedLocation = "";
			}
			
			ret = true;
				
			Map<String, String> tmpRowMapLocation = new HashMap<String, String>();
			tmpRowMapLocation.put(SCANNERPARSER_ID,  (String) feedid.subSequence(0, feedid.length()));
			tmpRowMapLocation.put(SCANNERPARSER_TITLE,  (String) feedTitle.subSequence(0, feedTitle.length()));
			tmpRowMapLocation.put(SCANNERPARSER_URL,  (String) feedURL.subSequence(0, feedURL.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_FEED_GENRE,  (String) feedGenre.subSequence(0, feedGenre.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LISTENERS,  (String) feedListeners.subSequence(0, feedListeners.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_STATUS,  (String) feedStatus.subSequence(0, feedStatus.length()));
			tmpRowMapLocation.put(SCANNERPARSER_FEED_LOCATION,  (String) feedLocation.subSequence(0, feedLocation.length()));
			
			tmpRowMapLocation.put(SCANNERPARSER_LEVEL, String.valueOf(SCANNER_LEVEL_ITEM));
			mData.add(tmpRowMapLocation);
			
		}
		return ret;
	}
	
	/**
	 * Fetches feedidurl first and falls back to FEEDURL + feedid only when that text is null or
	 * empty. mFeedIdDetailURL records the URL requested last. Only the stream URL is reset first,
	 * so the other detail fields keep values from an earlier call when this page lacks them.
	 */
	public void parse_FeedId_detail(String feedid, String feedidurl ) {

		int indexStart;
		int indexEnd;

		// This is the second choice, used only when fetching feedidurl yields empty text.
		String tmpUrl = FEEDURL + feedid;

		String tmpPage = "";
		mFeedIdDetailID = feedid;
		mFeedIdDetailStreamURL = "";
		
		// ---------------------------------------------------------------------------
		// 1. Get Page Data
		// ---------------------------------------------------------------------------
		try {
			// Assigned before each fetch, so it names the URL of the last attempt even when that
			// attempt failed.
			mFeedIdDetailURL = feedidurl;
			tmpPage = getHtml(feedidurl);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		if(tmpPage == null || tmpPage == "") {
			try {
				mFeedIdDetailURL = tmpUrl;
				tmpPage = getHtml(tmpUrl);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		
		// ---------------------------------------------------------------------------
		// 2. Parser
		// ---------------------------------------------------------------------------
		scannerCurrType = SCANNERPARSERFEEDIDDETAIL;
		
		// 0.  定位脚本
		String startKeyWord = "function changePlayer";
		// The script block runs from "function changePlayer", or failing that from the first
		// "<h1>", to the next "</script>".
		indexStart = tmpPage.indexOf(startKeyWord);
		if(indexStart < 0) {
			startKeyWord = "<h1>";
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				return;
			}
		}
	
		String endKeyWord = "</script>";
		indexEnd = tmpPage.indexOf(endKeyWord, indexStart);

		if(indexEnd < 0) {
			return;
		}
		
		String tmpStr = tmpPage.substring(indexStart, indexEnd);
		
		// 1. 解析脚本中的 url 常量
		String[] segment = tmpStr.split("==");
		// At most six branches are kept and later ones are ignored. Rows left unfilled stay null,
		// which getPlaylistUrl skips.
		String[][] jsArray = new String[6][3];
		int tmpFlag = 0;  
		for(String tmpStr2 : segment) {
			if( tmpStr2 != null && tmpStr2 != "" ) {
				// 得到数组索引值
				int istart = tmpStr2.indexOf(")");
				if( istart < 0 ) {
					continue;
				}
				// The key keeps everything between the "==" and the ")", trimmed later, so it
				// matches a value from getKeyValue only when the script compares against the bare
				// value.
				String tmpKey = tmpStr2.substring(0, istart);
				if( tmpKey != null && tmpKey != "" ) {
										
					istart = tmpStr2.indexOf("link =");
					if( istart >= 0 ) {
						istart += "link =".length();
						istart = tmpStr2.indexOf("\"", istart);
						if( istart >= 0 ) {						
							istart++;
							int iend = tmpStr2.indexOf("\"", istart);
							if( iend >= 0 ) {

								String tmpP1 = tmpStr2.substring(istart, iend);
								if( tmpP1 != null && tmpP1 != "" ) {
									
									// The suffix search starts just past the prefix's closing
									// quote, so the next quoted string in the piece becomes the
									// suffix.
									istart = tmpStr2.indexOf("\"", iend + 1);
									if( istart >= 0 ) {
										istart++;
										iend = tmpStr2.indexOf("\"", istart);
										
										if( iend >= 0 ) {
											String tmpP2 = tmpStr2.substring(istart, iend);
											
											if( tmpP2 != null && tmpP2 != "" ) {
												if( tmpFlag < 6 ) {
													jsArray[tmpFlag][0] = tmpKey.trim();
													jsArray[tmpFlag][1] = tmpP1.trim();
													jsArray[tmpFlag][2] = tmpP2.trim();
													tmpFlag++;
												}
											}
										}
									}
								}	
							}
						}
					}
				}
			}
		}
		
		// 3. 获取通信内容拼链接
		if( tmpFlag != 0 ) {
		
			// This runs only when at least one branch was found; otherwise the table is never
			// read. The table search restarts at the same script marker, so the table is found
			// only after it.
			startKeyWord = "function changePlayer";
			indexStart = tmpPage.indexOf(startKeyWord);
			if(indexStart < 0) {
				startKeyWord = "<h1>";
				indexStart = tmpPage.indexOf(startKeyWord);
				if(indexStart < 0) {
					return;
				}
			}
			
			indexStart = tmpPage.indexOf("<th>", indexStart);
			if(indexStart < 0) {
				return;
			}
	
			endKeyWord = "</table>";
			indexEnd = tmpPage.indexOf(endKeyWord, indexStart);
				
			if(indexEnd < 0) {
				return;
			}
			
			tmpPage = tmpPage.substring(indexStart, indexEnd);
	
			// 2.2 得到TR 表格
			segment = tmpPage.split("</tr>");
			
			// 2.3- 得到选定TD
			if( segment != null && segment.length >= 2 ) {
				tmpPage = segment[1];
				
				if( tmpPage != null && tmpPage.length() >= 10 ) {
				
					segment = tmpPage.split("</td>");
					
					// tmpFlag now counts cells from 1, since jsArray already holds the branches.
					// Cell 2 gives title and description, 3 genre, 4 listeners, and 5 the player
					// select with its options.
					tmpFlag = 0;
					for(String tmpStr2 : segment) {
						tmpFlag++;
						if( tmpStr2!=null && tmpStr2!="" )  {
							if( tmpFlag == 2 ) { // description
								
								// Only text after the first "</span>" counts as the description;
								// the span label before it is the title.
								indexStart = tmpStr2.indexOf("</span>");
								if( indexStart >= 0 ) {
									mFeedIdDetailTitle = filterHTML(tmpStr2.substring(0, indexStart)).trim();
									mFeedIdDetailDes = filterHTML(tmpStr2.substring(indexStart));
									if( mFeedIdDetailDes == null || mFeedIdDetailDes == "" ) {
										mFeedIdDetailDes = "";
									}
									mFeedIdDetailDes = mFeedIdDetailDes.trim();
								}
								
							} else if( tmpFlag == 3 ) { // genre
							
								mFeedIdDetailGenre = filterHTML(tmpStr2);
								if( mFeedIdDetailGenre == null || mFeedIdDetailGenre == "" ) {
									mFeedIdDetailGenre = "";
								}
								mFeedIdDetailGenre = mFeedIdDetailGenre.trim();
								
							} else if( tmpFlag == 4 ) { // listeners
								
								mFeedIdDetailListeners = filterHTML(tmpStr2);
								if( mFeedIdDetailListeners == null || mFeedIdDetailListeners == "" ) {
									mFeedIdDetailListeners = "";
								}
								mFeedIdDetailListeners = mFeedIdDetailListeners.trim();
							
								
							} else if( tmpFlag == 5 ) { // playlist
								// The feed id passed in is the default. A non-blank id attribute
								// on the cell's select replaces it in the built URL; for example,
								// <select id="778"> makes tmpID "778".
								String tmpID = mFeedIdDetailID;
								String tmpS = tmpStr2;
								
								// 获取 <select id="..."> 中的 id，用于拼接 iTunes, Winamp 的链接
								indexStart= tmpStr2.indexOf("<select ");
								if( indexStart >= 0 ) {
									String tmpIdStr = "<select ";
									indexStart += tmpIdStr.length();
									indexStart = tmpStr2.indexOf("id", indexStart);
									
									if( indexStart >= 0 ) {
										indexStart+=2;
										indexStart = tmpStr2.indexOf("=", indexStart);
										
										if( indexStart >= 0 ) {
											indexStart += 1;
											indexStart = tmpStr2.indexOf("\"", indexStart);											
											if( indexStart >= 0 ) {
												indexStart += 1;
												indexEnd = tmpStr2.indexOf("\"", indexStart);
												if( indexEnd > 0 ) {
													tmpStr2 = tmpStr2.substring(indexStart, indexEnd);	
													if( tmpStr2 != null && !tmpStr2.equals("") ) {
														tmpStr2 = tmpStr2.trim();
														if(!tmpStr2.equals("")) {
															tmpID = tmpStr2;													
														}
													}
												}
											}
										}
									}
								}
								playlistParser tmpPP = new playlistParser();
								
								String tmpKey;
								String tmpSPlaylistUrl;
												
								// tmpStr2 was overwritten by the id cut, so the full cell is
								// restored before searching for option labels.
								tmpStr2 = tmpS;
								// A label at position 0 is skipped because getKeyValue needs text
								// before it. The key is the nearest value attribute before the
								// label; it is looked up in jsArray, and the URL built from it
								// goes to tmpPP.parsePlaylist. Any exception on this path is
								// swallowed, and the second label is tried next.
								indexEnd = tmpStr2.indexOf("iTunes");
								if( indexEnd > 0 ) {
									// Get Key value
									try {
										tmpKey = getKeyValue(tmpStr2, indexEnd);
										
										if( tmpKey != null && tmpKey != "" ) {
											// Get URL
											tmpSPlaylistUrl = getPlaylistUrl(jsArray, tmpKey,tmpID);
											if( tmpSPlaylistUrl != null ) {
												tmpSPlaylistUrl = tmpSPlaylistUrl.trim();
												// Parser URL
												tmpSPlaylistUrl = tmpPP.parsePlaylist( tmpSPlaylistUrl);
	
												if( tmpSPlaylistUrl != null && tmpSPlaylistUrl != "" ) {
													mFeedIdDetailStreamURL = tmpSPlaylistUrl;
													return;
												}
											}
										}
									} catch(Exception ex) {
										// pass
									}
								}
								// mFeedIdDetailStreamURL is cleared at the start of the parse, so
								// only a value stored by this call ends the parse here.
								if( mFeedIdDetailStreamURL != null && mFeedIdDetailStreamURL != "" ) {
									return;
								} else {
									// The same steps run for the second label, reached only when
									// the first attempt stored nothing.
									indexEnd = tmpStr2.indexOf("Winamp");
									if( indexEnd > 0 ) {
										try {
											tmpKey = getKeyValue(tmpStr2, indexEnd);
											if( tmpKey != null && tmpKey != "" ) {
												// Get URL
												tmpSPlaylistUrl = getPlaylistUrl(jsArray, tmpKey,tmpID);
												if( tmpSPlaylistUrl != null ) {
													tmpSPlaylistUrl = tmpSPlaylistUrl.trim();
													// Parser URL
													tmpSPlaylistUrl = tmpPP.parsePlaylist( tmpSPlaylistUrl);
		
													if( tmpSPlaylistUrl != null && tmpSPlaylistUrl != "" ) {
														mFeedIdDetailStreamURL = tmpSPlaylistUrl;
														return;
													}
												}
											}
										} catch(Exception ex) {
											// pass
										}
									}
									if( mFeedIdDetailStreamURL != null && mFeedIdDetailStreamURL != "" ) {
										return;
									} else {
				
										try {
											// indexEnd still holds the second marker's position.
											// When that marker was absent it is -1, getKeyValue
											// returns null, and this attempt does nothing.
											tmpKey = getKeyValue(tmpStr2, indexEnd);
											
											if( tmpKey != null && tmpKey != "" ) {
												// Get URL
												tmpSPlaylistUrl = getPlaylistUrl(jsArray, tmpKey,tmpID);
												if( tmpSPlaylistUrl != null ) {
													tmpSPlaylistUrl = tmpSPlaylistUrl.trim();
													// Parser URL
													tmpSPlaylistUrl = tmpPP.parsePlaylist( tmpSPlaylistUrl);
		
													if( tmpSPlaylistUrl != null && tmpSPlaylistUrl != "" ) {
														mFeedIdDetailStreamURL = tmpSPlaylistUrl;
													}
												}
												// Once a key was found, the parse ends whether or
												// not a stream URL resulted.
												return;
											}
										} catch(Exception ex) {
										}					
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// 取 endindex 之前最后一个 value="..." 的值
	private String getKeyValue(String ss, int endindex ) {
		
		// Returns null when ss is empty or endindex is not positive. Example: for ss <option
		// value="2">Winamp with endindex at the label, the text before it is cut, the last "value"
		// found, and the text between the next two double quotes gives "2". A missing closing
		// quote makes substring throw, which the callers catch.
		int starIndex;
		String value = null;
		String tmpStr;
		if( ss != null && ss != "" && endindex > 0) {
			ss = ss.substring(0, endindex);
			String ipaKey = "value";
			starIndex = ss.lastIndexOf(ipaKey);
			if( starIndex >= 0 ) {
				starIndex += ipaKey.length();
				tmpStr = ss.substring(starIndex);
				if( tmpStr != null && tmpStr != "" ) {
					ipaKey = "=";						
					starIndex = tmpStr.indexOf(ipaKey);
					if( starIndex >= 0 ) {
						starIndex += 1;	
						ipaKey = "\"";
						starIndex = tmpStr.indexOf(ipaKey);
						if( starIndex >= 0 ) {
							starIndex += 1;
							endindex = tmpStr.indexOf(ipaKey, starIndex);
							tmpStr = tmpStr.substring(starIndex, endindex);
							
							if( tmpStr != null && tmpStr != "" ) {
								value = tmpStr.trim();
							}
						}
					}
				}
			}
		}
		return value;
	}
	
	/**
	 * Returns the URL of the first jsarray row whose key equals paramKey, built as prefix + feedid
	 * + suffix with SERVERURL in front when the prefix starts with "/". Returns null when no row
	 * matches or an argument is null. Example: key "3", prefix "/s/", suffix ".m3u" and feed id
	 * "145" give SERVERURL + "/s/145.m3u".
	 */
	private String getPlaylistUrl(String[][] jsarray, String paramKey, String feedid )
	{
		String tmpString = null;
		
		if( jsarray != null && paramKey != null && feedid != null ) {
			for( String[] tmp:jsarray ) {
				if( tmp.length >= 3 ) {
					if( tmp[0] != null && tmp[0] != "" ) {
						if( paramKey.equals (tmp[0]) ) {
							if( tmp[1] != null && tmp[2] != null ) {
								// 相对路径时加上服务器地址
								int staIndex = tmp[1].indexOf("/");
								if(staIndex == 0) {
									tmpString = SERVERURL + tmp[1] + feedid + tmp[2];
								} else {
									tmpString = tmp[1] + feedid + tmp[2];
								}
								
								break;
							}
						}
					}
				}
			}
		}
		
		return tmpString;
	}
	
	/**
	 * The detail getters return null unless the last completed parse was parse_FeedId_detail.
	 */
	public String getFeedIdDetailID() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailID : null;
	}

	public String getFeedIdDetailTitle() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailTitle : null;
	}
	
	public String getFeedIdDetailDes() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailDes : null;
	}

	public String getFeedIdDetailGenre() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailGenre : null;
	}

	public String getFeedIdDetailListeners() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailListeners : null;
	}
	
	public String getFeedIdDetailStreamURL() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailStreamURL : null;
	}

	public String getFeedIdDetailURL() {
		return (scannerCurrType == SCANNERPARSERFEEDIDDETAIL) ? mFeedIdDetailURL : null;
	}

	/**
	 * Counts mData without checking scannerCurrType. After parse_FeedId_detail it still reports
	 * the earlier listing's size, while getTitle, getID and getURL return null for those rows.
	 */
	public int getCount() {
		return mData.size();
	}

	/**
	 * Returns null for a position at or past the end, or when the last parse was not a listing. A
	 * negative position reaches mData.get, which throws.
	 */
	public String getTitle(int position) {		
		String tmp = null;
		if( position < mData.size() ) {
			Map<String, String> tmpRowMap = mData.get(position);
			if( scannerCurrType == SCANNERPARSERLOCATIONROOT
					|| scannerCurrType == SCANNERPARSERLOCATIONST
					|| scannerCurrType == SCANNERPARSERLOCATIONCT
					|| scannerCurrType == SCANNERPARSERGENREROOT
					|| scannerCurrType == SCANNERPARSERGENRENECTID
					|| scannerCurrType == SCANNERPARSERTOPFEEDID
					|| scannerCurrType == SCANNERPARSERALERTFEEDID
					|| scannerCurrType == SCANNERPARSERNEWFEEDID ) {
				tmp = tmpRowMap.get(SCANNERPARSER_TITLE).toString();
			}
		}
		return tmp;
	}

	/**
	 * For location rows the ID is the option value, or its part after the comma. For feed rows it
	 * is the link's feedId parameter or the select id.
	 */
	public String getID(int position) {		
		String tmp = null;
		if( position < mData.size() ) {
			Map<String, String> tmpRowMap = mData.get(position);
			if( scannerCurrType == SCANNERPARSERLOCATIONROOT
					|| scannerCurrType == SCANNERPARSERLOCATIONST
					|| scannerCurrType == SCANNERPARSERLOCATIONCT
					|| scannerCurrType == SCANNERPARSERGENREROOT
					|| scannerCurrType == SCANNERPARSERGENRENECTID
					|| scannerCurrType == SCANNERPARSERTOPFEEDID
					|| scannerCurrType == SCANNERPARSERALERTFEEDID
					|| scannerCurrType == SCANNERPARSERNEWFEEDID ) {
				tmp = tmpRowMap.get(SCANNERPARSER_ID).toString();
			}
		}
		return tmp;
	}

	/**
	 * Directory URLs are built from BASEURL or SERVERURL. Feed URLs are SERVERURL plus the scraped
	 * href, or "" when the link cell gave none.
	 */
	public String getURL(int position) {		
		String tmp = null;
		if( position < mData.size() ) {
			Map<String, String> tmpRowMap = mData.get(position);
			if( scannerCurrType == SCANNERPARSERLOCATIONROOT
					|| scannerCurrType == SCANNERPARSERLOCATIONST
					|| scannerCurrType == SCANNERPARSERLOCATIONCT
					|| scannerCurrType == SCANNERPARSERGENREROOT
					|| scannerCurrType == SCANNERPARSERGENRENECTID
					|| scannerCurrType == SCANNERPARSERTOPFEEDID
					|| scannerCurrType == SCANNERPARSERALERTFEEDID
					|| scannerCurrType == SCANNERPARSERNEWFEEDID ) {
				tmp = tmpRowMap.get(SCANNERPARSER_URL).toString();
			}
		}
		return tmp;
	}

	/**
	 * Not gated by scannerCurrType, so it answers "0" or "2" for rows kept from an earlier
	 * listing, even after a detail parse.
	 */
	public String getItemType(int position) {
		if( position >= mData.size() ) {
			return null;
		}
		
		Map<String, String> tmpRowMap = mData.get(position);
		return tmpRowMap.get(SCANNERPARSER_LEVEL).toString();
	}

	/**
	 * Feed fields are read only in states whose rows come from a table helper, and each such
	 * helper stores all four feed keys.
	 */
	private String getFeedSpec(int position, String flag) {		
		String tmp = null;
		if( position < mData.size() ) {
			Map<String, String> tmpRowMap = mData.get(position);
			if( scannerCurrType == SCANNERPARSERLOCATIONCT
					|| scannerCurrType == SCANNERPARSERGENRENECTID
					|| scannerCurrType == SCANNERPARSERTOPFEEDID
					|| scannerCurrType == SCANNERPARSERALERTFEEDID
					|| scannerCurrType == SCANNERPARSERNEWFEEDID ) {
				tmp = tmpRowMap.get(flag).toString();
			}
		}
		return tmp;
	}

	public String getFeedGenre(int position) {
		return getFeedSpec(position, SCANNERPARSER_FEED_GENRE);
	}

	public String getFeedListeners(int position) {
		return getFeedSpec(position, SCANNERPARSER_FEED_LISTENERS);
	}

	public String getFeedStatus(int position) {
		return getFeedSpec(position, SCANNERPARSER_FEED_STATUS);
	}

	public String getFeedLocation(int position) {
		return getFeedSpec(position, SCANNERPARSER_FEED_LOCATION);
	}

	/**
	 * Reports the code left by the latest getHtml call.
	 */
	private int getParserHttpStatus() {
		return mGetHttpError;
	}

	/**
	 * Resets mGetHttpError on every call, so it reflects only the latest request. On a non-200
	 * status, the returned text is the empty literal with HttpErrorNet. When execute or reading
	 * throws, it is the empty literal with HttpErrorExc, so the callers' "" fallbacks run. The
	 * body is decoded with the response charset, or ISO-8859-1 when none is given. The client's
	 * connections are shut down after each request.
	 */
	public String getHtml(String url) throws IOException, URISyntaxException {

		String retStr = "";
		String requestUrl = url;

		HttpGet httpRequest = new HttpGet(requestUrl);
		mGetHttpError = HttpOK;
		// A new client is made per request, so no connection or cookie state carries over between
		// pages.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse resp = httpClient.execute(httpRequest);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retStr = EntityUtils.toString(resp.getEntity());
			} else {
				EntityUtils.consume(resp.getEntity());
				retStr = "";
				mGetHttpError = HttpErrorNet;
			}
		} catch (Exception ex) {
			retStr = "";
			mGetHttpError = HttpErrorExc;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return retStr;
	}

	/**
	 * Writes content to filePath, replacing any existing file, in the platform default charset. A
	 * path not ending in ".txt" or ".log" gets ".txt" appended, so "/x/foo" becomes "/x/foo.txt".
	 * Returns 0 on success and 1 when opening or writing throws.
	 */
	public int writeToSD(String filePath, String content) {
		if (!filePath.endsWith(".txt") && !filePath.endsWith(".log")) {
			filePath = filePath + ".txt";
		}
		File file = new File(filePath);
		try {
			OutputStream outstream = new FileOutputStream(file);
			OutputStreamWriter out = new OutputStreamWriter(outstream);
			out.write(content);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return 1;
		}
		return 0;
	}

	@Override
	public void finalize() {
		// Clears the row list when the object is finalized.
		mData.clear();
	}

	/**
	 * @param str
	 *            原始字符串，HTML字符串
	 * @param start
	 *            开始字符串，比如:<table>
	 * @param end
	 *            结尾字符串，比如:</table>
	 * @return 开始字符串与结尾字符串之间的所有内容(包括开始于结束标记)，存在ArrayList中
	 */
	public static ArrayList getTables(String str, String start, String end) {
		// start and end enter the pattern as regular expressions, not literal text. "(?is)" makes
		// matching case-insensitive and lets "." cross line breaks, and the lazy ".*?" ends each
		// match at the nearest end after its start. Matches do not overlap, so with nested tables
		// a match stops at the first inner closing tag.
		ArrayList list = new ArrayList();
		String reg = "(?is)" + start + ".*?" + end;
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(str);
		while (m.find()) {
			list.add(m.group());
		}
		return list;
	}
	
	/**
	 * 
	 * @param str
	 *            原始字符串，HTML字符串
	 * @return key:原字符串中a标签的href的值，value:a标签中间的字符串
	 */
	public static Map<String, String> getATags(String str) {
		// The href may be single-quoted, double-quoted or unquoted, and the link text is kept raw,
		// nested tags included. Results go into a HashMap keyed by href, so a repeated href keeps
		// only its last text and page order is lost.
		Map<String, String> map = new HashMap<String, String>();
		String regex;
		regex = "(?is)<a[^>]*?href\\s*=\\s*['\"]?([^'\">]+)['\"]?[^>]*>(.+?)</a>";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		while (matcher.find()) {
			map.put(matcher.group(1), matcher.group(2));
		}
		return map;
	}
	
	/**
	 * 
	 * @param str
	 *            原始字符串，HTML字符串
	 * @return 过滤掉所有乱七八糟的标记后的字符串
	 */
	public static String filterHTML(String str){
		// Null and whitespace-only input both give the empty literal, which the table helpers
		// treat as a missing cell.
		if (str==null)
			return "";
		if (str.trim().equals(""))
			return "";
		// Entities such as "&amp;" or "&nbsp;" are removed, not decoded. Tags are removed next.
		// Any leftover "(", ")", "/", "<" or ">" is then removed one character at a time, so
		// slashes and parentheses in plain text go too. Example: "<b>A/B (x)</b>&nbsp;" becomes
		// "AB x". Surrounding whitespace is kept; callers trim.
		str=str.replaceAll("\\&[a-zA-Z]{1,10};","").replaceAll("<[^>]*>","");
		str=str.replaceAll("[(/>)<]","");
		return str;
	}
}
