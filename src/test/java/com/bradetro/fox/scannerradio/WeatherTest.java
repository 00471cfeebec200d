/*
 * Browses Home > Weather by location to a Columbus station, and from All Stations to another
 * station. Each must play, and the player's stream must be the URI named by that station's
 * playlist on the weather host.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	/**
	 * Taps a station and waits until the player plays it.
	 */
	static PlayingT1 play(AppHost app, ListView stations, String station) {
		app.tapRow(stations, station);
		PlayingT1 player = Stations.playing(app, station);
		// Stations.playing waits only on the screen and labels, so the static flag and the media
		// player are checked here as well.
		assertTrue(PlayingT1.Play && PlayingT1.mediaPlayer.isPlaying());
		return player;
	}

	@Test
	public void stationsByLocationAndFromTheWholeListPlayTheStreamTheirPlaylistNames() {
		AppHost app = AppHost.launch();
		ListView weather = BrowseTest.open(app, app.list(app.screen(HomeActivity.class)), "Weather");
		ListView states = BrowseTest.open(app, weather, "By Location");
		ListView cities = BrowseTest.open(app, states, "Ohio");
		ListView stations = BrowseTest.open(app, cities, "Columbus");
		assertEquals(Arrays.asList("KIG86-162.55"), BrowseTest.column(stations, R.id.text));
		PlayingT1 player = play(app, stations, "KIG86-162.55");
		// The player shows the .mp3 URI named in the playlist, and the uri label shows the source
		// credit.
		assertEquals("http://audioplayer.wunderground.com/user113/Lancaster.mp3", PlayingT1.audioUri);
		assertEquals("Audio from WunderGround.com", player.uri.getText().toString());

		app.openTab(0);
		// Three back taps go from the station list through the cities and the states to the
		// Weather page, Home_weather.
		for (int level = 0; level < 3; level++) {
			app.screen().findViewById(R.id.back).performClick();
			AppHost.idle();
		}
		ListView all = BrowseTest.open(app, app.list(app.screen(Home_weather.class)), "All Stations");
		play(app, all, "WXL30-162.4");
		assertEquals("http://audioplayer.wunderground.com/user005/tucson.mp3", PlayingT1.audioUri);
	}
}
