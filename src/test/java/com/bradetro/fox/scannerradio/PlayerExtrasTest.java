/*
 * Robolectric tests of the player's extras. The share control starts a chooser wrapping a send
 * intent. The music volume follows the seek bar, the hardware volume keys and the phone's call
 * state. The back key steps back through the tabs opened before.
 */
package com.bradetro.fox.scannerradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerExtrasTest {

	/**
	 * A key pressed on the screen shown.
	 */
	static void key(AppHost app, int code) {
		// Both events go to the tab activity, then the looper idles so that whatever the key posts
		// has run before the test checks.
		app.tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		app.tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		AppHost.idle();
	}

	@Test
	public void shareStartsAChooserAndTheVolumeFollowsTheBarTheKeysAndCalls() {
		AppHost app = AppHost.launch();
		PlayingT1 player = Stations.play(app, "Top Feeds", "Columbus Police Dispatch");
		// The view with id 22 is the control that opens the chooser checked below.
		player.findViewById(22).performClick();
		Intent chooser = shadowOf((Activity) app.tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());

		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		// The bar's listener is called directly, as a user drag would call it (fromUser true),
		// with progress 5. That sets STREAM_MUSIC to 5.
		shadowOf(player.seekbar).getOnSeekBarChangeListener().onProgressChanged(player.seekbar, 5, true);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The bar follows the keys: it reads 6 after volume up, then 4 after volume down.
		key(app, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, player.seekbar.getProgress());
		key(app, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, player.seekbar.getProgress());

		TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing and off-hook both bring the music stream to 0. Going idle brings both the volume
		// and the bar back to 5.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(5, player.seekbar.getProgress());
	}

	@Test
	public void backWalksTheTabHistory() {
		AppHost app = AppHost.launch();
		// Tabs 1, 2, 4, 1 are opened, and back then shows 4, 2 and 0. The earlier visit to tab 1
		// is not stepped back to, and the history ends at tab 0, where launch started.
		app.openTab(1);
		app.openTab(2);
		app.openTab(4);
		app.openTab(1);
		key(app, KeyEvent.KEYCODE_BACK);
		assertEquals(4, app.tab.getTabHost().getCurrentTab());
		key(app, KeyEvent.KEYCODE_BACK);
		assertEquals(2, app.tab.getTabHost().getCurrentTab());
		key(app, KeyEvent.KEYCODE_BACK);
		assertEquals(0, app.tab.getTabHost().getCurrentTab());
	}
}
