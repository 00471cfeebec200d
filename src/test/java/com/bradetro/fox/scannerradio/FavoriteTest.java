/*
 * Covers favorites: the player's heart adds the playing station, and the Favorite tab lists, plays
 * and deletes entries by long press. Without a chosen station, the player's buttons only ask for
 * one.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Test
	public void theHeartAddsTheStationWhichIsListedPlaysAndIsDeletedByALongPress() throws InterruptedException {
		AppHost app = AppHost.launch();
		PlayingT1 player = Stations.play(app, "Top Feeds", "Columbus Police Dispatch");
		player.findViewById(13).performClick();
		assertEquals("Have been added to the collection!", ShadowToast.getTextOfLatestToast());
		// A second press on the same station adds no duplicate: two entries result, Columbus and
		// Fulton, while Savannah is played but never hearted.
		player.findViewById(13).performClick();
		Stations.play(app, "Top Feeds", "Savannah Chatham Metro Police");
		Stations.play(app, "Top Feeds", "Fulton County Fire Rescue").findViewById(13).performClick();
		app.openTab(1);
		ListView favorites = app.list(app.screen(FavoriteActivity.class));
		assertEquals(2, favorites.getCount());
		app.tapRow(favorites, "Columbus Police Dispatch");
		Stations.drawWhileLoading(favorites, "Fulton County Fire Rescue");
		Stations.playing(app, "Columbus Police Dispatch");

		app.openTab(1);
		Stations.longPress(favorites, "Fulton County Fire Rescue");
		// Choosing the item labelled "delect" removes the long-pressed entry.
		Stations.choose("delect");
		assertEquals(1, favorites.getCount());
		// position throws when no row shows the text, so this checks that Columbus remained.
		AppHost.position(favorites, "Columbus Police Dispatch");
	}

	@Test
	public void withNoStationChosenTheHeartAndTheOptionsAskForOne() {
		AppHost app = AppHost.launch();
		app.openTab(4);
		PlayingT1 player = app.screen(PlayingT1.class);
		player.findViewById(13).performClick();
		assertEquals("Please select a radio", ShadowToast.getTextOfLatestToast());
		app.openTab(1);
		assertEquals(0, AppHost.find(app.screen(FavoriteActivity.class).getWindow().getDecorView(), ListView.class).getCount());
		app.openTab(4);
		// Clearing the toasts keeps the next assertion from passing on the heart's earlier prompt.
		ShadowToast.reset();
		player.findViewById(23).performClick();
		assertEquals("Please select a radio", ShadowToast.getTextOfLatestToast());
		assertTrue(app.screen() instanceof HomeActivity);
	}
}
