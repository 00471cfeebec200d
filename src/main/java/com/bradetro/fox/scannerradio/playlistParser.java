package com.bradetro.fox.scannerradio;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class playlistParser {
	/**
	 * Returns the first line, after splitting on CRLF or LF and skipping lines starting with "#",
	 * that contains "://" past position 0. Returns null if there is no such line.
	 */
	private String parseM3u(String context) {

		if (context != null && context != "") {
			String[] tmpArr = context.split("\r?\n");

			for (String item : tmpArr) {
				if (item != null && item != "") {
					item = item.trim();

					if (item.indexOf("#") == 0)
						continue; // If It's Desc or something is else.

					if (item.indexOf("://") > 0) {
						return item;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public String parsePlaylist(String parsePlaylistUrl) {
		String parseRet = "";
		int tryTimes = 20;
		String getHtmlString = "";
		while ((tryTimes--) > 0) {
			try {
				getHtmlString = getHtml(parsePlaylistUrl);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

			if (getHtmlString != null && getHtmlString != "") {
				String tmp = parseM3u(getHtmlString);

				if (tmp != null
						&& tmp.toLowerCase().startsWith("http://")) {

					parseRet = tmp;
					break;
				}
			}
		}

		return parseRet;
	}

	public String getHtml(String requestUrl) throws IOException,

	URISyntaxException {

		// A non-200 status or a failure returns the empty literal, which the caller retries. The
		// client's connections are shut down after each request.
		String retStr = "";

		HttpGet httpRequest = new HttpGet(requestUrl);

		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retStr = EntityUtils.toString(httpResponse.getEntity());

			} else {
				EntityUtils.consume(httpResponse.getEntity());
				retStr = "";

			}

		} catch (Exception ex) {
			retStr = "";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return retStr;

	}
}
