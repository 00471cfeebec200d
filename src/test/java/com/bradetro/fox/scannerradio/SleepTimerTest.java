/*
 * Opens the sleep-timer page from the player. An entry of 0, an empty entry and a number above the
 * int range are each refused with a toast and leave the page shown. An entry of 30 returns to the
 * player with the sleep mark visible.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

	@Test
	public void minutesEnteredShowTheSleepMarkAndZeroOrNothingIsRefused() {
		AppHost app = AppHost.launch();
		PlayingT1 player = Stations.play(app, "Top Feeds", "Columbus Police Dispatch");
		assertFalse(player.sleepView.isShown());
		// View 23 leads to PlayingT2, and view 22 there opens the sleep page PlayingT4.
		player.findViewById(23).performClick();
		app.screen(PlayingT2.class).findViewById(22).performClick();
		PlayingT4 sleep = app.screen(PlayingT4.class);
		AlertSetupTest.enter(sleep, "0");
		assertEquals("Please input the number zero ", ShadowToast.getTextOfLatestToast());
		AlertSetupTest.enter(sleep, "");
		assertEquals("Please input time", ShadowToast.getTextOfLatestToast());
		// 3000000000 is above Integer.MAX_VALUE (2147483647) and gets the same toast as an empty
		// entry.
		AlertSetupTest.enter(sleep, "3000000000");
		assertEquals("Please input time", ShadowToast.getTextOfLatestToast());
		assertSame(sleep, app.screen());
		assertFalse(PlayingT4.sleep);

		AlertSetupTest.enter(sleep, "30");
		// Stops the timer that the entry of 30 set up, so none keeps running after the test.
		sleep.time.cancel();
		assertEquals("30 minutes to go before switching off.", ShadowToast.getTextOfLatestToast());
		assertSame(player, app.screen());
		assertEquals(View.VISIBLE, player.sleepView.getVisibility());
	}
}
