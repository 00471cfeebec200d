package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	static void tapPlay(PlayingT1 player) {
		AppHost.touch(player.play, MotionEvent.ACTION_DOWN);
		AppHost.touch(player.play, MotionEvent.ACTION_UP);
	}

	@Test
	public void tappingAFeedPlaysItOnThePlayingTabAndRecordsItInRecent() {
		AppHost app = AppHost.launch();
		app.tapRow(app.list(app.screen(HomeActivity.class)), "Top Feeds");
		ListView feeds = app.list(app.screen(Home_item.class));
		app.tapRow(feeds, "Columbus Police Dispatch");
		PlayingT1 player = app.screen(PlayingT1.class);
		AppHost.waitUntil("playing", () -> PlayingT1.Play && player.IsPlay.getText().toString().equals("Playing..."));
		assertEquals(Arrays.asList("Columbus Police Dispatch", "1287 listeners", "Citywide police dispatch, all precincts"),
				Arrays.asList(player.tit.getText().toString(), player.lis.getText().toString(), player.info.getText().toString()));
		assertEquals("http://www.broadcastify.com/stream/14418", PlayingT1.audioUri);
		assertTrue(PlayingT1.recdmp3.isPlaying());

		Cursor recent = new ToDoDB_Record(app.tab).select();
		assertEquals(1, recent.getCount());
		recent.moveToFirst();
		assertEquals(Arrays.asList("http://www.broadcastify.com/stream/14418", "Columbus Police Dispatch", "14418"),
				Arrays.asList(recent.getString(2), recent.getString(3), recent.getString(7)));
		recent.close();

		tapPlay(player);
		assertEquals("Stopped...", player.IsPlay.getText().toString());
		assertFalse(PlayingT1.Play || PlayingT1.recdmp3.isPlaying());
		tapPlay(player);
		assertEquals("Playing...", player.IsPlay.getText().toString());
		assertTrue(PlayingT1.Play && PlayingT1.recdmp3.isPlaying());
	}
}
