/*
 * Robolectric tests of playback. One test walks Home > Top Feeds > a feed and checks the player's
 * labels, the stream URI and the row saved in the recent-plays table. It then checks that tapping
 * play stops and restarts the stream. The other test holds the stream's opening on a latch, so
 * that a stop tap arrives before the player is ready. Both tests read the player's state through
 * PlayingT1's static fields Play, mediaPlayer and audioUri.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * A tap as a finger makes it: a down touch, then an up touch, on the play control.
	 */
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
		// The assertions below read the player, so the test first polls until both the static Play
		// flag and the status label report playing.
		AppHost.waitUntil("playing", () -> PlayingT1.Play && player.IsPlay.getText().toString().equals("Playing..."));
		assertEquals(Arrays.asList("Columbus Police Dispatch", "1287 listeners", "Citywide police dispatch, all precincts"),
				Arrays.asList(player.tit.getText().toString(), player.lis.getText().toString(), player.info.getText().toString()));
		assertEquals("http://www.broadcastify.com/stream/14418", PlayingT1.audioUri);
		assertTrue(PlayingT1.mediaPlayer.isPlaying());

		// The recent table is read through the app's own database class. Columns 2, 3 and 7 hold
		// the stream URI, the title and the feed id; 14418 is both the id and the end of the URI.
		Cursor recent = new ToDoDB_Record(app.tab).select();
		assertEquals(1, recent.getCount());
		recent.moveToFirst();
		assertEquals(Arrays.asList("http://www.broadcastify.com/stream/14418", "Columbus Police Dispatch", "14418"),
				Arrays.asList(recent.getString(2), recent.getString(3), recent.getString(7)));
		recent.close();

		// The first player is kept so that, after stop and play again, the test can check it
		// reached END, the released state. By then PlayingT1.mediaPlayer refers to a newer,
		// playing one.
		MediaPlayer stopped = PlayingT1.mediaPlayer;
		tapPlay(player);
		assertEquals("Stopped...", player.IsPlay.getText().toString());
		assertFalse(PlayingT1.Play || PlayingT1.mediaPlayer.isPlaying());
		tapPlay(player);
		assertEquals("Playing...", player.IsPlay.getText().toString());
		assertTrue(PlayingT1.Play && PlayingT1.mediaPlayer.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
	}

	@Test
	public void aStopTappedWhileTheStreamOpensKeepsItStopped() {
		AppHost app = AppHost.launch();
		CountDownLatch opening = new CountDownLatch(1);
		CountDownLatch opened = new CountDownLatch(1);
		// The shadow player calls this provider when it opens the source. The provider signals
		// opening, then blocks until the test counts opened down, so the stream stays mid-opening.
		// The MediaInfo gives a 600000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			opening.countDown();
			try {
				opened.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return new ShadowMediaPlayer.MediaInfo(600000, 0);
		});
		app.tapRow(app.list(app.screen(HomeActivity.class)), "Top Feeds");
		app.tapRow(app.list(app.screen(Home_item.class)), "Columbus Police Dispatch");
		PlayingT1 player = app.screen(PlayingT1.class);
		AppHost.waitUntil("the stream opening", () -> opening.getCount() == 0);
		// The stop tap arrives while the provider still blocks; only afterwards is the open let
		// through.
		tapPlay(player);
		opened.countDown();
		// The player that finished opening after the stop must be dropped (the static field
		// becomes null) rather than started.
		AppHost.waitUntil("the unstarted player let go", () -> PlayingT1.mediaPlayer == null);
		assertEquals("Stopped...", player.IsPlay.getText().toString());
		assertFalse(PlayingT1.Play);
	}
}
