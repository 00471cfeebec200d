/*
 * Covers browsing from the Home screen. open taps a row, waits until another screen is shown,
 * checks that the screen left was destroyed rather than kept underneath, and returns the new
 * screen's list once its rows are drawn. column reads one view of every row through the adapter,
 * so rows not yet drawn are counted too.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Taps the row and returns the list of the screen that it opens, which takes the place of the
	 * screen left.
	 */
	static ListView open(AppHost app, ListView list, String row) {
		Activity before = app.screen();
		app.tapRow(list, row);
		// Comparing by identity is enough here, because the earlier screen is destroyed and a new
		// activity replaces it.
		AppHost.waitUntil(row + " opened", () -> app.screen() != before);
		assertTrue(before.isDestroyed());
		return app.list(app.screen());
	}

	/**
	 * The texts of one view in each row of a list, in row order.
	 */
	static List<String> column(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int p = 0; p < list.getCount(); p++)
			out.add(((TextView) list.getAdapter().getView(p, null, list).findViewById(id)).getText().toString().trim());
		return out;
	}

	@Test
	public void locationLeadsThroughStateAndCountyToFeedsAndBackPopsOneLevel() {
		AppHost app = AppHost.launch();
		ListView states = open(app, app.list(app.screen(HomeActivity.class)), "Location");
		// States keep the page's order, not alphabetical order: Ohio, then Oregon, then Georgia.
		assertEquals(Arrays.asList("Ohio", "Oregon", "Georgia"), column(states, R.id.textSeparator));
		ListView counties = open(app, states, "Ohio");
		assertEquals(Arrays.asList("Franklin County", "Delaware County", "Licking County"), column(counties, R.id.textSeparator));
		ListView feeds = open(app, counties, "Franklin County");
		assertEquals(Arrays.asList("Franklin County Sheriff and Fire", "Columbus Police Dispatch", "Columbus Regional Tower and Approach"),
				column(feeds, R.id.textTitle));
		// Row 1 is Columbus; its location reads county and state joined by a comma with no space.
		assertEquals(Arrays.asList("Public Safety", "1287 listeners", "Franklin County,Ohio"),
				Arrays.asList(column(feeds, R.id.textViewGenre).get(1), column(feeds, R.id.textViewlisteners).get(1), column(feeds, R.id.textViewLocation).get(1)));

		Activity left = app.screen();
		left.findViewById(R.id.back).performClick();
		AppHost.idle();
		// Back destroys the feeds screen and brings the county list back as Home_item, one level
		// up.
		assertTrue(left.isDestroyed());
		counties = app.list(app.screen(Home_item.class));
		assertEquals(Arrays.asList("Franklin County", "Delaware County", "Licking County"), column(counties, R.id.textSeparator));

		app.tapRow(counties, "Licking County");
		// Licking County has no feeds, so tapping it shows a dialog instead of a new screen; the
		// wait needs the latest dialog to be showing with that message.
		AppHost.waitUntil("the no-feeds message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "No feeds available for this area.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/**
	 * Each list: its Home row, its first feed's genre, its feed titles in the page's order.
	 */
	@Test
	public void topOfficialAlertAndNewListTheirFeeds() {
		AppHost app = AppHost.launch();
		String[][] lists = {
				{ "Top Feeds", "Public Safety", "Columbus Police Dispatch", "Fulton County Fire Rescue", "Savannah Chatham Metro Police",
						"Franklin County Sheriff and Fire", "Lane County Fire and Rescue", "Eugene Police Dispatch" },
				{ "Official Feeds", "Public Safety", "Franklin County Sheriff and Fire", "Delaware County Fire and EMS",
						"Lane County Fire and Rescue", "Marion County Sheriff", "Fulton County Fire Rescue" },
				{ "Alert Feeds", "Public Safety", "Columbus Police Dispatch", "Lane County Fire and Rescue",
						"Savannah Chatham Metro Police", "Atlanta Airport Ground Control" },
				{ "New Feeds", "Aviation", "Columbus Regional Tower and Approach", "Delaware County Rail Dispatch",
						"Salem Amateur Radio Repeater", "Savannah River Marine", "Atlanta Airport Ground Control" } };
		for (String[] list : lists) {
			ListView feeds = open(app, app.list(app.screen(HomeActivity.class)), list[0]);
			// list[0] is the assertion message, so a failure names the list that broke; subList(2,
			// ...) skips the row name and the genre.
			assertEquals(list[0], Arrays.asList(list).subList(2, list.length), column(feeds, R.id.textTitle));
			assertEquals(list[0], list[1], column(feeds, R.id.textViewGenre).get(0));
			// Going back returns to the Home list, so the next pass can open its row there.
			app.screen().findViewById(R.id.back).performClick();
			AppHost.idle();
		}
	}
}
