package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Before
	public void freshProcess() {
		AppHost.freshProcess();
	}

	@Test
	public void tappingAFeedPlaysItOnThePlayingTab() {
		AppHost app = AppHost.launch();
		app.tapRow(app.list(app.screen(HomeActivity.class)), "Top Feeds");
		ListView feeds = app.list(app.screen(Home_item.class));
		System.out.println(app.texts());
		app.tapRow(feeds, "Columbus Police Dispatch");
		PlayingT1 player = app.screen(PlayingT1.class);
		AppHost.waitUntil("playing", () -> PlayingT1.Play && player.IsPlay.getText().toString().equals("Playing..."));
		System.out.println(app.texts());
		System.out.println(PlayingT1.audioUri);
	}
}
