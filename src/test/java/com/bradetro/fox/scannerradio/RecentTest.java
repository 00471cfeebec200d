/*
 * Plays two feeds, then opens Home > Recent and checks that both are listed. Tapping one plays it
 * again, even when another row is drawn while it loads. A long press and the menu's delete item
 * leave one row.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentTest {

	@Test
	public void whatWasPlayedIsListedPlaysAgainAndIsDeletedByALongPress() throws InterruptedException {
		AppHost app = AppHost.launch();
		Stations.play(app, "Top Feeds", "Columbus Police Dispatch");
		Stations.play(app, "Top Feeds", "Fulton County Fire Rescue");
		app.openTab(0);
		app.screen().findViewById(R.id.back).performClick();
		app.tapRow(app.list(app.screen(HomeActivity.class)), "Recent");
		ListView recent = app.list(app.screen(Home_Recent.class));
		assertEquals(2, recent.getCount());
		app.tapRow(recent, "Columbus Police Dispatch");
		// The other row is drawn while the tapped feed loads. The player must still end up on
		// Columbus Police Dispatch, not on the row that was drawn.
		Stations.drawWhileLoading(recent, "Fulton County Fire Rescue");
		Stations.playing(app, "Columbus Police Dispatch");

		app.openTab(0);
		assertEquals(2, recent.getCount());
		Stations.longPress(recent, "Fulton County Fire Rescue");
		// The item text is matched exactly as the app's menu spells it.
		Stations.choose("delect");
		assertEquals(1, recent.getCount());
		AppHost.position(recent, "Columbus Police Dispatch");
	}
}
